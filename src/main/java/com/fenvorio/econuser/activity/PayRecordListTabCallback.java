/*
 * Delivers the income records fetched when the income tab is opened empty to the activity's
 * showIncomeRecords, cast to PayRecordListResultBean.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.PayRecordListResultBean;
import com.fenvorio.econuser.callback.ResultCallback;

class PayRecordListTabCallback implements ResultCallback
{
    final PayRecordListClickListener owner;
    PayRecordListTabCallback(PayRecordListClickListener owner)
    {
        this.owner = owner;
    }
    
    public void onResult(BaseBean result)
    {
        owner.activity.showIncomeRecords((PayRecordListResultBean) result);
    }
    
}
