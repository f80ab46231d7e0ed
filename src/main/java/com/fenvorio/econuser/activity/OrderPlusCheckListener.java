/*
 * Recomputes the order-plus total when the points checkbox changes, updating totalMoney,
 * usedIntegralText and the total label on the activity.
 */
package com.fenvorio.econuser.activity;

import android.widget.CompoundButton;

class OrderPlusCheckListener implements CompoundButton.OnCheckedChangeListener {
    final BuyOrderPlusActivity activity;

    OrderPlusCheckListener(BuyOrderPlusActivity buyOrderPlusActivity) {
        this.activity = buyOrderPlusActivity;
    }

    /**
     * Same rules as the image-text consult listener, but using orderPrice. The clamped case is
     * ttbRate times the price, rounded to whole coins.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        if (flag) {
            // Without ttbResult, checking the box leaves the totals and the label untouched.
            if (activity.ttbResult != null) {
                // Example: orderPrice 30 and ttbAmount 12 give 18, and the whole integral sum is
                // shown as used; ttbAmount 40 gives -10, which the last branch clamps to 0.
                activity.totalMoney = activity.orderPrice - activity.ttbAmount;
                // A zero price, such as after OrderPlusResultCallback sees an order with status 1,
                // stays 0 with no points used.
                if (activity.orderPrice == 0.0D)
                {
                    activity.totalMoney = activity.orderPrice;
                    activity.usedIntegralText = "0";
                } else
                if (activity.orderPrice > 0.0D)
                    if (activity.totalMoney == 0.0D)
                        activity.usedIntegralText = activity.ttbResult.getIntegralBean().getIntegralSum();
                    else
                    if (activity.totalMoney > 0.0D)
                        activity.usedIntegralText = activity.ttbResult.getIntegralBean().getIntegralSum();
                    else
                    if (activity.totalMoney < 0.0D)
                    {
                        activity.totalMoney = 0.0D;
                        activity.usedIntegralText = (new StringBuilder()).append(Math.round(activity.ttbRate * activity.orderPrice)).toString();
                    }
                activity.totalPriceText.setText((new StringBuilder()).append("\u5408\u8BA1:").append(activity.totalMoney).append("\u5143").toString());
            }
        } else
        {
            // Unchecking always resets to the full orderPrice with zero points, whether or not
            // ttbResult is set.
            activity.usedIntegralText = "0";
            activity.totalMoney = activity.orderPrice;
            activity.totalPriceText.setText((new StringBuilder()).append("\u5408\u8BA1:").append(activity.totalMoney).append("\u5143").toString());
        }
    }
}
