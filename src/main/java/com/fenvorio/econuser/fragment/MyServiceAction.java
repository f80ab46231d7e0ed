package com.fenvorio.econuser.fragment;

import android.content.Intent;

import com.fenvorio.econuser.activity.MyServiceActivity;
import com.fenvorio.econuser.callback.LoginResultListener;

/**
 * Login callback for the service row. A successful login opens MyServiceActivity; a failed one is
 * ignored.
 */
class MyServiceAction implements LoginResultListener
{
    final MineFragment owner;

    MyServiceAction( final MineFragment owner )
    {
        this.owner = owner;
    }

    @Override
    public void onLoginFailed()
    {

    }

    @Override
    public void onLoginSuccess()
    {
        Intent intent2 = new Intent( owner.getActivity(), MyServiceActivity.class );
        owner.startActivity( intent2 );
    }
}
