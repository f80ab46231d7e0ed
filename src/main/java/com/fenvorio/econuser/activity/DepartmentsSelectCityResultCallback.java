/*
 * Receives the hospital list fetched for the picked city. It reaches the activity through the
 * click listener that started the task, then casts the result and passes it to fillHospitals.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.DepartmentSelectResultBean;
import com.fenvorio.econuser.callback.ResultCallback;

class DepartmentsSelectCityResultCallback implements ResultCallback {
    final DepartmentsSelectCityItemClickListener parent;

    DepartmentsSelectCityResultCallback(DepartmentsSelectCityItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(BaseBean bean) {
        this.parent.activity.fillHospitals((DepartmentSelectResultBean) bean);
    }
}
