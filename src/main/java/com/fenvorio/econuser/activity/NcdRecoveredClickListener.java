/*
 * Routes clicks on NCDRecoveredActivity's views. The back button finishes the screen, and two
 * icons each start another activity on top of it.
 */
package com.fenvorio.econuser.activity;

import android.content.Intent;
import android.view.View;

class NcdRecoveredClickListener implements View.OnClickListener {

    final NCDRecoveredActivity activity;

    NcdRecoveredClickListener(NCDRecoveredActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity, so only the exact instances held by the activity match,
        // and a click from any other view does nothing.
        if (v == activity.backButton) {
            activity.finish();
        } else if (v == activity.institutionIcon) {
            Intent intent = new Intent(activity, RecoveredInstitutionListActivity.class);
            activity.startActivity(intent);
        } else if (v == activity.videoIcon) {
            Intent intent = new Intent(activity, RecoveredVideoActivity.class);
            activity.startActivity(intent);
        }
    }
}
