/*
 * Asks for a patient to be subscribed to a doctor, with a reason text, and reports the parsed
 * reply. The three values are captured in the constructor and turned into form fields at once, so
 * changing them later has no effect on the request. doInBackground posts the form and parses it
 * with BaseParser; a network error and a null parse both become "ERROR". onPostExecute closes the
 * optional progress dialog and then either shows the network-error toast or notifies the listener,
 * never both.
 */
package com.fenvorio.econuser.task;

import android.app.Activity;
import android.widget.Toast;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.parser.BaseParser;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.util.HttpHelper;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Title: 去订阅医生
 */
public class ApplyDoctorTask extends BaseTask {

    private Activity activity;

    private String applyReason;
    private String doctorId;
    private String patientId;

    private final String doctorIdKey = "doctorId";
    private final String patientIdKey = "patientId";
    private final String applyReasonKey = "applyReason";

    public ApplyDoctorTask(Activity activity, String doctorId, String patientId, String applyReason) {
        this.activity = activity;
        this.doctorId = doctorId;
        this.patientId = patientId;
        this.applyReason = applyReason;

        params = new ArrayList<NameValuePair>();
        BasicNameValuePair doctorIdNVP = new BasicNameValuePair(doctorIdKey, this.doctorId);
        params.add(doctorIdNVP);
        BasicNameValuePair patientIdNVP = new BasicNameValuePair(patientIdKey, this.patientId);
        params.add(patientIdNVP);
        BasicNameValuePair applyReasonNVP = new BasicNameValuePair(applyReasonKey,
                this.applyReason);
        params.add(applyReasonNVP);
    }

    @Override
    protected void onPreExecute() {
        // The dialog is only created when isShowDialog() is true, so progressDialog can stay null;
        // onPostExecute checks for that before dismissing.
        if (isShowDialog()) {
            progressDialog = DialogFactory.createProgressDialog(activity);
            progressDialog.show();
        }
        super.onPreExecute();
    }

    @Override
    protected void initParser() {
        parser = new BaseParser();
    }

    @Override
    protected String doInBackground(Void... arg0) {
        url = HttpHelper.postForm("http://s.clinic.example/client/doctorPatient/applyMyDoctor.do", params);
        if (HttpHelper.isErrorResult(url)) {
            return "ERROR";
        } else {
            result = parseResult(url);
            if (result == null) {
                return "ERROR";
            } else {
                return "SUCCESS";
            }
        }
    }

    @Override
    protected void onPostExecute(String msg) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        // Unlike the list tasks, the listener is skipped on failure, so a caller waiting on
        // onResult gets no callback when the request fails.
        if ("ERROR".equals(msg)) {
            showToast(activity, activity.getString(R.string.netErrorMsgStr),
                    Toast.LENGTH_LONG);
        } else if (getListener() != null) {
            getListener().onResult(result);
        }
    }

}
