/*
 * Listens for the finish-consult broadcast and shows the activity's consult dialog, whose buttons
 * ConsultDialogClickListener then handles.
 */
package com.fenvorio.econuser.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 咨询结束广播接收
 */
class ConsultFinishReceiver extends BroadcastReceiver {
    final BuyImageTextConsultActivity activity;

    ConsultFinishReceiver(BuyImageTextConsultActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        // Any other action is ignored, and the string comparison is null-safe when the intent has
        // no action.
        if("com.fenvorio.econuser.util.EconBroadcastContent.ACTION_FINISH_BUYIMGTEXTCONSULT".equals(action)) {
            activity.consultDialog.show();
        }
    }
}
