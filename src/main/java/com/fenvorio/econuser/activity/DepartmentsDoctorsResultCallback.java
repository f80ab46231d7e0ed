/*
 * Fills the doctor list from the DepartmentBean result and then calls stopRefreshing. That happens
 * after filling, whatever the result held.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.DepartmentBean;
import com.fenvorio.econuser.callback.ResultCallback;

/**
 * 加载医生数据后的回调的实现
 */
class DepartmentsDoctorsResultCallback implements ResultCallback {

    private final DepartmentsDoctorsActivity activity;

    DepartmentsDoctorsResultCallback(DepartmentsDoctorsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(BaseBean result) {
        activity.fillDoctors((DepartmentBean) result);

        activity.stopRefreshing();
    }

}
