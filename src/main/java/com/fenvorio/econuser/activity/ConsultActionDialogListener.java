/*
 * Handles the two buttons of the confirmation dialog that the consult details screen opens for
 * refuse or accept. On OK it reads the activity's hasCallFlag and hasPendingCall, which the refuse
 * and accept taps set, to choose status "2", status "3" or a phone call. Status changes go out
 * through a PhoneOrderConfirmTask that shows a progress dialog, and then the dialog is dismissed.
 */
package com.fenvorio.econuser.activity;

import android.view.View;

import com.fenvorio.econuser.task.PhoneOrderConfirmTask;
import com.fenvorio.econuser.util.AppUtil;

/**
 * 
 *@Description 提交是否有效信息的回调接口
 */
class ConsultActionDialogListener implements View.OnClickListener
{
    final PhoneConsultDetailsActivity activity;
    ConsultActionDialogListener(PhoneConsultDetailsActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view)
    {
        if (view == activity.dialogCancelButton)
        {
            if (activity.callDialog != null && activity.callDialog.isShowing())
            {
                activity.callDialog.dismiss();
            }
        }
        else if (view == activity.dialogOkButton)
        {
            // If the dialog is no longer showing, OK sends nothing, but the flags below are still
            // cleared.
            if (activity.callDialog != null && activity.callDialog.isShowing())
            {
                //判断是否为有效或者无效联系的任务
                if (activity.hasCallFlag)
                {
                    PhoneOrderConfirmTask task = new PhoneOrderConfirmTask(activity, activity.consultId, "2", activity.consultBid);
                    task.setShowDialog(true);
                    task.execute();
                    task.setListener(new ConsultRefuseCallback(this));
                }
                else
                {
                    if (activity.hasPendingCall)
                    {
                        PhoneOrderConfirmTask task = new PhoneOrderConfirmTask(activity, activity.consultId, "3", activity.consultBid);
                        task.setShowDialog(true);
                        task.execute();
                        task.setListener(new ConsultAcceptCallback(this));
                    }
                    else
                    {
                        // With neither flag set, OK dials the fixed number instead of sending a
                        // status.
                        AppUtil.callPhone(activity, "4000000000");
                    }
                }
                activity.callDialog.dismiss();
            }
        }
        // Clearing both flags outside the branches also runs for cancel, so a cancelled refuse
        // cannot leave hasCallFlag set for a later accept.
        activity.hasCallFlag = false;
        activity.hasPendingCall = false;
    }
}
