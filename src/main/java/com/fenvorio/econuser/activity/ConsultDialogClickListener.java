/*
 * Handles the two buttons of the dialog shown when a consult ends. Cancel opens
 * EconConversationActivity with the doctor-hint flag, and OK opens
 * FristBuyImageTextConsultActivity; both reuse payIntent and its extras.
 */
package com.fenvorio.econuser.activity;

import android.view.View;

/**
 * 弹出框按钮点击
 */
class ConsultDialogClickListener implements View.OnClickListener {
    final BuyImageTextConsultActivity activity;

    ConsultDialogClickListener(BuyImageTextConsultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View source) {
        if(source == activity.dialogCancelButton) {
            // A screen is launched only while the dialog is showing, so a stray click does not
            // start one.
            if (activity.consultDialog != null && activity.consultDialog.isShowing()){
                activity.payIntent.putExtra("KEY_SHOW_DOCTOR_HINT", true);
                activity.payIntent.setClass(activity, EconConversationActivity.class);
                activity.startActivity(activity.payIntent);
            }
        } else if(source == activity.dialogOkButton) {
            if (activity.consultDialog != null && activity.consultDialog.isShowing()) {
                activity.payIntent.setClass(activity, FristBuyImageTextConsultActivity.class);
                activity.startActivity(activity.payIntent);
            }
        }
        // Any click that reaches here dismisses the dialog and finishes the activity, whichever
        // view it came from.
        activity.consultDialog.dismiss();

        activity.finish();
    }
}
