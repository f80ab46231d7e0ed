/*
 * Clicking a hospital marks its row selected and stores it as selectedHospital. It then replaces
 * the contents of the department list with that hospital's departments and redraws them.
 */
package com.fenvorio.econuser.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fenvorio.econuser.bean.HospitalBean;

class DepartmentsSelectHospitalItemClickListener implements AdapterView.OnItemClickListener {
    final DepartmentsSelectActivity activity;

    DepartmentsSelectHospitalItemClickListener(DepartmentsSelectActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.activity.hospitalAdapter.setSelectedPosition(position);
        this.activity.hospitalAdapter.notifyDataSetChanged();
        this.activity.selectedHospital = (HospitalBean) this.activity.hospitalList.get(position);
        // The list is cleared and refilled in place, so departmentList stays the same object and
        // notifyDataSetChanged redraws the new entries.
        this.activity.departmentList.clear();
        this.activity.departmentList.addAll(((HospitalBean) this.activity.hospitalList.get(position)).getDepartmentList());
        this.activity.departmentAdapter.notifyDataSetChanged();
    }
}
