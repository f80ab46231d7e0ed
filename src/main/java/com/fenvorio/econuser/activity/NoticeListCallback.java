/*
 * Casts the fetched bean to IndexNoticeListBean and passes it to
 * AllMessageActivity.onMessagesLoaded. A null result passes the cast unchanged.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.IndexNoticeListBean;
import com.fenvorio.econuser.callback.ResultCallback;

class NoticeListCallback implements ResultCallback
{
    final AllMessageActivity host;
    
    NoticeListCallback(AllMessageActivity host)
    {
        this.host = host;
    }
    
    @Override
    public void onResult(final BaseBean result)
    {
        host.onMessagesLoaded((IndexNoticeListBean) result);
    }
}
