/*
 * Applies a further page of consultations through MyServiceActivity.applyConsultList, reached via
 * the pull-down listener, then calls finishRefresh; the listener set refreshing to false before
 * the request.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.ImgTextConsultListResultBean;
import com.fenvorio.econuser.callback.ResultCallback;

class MyServiceLoadMoreCallback implements ResultCallback {
    final MyServicePulldownListener parent;
    
    MyServiceLoadMoreCallback(MyServicePulldownListener myServicePulldownListener){
        this.parent = myServicePulldownListener;
    }
    
    @Override
    public void onResult(BaseBean bean) {
        parent.activity.applyConsultList((ImgTextConsultListResultBean) bean);
        parent.activity.finishRefresh();
    }

}
