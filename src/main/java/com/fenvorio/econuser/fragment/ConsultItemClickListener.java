/*
 * Handles a tap on a consult row: it records the chosen consult on the fragment, lowers the
 * app-wide unread counters when that consult is flagged new, and opens the conversation screen
 * with the consult's ids, names and doctor image as extras.
 */
package com.fenvorio.econuser.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.activity.EconConversationActivity;
import com.fenvorio.econuser.bean.ConsultBean;

class ConsultItemClickListener implements AdapterView.OnItemClickListener {
    final MyServiceFragment fragment;

    ConsultItemClickListener(MyServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions below 1 are ignored, and row p maps to consults index p - 1, so a tap at
        // position 3 reads element 2.
        if (position < 1) {
            return;
        }

        // Stored in the fragment's selectedConsult field before the extras below read from it.
        fragment.selectedConsult = (ConsultBean) fragment.consults.get(position - 1);

        // A newFlag of "1" lowers both the image-text count and the total by one, for example 4
        // and 9 become 3 and 8.
        if ("1".equals(fragment.selectedConsult.getNewFlag())) {
            int itctSize = EconApplication.getInstance().getUnreadMessages().getImgTextConsultUnReadSize();
            int total = EconApplication.getInstance().getUnreadMessages().getTotal();
            EconApplication.getInstance().getUnreadMessages().setImgTextConsultUnReadSize(itctSize - 1);
            EconApplication.getInstance().getUnreadMessages().setTotal(total - 1);
        }

        Intent intent = new Intent(fragment.getActivity(), EconConversationActivity.class);
        intent.putExtra("KEY_CONSULT_ID", fragment.selectedConsult.getMasterConsultId());
        intent.putExtra("KEY_PATIENT_ID", fragment.selectedConsult.getPatientId());
        intent.putExtra("KEY_PATIENT_NAME", fragment.selectedConsult.getPatientName());
        intent.putExtra("KEY_DOCTOR_ID", fragment.selectedConsult.getDoctorId());
        intent.putExtra("KEY_DOCTOR_NAME", fragment.selectedConsult.getDoctorName());
        intent.putExtra("KEY_DOCTOR_IMG", fragment.selectedConsult.getDoctorImg());
        fragment.startActivity(intent);
    }
}
