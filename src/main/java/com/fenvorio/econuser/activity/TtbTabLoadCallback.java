/*
 * Delivers the type "1" integral records fetched when the pay tab opens empty to the activity's
 * showPayRecords, cast to TTBPayRecordListBean.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.TTBPayRecordListBean;
import com.fenvorio.econuser.callback.ResultCallback;

class TtbTabLoadCallback implements ResultCallback
{
    final TtbTabClickListener owner;
    TtbTabLoadCallback(TtbTabClickListener owner)
    {
        this.owner = owner;
    }
    
    public void onResult(BaseBean result)
    {
        owner.activity.showPayRecords((TTBPayRecordListBean) result);
    }
    
}
