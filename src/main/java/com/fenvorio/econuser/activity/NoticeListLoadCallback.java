/*
 * Passes a loaded notice list to the owning pull-down listener's activity through
 * onMessagesLoaded, casting the result to IndexNoticeListBean.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.IndexNoticeListBean;
import com.fenvorio.econuser.callback.ResultCallback;

class NoticeListLoadCallback implements ResultCallback
{
    final AllMessagePulldownListener owner;
    NoticeListLoadCallback(AllMessagePulldownListener owner)
    {
        this.owner = owner;
    }
    
    @Override
    public void onResult(BaseBean result)
    {
        owner.activity.onMessagesLoaded((IndexNoticeListBean) result);
    }
    
}
