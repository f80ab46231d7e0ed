/*
 * After a successful change on the manage screen, starts a new patient list request for the
 * current user. PatientListTask hands its result to PatientManageListCallback, which reaches the
 * activity through this object.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.callback.ResultCallback;
import com.fenvorio.econuser.task.PatientListTask;

class PatientManageReloadCallback implements ResultCallback {

    final PatientManageActivity activity;

    PatientManageReloadCallback(PatientManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(BaseBean bean) {
        // A null bean, or any success value other than "true", skips the reload and leaves the
        // list unchanged.
        if (bean != null && "true".equals(bean.getSuccess())) {
            PatientListTask task = new PatientListTask(activity,
                    EconApplication.getInstance().getCurrentUser().getId());
            task.setListener(new PatientManageListCallback(this));
            task.execute();
        }
    }
}
