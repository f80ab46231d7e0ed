/*
 * Receives the result of the self-rated health type request and hands it to the activity's
 * addTypes.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.SelfRatedHealthListBean;
import com.fenvorio.econuser.callback.ResultCallback;

class HealthSelfRatedResultListener implements ResultCallback {
    final HealthSelfRatedActivity activity;

    HealthSelfRatedResultListener(HealthSelfRatedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(BaseBean baseBean) {
        // The cast assumes the callback always delivers a SelfRatedHealthListBean. Any other
        // BaseBean subtype throws ClassCastException here.
        SelfRatedHealthListBean bean = (SelfRatedHealthListBean) baseBean;
        activity.addTypes(bean);
    }
}
