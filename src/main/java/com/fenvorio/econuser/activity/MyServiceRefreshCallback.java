/*
 * Runs the same steps as the load-more callback, applyConsultList then finishRefresh, but holds
 * MyServiceActivity directly rather than through the pull-down listener.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.ImgTextConsultListResultBean;
import com.fenvorio.econuser.callback.ResultCallback;

class MyServiceRefreshCallback implements ResultCallback {
    final MyServiceActivity activity;
    
    MyServiceRefreshCallback(MyServiceActivity myServiceActivity){
        this.activity = myServiceActivity;
    }
    
    @Override
    public void onResult(BaseBean bean) {
        activity.applyConsultList((ImgTextConsultListResultBean) bean);
        activity.finishRefresh();
    }
}
