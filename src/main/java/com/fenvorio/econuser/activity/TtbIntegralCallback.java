/*
 * Shows the user's integral total in accountBalanceText, taking the text from getShowIntegralSum
 * of a GetTTBResultBean reply as is. A null reply, or a reply without an integral bean, leaves the
 * balance text unchanged.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.GetTTBResultBean;
import com.fenvorio.econuser.callback.ResultCallback;

class TtbIntegralCallback implements ResultCallback
{
    final PayRecordForTTBActivity activity;
    TtbIntegralCallback(PayRecordForTTBActivity activity)
    {
        this.activity = activity;
    }
    
    public void onResult(BaseBean result)
    {
        if (result != null)
        {
            GetTTBResultBean getResultBean = (GetTTBResultBean) result;
            if (getResultBean.getIntegralBean() != null)
            {
                activity.accountBalanceText.setText(getResultBean.getIntegralBean().getShowIntegralSum());
            }
        }
    }
    
}
