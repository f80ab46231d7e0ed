/*
 * Passes a loaded page of pay records straight to the activity's showPayRecords; unlike the other
 * pay callbacks, it holds the activity directly rather than a listener.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.PayRecordListResultBean;
import com.fenvorio.econuser.callback.ResultCallback;

class PayRecordListLoadCallback implements ResultCallback
{
    final PayRecordListActivity activity;
    PayRecordListLoadCallback(PayRecordListActivity activity)
    {
        this.activity = activity;
    }
    
    public void onResult(BaseBean result)
    {
        activity.showPayRecords((PayRecordListResultBean) result);
    }
    
}
