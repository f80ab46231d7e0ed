/*
 * Receives the available-date list and passes it to the activity's showDateList, cast to
 * PhoneConsultDateListResultBean. A result of any other type throws ClassCastException here.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.PhoneConsultDateListResultBean;

/**
 * 获取可用的时间段列表的回调方法的实现
 */
class BuyPhoneConsultDateListCallback implements com.fenvorio.econuser.callback.ResultCallback {

    private final BuyPhoneConsultActivity activity;

    BuyPhoneConsultDateListCallback(BuyPhoneConsultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(BaseBean result) {
        activity.showDateList((PhoneConsultDateListResultBean) result);
    }

}
