/*
 * Handles clicks for AllMessageActivity: only the back button reacts, by finishing the activity,
 * and any other clicked view is ignored.
 */
package com.fenvorio.econuser.activity;

import android.view.View;

class AllMessageClickListener implements View.OnClickListener {
  final AllMessageActivity activity;

  AllMessageClickListener(AllMessageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (v == activity.backButton) {
      activity.finish();
    }
  }
}
