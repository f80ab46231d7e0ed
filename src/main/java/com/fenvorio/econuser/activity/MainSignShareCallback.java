/*
 * Forwards a sign-in or share result to the activity's showSignResult, together with the source
 * string fixed when this callback was created.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.SignOrShareBean;
import com.fenvorio.econuser.callback.ResultCallback;

class MainSignShareCallback implements ResultCallback {
    final MainActivity activity;
    /**
     * Set per request so a single result handler can tell which action produced the bean.
     */
    private final String source;

    MainSignShareCallback(MainActivity activity, String source) {
        this.activity = activity;
        this.source = source;
    }

    @Override
    public void onResult(BaseBean result) {
        SignOrShareBean bean = (SignOrShareBean) result;
        if (bean != null) {
            activity.showSignResult(bean, source);
        }
    }
}
