package com.fenvorio.econuser.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.bean.ConsultBean;

class MyServiceItemClickListener implements AdapterView.OnItemClickListener {
    final MyServiceActivity activity;
    
    MyServiceItemClickListener(MyServiceActivity myServiceActivity){
        this.activity = myServiceActivity;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the list header, so data rows start at index position - 1.
        if (position >= 1) {
            //点击设置已阅读状态，减对应未读消息数量1
            activity.consult = (ConsultBean) activity.consults.get(position - 1);
            // newFlag "1" marks an unread conversation. Opening it lowers both the service count
            // and the total by one so they stay in step; for example, 3 and 5 become 2 and 4.
            if ("1".equals(activity.consult.getNewFlag())) {
                //"我的服务"总未读数减一
                int unreadMessageTotal = EconApplication.getInstance().getUnreadMessages()
                        .getImgTextConsultUnReadSize();
                int totalUnReadSize = EconApplication.getInstance().getUnreadMessages().getTotal();

                // Both counts are read before either is written, so each drops by exactly one.
                EconApplication.getInstance().getUnreadMessages()
                        .setImgTextConsultUnReadSize(unreadMessageTotal - 1);
                EconApplication.getInstance().getUnreadMessages().setTotal(totalUnReadSize - 1);
            }

            // The conversation screen receives the ids, names and doctor image taken from the
            // clicked consult.
            Intent i = new Intent(activity, EconConversationActivity.class);
            i.putExtra("KEY_CONSULT_ID", activity.consult.getMasterConsultId());
            i.putExtra("KEY_PATIENT_ID", activity.consult.getPatientId());
            i.putExtra("KEY_PATIENT_NAME", activity.consult.getPatientName());
            i.putExtra("KEY_DOCTOR_ID", activity.consult.getDoctorId());
            i.putExtra("KEY_DOCTOR_NAME", activity.consult.getDoctorName());
            i.putExtra("KEY_DOCTOR_IMG", activity.consult.getDoctorImg());

            activity.startActivity(i);
        }
    }
}
