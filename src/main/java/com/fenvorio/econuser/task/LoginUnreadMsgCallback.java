/*
 * Receives the unread-message result fetched after login, stores it on the application and
 * broadcasts a notify action so listeners can refresh.
 */
package com.fenvorio.econuser.task;

import android.content.Intent;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.MyServiceUnReadMsgBean;
import com.fenvorio.econuser.callback.ResultCallback;

class LoginUnreadMsgCallback implements ResultCallback {

    final LoginTask loginTask;

    LoginUnreadMsgCallback(LoginTask loginTask) {
        this.loginTask = loginTask;
    }

    @Override
    public void onResult(BaseBean result) {
        // The cast requires the result to be a MyServiceUnReadMsgBean or null; null is passed on
        // as is.
        EconApplication.getInstance().setUnreadMessages((MyServiceUnReadMsgBean) result);
        Intent intent = new Intent("com.fenvorio.econuser.util.EconBroadcastContent.ACTION_MYSERVICE_UNREAD_MSG_NOTIFY");
        EconApplication.getInstance().sendBroadcast(intent);
    }

}
