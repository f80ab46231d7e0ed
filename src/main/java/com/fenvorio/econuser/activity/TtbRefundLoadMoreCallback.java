/*
 * Delivers a further page of type "0" integral records, fetched by the pull-up load-more, to the
 * activity's showIncomeRecords as a TTBPayRecordListBean.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.TTBPayRecordListBean;
import com.fenvorio.econuser.callback.ResultCallback;

class TtbRefundLoadMoreCallback implements ResultCallback
{
    final TtbRefundPulldownListener owner;
    TtbRefundLoadMoreCallback(TtbRefundPulldownListener owner)
    {
        this.owner = owner;
    }
    
    public void onResult(BaseBean result)
    {
        owner.activity.showIncomeRecords((TTBPayRecordListBean) result);
    }
    
}
