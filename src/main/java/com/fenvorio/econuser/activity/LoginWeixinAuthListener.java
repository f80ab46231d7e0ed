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
    public void a(SHARE_MEDIA media) {
        Toast.makeText(activity, "授权取消", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void a(Bundle bundle, SHARE_MEDIA media) {
        activity.umSocialService.a(activity, SHARE_MEDIA.WEIXIN, new LoginWeixinDataListener(this));
    }

    @Override
    public void a(SocializeException e, SHARE_MEDIA media) {
        Toast.makeText(activity, "微信授权失败！", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void b(SHARE_MEDIA media) {
    }
}
