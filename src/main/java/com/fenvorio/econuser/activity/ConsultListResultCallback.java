/*
 * Passes the initial consultation list to showConsultList, and skips a null result so
 * showConsultList is not called when the task yields nothing.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.DoctorConsultListResultBean;
import com.fenvorio.econuser.callback.ResultCallback;

/**
 * 从服务器加载会话列表的回调的实现
 */
class ConsultListResultCallback implements ResultCallback {

    private final ConsultListActivity activity;

    ConsultListResultCallback(ConsultListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(BaseBean bean) {
        if (bean != null) {
            activity.showConsultList((DoctorConsultListResultBean) bean);
        }
    }

}
