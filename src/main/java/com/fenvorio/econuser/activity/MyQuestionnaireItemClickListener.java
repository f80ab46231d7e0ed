/*
 * Opens the details screen for the tapped questionnaire and remembers which one it was.
 */
package com.fenvorio.econuser.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fenvorio.econuser.bean.MyQuestionnireBean;

/**
 * @description item点击事件
 */
class MyQuestionnaireItemClickListener implements AdapterView.OnItemClickListener {
    final MyQuestionnaireActivity activity;
    
    MyQuestionnaireItemClickListener(MyQuestionnaireActivity myQuestionnaireActivity){
        this.activity = myQuestionnaireActivity;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //点击自定义头不起作用
        if (position >= 1) {
            // The position shifts down by one, so position 1 is questionnaires.get(0).
            activity.pendingRead = (MyQuestionnireBean) activity.questionnaires.get(position - 1);
            // pendingRead and questionnaireId stay on the activity after the details screen opens,
            // so the submit callback can later set the new flag on this same bean.
            activity.questionnaireId = activity.pendingRead.getId();
            String Url = activity.pendingRead.getUrl();
            Intent intent = new Intent(activity, MyQuestionnaireDetailsActivity.class);
            // The details screen receives the URL under "KEY_MYQUESTIONNARIURL" and the id under
            // "KEY_ID".
            intent.putExtra("KEY_MYQUESTIONNARIURL", Url);
            intent.putExtra("KEY_ID", activity.questionnaireId);
            // The request code identifies this launch when the details screen returns its result.
            activity.startActivityForResult(intent, MyQuestionnaireActivity.REQUEST_QUESTIONNAIRE);

        }
    }
}
