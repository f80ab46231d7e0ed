/*
 * Handles the back button and the two tabs of MyCollectActivity, switching the shown fragment by
 * tag.
 */
package com.fenvorio.econuser.activity;

import android.view.View;

class MyCollectClickListener implements View.OnClickListener {
    final MyCollectActivity activity;
    
    MyCollectClickListener(MyCollectActivity myCollectActivity){
        this.activity = myCollectActivity;
    }
    
    @Override
    public void onClick(View view) {
        if (view == activity.leftButton) {
            activity.finish();
        } else if (view == activity.doctorTab) {
            activity.switchFragment("myCollectAritcle");
        } else if (view == activity.articleTab) {
            activity.switchFragment("myCollectAritcle");
        }
        // Runs for every click, including the back button, since finish() only schedules closing
        // and does not return from this method.
        activity.updateTabs(view);
    }
}
