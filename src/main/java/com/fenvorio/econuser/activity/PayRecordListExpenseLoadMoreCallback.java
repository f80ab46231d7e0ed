/*
 * Hands a further page of pay records, fetched by the pay list's pull-up load-more, to the
 * activity's showPayRecords after casting it to PayRecordListResultBean.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.PayRecordListResultBean;
import com.fenvorio.econuser.callback.ResultCallback;

class PayRecordListExpenseLoadMoreCallback implements ResultCallback
{
    final PayRecordListExpensePulldownListener owner;
    PayRecordListExpenseLoadMoreCallback(PayRecordListExpensePulldownListener owner)
    {
        this.owner = owner;
    }
    
    public void onResult(BaseBean result)
    {
        owner.activity.showPayRecords((PayRecordListResultBean) result);
    }
    
}
