/*
 * Central click handler for the main screen. The bottom tabs switch fragments by tag, and the
 * right title button acts according to the static MainActivity.currentTag. The left buttons toggle
 * the static drawer, and the remaining views answer the service-call and update dialogs.
 * Right-button behaviour therefore depends on switchFragment having updated currentTag.
 */
package com.fenvorio.econuser.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.fragment.MyDoctorFragment;
import com.fenvorio.econuser.fragment.MyServiceFragment;
import com.fenvorio.econuser.parser.LoginLogic;
import com.fenvorio.econuser.util.ActionHelper;

class MainClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each tab maps to a fixed fragment tag. The same strings are used below to look fragments
        // up, so they must stay in step with switchFragment.
        if (v == activity.tabExpert) {
            activity.switchFragment("myDoctor");
        } else if (v == activity.tabRecord) {
            activity.switchFragment("healthFile");
        } else if (v == activity.tabInformation) {
            activity.switchFragment("recoveryClassroom");
        } else if (v == activity.tabSetting) {
            activity.switchFragment("set");
        } else if (v == activity.tabHome) {
            activity.switchFragment("index");
        } else if (v == activity.tabComm) {
            activity.switchFragment("communication");
        } else if (v == activity.rightButton) {
            if ("recoveryClassroom".equals(MainActivity.currentTag)) {
                Intent intent = new Intent(activity, SearchArticleActivity.class);
                activity.startActivity(intent);
            } else if ("myDoctor".equals(MainActivity.currentTag)) {
                // The fragment is looked up by tag and may be absent if it was never added, hence
                // the null check.
                MyDoctorFragment fragment = (MyDoctorFragment) activity.getSupportFragmentManager().findFragmentByTag("myDoctor");
                if (fragment != null) {
                    fragment.startAddDoctor();
                }
            } else if ("index".equals(MainActivity.currentTag)) {
                // Toggles the service-call dialog. Nothing happens if the dialog was never
                // created.
                if (activity.serviceCallDialog != null && !activity.serviceCallDialog.isShowing()) {
                    activity.serviceCallDialog.show();
                } else if (activity.serviceCallDialog != null && activity.serviceCallDialog.isShowing()) {
                    activity.serviceCallDialog.dismiss();
                }
            } else if ("healthFile".equals(MainActivity.currentTag)) {
                // When logged out, activity.actionListener is registered with LoginLogic before
                // LoginActivity opens, so the result of that login is reported back to it.
                if (!EconApplication.loggedIn) {
                    LoginLogic.getInstance().setLoginCallback(activity.actionListener);
                    Intent intent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, PatientManageActivity.class);
                    intent.putExtra("KEY_IS_FORRESULT", true);
                    // The patient picker opens for a result under REQUEST_PATIENT.
                    // MainPatientCallback launches the same request after a deferred login.
                    activity.startActivityForResult(intent, MainActivity.REQUEST_PATIENT);
                }
            } else if ("communication".equals(MainActivity.currentTag)) {
                MyServiceFragment fragment = (MyServiceFragment) activity.getSupportFragmentManager().findFragmentByTag(
                        "communication");
                if (fragment != null) {
                    fragment.startSelectDoctor();
                }
            }
        } else if (v == activity.leftButton || v == activity.leftBgButton) {
            if (MainActivity.drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                MainActivity.drawerLayout.closeDrawer(Gravity.LEFT);
            } else {
                MainActivity.drawerLayout.openDrawer(Gravity.LEFT);
            }
        } else if (v == activity.serviceOkView) {
            // Dials the fixed service number and then closes the confirmation dialog.
            ActionHelper.callPhone(activity, "4000000000");
            activity.serviceCallDialog.dismiss();
        } else if (v == activity.serviceCancelView) {
            activity.serviceCallDialog.dismiss();
        } else if (v == activity.updateOkButton) {
            // versionInfo is filled by MainUpdateVersionCallback. If it is still null, the dialog
            // just closes without opening a link.
            if (activity.versionInfo != null) {
                // The server returns a relative address, which is appended to the fixed host.
                String url = "http://s.app.example" + activity.versionInfo.getAddress();
                ActionHelper.openUrl(activity, url);
            }
            activity.updateDialog.dismiss();
        } else if (v == activity.updateCancelButton) {
            activity.updateDialog.dismiss();
        }
    }
}
