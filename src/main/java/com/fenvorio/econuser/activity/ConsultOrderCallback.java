/*
 * Receives the result of saving a consult order. On success it keeps the order id, hides the coin
 * checkbox, logs a purchase event to Umeng and moves on to payment. On failure it shows the
 * server's message as a long toast.
 */
package com.fenvorio.econuser.activity;

import android.view.View;
import android.widget.Toast;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.ConsultBean;
import com.fenvorio.econuser.callback.ResultCallback;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 保存订单回调
 */
class ConsultOrderCallback implements ResultCallback {
    final ConsultClickListener parent;

    ConsultOrderCallback(ConsultClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(BaseBean bean) {
        // The task must deliver a ConsultBean; a null passes the cast and is skipped below.
        ConsultBean consultBean = (ConsultBean)bean;
        if(consultBean != null) {
            if ("true".equals(consultBean.getSuccess())) {
                // Storing the id makes the next pay tap skip order creation in
                // ConsultClickListener.
                parent.activity.orderId = consultBean.getId();

                parent.activity.useTtbCheck.setVisibility(View.GONE);

                //友盟服务统计
                Map<String, String> goumai = new HashMap<String, String>();
                goumai.put("fuwumingcheng", parent.activity.getString(R.string.imageTextConsultStr));
                goumai.put("yisheng", consultBean.getDoctorName());
                // The price must be a numeric string, because Integer.valueOf throws otherwise.
                MobclickAgent.onEventValue(parent.activity, "goumaifuwu", goumai, Integer.valueOf(consultBean.getPrice()));

                // Status "1" sets imagePrice to 0, and this is done before goToPay is called.
                if("1".equals(consultBean.getStatus())){
                    parent.activity.imagePrice=0;
                }
                parent.activity.goToPay();
            } else {
                parent.activity.showToast(parent.activity, consultBean.getContent(), Toast.LENGTH_LONG);
            }
        }
    }
}
