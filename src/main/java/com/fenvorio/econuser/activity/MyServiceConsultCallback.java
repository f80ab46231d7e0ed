/*
 * Gives a loaded consult list to MyServiceActivity, then calls its finishRefresh.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.ImgTextConsultListResultBean;
import com.fenvorio.econuser.callback.ResultCallback;

class MyServiceConsultCallback implements ResultCallback {

    final MyServiceActivity activity;

    MyServiceConsultCallback(MyServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(BaseBean bean) {
        activity.applyConsultList((ImgTextConsultListResultBean) bean);
        // This runs after applyConsultList, so finishRefresh is reached only once the new list has
        // been applied.
        activity.finishRefresh();
    }
}
