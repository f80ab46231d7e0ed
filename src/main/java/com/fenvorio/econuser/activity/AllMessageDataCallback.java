/*
 * Receives a loaded notice list from a task and passes it, cast to IndexNoticeListBean, through
 * the pull-down listener to that listener's activity's onMessagesLoaded.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.IndexNoticeListBean;
import com.fenvorio.econuser.callback.ResultCallback;

class AllMessageDataCallback implements ResultCallback {

    final AllMessagePulldownListener activity;

    AllMessageDataCallback(AllMessagePulldownListener listener) {
        this.activity = listener;
    }

    @Override
    public void onResult(BaseBean bean) {
        // The cast expects an IndexNoticeListBean, and any other BaseBean subtype throws
        // ClassCastException here.
        activity.activity.onMessagesLoaded((IndexNoticeListBean) bean);
    }
}
