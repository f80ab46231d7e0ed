/*
 * Reacts to a dialog on the questionnaire details screen being dismissed, either opening
 * MainActivity or returning successFlag to the caller.
 */
package com.fenvorio.econuser.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

class MyQuestionnaireDetailsDismissListener implements DialogInterface.OnDismissListener {
    final MyQuestionnaireDetailsActivity activity;
    
    MyQuestionnaireDetailsDismissListener(MyQuestionnaireDetailsActivity myQuestionnaireDetailsActivity){
        this.activity = myQuestionnaireDetailsActivity;
    }
    
    @Override
    public void onDismiss(DialogInterface arg0) {
        // With "KEY_BACK_MAIN" true only MainActivity is started; this screen is not finished in
        // that branch.
        if (activity.getIntent().getBooleanExtra("KEY_BACK_MAIN", false)) {
            //返回 MainActivity
            //intent 跳转
            Intent mIntent = new Intent(activity, MainActivity.class);
            activity.startActivity(mIntent);
        } else {
            //intent返回上个界面
            Intent intent = new Intent(activity, MyQuestionnaireActivity.class);
            // 通过键值对的形式传递参数
            intent.putExtra("MYQUESTIONAIRE_KEY", activity.successFlag);
            // successFlag goes back under "MYQUESTIONAIRE_KEY" with RESULT_OK to the activity that
            // started this one for a result; the intent's target class plays no part in delivery,
            // only its extras do.
            activity.setResult(Activity.RESULT_OK, intent);// 设置结果，并进行传送
            activity.finish();
        }
    }
}
