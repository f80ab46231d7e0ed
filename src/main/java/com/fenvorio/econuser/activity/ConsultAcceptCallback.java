/*
 * Handles the server reply to an accept confirmation sent from the consult dialog. On a non-null
 * result it toasts the reply's content and reloads the consult so its shown state refreshes.
 */
package com.fenvorio.econuser.activity;

import android.widget.Toast;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.callback.ResultCallback;

class ConsultAcceptCallback implements ResultCallback
{
    final ConsultActionDialogListener owner;
    ConsultAcceptCallback(ConsultActionDialogListener owner)
    {
        this.owner = owner;
    }
    
    public void onResult(BaseBean result)
    {
        if (result != null)
        {
            owner.activity.showToast(owner.activity, result.getContent(), Toast.LENGTH_SHORT);
            owner.activity.loadConsultDetail();
        }
    }
    
}
