/*
 * Applies a consultation list result to MyServiceActivity and then calls finishRefresh, so the
 * list already holds the new data when the refresh state ends.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.ImgTextConsultListResultBean;
import com.fenvorio.econuser.callback.ResultCallback;

class MyServiceCallback implements ResultCallback {
    final MyServiceActivity activity;
    
    MyServiceCallback(MyServiceActivity myServiceActivity){
        this.activity = myServiceActivity;
    }
    
    @Override
    public void onResult(BaseBean bean) {
        activity.applyConsultList((ImgTextConsultListResultBean) bean);
        activity.finishRefresh();
    }
}
