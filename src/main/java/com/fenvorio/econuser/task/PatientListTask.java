/*
 * Loads the patient list for a user by posting the userId alone, parses the reply with
 * PatientListParser and delivers the result to the listener. The single-field form is built in the
 * constructor. onPreExecute may show a progress dialog, doInBackground posts and parses, and
 * onPostExecute closes the dialog and then shows either a network error toast or the result.
 */
package com.fenvorio.econuser.task;

import android.app.Activity;
import android.widget.Toast;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.parser.PatientListParser;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.util.HttpHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class PatientListTask extends BaseTask{
    private Activity activity;
    private final String userIdKey = "userId";

    private String userId;

    public PatientListTask(Activity activity, String userId) {
        this.activity = activity;
        this.userId = userId;

        // Only userId is sent; a null id is still added as a pair, with a null value.
        this.params = new ArrayList<NameValuePair>();
        BasicNameValuePair _userIdNVP = new BasicNameValuePair(
                userIdKey, this.userId
        );
        params.add(_userIdNVP);
    }

    @Override
    protected void onPreExecute() {
        if(isShowDialog()) {
            progressDialog = DialogFactory.createProgressDialog(this.activity);
            progressDialog.show();
        }
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(Void... ps) {
        url = HttpHelper.postForm("http://api.healthservice.example/client/patient/list.do", this.params);
        // Anything that isErrorResult does not flag is parsed into the inherited result field and
        // reported as "SUCCESS".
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
        // The listener is skipped after an error, so callers learn about failures only through the
        // toast.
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
        this.parser = new PatientListParser();
    }
}
