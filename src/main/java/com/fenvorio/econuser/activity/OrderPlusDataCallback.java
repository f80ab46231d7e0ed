/*
 * Stores a loaded order on the activity, then runs bindData and applyOrder on it, in that order.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.OrderPlusBean;
import com.fenvorio.econuser.callback.ResultCallback;

class OrderPlusDataCallback implements ResultCallback {

    final OrderPlusDetailsActivity activity;

    OrderPlusDataCallback(OrderPlusDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(BaseBean bean) {
        // The field is assigned before bindData runs, because bindData takes no bean and the new
        // order is held only in this field.
        activity.orderPlus = (OrderPlusBean) bean;
        activity.orderPlus.getStatus();
        activity.bindData();
        activity.applyOrder((OrderPlusBean) bean);
    }
}
