/*
 * Finishes MyQuestionnaireActivity when its back button is clicked; no other view is handled here.
 */
package com.fenvorio.econuser.activity;

import android.view.View;

class MyQuestionnaireClickListener implements View.OnClickListener {
    final MyQuestionnaireActivity activity;
    
    MyQuestionnaireClickListener(MyQuestionnaireActivity myQuestionnaireActivity){
        this.activity = myQuestionnaireActivity;
    }

    @Override
    public void onClick(View view) {
        if (view == activity.backButton) {
            activity.finish();
        }
    }
}
