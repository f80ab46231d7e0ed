/*
 * Forwards the consult date list result, together with the owning activity, to
 * BuyOrderPlusActivity.onDateListLoaded. The cast throws ClassCastException for any other non-null
 * bean type, and a null result is passed on as null.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.OrderConsultDateListResultBean;
import com.fenvorio.econuser.callback.ResultCallback;

class OrderConsultDateCallback implements ResultCallback {
    final BuyOrderPlusActivity activity;

    OrderConsultDateCallback(BuyOrderPlusActivity buyOrderPlusActivity) {
        super();
        this.activity = buyOrderPlusActivity;
    }

    @Override
    public void onResult(BaseBean basebean) {
        BuyOrderPlusActivity.onDateListLoaded(activity, (OrderConsultDateListResultBean) basebean);
    }
}
