/*
 * Delivers the first page of income records, fetched by a pull-down refresh, to the activity's
 * showIncomeRecords after casting it to PayRecordListResultBean.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.PayRecordListResultBean;
import com.fenvorio.econuser.callback.ResultCallback;

class PayRecordListIncomeRefreshCallback implements ResultCallback
{
    final PayRecordListIncomePulldownListener owner;
    PayRecordListIncomeRefreshCallback(PayRecordListIncomePulldownListener owner)
    {
        this.owner = owner;
    }
    
    public void onResult(BaseBean result)
    {
        owner.activity.showIncomeRecords((PayRecordListResultBean) result);
    }
    
}
