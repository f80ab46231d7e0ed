/*
 * Loads a single patient record by posting its patientId, parses the reply with PatientParser and
 * passes the result to the listener. The form is built once in the constructor. onPreExecute may
 * show a progress dialog, doInBackground posts and parses, and onPostExecute closes the dialog and
 * then either shows a network error toast or notifies the listener.
 */
package com.fenvorio.econuser.task;

import android.app.Activity;
import android.widget.Toast;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.parser.PatientParser;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.util.HttpHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class PatientGetTask extends BaseTask{
    private Activity activity;
    private final String patientIdKey = "patientId";
    private String patientId;

    public PatientGetTask(Activity activity, String patientId) {
        this.activity = activity;
        this.patientId = patientId;

        // The form holds only the patientId pair; a null id still yields a pair, with a null
        // value.
        this.params = new ArrayList<NameValuePair>();
        BasicNameValuePair _patientIdNVP = new BasicNameValuePair(
                patientIdKey, this.patientId
        );
        params.add(_patientIdNVP);
    }

    @Override
    protected void onPreExecute() {
        // progressDialog is assigned only here, which is why onPostExecute tests it for null.
        if(isShowDialog()) {
            progressDialog = DialogFactory.createProgressDialog(this.activity);
            progressDialog.show();
        }
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(Void... ps) {
        url = HttpHelper.postForm("http://api.healthservice.example/client/patient/get.do", this.params);
        if(HttpHelper.isErrorResult(url)) {
            return "ERROR";
        } else {
            result = parser.parse(url);
            return "SUCCESS";
        }
    }

    @Override
    protected void onPostExecute(String resultCode) {
        if(progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // On an error the listener is never called, so a caller waiting on onResult gets no
        // callback for a failed request, only the toast.
        if("ERROR".equals(resultCode)) {
            showToast(this.activity, this.activity.getString(R.string.netErrorMsgStr), Toast.LENGTH_LONG);
        } else {
            if(this.getListener() != null) {
                this.getListener().onResult(this.result);
            }
        }
    }

    @Override
    protected void initParser() {
        this.parser = new PatientParser();
    }
}
