/*
 * Handles clicks on SetFragment's avatar area, log-off button and sign image. The avatar and sign
 * branches open their screen when logged in, else register a login callback with LoginLogic and
 * start LoginActivity. Log-off signs out of the third-party login, clears the user in
 * EconApplication and UserPrefs, resets SetFragment's static views and broadcasts the change
 * before showing login.
 */
package com.fenvorio.econuser.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.R;
import com.fenvorio.econuser.activity.LoginActivity;
import com.fenvorio.econuser.activity.SignActivity;
import com.fenvorio.econuser.activity.UserInfoActivity;
import com.fenvorio.econuser.bean.MyServiceUnReadMsgBean;
import com.fenvorio.econuser.bean.UserBean;
import com.fenvorio.econuser.parser.LoginLogic;
import com.fenvorio.econuser.util.PushUtil;
import com.fenvorio.econuser.util.UserPrefs;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.util.List;

class SetFragmentClickListener implements View.OnClickListener {
    final SetFragment fragment;

    SetFragmentClickListener(SetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Login is judged here by getCurrentUser() being non-null, not by the loggedIn flag the
        // sign image uses.
        if (v == fragment.iconLayout) {
            if (EconApplication.getInstance().getCurrentUser() != null) {
                Intent intent = new Intent(fragment.getActivity(), UserInfoActivity.class);
                fragment.getActivity().startActivity(intent);
            }
            else{
                // The callback is set on the LoginLogic singleton before LoginActivity starts.
                LoginLogic.getInstance().setLoginCallback(fragment.userChangeListener);
                Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
                fragment.startActivity(intent);
            }
            return;
        }

        if (v == fragment.logoffButton) {
            Toast.makeText(fragment.getActivity(), R.string.logOffToastStr, Toast.LENGTH_LONG).show();

            // Login type "2" logs out through the Tencent SDK and "3" unregisters the WeChat API;
            // any other type, or no current user, skips both.
            if(EconApplication.getInstance().getCurrentUser() != null && "2".equals(EconApplication.getInstance().getCurrentUser().getLoginType())){
                Tencent mTencent = Tencent.createInstance(fragment.getString(R.string.QQ_APP_ID), fragment.getActivity());
                mTencent.logout(fragment.getActivity());
            }
            else if(EconApplication.getInstance().getCurrentUser() != null && "3".equals(EconApplication.getInstance().getCurrentUser().getLoginType())){
                IWXAPI api = WXAPIFactory.createWXAPI(fragment.getActivity(),fragment.getString(R.string.WEIXIN_APP_ID) , true);
                api.unregisterApp();
            }

            // The sign and item listeners open screens directly only while loggedIn is true.
            // Setting it to false sends them through login instead.
            EconApplication.loggedIn = false;
            // Clears patients, user and unread messages in the application, plus the stored
            // patient id and user in preferences.
            EconApplication.getInstance().setPatientList((List) null);
            EconApplication.getInstance().setUser((UserBean) null);
            EconApplication.getInstance().setUnreadMessages((MyServiceUnReadMsgBean) null);
            UserPrefs.getInstance(fragment.getActivity()).putString("healthFile_patientId", null);
            UserPrefs.getInstance(fragment.getActivity()).clearUser();
            PushUtil.addTag(fragment.getActivity(), "android_tt_stopPush");
            PushUtil.removeTag(fragment.getActivity(), "android_tt_stopPush");
            
            // The name, phone and avatar views are static fields on SetFragment, reached here
            // without the fragment instance.
            SetFragment.userNameView.setText(fragment.getString(R.string.pleaseLoginStr));
            SetFragment.phoneView.setText("");
            SetFragment.userImage.setImageResource(R.drawable.default_patient);

            // This broadcast goes out after the unread messages are set to null, and the logoff
            // broadcast follows before LoginActivity starts.
            Intent msgIntent = new Intent("com.fenvorio.econuser.util.EconBroadcastContent.ACTION_MYSERVICE_UNREAD_MSG_NOTIFY");
            fragment.getActivity().sendBroadcast(msgIntent);
            SetFragment.logoffButton.setVisibility(View.INVISIBLE);

            Intent intent = new Intent("com.fenvorio.econuser.util.EconBroadcastContent.ACTION_LOGIN_LOGOFF");
            fragment.getActivity().sendBroadcast(intent);

            intent = new Intent(fragment.getActivity(), LoginActivity.class);
            fragment.getActivity().startActivity(intent);
            return;
        }
        
        if (v == fragment.signImage) {
			// Uses the loggedIn flag, which the log-off branch above sets false.
			if (EconApplication.loggedIn) {
				Intent intent = new Intent(fragment.getActivity(), SignActivity.class);
				fragment.getActivity().startActivity(intent);
			} 
			else {
				LoginLogic.getInstance().setLoginCallback(fragment.logoutListener);
                Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
        		fragment.startActivity(intent);
			}
        }
    }
}
