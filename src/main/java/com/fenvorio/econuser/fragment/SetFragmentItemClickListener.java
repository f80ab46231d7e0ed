/*
 * Routes a tap on a settings row by comparing the row's description text with string resources or
 * fixed labels. Sign-in, patient management and the TTB record open directly when loggedIn is true
 * and otherwise go through login with a callback; collections and settings open in any state;
 * sharing closes the drawer and shares the app. A row whose text matches none of these does
 * nothing.
 */
package com.fenvorio.econuser.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.R;
import com.fenvorio.econuser.activity.LoginActivity;
import com.fenvorio.econuser.activity.MainActivity;
import com.fenvorio.econuser.activity.MyCollectActivity;
import com.fenvorio.econuser.activity.PatientManageActivity;
import com.fenvorio.econuser.activity.PayRecordForTTBActivity;
import com.fenvorio.econuser.activity.SetActivity;
import com.fenvorio.econuser.activity.SignActivity;
import com.fenvorio.econuser.bean.SetBean;
import com.fenvorio.econuser.parser.LoginLogic;
import com.fenvorio.econuser.util.ShareHelper;

class SetFragmentItemClickListener implements AdapterView.OnItemClickListener {
    final SetFragment fragment;

    SetFragmentItemClickListener(SetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only an upper bound is checked; position 0 maps to items element 0, with no shift by one
        // as in the consult list.
        if (position >= fragment.items.size())
            return;
        
        // Branches are tried in order and the first match wins, so two rows with the same text
        // behave alike.
        String desc = ((SetBean) fragment.items.get(position)).getItemDesc();
        if (fragment.getString(R.string.signDayStr).equals(desc)) {
			// While loggedIn is true the screen opens directly. Otherwise the given listener
			// becomes the login callback and LoginActivity starts.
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
        else if (fragment.getString(R.string.patientManageStr).equals(desc)) {
			if (EconApplication.loggedIn) {
				Intent intent = new Intent(fragment.getActivity(), PatientManageActivity.class);
				fragment.getActivity().startActivity(intent);
			}
			else {
				// Each gated branch sets its own listener field from the fragment as the login
				// callback.
				LoginLogic.getInstance().setLoginCallback(fragment.signListener);
                Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
        		fragment.startActivity(intent);
			}
        } 
        else if (fragment.getString(R.string.myCollectStr).equals(desc)) {
            // No login check here: the collections screen opens whatever the login state.
            Intent intent = new Intent(fragment.getActivity(), MyCollectActivity.class);
            fragment.startActivity(intent);
        } 
        else if ("设置".equals(desc)) {
            Intent intent = new Intent(fragment.getActivity(), SetActivity.class);
            fragment.getActivity().startActivity(intent);
        } 
        else if ("分享APP".equals(desc)) {
        	// The drawer is closed before sharing, and this branch returns at once.
        	MainActivity.closeDrawer();
        	ShareHelper.share(fragment.getActivity(), "把三甲医院带回家","示例应用", "http://img.sampleapp.example", "http://s.sampleapp.example/share/usershare.html");
        	return;
        }
        else if (fragment.getString(R.string.myTTBStr).equals(desc)) {
            // Same gate as the branches above, with nicknameListener as the login callback.
            if (EconApplication.loggedIn) {
                Intent intent = new Intent(fragment.getActivity(), PayRecordForTTBActivity.class);
                fragment.getActivity().startActivity(intent);
            } else {
                LoginLogic.getInstance().setLoginCallback(fragment.nicknameListener);
                Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
                fragment.startActivity(intent);
            }
        }
    }
}
