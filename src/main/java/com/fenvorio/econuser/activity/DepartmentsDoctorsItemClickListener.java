/*
 * Opens DoctorDetailsActivity for a tapped row, passing the doctor object and the activity's
 * patient as extras. Position 0 is skipped, and position n reads doctorList index n-1.
 */
package com.fenvorio.econuser.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fenvorio.econuser.bean.DoctorBean;

/**
 * 列表中某一项被点击之后的事件处理
 */
class DepartmentsDoctorsItemClickListener implements AdapterView.OnItemClickListener {

    private final DepartmentsDoctorsActivity activity;

    DepartmentsDoctorsItemClickListener(DepartmentsDoctorsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {//点击item事件转入医生详情界面

        if (position >= 1) { //don't count header view
            DoctorBean doctor = activity.doctorList.get(position - 1); //根据position获得点击医生对象
            Intent intent = new Intent(activity, DoctorDetailsActivity.class);
            // The whole DoctorBean is passed through the intent rather than just an id.
            intent.putExtra("KEY_DOCTOR", doctor);//将点击医生对象发送
            intent.putExtra("KEY_PATIENT", activity.patient);
            activity.startActivity(intent);
        }
    }

}
