/*
 * Picking a department ends the selection. The chosen department and the current selectedHospital
 * go into the result intent under KEY_DEPARTMENT and KEY_HOSPITAL, the result code is RESULT_OK
 * (-1), and the activity finishes.
 */
package com.fenvorio.econuser.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fenvorio.econuser.bean.DepartmentBean;

class DepartmentsSelectDepartmentItemClickListener implements AdapterView.OnItemClickListener {
    final DepartmentsSelectActivity activity;

    DepartmentsSelectDepartmentItemClickListener(DepartmentsSelectActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.activity.selectedDepartment = (DepartmentBean) this.activity.departmentList.get(position);
        Intent intent = new Intent();
        intent.putExtra("KEY_DEPARTMENT", this.activity.selectedDepartment);
        intent.putExtra("KEY_HOSPITAL", this.activity.selectedHospital);
        this.activity.setResult(-1, intent);
        this.activity.finish();
    }
}
