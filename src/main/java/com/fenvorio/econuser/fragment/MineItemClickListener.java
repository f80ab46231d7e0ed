package com.fenvorio.econuser.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.activity.LoginActivity;
import com.fenvorio.econuser.activity.MyCollectActivity;
import com.fenvorio.econuser.activity.MyQuestionnaireActivity;
import com.fenvorio.econuser.activity.MyServiceActivity;
import com.fenvorio.econuser.activity.PatientManageActivity;
import com.fenvorio.econuser.parser.LoginLogic;
import com.umeng.analytics.MobclickAgent;

/**
 * Positions follow the order built in MineFragment.buildMenuItems. There is no header row, so
 * position is used directly.
 */
class MineItemClickListener implements AdapterView.OnItemClickListener
{
    final MineFragment owner;

    MineItemClickListener( final MineFragment owner )
    {
        this.owner = owner;
    }

    @Override
    public void onItemClick( final AdapterView<?> parent, final View view, final int position, final long id )
    {
        switch ( position )
        {
        case 0:// 管理患者
            // With EconApplication.loggedIn set, the row opens its screen at once. Otherwise it
            // registers the callback and goes through login, and the callback opens the screen
            // afterwards.
            if ( EconApplication.loggedIn )
            {
                Intent intent1 = new Intent( owner.getActivity(), PatientManageActivity.class );
                owner.getActivity().startActivity( intent1 );
            }
            else
            {
                LoginLogic.getInstance().setLoginCallback( owner.patientManageListener );
                Intent loginIntent = new Intent( owner.getActivity(), LoginActivity.class );
                owner.startActivity( loginIntent );
            }

            break;
        case 1:// 我的服务
            // The analytics event is logged before the check, so it counts every tap whether or
            // not login follows.
            MobclickAgent.onEvent( owner.getActivity(), "wodefuwu" );
            if ( !EconApplication.loggedIn )
            {
                LoginLogic.getInstance().setLoginCallback( owner.serviceListener );
                Intent loginIntent = new Intent( owner.getActivity(), LoginActivity.class );
                owner.getActivity().startActivity( loginIntent );
            }
            else
            {
                Intent intent2 = new Intent( owner.getActivity(), MyServiceActivity.class );
                owner.getActivity().startActivity( intent2 );
            }
            break;
        case 2:// 我的问卷
            MobclickAgent.onEvent( owner.getActivity(), "wodewenjuan" );
            // This row decides by the signed-in user rather than by the loggedIn flag.
            if ( EconApplication.getInstance().getCurrentUser() == null )
            {
                LoginLogic.getInstance().setLoginCallback( owner.questionnaireListener );
                Intent loginIntent = new Intent( owner.getActivity(), LoginActivity.class );
                owner.getActivity().startActivity( loginIntent );
            }
            else
            {
                Intent intent3 = new Intent( owner.getActivity(), MyQuestionnaireActivity.class );
                owner.getActivity().startActivity( intent3 );
            }
            break;
        // Opens without any login check.
        case 3:// 我的收藏
            Intent collectIntent = new Intent( owner.getActivity(), MyCollectActivity.class );
            owner.startActivity( collectIntent );
            break;
        // Row 4 opens nothing and only shows a short toast.
        case 4:
            Toast.makeText( owner.getActivity(), "敬请期待，我们会做的更好！", Toast.LENGTH_SHORT ).show();
            break;
        }
    }
}
