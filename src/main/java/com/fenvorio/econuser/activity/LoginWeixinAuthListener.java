/*
 * First step of Weixin login through the Umeng social service. Cancellation and errors only show a
 * short toast, while a successful authorization requests the Weixin platform profile, handled by
 * LoginWeixinDataListener.
 */
package com.fenvorio.econuser.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;

class LoginWeixinAuthListener implements SocializeListeners.UMAuthListener {
    final LoginActivity activity;

    LoginWeixinAuthListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(SHARE_MEDIA media) {
        Toast.makeText(activity, "授权取消", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete(Bundle bundle, SHARE_MEDIA media) {
        // The profile is requested only after authorization completes, because the data listener
        // relies on the authorized session to return the user fields.
        activity.umSocialService.getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new LoginWeixinDataListener(this));
    }

    @Override
    public void onError(SocializeException e, SHARE_MEDIA media) {
        Toast.makeText(activity, "微信授权失败！", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStart(SHARE_MEDIA media) {
    }
}
