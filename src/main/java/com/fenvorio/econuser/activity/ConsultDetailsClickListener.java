package com.fenvorio.econuser.activity;

import android.content.Intent;
import android.view.View;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.bean.DoctorBean;

/**
 * 
 *单击事件监听
 */
class ConsultDetailsClickListener implements View.OnClickListener
{
    final PhoneConsultDetailsActivity activity;
    ConsultDetailsClickListener(PhoneConsultDetailsActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view)
    {
        if (view == activity.backButton)
        {
            // When opened with KEY_BACK_MAIN set to true, back opens MainActivity before finishing
            // this screen.
            if (activity.getIntent().getBooleanExtra("KEY_BACK_MAIN", false))
            {
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
            }
            
            activity.finish();
        }
        else if (view == activity.rightTitleText)
        {
            // The service log needs the consult's id, which the opening extra already carries.
            // Without that extra, taps do nothing.
            if (activity.phoneConsult != null)
            {
                Intent serviceLogIntent = new Intent(activity, ServiceLogActivity.class);
                serviceLogIntent.putExtra("KEY_ORDER_ID", activity.phoneConsult.getId());
                activity.startActivity(serviceLogIntent);
            }
        }
        else if (view == activity.evaluateLayout)
        {
            // 评价医生
            activity.needLoad = true;
            // This path has no null check, so phoneConsult must already be loaded. The doctor is
            // built from its fields and sent as KEY_DOCTOR, with consult way "2" and the order id.
            DoctorBean doctor = new DoctorBean();
            doctor.setId(activity.phoneConsult.getDoctorId());
            doctor.setDoctorImageUrl(activity.phoneConsult.getDoctorImg());
            doctor.setDoctorName(activity.phoneConsult.getDoctorName());
            doctor.setHospitalName(activity.phoneConsult.getHospitalName());
            doctor.setDepartmentName(activity.phoneConsult.getDeptName());
            
            Intent intent = new Intent(activity, DoctorEvaluationActivity.class);
            intent.putExtra("KEY_DOCTOR", doctor);
            intent.putExtra("KEY_CONSULT_WAY", "2");
            intent.putExtra("KEY_ORDER_ID", activity.phoneConsult.getId());
            activity.startActivity(intent);
        }
        else if (view == activity.refuseImage) // 拒绝
        {
            // Refuse sets hasCallFlag. The dialog's OK handler reads it and sends status "2".
            activity.hasCallFlag = true;
            activity.defaultText = activity.getString(R.string.sureRefauseStr);
            activity.dialogContentText.setText(activity.defaultText);
            activity.dialogOkButton.setText(R.string.OkStr);
            activity.dialogCancelButton.setText(R.string.cancelStr);
            activity.callDialog.show();
        }
        else if (view == activity.acceptImage) // 接受
        {
            // Accept sets hasPendingCall. The OK handler reads it and sends status "3".
            activity.hasPendingCall = true;
            activity.dialogOkButton.setText(R.string.OkStr);
            activity.dialogCancelButton.setText(R.string.cancelStr);
            activity.defaultText = activity.getString(R.string.sureAcceptStr);
            activity.dialogContentText.setText(activity.defaultText);
            activity.callDialog.show();
        }
    }
    
}
