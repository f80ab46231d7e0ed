/*
 * When the time dialog closes, the summary text shows the current date label followed by the
 * picked time, or a prompt when nothing is selected. The activity's hasSelectedTime decides
 * whether a time counts as selected.
 */
package com.fenvorio.econuser.activity;

import android.content.DialogInterface;

/**
 * 当时间段选择框关闭时，显示用户选择的时间
 */

class BuyPhoneConsultTimeDismissListener implements DialogInterface.OnDismissListener {

    private final BuyPhoneConsultActivity activity;

    BuyPhoneConsultTimeDismissListener(BuyPhoneConsultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (activity.hasSelectedTime()) {
            activity.phoneConsultDateText.setText(activity.dateText.getText() + "  "
                    + activity.selectedTime.getTime());
        } else {
            activity.phoneConsultDateText.setText("请选择");
        }
    }

}
