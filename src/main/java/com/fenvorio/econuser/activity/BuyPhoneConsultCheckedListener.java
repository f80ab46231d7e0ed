/*
 * Recomputes the consultation total and the coin amount whenever the use-coins checkbox changes,
 * and writes both into BuyPhoneConsultActivity fields before refreshing the total label. Checking
 * the box subtracts ttbUsed from phonePrice. Unchecking it restores the full price with zero coins
 * used.
 */
package com.fenvorio.econuser.activity;

import android.widget.CompoundButton;

/**
 * 是否使用嗵嗵币的选择监听
 */
class BuyPhoneConsultCheckedListener implements CompoundButton.OnCheckedChangeListener {

    private final BuyPhoneConsultActivity activity;

    BuyPhoneConsultCheckedListener(BuyPhoneConsultActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) { //选中，设置为使用嗵嗵币支付

            // Until the coin balance result has arrived, checking the box changes nothing and the
            // old total stays on screen.
            if (activity.ttbResultBean != null) {

                activity.totalMoney = activity.phonePrice - activity.ttbUsed;
                if (activity.phonePrice == 0) {//电话咨询费用为0
                    activity.totalMoney = activity.phonePrice; //=0
                    activity.integralUsed = "0";
                } else if (activity.phonePrice > 0) { //电话咨询费用 若为正数

                    // Whether the coins cover the price exactly or only in part, the whole
                    // integral sum from the balance result is recorded as used.
                    if (activity.totalMoney == 0) {// 电话咨询费用-嗵嗵币=0
                        activity.integralUsed = activity.ttbResultBean.getIntegralBean().getIntegralSum();
                    } else if (activity.totalMoney > 0) {//电话咨询费用-嗵嗵币>0
                        activity.integralUsed = activity.ttbResultBean.getIntegralBean().getIntegralSum();
                    } else if (activity.totalMoney < 0) {//电话咨询费用-嗵嗵币<0  只按费用折算嗵嗵币
                        // A negative difference is clamped to a zero total, for example price 10
                        // minus a coin value of 15.
                        activity.totalMoney = 0;
                        // Only the price is converted, rounded to whole coins.
                        activity.integralUsed = String.valueOf(Math.round(activity.phonePrice * activity.integralRate));
                    }
                }

                activity.totalPriceText.setText("合计:" + activity.totalMoney + "元");
            }

        } else { //设置为不使用嗵嗵币
            activity.integralUsed = "0";
            activity.totalMoney = activity.phonePrice;
            activity.totalPriceText.setText("合计:" + activity.totalMoney + "元");
        }

    }

}
