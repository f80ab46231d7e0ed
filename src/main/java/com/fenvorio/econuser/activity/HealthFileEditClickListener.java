/*
 * Click handling for HealthFileBasicEditActivity: back finishes it, and done saves the edited text
 * through UpdateHealthFileTask with a progress dialog shown.
 */
package com.fenvorio.econuser.activity;

import android.view.View;

import com.fenvorio.econuser.task.UpdateHealthFileTask;

class HealthFileEditClickListener implements View.OnClickListener {
  final HealthFileBasicEditActivity activity;

  HealthFileEditClickListener(HealthFileBasicEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (v == activity.backButton) {
      activity.finish();
    } else if (v == activity.doneButton) {
      // Kept on the activity so the save callback can return this same text as the result.
      activity.value = activity.contentEdit.getText().toString();
      String tel = "";
      String height = "";

      // the edited value goes to the field selected by the edit type
      if (activity.type == 1) {
        tel = activity.value;
      } else {
        height = activity.value;
      }
      UpdateHealthFileTask task = new UpdateHealthFileTask(activity.id, tel, height, "", activity);
      task.setShowDialog(true);
      task.setListener(new HealthFileEditSaveCallback(this));
      task.execute();
    }
  }
}
