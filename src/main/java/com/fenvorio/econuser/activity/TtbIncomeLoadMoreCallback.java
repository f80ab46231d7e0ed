/*
 * Delivers a further page of type "1" integral records, fetched by the pull-up load-more, to the
 * activity's showPayRecords as a TTBPayRecordListBean.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.TTBPayRecordListBean;
import com.fenvorio.econuser.callback.ResultCallback;

class TtbIncomeLoadMoreCallback implements ResultCallback
{
    final TtbIncomePulldownListener owner;
    TtbIncomeLoadMoreCallback(TtbIncomePulldownListener owner)
    {
        this.owner = owner;
    }
    
    public void onResult(BaseBean result)
    {
        owner.activity.showPayRecords((TTBPayRecordListBean) result);
    }
    
}
