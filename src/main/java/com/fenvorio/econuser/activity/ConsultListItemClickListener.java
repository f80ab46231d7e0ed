/*
 * Opens the conversation screen for a tapped consultation row. It passes the master consult id,
 * patient id and nickname taken from the activity's consultList.
 */
package com.fenvorio.econuser.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fenvorio.econuser.bean.DoctorConsultBean;

/**
 * 用户点击了会话列表中的某一项时的处理过程
 */
class ConsultListItemClickListener implements AdapterView.OnItemClickListener {

    private final ConsultListActivity activity;

    ConsultListItemClickListener(ConsultListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        // Position 0 is ignored, and position n reads consultList index n-1, so position 1 maps to
        // index 0.
        if (position >= 1) {
            DoctorConsultBean consult = activity.consultList.get(position - 1);// consultlist中详单doctorconsultbean类型数据

            Intent intent = new Intent(activity,
                    EconConversationActivity.class);

            // Both boolean extras are always sent as true from this list.
            intent.putExtra(
                    "KEY_CONVERSATION_IS_READONLY", true);
            intent.putExtra(
                    "KEY_CONVERSATION_IS_BROWSE", true);
            intent.putExtra("KEY_CONSULT_ID",
                    consult.getMasterConsultId());
            intent.putExtra("KEY_PATIENT_ID",
                    consult.getPatientId());
            intent.putExtra("KEY_PATIENT_NAME",
                    consult.getNickName());

            activity.startActivity(intent);
        }
    }

}
