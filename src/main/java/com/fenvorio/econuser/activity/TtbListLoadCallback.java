/*
 * Passes a loaded TTBPayRecordListBean straight to the activity's showIncomeRecords; it holds the
 * activity directly instead of a listener.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.TTBPayRecordListBean;
import com.fenvorio.econuser.callback.ResultCallback;

class TtbListLoadCallback implements ResultCallback
{
    final PayRecordForTTBActivity activity;
    TtbListLoadCallback(PayRecordForTTBActivity activity)
    {
        this.activity = activity;
    }
    
    public void onResult(BaseBean result)
    {
        activity.showIncomeRecords((TTBPayRecordListBean) result);
    }
    
}
