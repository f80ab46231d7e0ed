/*
 * Updates the read state of the questionnaire last tapped in MyQuestionnaireActivity from the
 * server's reply.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.MyQuestionnireBean;
import com.fenvorio.econuser.callback.ResultCallback;

class MyQuestionnaireSubmitCallback implements ResultCallback {
    
    final MyQuestionnaireActivity activity;
    
    MyQuestionnaireSubmitCallback(MyQuestionnaireActivity myQuestionnaireActivity){
        this.activity = myQuestionnaireActivity;
    }
    
    @Override
    public void onResult(BaseBean bean) {
        //用返回的newFlag 更新所点问卷并刷新列表
        activity.selectedQuestionnaire = (MyQuestionnireBean) bean;
        boolean isNew = activity.selectedQuestionnaire.isNewFlag();
        // pendingRead is the list item stored at click time, so copying newFlag onto it and
        // notifying the adapter redraws that row.
        activity.pendingRead.setNewFlag(isNew);
        activity.adapter.notifyDataSetChanged();
    }
}
