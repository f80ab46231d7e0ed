/*
 * Delivers the pay records fetched when the pay tab is opened with no records to the activity's
 * showPayRecords, cast to PayRecordListResultBean.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.PayRecordListResultBean;
import com.fenvorio.econuser.callback.ResultCallback;

class PayRecordListFirstCallback implements ResultCallback
{
    final PayRecordListClickListener owner;
    PayRecordListFirstCallback(PayRecordListClickListener owner)
    {
        this.owner = owner;
    }
    
    public void onResult(BaseBean result)
    {
        owner.activity.showPayRecords((PayRecordListResultBean) result);
    }
    
}
