/*
 * Delivers a further page of income records, fetched by the income list's pull-up load-more, to
 * the activity's showIncomeRecords, cast to PayRecordListResultBean.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.PayRecordListResultBean;
import com.fenvorio.econuser.callback.ResultCallback;

class PayRecordListIncomeLoadMoreCallback implements ResultCallback
{
    final PayRecordListIncomePulldownListener owner;
    PayRecordListIncomeLoadMoreCallback(PayRecordListIncomePulldownListener owner)
    {
        this.owner = owner;
    }
    
    public void onResult(BaseBean result)
    {
        owner.activity.showIncomeRecords((PayRecordListResultBean) result);
    }
    
}
