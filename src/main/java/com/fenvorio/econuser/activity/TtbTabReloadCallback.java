/*
 * Delivers the type "0" integral records fetched when the income tab opens empty to the activity's
 * showIncomeRecords, cast to TTBPayRecordListBean.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.TTBPayRecordListBean;
import com.fenvorio.econuser.callback.ResultCallback;

class TtbTabReloadCallback implements ResultCallback
{
    final TtbTabClickListener owner;
    TtbTabReloadCallback(TtbTabClickListener owner)
    {
        this.owner = owner;
    }
    
    public void onResult(BaseBean result)
    {
        owner.activity.showIncomeRecords((TTBPayRecordListBean) result);
    }
    
}
