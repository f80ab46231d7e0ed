/*
 * Fetches a single patient's record by posting patientId to the single-patient endpoint and
 * parsing the reply with HealthFileBasicParser. The constructor builds a form with that one pair.
 * requestData returns "ERROR" on a transport failure or a null parse, and "SUCCESS" otherwise.
 * handleResult dismisses the dialog that onPreExecute shows when isShowDialog is true, toasts the
 * network error message on failure, and then notifies the listener whatever the outcome.
 */
package com.fenvorio.econuser.task;

import android.app.Activity;
import android.widget.Toast;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.parser.HealthFileBasicParser;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.util.HttpHelper;

public class PatientDetailTask extends BaseTask {

    private Activity activity;

    private String patientId;

    private final String patientIdKey = "patientId";

    public PatientDetailTask(String patientId, Activity activity) {
        this.activity = activity;
        this.patientId = patientId;

        params = new ArrayList<NameValuePair>();
        BasicNameValuePair messageIdPair = new BasicNameValuePair(patientIdKey,
                this.patientId);
        params.add(messageIdPair);
    }

    @Override
    protected String doInBackground(Void... params) {
        return requestData(params);
    }

    @Override
    protected void onPostExecute(String result) {
        handleResult(result);
    }

    @Override
    protected void onPreExecute() {
        if (isShowDialog()) {
            progressDialog = DialogFactory.createProgressDialog(activity);
            progressDialog.show();
        }
        super.onPreExecute();
    }

    protected String requestData(Void... params) {
        url = HttpHelper.postForm(
                "http://api.clinic.example/client/patient/getSinglePatient.do", this.params);

        if (HttpHelper.isErrorResult(url)) {
            return "ERROR";
        } else {
            // The parsed object goes into the shared result field; only whether it is null decides
            // the status string.
            result = parseResponse(url);
            if (null == result)
                return "ERROR";
            else
                return "SUCCESS";
        }
    }

    protected void handleResult(String result) {
        if (null != progressDialog && progressDialog.isShowing()) progressDialog.dismiss();

        if ("ERROR".equals(result))
            showToast(activity, activity.getString(R.string.netErrorMsgStr),
                    Toast.LENGTH_LONG);

        // Called after the error toast as well, so on failure the listener receives null or the
        // result from before this request.
        if (null != getListener()) getListener().onResult(this.result);
    }

    @Override
    protected void initParser() {
        parser = new HealthFileBasicParser();
    }
}
