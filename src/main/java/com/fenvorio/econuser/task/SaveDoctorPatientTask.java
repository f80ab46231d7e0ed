/*
 * Posts a request that links a doctor and a patient, sending pageNumber, doctorId and patientId as
 * form fields. No parser is set and the reply is not parsed, so any response that
 * HttpHelper.isErrorResult does not flag counts as "SUCCESS". onPostExecute dismisses the optional
 * progress dialog, then either toasts the network error or notifies the listener.
 */
package com.fenvorio.econuser.task;

import android.app.Activity;
import android.widget.Toast;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.util.HttpHelper;
import com.fenvorio.econuser.view.PulldownListView;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Title: 关注患者
 */
public class SaveDoctorPatientTask extends BaseTask {

    private Activity activity;

    private String pageNumber;
    private String doctorId;
    private String patientId;

    private final String pageNumberKey = "pageNumber";
    private final String doctorIdKey = "doctorId";
    private final String patientIdKey = "patientId";
    private PulldownListView listView;

    public SaveDoctorPatientTask(Activity activity, String pageNumber, String doctorId,
            String patientId) {
        this.activity = activity;
        this.pageNumber = pageNumber;
        this.doctorId = doctorId;
        this.patientId = patientId;

        params = new ArrayList<NameValuePair>();
        BasicNameValuePair pageNumberNVP = new BasicNameValuePair(pageNumberKey, this.pageNumber);
        params.add(pageNumberNVP);
        BasicNameValuePair doctorIdNVP = new BasicNameValuePair(doctorIdKey, this.doctorId);
        params.add(doctorIdNVP);
        BasicNameValuePair patientIdNVP = new BasicNameValuePair(patientIdKey, this.patientId);
        params.add(patientIdNVP);
    }

    @Override
    protected void onPreExecute() {
        if (isShowDialog()) {
            progressDialog = DialogFactory.createProgressDialog(activity);
            progressDialog.show();
        }
        super.onPreExecute();
    }

    @Override
    protected void initParser() {
    }

    @Override
    protected String doInBackground(Void... arg0) {
        // 1.申请关注患者
        url = HttpHelper.postForm("http://s.clinic.example/client/doctorPatient/save.do", params);
        if (HttpHelper.isErrorResult(url)) {
            return "ERROR";
        } else {
            // The response in url is not examined further, so a server-side refusal that
            // isErrorResult does not flag is still reported as success.
            return "SUCCESS";
        }
    }

    @Override
    protected void onPostExecute(String msg) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        if ("ERROR".equals(msg)) {
            showToast(activity, activity.getString(R.string.netErrorMsgStr),
                    Toast.LENGTH_LONG);
            // the list view is never set by this task
            if (listView != null) {
                listView.stopRefresh();
                listView.stopLoadMore();
            }
        } else if (getListener() != null) {
            // This class never assigns result, so the listener gets whatever result holds from
            // BaseTask; callers can treat the call itself as the success signal.
            getListener().onResult(result);
        }
    }

}
