/*
 * Handles the order creation result by showing the server's content message. On success it stores
 * the order id, hides the coin checkbox, reports a purchase event with the service and doctor name
 * to Umeng analytics, and hands the result's coin data to showPayResult.
 */
package com.fenvorio.econuser.activity;

import android.view.View;
import android.widget.Toast;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.PhoneConsultBean;
import com.fenvorio.econuser.callback.ResultCallback;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 电话咨询订单生成的回调方法的实现
 */
class BuyPhoneConsultOrderCallback implements ResultCallback {

    private final BuyPhoneConsultActivity activity;

    BuyPhoneConsultOrderCallback(BuyPhoneConsultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(BaseBean result) {
        PhoneConsultBean phoneConsultBean = (PhoneConsultBean) result;

        if (phoneConsultBean != null) {
            activity.showToast(activity, phoneConsultBean.getContent(),
                    Toast.LENGTH_LONG);

            if ("true".equals(phoneConsultBean.getSuccess())) { //创建订单成功

                // Once orderId is set, the pay button opens payment instead of submitting another
                // order.
                activity.orderId = phoneConsultBean.getId();

                // The checkbox is hidden so the coin choice cannot change after the order exists.
                activity.useTtbCheckBox.setVisibility(View.GONE);

                Map<String, String> params = new HashMap<String, String>(); // 统计参数
                params.put("fuwumingcheng", activity.getString(R.string.callConsultStr)); // 服务名称
                params.put("yisheng", phoneConsultBean.getDoctorName()); // 医生姓名
                // Integer.valueOf throws NumberFormatException if the price string is not a whole
                // number, such as "9.5".
                MobclickAgent.onEventValue(
                        activity,
                        "goumaifuwu",
                        params, Integer.valueOf(phoneConsultBean.getPrice())); // 成交金额

                if ("1".equals(phoneConsultBean.getStatus())) { //状态为1时，电话咨询费用置为0
                    // A zero price makes the pay dialog's dismiss listener finish the screen
                    // instead of opening payment.
                    activity.phonePrice = 0.0;

                }
                activity.showPayResult(phoneConsultBean.getTtbBean());

            }
        }
    }

}
