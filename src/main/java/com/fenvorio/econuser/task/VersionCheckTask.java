/*
 * Sends version, phoneType and clientType to the getVersion endpoint and parses the reply with
 * BooleanParser, whose output the listener receives. Only a transport error gives "ERROR". A reply
 * that fails to parse still returns "SUCCESS", with result null. handleResult closes any progress
 * dialog, toasts the network error on failure, and calls the listener in every case.
 */
package com.fenvorio.econuser.task;

import android.app.Activity;
import android.widget.Toast;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.parser.BooleanParser;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.util.HttpHelper;

public class VersionCheckTask extends BaseTask {

    private Activity activity;

    private String version;

    private String phoneType;

    private String clientType;

    private final String versionKey = "version";

    private final String phoneTypeKey = "phoneType";

    private final String clientTypeKey = "clientType";

    public VersionCheckTask(Activity activity, String version, String phoneType, String clientType) {
        this.activity = activity;
        this.version = version;
        this.phoneType = phoneType;
        this.clientType = clientType;

        // The pairs go out as version, phoneType, clientType, all three taken unchanged from the
        // caller.
        params = new ArrayList<NameValuePair>();
        BasicNameValuePair versionPair = new BasicNameValuePair(versionKey, this.version);
        params.add(versionPair);
        BasicNameValuePair phoneTypePair = new BasicNameValuePair(phoneTypeKey, this.phoneType);
        params.add(phoneTypePair);
        BasicNameValuePair clientTypePair = new BasicNameValuePair(clientTypeKey, this.clientType);
        params.add(clientTypePair);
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
        url = HttpHelper.postForm("http://api.clinic.example/client/common/getVersion.do", this.params);

        if (HttpHelper.isErrorResult(url)) {
            return "ERROR";
        } else {
            // The parse result is not checked for null, so the listener can get null on the
            // success path.
            result = parseResponse(url);
            return "SUCCESS";
        }
    }

    protected void handleResult(String result) {
        if (null != progressDialog && progressDialog.isShowing()) progressDialog.dismiss();

        if ("ERROR".equals(result))
            showToast(activity, activity.getString(R.string.netErrorMsgStr),
                    Toast.LENGTH_LONG);

        // Called after the toast too, so the listener must handle a failed check itself; on
        // "ERROR" result keeps its earlier value.
        if (null != getListener()) getListener().onResult(this.result);
    }

    @Override
    protected void initParser() {
        parser = new BooleanParser();
    }
}
