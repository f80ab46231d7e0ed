/*
 * Applies the first questionnaire page after a pull-down refresh, then calls onRefreshDone on
 * listView; its body matches the load-more callback, and the two differ only in the refreshing
 * flag the listener set.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.MyQuestionnireListBean;
import com.fenvorio.econuser.callback.ResultCallback;

class MyQuestionnaireRefreshCallback implements ResultCallback {

    final MyQuestionnairePulldownListener parent;
    
    MyQuestionnaireRefreshCallback(MyQuestionnairePulldownListener pulldownListener){
        this.parent = pulldownListener;
    }
    
    @Override
    public void onResult(BaseBean bean) {
        parent.activity.applyQuestionnaireList((MyQuestionnireListBean) bean);
        parent.activity.onRefreshDone(parent.activity.listView);
    }
}
