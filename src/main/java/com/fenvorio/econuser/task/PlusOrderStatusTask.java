/*
 * Posts a status update for a plus order, carrying its id, a result value, a remark and a
 * caller-supplied version, then passes the parsed reply to the listener. The constructor fixes the
 * four-field form. onPreExecute may show a progress dialog, doInBackground posts and parses with a
 * plain BaseParser, and onPostExecute closes the dialog and then either shows a network error
 * toast or notifies the listener.
 */
package com.fenvorio.econuser.task;

import android.app.Activity;
import android.widget.Toast;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.parser.BaseParser;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.util.HttpHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class PlusOrderStatusTask extends BaseTask {
    private Activity activity;
    private final String plusOrderIdKey = "plusOrderId";
    private final String plusResultKey = "plusResult";
    private final String remarkKey = "remark";
    private final String versionKey = "version";

    private String plusOrderId;
    private String plusResult;
    private String remark;
    private String version;

    /**
     * All four values are forwarded as given; version comes from the caller here, not from a
     * constant.
     */
    public PlusOrderStatusTask(Activity activity, String plusOrderId,
                               String plusResult, String remark, String version) {
        this.activity = activity;
        this.plusOrderId = plusOrderId;
        this.plusResult = plusResult;
        this.remark = remark;
        this.version = version;

        // Pairs go out in parameter order: plusOrderId, plusResult, remark, version. An empty or
        // null remark is still sent as a pair.
        this.params = new ArrayList<NameValuePair>();
        BasicNameValuePair _plusOrderIdNVP = new BasicNameValuePair(
                plusOrderIdKey, this.plusOrderId
        );
        params.add(_plusOrderIdNVP);

        _plusOrderIdNVP = new BasicNameValuePair(
                plusResultKey, this.plusResult
        );
        params.add(_plusOrderIdNVP);

        _plusOrderIdNVP = new BasicNameValuePair(
                remarkKey, this.remark
        );
        params.add(_plusOrderIdNVP);

        _plusOrderIdNVP = new BasicNameValuePair(
                versionKey, this.version
        );
        params.add(_plusOrderIdNVP);
    }

    @Override
    protected void onPreExecute() {
        if(isShowDialog()) {
            // progressDialog is assigned only in this branch, hence the null check in
            // onPostExecute.
            progressDialog = DialogFactory.createProgressDialog(this.activity);
            progressDialog.show();
        }
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(Void... ps) {
        // The form sent is exactly the constructor's params; nothing is added at request time.
        url = HttpHelper.postForm("http://api.healthservice.example/client/plusOrder/updateStatus.do", this.params);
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
        // A failed update raises only the toast and skips the listener, so the screen is not told
        // through onResult that the status did not change.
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
        // BaseParser gives the listener its generic parse of the reply.
        this.parser = new BaseParser();
    }
}
