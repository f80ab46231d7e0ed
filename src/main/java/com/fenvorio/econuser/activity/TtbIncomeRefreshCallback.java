/*
 * Delivers the first page of type "1" integral records from a pull-down refresh to the activity's
 * showPayRecords, cast to TTBPayRecordListBean.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.TTBPayRecordListBean;
import com.fenvorio.econuser.callback.ResultCallback;

class TtbIncomeRefreshCallback implements ResultCallback
{
    final TtbIncomePulldownListener owner;
    TtbIncomeRefreshCallback(TtbIncomePulldownListener owner)
    {
        this.owner = owner;
    }
    
    public void onResult(BaseBean result)
    {
        owner.activity.showPayRecords((TTBPayRecordListBean) result);
    }
    
}
