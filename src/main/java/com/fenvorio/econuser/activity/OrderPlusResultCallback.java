/*
 * Handles the server reply to submitting an order-plus request. Any non-null reply shows its
 * content as a toast. Only a success value of "true" stores the order id, hides the points
 * checkbox, logs an analytics event and passes the points bean to
 * BuyOrderPlusActivity.onOrderSubmitted.
 */
package com.fenvorio.econuser.activity;

import android.view.View;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.OrderPlusBean;
import com.fenvorio.econuser.callback.ResultCallback;

import java.util.HashMap;
import java.util.Map;

class OrderPlusResultCallback implements ResultCallback {
    final BuyOrderPlusActivity activity;

    OrderPlusResultCallback(BuyOrderPlusActivity buyOrderPlusActivity) {
        super();
        this.activity = buyOrderPlusActivity;
    }

    @Override
    public void onResult(BaseBean basebean) {
        OrderPlusBean orderPlusBean = (OrderPlusBean) basebean;
        if (orderPlusBean != null) {
            activity.showToast(activity, orderPlusBean.getContent(), 1);
            if ("true".equals(orderPlusBean.getSuccess())) {
                // Setting orderId switches the pay button from submitting the order to paying for
                // it.
                activity.orderId = orderPlusBean.getId();
                activity.useTtbCheck.setVisibility(View.GONE);
                // 统计当前订单
                Map<String, String> map = new HashMap<String, String>();
                map.put("fuwumingcheng", activity.getString(R.string.orderPlusStr));
                map.put("yisheng", orderPlusBean.getDoctorName());
                // The event value is the price parsed as an integer, so a price string that is not
                // an integer throws NumberFormatException here.
                com.umeng.analytics.MobclickAgent.onEventValue(activity, "goumaifuwu", map, Integer.valueOf(orderPlusBean.getPrice()).intValue());

                // Zeroing the price before onOrderSubmitted lets the later dismiss and checkbox
                // logic treat the order as free.
                if ("1".equals(orderPlusBean.getStatus()))
                    activity.orderPrice = 0.0D;
                BuyOrderPlusActivity.onOrderSubmitted(activity, orderPlusBean.getTtbBean());
            }
        }
    }
}
