/*
 * Handles the server reply to a refuse confirmation. On a non-null result it toasts the reply's
 * content and reloads the consult detail; a null result changes nothing on screen.
 */
package com.fenvorio.econuser.activity;

import android.widget.Toast;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.callback.ResultCallback;

class ConsultRefuseCallback implements ResultCallback
{
    final ConsultActionDialogListener owner;
    ConsultRefuseCallback(ConsultActionDialogListener owner)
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
