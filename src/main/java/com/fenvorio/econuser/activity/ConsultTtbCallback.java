/*
 * Stores the fetched coin result on the purchase activity and recomputes the total price from it.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.GetTTBResultBean;
import com.fenvorio.econuser.callback.ResultCallback;

/**
 * 获取嗵嗵币回调
 */
class ConsultTtbCallback implements ResultCallback {
    final BuyImageTextConsultActivity activity;

    ConsultTtbCallback(BuyImageTextConsultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(BaseBean bean) {
        // A null response leaves the earlier ttbResult and total untouched.
        if(bean != null) {
            activity.ttbResult = (GetTTBResultBean)bean;
            activity.refreshTotalPrice();
        }
    }
}
