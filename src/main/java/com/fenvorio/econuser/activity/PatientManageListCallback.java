/*
 * Updates the manage screen after a patient list reload. It replaces the local list, refreshes the
 * adapter and syncs the app-wide copy, then broadcasts whether any patients remain. When none
 * remain it starts the add screen. When selectedPatientId equals the stored healthFile_patientId,
 * it blanks that preference and broadcasts ACTION_DEL_CURRENT_PATIENT.
 */
package com.fenvorio.econuser.activity;

import android.content.Intent;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.PatientListResultBean;
import com.fenvorio.econuser.callback.ResultCallback;
import com.fenvorio.econuser.util.UserPrefs;

class PatientManageListCallback implements ResultCallback {

    final PatientManageReloadCallback owner;

    PatientManageListCallback(PatientManageReloadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(BaseBean bean) {
        PatientListResultBean listBean = (PatientListResultBean) bean;
        // The same list object is cleared and refilled, so the adapter keeps its reference and
        // notifyDataSetChanged shows the new rows.
        owner.activity.patients.clear();
        owner.activity.patients.addAll(listBean.getPatientList());
        owner.activity.adapter.notifyDataSetChanged();
        // The app-wide list is replaced only if one already exists, and a null global list stays
        // null.
        if (EconApplication.getInstance().getPatientList() != null) {
            EconApplication.getInstance().setPatientList(owner.activity.patients);
        }
        Intent intent = new Intent("com.fenvorio.econuser.util.EconBroadcastContent.ACTION_GET_PATIENT");
        // KEY_NO_PATIENT is true exactly when the reloaded list is empty, for example after the
        // last patient is deleted.
        if (owner.activity.patients.size() > 0) {
            intent.putExtra("KEY_NO_PATIENT", false);
        } else {
            intent.putExtra("KEY_NO_PATIENT", true);
        }
        owner.activity.sendBroadcast(intent);
        if (owner.activity.patients.size() <= 0) {
            Intent intent1 = new Intent(owner.activity, PatientAddActivity.class);
            owner.activity.startActivityForResult(intent1, PatientManageActivity.REQUEST_ADD_PATIENT);
        }
        // 如果当前选中的健康档案是被删除的，就在此处刷新健康档案页面表头数据
        String pid = UserPrefs.getInstance(owner.activity).
                getString("healthFile_patientId", null);
        if (owner.activity.selectedPatientId.equals(pid)) {
            // The key is kept with an empty string, so later reads return "" rather than the null
            // default.
            UserPrefs.getInstance(owner.activity).putString("healthFile_patientId", "");
            Intent intent1 = new Intent("com.fenvorio.econuser.util.EconBroadcastContent.ACTION_DEL_CURRENT_PATIENT");
            owner.activity.sendBroadcast(intent1);
        }
    }
}
