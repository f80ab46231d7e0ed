/*
 * Passes a load-more page, cast to DoctorConsultListResultBean, to showConsultList on the list
 * activity held by the pulldown listener. A null result is passed on unchecked.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.DoctorConsultListResultBean;
import com.fenvorio.econuser.callback.ResultCallback;

/**
 * 辅助类，加载更多的回调方法的实现
 */
class ConsultListLoadMoreCallback implements ResultCallback {

    private final ConsultListPulldownListener activity;

    ConsultListLoadMoreCallback(ConsultListPulldownListener activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(BaseBean bean) {
        activity.activity.showConsultList((DoctorConsultListResultBean) bean);
    }

}
