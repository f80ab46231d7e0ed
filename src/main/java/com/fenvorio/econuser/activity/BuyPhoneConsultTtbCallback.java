/*
 * Stores the coin balance result on the activity and calls updateTotalPrice to recompute the
 * total. A null result leaves the previous balance and total unchanged.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.GetTTBResultBean;
import com.fenvorio.econuser.callback.ResultCallback;

/**
 * 请求嗵嗵币余额的回调方法的实现
 */
class BuyPhoneConsultTtbCallback implements ResultCallback {

    private final BuyPhoneConsultActivity activity;

    BuyPhoneConsultTtbCallback(BuyPhoneConsultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(BaseBean result) {
        if (result != null) {
            activity.ttbResultBean = (GetTTBResultBean) result;
            activity.updateTotalPrice();
        }
    }

}
