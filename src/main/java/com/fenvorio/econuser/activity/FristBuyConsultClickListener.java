/*
 * Click handling for FristBuyImageTextConsultActivity: back finishes it, and the right button
 * turns the form into one consult text and sends it as a message via SendMessageTask, whose reply
 * FristBuyConsultSendCallback handles.
 */
package com.fenvorio.econuser.activity;

import android.text.TextUtils;
import android.view.View;

import com.fenvorio.econuser.task.SendMessageTask;

class FristBuyConsultClickListener implements View.OnClickListener {
  final FristBuyImageTextConsultActivity activity;

  FristBuyConsultClickListener(FristBuyImageTextConsultActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (v == activity.backButton) {
      activity.finish();
    } else if (v == activity.rightButton) {
      String complain = activity.searchEdit.getText().toString();
      // An empty first field only shows a prompt; nothing is sent.
      if ("".equals(complain)) {
        activity.showToast(activity, "请输入你要提交的问题!", 0);
      } else {
        String medicalHistory = activity.beforeCareEdit.getText().toString();
        String otherDisease = activity.otherDiseaseEdit.getText().toString();
        String lastestComplain = activity.questionEdit.getText().toString();
        // The first line is always present, and each non-empty optional field adds a
        // CRLF-separated labelled line, so a form with only the first field filled sends a single
        // line.
        String content = "主诉:" + complain;
        if (!TextUtils.isEmpty(medicalHistory)) {
          content += "\r\n治疗史:" + medicalHistory;
        }
        if (!TextUtils.isEmpty(otherDisease)) {
          content += "\r\n其他疾病:" + otherDisease;
        }
        if (!TextUtils.isEmpty(lastestComplain)) {
          content += "\r\n本次咨询:" + lastestComplain;
        }
        // Sent as a text to the doctor on the activity's current consult, with the listener
        // attached before the task starts.
        SendMessageTask task = new SendMessageTask(activity, activity.consultId,
            activity.patientId, activity.doctorId, "2", content, "");
        task.setListener(new FristBuyConsultSendCallback(this));
        task.execute();
      }
    }
  }
}
