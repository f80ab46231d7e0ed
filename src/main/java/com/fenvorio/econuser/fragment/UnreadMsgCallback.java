package com.fenvorio.econuser.fragment;

import android.content.Intent;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.MyServiceUnReadMsgBean;
import com.fenvorio.econuser.callback.ResultCallback;

/**
 * Stores the unread-message result app-wide, then broadcasts so registered receivers can update.
 * The result must be a MyServiceUnReadMsgBean.
 */
class UnreadMsgCallback implements ResultCallback
{
    final MineFragment owner;

    UnreadMsgCallback( final MineFragment owner )
    {
        this.owner = owner;
    }

    @Override
    public void onResult( final BaseBean result )
    {
        EconApplication.getInstance().setUnreadMessages( (MyServiceUnReadMsgBean) result );
        // The action string must match the receivers' intent filter exactly, or nothing is
        // notified.
        Intent i = new Intent( "com.fenvorio.econuser.util.EconBroadcastContent.ACTION_MYSERVICE_UNREAD_MSG_NOTIFY" );
        EconApplication.getInstance().sendBroadcast( i );
    }
}
