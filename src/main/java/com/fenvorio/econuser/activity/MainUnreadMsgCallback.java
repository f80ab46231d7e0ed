/*
 * Stores the unread-message result on the application and then has the activity redraw its tab
 * badges.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.MyServiceUnReadMsgBean;
import com.fenvorio.econuser.callback.ResultCallback;

class MainUnreadMsgCallback implements ResultCallback {
    final MainActivity activity;

    MainUnreadMsgCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(BaseBean result) {
        // The result is stored without a null check, so a null response replaces the previous
        // counts before the badges refresh.
        EconApplication.getInstance().setUnreadMessages((MyServiceUnReadMsgBean) result);
        activity.refreshTabBadges();
    }
}
