/*
 * Handles the back button of the questionnaire details screen.
 */
package com.fenvorio.econuser.activity;

import android.content.Intent;
import android.view.View;

/**
 * @description 我的问卷
 */
class MyQuestionnaireDetailsClickListener implements View.OnClickListener {
    final MyQuestionnaireDetailsActivity activity;
    
    MyQuestionnaireDetailsClickListener(MyQuestionnaireDetailsActivity questionnaireDetailsActivity){
        this.activity = questionnaireDetailsActivity;
    }
    @Override
    public void onClick(View arg0) {
        // When the screen was opened with "KEY_BACK_MAIN" set to true, MainActivity is started
        // first; the extra defaults to false, so without it the screen just finishes.
        if (arg0 == activity.backButton) {
            //返回键事件
            if (activity.getIntent().getBooleanExtra("KEY_BACK_MAIN", false)) {
                //返回键返回 MainActivity
                //intent 跳转
                Intent mIntent = new Intent(activity, MainActivity.class);
                activity.startActivity(mIntent);
            }
            // finish runs in both cases, so the details screen always closes on back.
            activity.finish();
        }

    }
}
