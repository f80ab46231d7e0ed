/*
 * Handles the server's reply to a share or sign action for the details screen, reaching the
 * activity through the JsBridge's activity field.
 */
package com.fenvorio.econuser.activity;

import android.app.Activity;
import android.content.Intent;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.SignOrShareBean;
import com.fenvorio.econuser.callback.ResultCallback;

class MyQuestionnaireDetailsResultCallback implements ResultCallback {
    final MyQuestionnaireDetailsActivity.JsBridge holder;
    
    MyQuestionnaireDetailsResultCallback(MyQuestionnaireDetailsActivity.JsBridge jbridge){
        this.holder = jbridge;
    }
    
    @Override
    public void onResult(BaseBean bean) {
        // Casting null is allowed, so a missing reply reaches the else branch instead of throwing.
        SignOrShareBean signOrShareBean = (SignOrShareBean) bean;
        if (signOrShareBean != null) {
            // A reply goes to handleShareResult, and no navigation happens in this branch.
            holder.activity.handleShareResult(signOrShareBean);
        } else {
            // Without a reply the screen leaves just as the dialog dismiss listener does:
            // MainActivity when "KEY_BACK_MAIN" is true, otherwise RESULT_OK with successFlag
            // under "MYQUESTIONAIRE_KEY" and finish.
            if (holder.activity.getIntent().getBooleanExtra("KEY_BACK_MAIN", false)) {
                //返回 MainActivity
                //intent 跳转
                Intent mIntent = new Intent(holder.activity, MainActivity.class);
                holder.activity.startActivity(mIntent);
            } else {
                //intent返回上个界面
                Intent intent = new Intent(holder.activity, MyQuestionnaireActivity.class);
                // 通过键值对的形式传递参数
                intent.putExtra("MYQUESTIONAIRE_KEY", holder.activity.successFlag);
                holder.activity.setResult(Activity.RESULT_OK, intent);// 设置结果，并进行传送
                holder.activity.finish();
            }
        }
    }
}
