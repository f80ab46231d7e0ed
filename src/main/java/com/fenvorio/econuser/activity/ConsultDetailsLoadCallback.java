/*
 * Stores the loaded consult on the details activity, asks it to render the consult info, and then
 * runs its loaded hook with the same bean, cast straight to PhoneConsultBean.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.PhoneConsultBean;
import com.fenvorio.econuser.callback.ResultCallback;

class ConsultDetailsLoadCallback implements ResultCallback
{
    final PhoneConsultDetailsActivity activity;
    ConsultDetailsLoadCallback(PhoneConsultDetailsActivity activity)
    {
        this.activity = activity;
    }
    
    public void onResult(BaseBean result)
    {
        activity.phoneConsult = (PhoneConsultBean) result;
        activity.phoneConsult.getStatus();
        
        activity.showConsultInfo();
        activity.onConsultLoaded((PhoneConsultBean) result);
    }
    
}
