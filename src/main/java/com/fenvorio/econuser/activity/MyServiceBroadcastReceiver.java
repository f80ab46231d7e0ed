/*
 * Reloads the first page of MyServiceActivity's conversation list when
 * ACTION_UPDATE_CONVERSATION_LIST arrives; every other action is ignored, and a null action
 * matches nothing.
 */
package com.fenvorio.econuser.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class MyServiceBroadcastReceiver extends BroadcastReceiver {
    final MyServiceActivity activity;
    
    MyServiceBroadcastReceiver(MyServiceActivity myServiceActivity){
        this.activity = myServiceActivity;
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("com.fenvorio.econuser.util.EconBroadcastContent.ACTION_UPDATE_CONVERSATION_LIST".equals(action)) {
            // 服务端获取消息列表
            activity.reloadFirstPage();
        }
    }
}
