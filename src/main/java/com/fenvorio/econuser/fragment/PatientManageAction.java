package com.fenvorio.econuser.fragment;

import android.content.Intent;

import com.fenvorio.econuser.activity.PatientManageActivity;
import com.fenvorio.econuser.callback.LoginResultListener;

/**
 * Login callback for the patient-management row. Success opens that screen; failure does nothing.
 */
class PatientManageAction implements LoginResultListener
{
    final MineFragment owner;

    PatientManageAction( final MineFragment owner )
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
        Intent intent1 = new Intent( owner.getActivity(), PatientManageActivity.class );
        owner.getActivity().startActivity( intent1 );
    }
}
