package com.fenvorio.econuser.fragment;

import android.content.Intent;

import com.fenvorio.econuser.activity.MyDoctorFriends;
import com.fenvorio.econuser.callback.LoginResultListener;

/**
 * Login callback that opens MyDoctorFriends after a successful login. A failed login is ignored.
 */
class MyDoctorFriendsAction implements LoginResultListener
{
    final MineFragment owner;

    MyDoctorFriendsAction( final MineFragment owner )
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
        Intent intent5 = new Intent( owner.getActivity(), MyDoctorFriends.class );
        owner.getActivity().startActivity( intent5 );
    }

}
