/*
 * Recomputes the image-text consult total when the points checkbox changes, writing totalMoney and
 * usedIntegralText on the activity and showing the total in totalPriceText. When the box is
 * checked and ttbResult is present, the total is imagePrice minus ttbAmount. For example, a price
 * of 10 and 4 points' worth gives 6, with the full integral sum shown as used.
 */
package com.fenvorio.econuser.activity;

import android.widget.CompoundButton;

class ImageTextConsultCheckListener implements CompoundButton.OnCheckedChangeListener {
    final BuyImageTextConsultActivity activity;

    ImageTextConsultCheckListener(BuyImageTextConsultActivity buyImageTextConsultActivity) {
        this.activity = buyImageTextConsultActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        if (flag)
        {
            // While ttbResult has not arrived, checking the box changes nothing, not even the
            // label.
            if (activity.ttbResult != null)
            {
                activity.totalMoney = activity.imagePrice - activity.ttbAmount;
                // A free item keeps a total of 0 and uses no points, whatever ttbAmount is.
                if (activity.imagePrice == 0.0D)
                {
                    activity.totalMoney = activity.imagePrice;
                    activity.usedIntegralText = "0";
                } else
                if (activity.imagePrice > 0.0D)
                    if (activity.totalMoney == 0.0D)
                        activity.usedIntegralText = activity.ttbResult.getIntegralBean().getIntegralSum();
                    else
                    if (activity.totalMoney > 0.0D)
                        activity.usedIntegralText = activity.ttbResult.getIntegralBean().getIntegralSum();
                    else
                    if (activity.totalMoney < 0.0D)
                    {
                        // Points exceed the price, so the total is clamped to 0. The points shown
                        // are the price times ttbRate, rounded to whole coins.
                        activity.totalMoney = 0.0D;
                        // With imagePrice 10 and ttbRate 10, the used points shown are 100.
                        activity.usedIntegralText = String.valueOf(Math.round(activity.imagePrice * activity.ttbRate));
                    }
                activity.totalPriceText.setText((new StringBuilder()).append("\u5408\u8BA1:").append(activity.totalMoney).append("\u5143").toString());
            }
        } else
        {
            // Unchecking restores the full price and zero used points, even when ttbResult is
            // null.
            activity.usedIntegralText = "0";
            activity.totalMoney = activity.imagePrice;
            activity.totalPriceText.setText((new StringBuilder()).append("\u5408\u8BA1:").append(activity.totalMoney).append("\u5143").toString());
        }
    }
}
