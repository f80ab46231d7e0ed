/*
 * Posts a doctor id and a patient id as a form to the bind endpoint and passes the parsed reply to
 * the task's listener. The constructor builds the parameter list once. onPreExecute may show a
 * progress dialog, doInBackground runs requestData, and onPostExecute runs handleResult, which
 * closes the dialog and either shows a network-error toast or hands result on. Parsing uses the
 * BaseParser created in initParser.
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

public class BindDoctorPatientTask extends BaseTask {

    private Activity activity;

    private final String doctorIdKey = "doctorId";
    private String doctorId;

    private final String patientIdKey = "patientId";
    private String patientId;

    @Override
    protected String doInBackground(Void... args) {
        return requestData(args);
    }

    @Override
    protected void onPostExecute(String resultStatus) {
        handleResult(resultStatus);
    }

    /**
     * Both ids go into params in the order doctorId then patientId. A null id is still added as a
     * pair, because nothing here checks for it.
     */
    public BindDoctorPatientTask(Activity activity, String doctorId, String patientId) {
        super();
        this.activity = activity;
        this.doctorId = doctorId;
        this.patientId = patientId;

        params = new ArrayList<NameValuePair>();
        BasicNameValuePair param0 = new BasicNameValuePair(doctorIdKey, this.doctorId);
        params.add(param0);

        BasicNameValuePair param1 = new BasicNameValuePair(patientIdKey, this.patientId);
        params.add(param1);

    }

    @Override
    protected void onPreExecute() {
        if (isShowDialog()) {
            progressDialog = DialogFactory.createProgressDialog(activity);
            progressDialog.show();
        }
        super.onPreExecute();
    }

    /**
     * Yields only "ERROR" or "SUCCESS", the two values handleResult checks for. The postForm reply
     * is kept in url and is parsed into result only when isErrorResult does not flag it.
     */
    protected String requestData(Void... params) {
        url = HttpHelper.postForm("http://s.clinic.example/client/doctorPatient/bindDoctorPatient.do", this.params);

        if (HttpHelper.isErrorResult(url)) {
            return "ERROR";
        } else {
            result = parseResult(url);
        }

        return "SUCCESS";
    }

    /**
     * The dialog is dismissed before either branch so it never outlives the request. On ERROR the
     * listener is not called, so callers get no callback for a network failure.
     */
    protected void handleResult(String resultStatus) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        if ("ERROR".equals(resultStatus)) {
            showToast(this.activity, this.activity.getString(R.string.netErrorMsgStr), Toast.LENGTH_LONG);
        } else {
            if (getListener() != null) {
                getListener().onResult(result);
            }
        }
    }

    @Override
    protected void initParser() {
        parser = new BaseParser();

    }

}
