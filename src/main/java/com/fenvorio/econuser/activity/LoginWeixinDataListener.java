/*
 * Receives the Weixin profile from the Umeng service. It copies the openid, nickname, sex and
 * avatar URL into the application's shared Weixin user and starts a LoginTask with login type code
 * "3".
 */
package com.fenvorio.econuser.activity;

import android.widget.Toast;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.task.LoginTask;
import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.Map;

class LoginWeixinDataListener implements SocializeListeners.UMDataListener {
    final LoginWeixinAuthListener listener;

    LoginWeixinDataListener(LoginWeixinAuthListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
        Toast.makeText(listener.activity, "获取平台数据开始...", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete(int status, Map<String, Object> info) {
        // Any status other than 200, or a null map, ends the flow silently with no login attempt
        // and no toast.
        if (status == 200 && info != null) {
            // All four keys must be present in the map, since toString is called on each value
            // without a check.
            String openid = info.get("openid").toString(); // openid
            String nickName = info.get("nickname").toString(); // nickname
            String sex = info.get("sex").toString(); // sex
            String headImg = info.get("headimgurl").toString(); // headimg
            // The profile is stored on the application-wide Weixin user before the login task
            // starts, so it stays available after this listener is gone.
            EconApplication.getInstance().getWeiXinUser().setOpenid(openid);
            EconApplication.getInstance().getWeiXinUser().setNickName(nickName);
            EconApplication.getInstance().getWeiXinUser().setSex(sex);
            EconApplication.getInstance().getWeiXinUser().setHeadImg(headImg);
            LoginTask task = new LoginTask(listener.activity, openid, "", "3", nickName, sex, headImg);
            task.execute();
        }
    }
}
