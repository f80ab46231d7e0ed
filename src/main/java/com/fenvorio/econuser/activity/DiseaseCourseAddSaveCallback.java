/*
 * Handles the save result. It shows the returned content as a toast and, when success is "true",
 * records a MobclickAgent event carrying the type given at creation, then has the activity show
 * the saved record from getTtbBean.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.OperDCBean;
import com.fenvorio.econuser.callback.ResultCallback;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

class DiseaseCourseAddSaveCallback implements ResultCallback {
    final DiseaseCourseAddActivity activity;
    private final String type;

    DiseaseCourseAddSaveCallback(DiseaseCourseAddActivity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    public void onResult(BaseBean bean) {
        // A null result is skipped entirely, and an unsuccessful result still shows its message
        // but records no event.
        if (bean != null) {
            OperDCBean DCBean = (OperDCBean) bean;
            this.activity.showToast(this.activity, DCBean.getContent(), 0);
            if ("true".equals(DCBean.getSuccess())) {
                Map<String, String> map = new HashMap<String, String>();
                map.put("leixing", this.type);
                MobclickAgent.onEvent(this.activity, "binglibingcheng", map);
                this.activity.showSaveResult(DCBean.getTtbBean());
            }
        }
    }
}
