/*
 * Passes the loaded department details, cast to DepartmentDetailsBean, to showDetails. The result
 * is passed without a null check, so showDetails receives whatever the task delivered, null
 * included.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.DepartmentDetailsBean;
import com.fenvorio.econuser.callback.ResultCallback;

/**
 * 辅助类，加载数据后的回调操作
 */
class DepartmentsIntroResultCallback implements ResultCallback {

    private final DepartmentsDetailsIntroductionActivity activity;

    DepartmentsIntroResultCallback(
            DepartmentsDetailsIntroductionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(BaseBean result) {
        //填充到界面
        activity.showDetails((DepartmentDetailsBean) result);
    }

}
