/*
 * Hands the first page of pay records, fetched by a pull-down refresh, to the activity's
 * showPayRecords after casting it to PayRecordListResultBean.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.PayRecordListResultBean;
import com.fenvorio.econuser.callback.ResultCallback;

class PayRecordListExpenseRefreshCallback implements ResultCallback
{
    final PayRecordListExpensePulldownListener owner;
    PayRecordListExpenseRefreshCallback(PayRecordListExpensePulldownListener owner)
    {
        this.owner = owner;
    }
    
    public void onResult(BaseBean result)
    {
        owner.activity.showPayRecords((PayRecordListResultBean) result);
    }
    
}
