/*
 * Stores the points result on BuyOrderPlusActivity and asks it to refresh the total price. A null
 * result is ignored, so any earlier ttbResult and total stay as they were.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.GetTTBResultBean;
import com.fenvorio.econuser.callback.ResultCallback;

class TtbResultCallback implements ResultCallback {
    final BuyOrderPlusActivity activity;

    TtbResultCallback(BuyOrderPlusActivity buyOrderPlusActivity) {
        this.activity = buyOrderPlusActivity;
    }

    @Override
    public void onResult(BaseBean basebean) {
        if (basebean != null) {
            activity.ttbResult = (GetTTBResultBean) basebean;
            activity.refreshTotalPrice();
        }
    }
}
