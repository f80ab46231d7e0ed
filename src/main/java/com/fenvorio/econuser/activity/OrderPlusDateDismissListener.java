/*
 * When the date dialog closes, refreshes the selected date and writes it into consultDateText.
 */
package com.fenvorio.econuser.activity;

import android.content.DialogInterface;

import com.fenvorio.econuser.util.DateUtil;

class OrderPlusDateDismissListener implements DialogInterface.OnDismissListener {
    final BuyOrderPlusActivity activity;

    OrderPlusDateDismissListener(BuyOrderPlusActivity buyOrderPlusActivity) {
        this.activity = buyOrderPlusActivity;
    }

    @Override
    public void onDismiss(DialogInterface dialoginterface) {
        // Must run first, because the checks below read selectedDate after this update.
        activity.updateSelectedDate();
        // A placeholder is shown when no date is chosen or neither the AM nor the PM flag is set;
        // otherwise the text is the formatted date, a space and plusRealTime.
        if (activity.selectedDate == null || !activity.selectedDate.isAmSelected() && !activity.selectedDate.isPmSelected())
            activity.consultDateText.setText("\u8BF7\u9009\u62E9");
        else
            activity.consultDateText.setText((new StringBuilder(String.valueOf(DateUtil.formatDate(activity.selectedDate.getDate())))).append(" ").append(activity.plusRealTime).toString());
    }
}
