/*
 * Receives the hospital and department data loaded for the selection screen, casts it to
 * DepartmentSelectResultBean and passes it to fillHospitals on the activity.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.DepartmentSelectResultBean;
import com.fenvorio.econuser.callback.ResultCallback;

class DepartmentsSelectResultCallback implements ResultCallback {
    final DepartmentsSelectActivity activity;

    DepartmentsSelectResultCallback(DepartmentsSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(BaseBean bean) {
        this.activity.fillHospitals((DepartmentSelectResultBean) bean);
    }
}
