/*
 * Handles the OK and Cancel buttons of the shared callPhoneDialog on the order screen. On OK, the
 * flags set by OrderPlusClickListener choose the action: refused sends status "2" and accepted
 * sends status "3" through PlusOrderConfirmTask. With neither flag set, OK dials the fixed number.
 */
package com.fenvorio.econuser.activity;

import android.view.View;

import com.fenvorio.econuser.task.PlusOrderConfirmTask;
import com.fenvorio.econuser.util.ActionHelper;

class OrderPlusDialogClickListener implements View.OnClickListener {

    final OrderPlusDetailsActivity activity;

    OrderPlusDialogClickListener(OrderPlusDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v == activity.dialogCancelButton) {
            if (null != activity.callPhoneDialog && activity.callPhoneDialog.isShowing()) {
                activity.callPhoneDialog.dismiss();
            }
        } else if (v == activity.dialogOkButton) {
            // Acting only while the dialog is showing makes a click on OK after dismissal do
            // nothing.
            if (null != activity.callPhoneDialog && activity.callPhoneDialog.isShowing()) {
                // refusedFlag is tested first, so if both flags were set the refuse request is the
                // one sent.
                if (activity.refusedFlag) {
                    PlusOrderConfirmTask task = new PlusOrderConfirmTask(activity, activity.orderId, "2", activity.bidId);
                    task.setShowDialog(true);
                    task.execute();
                    task.setListener(new OrderPlusReplyCallback(this));
                } else if (activity.acceptedFlag) {
                    PlusOrderConfirmTask task = new PlusOrderConfirmTask(activity, activity.orderId, "3", activity.bidId);
                    task.setShowDialog(true);
                    task.execute();
                    task.setListener(new OrderPlusDecisionCallback(this));
                } else {
                    ActionHelper.callPhone(activity, "4000000000");
                }
                activity.callPhoneDialog.dismiss();
            }
        }
        // Both flags are cleared after every click on any view, so a later call prompt does not
        // resend an accept or a refuse.
        activity.refusedFlag = false;
        activity.acceptedFlag = false;
    }
}
