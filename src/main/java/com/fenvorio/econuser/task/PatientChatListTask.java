/*
 * Fetches a page of chat entries for one patient from the patient chat list endpoint. The form
 * carries patientId, the caller's start value as text, and a fixed size of 15. requestData posts
 * the form and parses it with ImgTextConsultListParser, returning "ERROR" when the post fails or
 * parsing gives null. handleResult closes the optional progress dialog, toasts the network error
 * text on failure, and still calls the listener afterwards.
 */
package com.fenvorio.econuser.task;

import android.app.Activity;
import android.widget.Toast;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.parser.ImgTextConsultListParser;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.util.HttpHelper;

public class PatientChatListTask extends BaseTask {

    private Activity activity;

    private String patientId;

    private final String patientIdKey = "patientId";

    /**
     * start is kept as a String and sent exactly as the caller passes it; no number conversion or
     * range check is made.
     */
    private String start;

    private final String startKey = "start";

    public PatientChatListTask(Activity activity, String patientId, String start) {
        this.activity = activity;
        this.patientId = patientId;
        this.start = start;

        params = new ArrayList<NameValuePair>();
        BasicNameValuePair userIdPair = new BasicNameValuePair(patientIdKey, this.patientId);
        params.add(userIdPair);
        BasicNameValuePair startPair = new BasicNameValuePair(startKey, this.start);
        params.add(startPair);
        // The page size is fixed at 15 under the key size, so the caller cannot change it per
        // request.
        BasicNameValuePair sizePair = new BasicNameValuePair("size", "15");
        params.add(sizePair);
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
                "http://api.clinic.example/client/im/patient_chat_list.do", this.params);

        if (HttpHelper.isErrorResult(url)) {
            return "ERROR";
        } else {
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

        // Reached on failure too, so the listener must check result for null or a value left from
        // an earlier request.
        if (null != getListener()) getListener().onResult(this.result);
    }

    @Override
    protected void initParser() {
        parser = new ImgTextConsultListParser();
    }
}
