/*
 * Applies the push switch. Turning it on sets the "article" push tag and stores true under
 * "is_stop_push". Turning it off stores false and sets the "android_tt_stopPush" tag. Each change
 * shows a long toast.
 */
package com.fenvorio.econuser.activity;

import android.widget.CompoundButton;
import android.widget.Toast;

import com.fenvorio.econuser.util.PushUtil;
import com.fenvorio.econuser.util.UserPrefs;

/**
 * 开启或者关闭推送
 */
class PushSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final pushSetActivity activity;

    PushSwitchListener(pushSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView,
            boolean isChecked) {
        if(isChecked){
            activity.showToast(activity , "文章推送已打开" , Toast.LENGTH_LONG);
            PushUtil.setPushTag(activity , "article");
            // pushSetActivity reads this key back as the switch state, so storing true here
            // reopens the screen with the switch on.
            UserPrefs.getInstance(activity).putBoolean("is_stop_push", true);
        }else{
            activity.showToast(activity , "文章推送已关闭" ,Toast.LENGTH_LONG);
            UserPrefs.getInstance(activity).putBoolean("is_stop_push", false);
            PushUtil.setPushTag(activity, "android_tt_stopPush");
        }

    }
}
