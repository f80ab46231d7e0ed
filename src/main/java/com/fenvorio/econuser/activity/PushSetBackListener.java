/*
 * Closes pushSetActivity when its title-bar back icon is tapped; clicks from any other view are
 * ignored.
 */
package com.fenvorio.econuser.activity;

import android.view.View;

/**
 * 返回键
 */
class PushSetBackListener implements View.OnClickListener {
    final pushSetActivity activity;

    PushSetBackListener(pushSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View source) {
        if(source == activity.backButton){
            activity.finish();
        }
    }
}
