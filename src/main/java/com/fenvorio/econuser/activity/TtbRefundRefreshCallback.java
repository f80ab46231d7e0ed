/*
 * Delivers the first page of type "0" integral records from a pull-down refresh to the activity's
 * showIncomeRecords, cast to TTBPayRecordListBean.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.TTBPayRecordListBean;
import com.fenvorio.econuser.callback.ResultCallback;

class TtbRefundRefreshCallback implements ResultCallback
{
    final TtbRefundPulldownListener owner;
    TtbRefundRefreshCallback(TtbRefundPulldownListener owner)
    {
        this.owner = owner;
    }
    
    public void onResult(BaseBean result)
    {
        owner.activity.showIncomeRecords((TTBPayRecordListBean) result);
    }
    
}
