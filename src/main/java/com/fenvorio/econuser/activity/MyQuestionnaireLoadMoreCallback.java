/*
 * Applies a further questionnaire page to MyQuestionnaireActivity, then calls onRefreshDone on its
 * listView; the pull-down listener has already set refreshing to false.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.MyQuestionnireListBean;
import com.fenvorio.econuser.callback.ResultCallback;

class MyQuestionnaireLoadMoreCallback implements ResultCallback {
    
    final MyQuestionnairePulldownListener parent;
    
    MyQuestionnaireLoadMoreCallback(MyQuestionnairePulldownListener pulldownListener){
        this.parent = pulldownListener;
    }
    
    @Override
    public void onResult(BaseBean bean) {
        parent.activity.applyQuestionnaireList((MyQuestionnireListBean) bean);
        parent.activity.onRefreshDone(parent.activity.listView);
    }
}
