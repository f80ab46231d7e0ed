package com.fenvorio.econuser.fragment;

import android.content.Intent;

import com.fenvorio.econuser.activity.MyQuestionnaireActivity;
import com.fenvorio.econuser.callback.LoginResultListener;

/**
 * Login callback for the questionnaire row. A successful login opens MyQuestionnaireActivity; a
 * failed one is ignored.
 */
class MyQuestionnaireAction implements LoginResultListener
{
    final MineFragment owner;

    MyQuestionnaireAction( final MineFragment owner )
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
        Intent intent3 = new Intent( owner.getActivity(), MyQuestionnaireActivity.class );
        owner.getActivity().startActivity( intent3 );
    }
    
}
