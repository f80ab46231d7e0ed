/*
 * Passes a loaded questionnaire list straight to MyQuestionnaireActivity.applyQuestionnaireList
 * without calling onRefreshDone, unlike the refresh and load-more callbacks.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.MyQuestionnireListBean;
import com.fenvorio.econuser.callback.ResultCallback;

class MyQuestionnaireListCallback implements ResultCallback {
    final MyQuestionnaireActivity activity;
    
    MyQuestionnaireListCallback(MyQuestionnaireActivity myQuestionnaireActivity){
        this.activity = myQuestionnaireActivity;
    }
    @Override
    public void onResult(BaseBean bean) {
        activity.applyQuestionnaireList((MyQuestionnireListBean) bean);
    }
}
