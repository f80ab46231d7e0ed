/*
 * Posts a confirmation for a plus order, made of the order id, a status and a bid, and passes the
 * parsed reply to the listener. The constructor fixes the form. onPreExecute may show a progress
 * dialog, doInBackground posts and parses with a plain BaseParser, and onPostExecute closes the
 * dialog, shows a toast on a network error and calls the listener whether or not the request
 * failed.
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

public class PlusOrderConfirmTask extends BaseTask {
    private Activity activity;
    private final String plusOrderIdKey = "plusOrderId";
    private final String bidKey = "bid";
    private String statusKey = "status";

    private String plusOrderId;
    private String bid;
    private String status;

    /**
     * Parameters arrive as plusOrderId, status, bid, while the pairs are sent as bid, plusOrderId,
     * status.
     */
    public PlusOrderConfirmTask(Activity activity, String plusOrderId, String status, String bid) {
        this.activity = activity;
        this.plusOrderId = plusOrderId;
        this.bid = bid;
        this.status = status;

        this.params = new ArrayList<>();
        BasicNameValuePair _plusOrderIdNVP = new BasicNameValuePair(
                bidKey, this.bid
        );
        params.add(_plusOrderIdNVP);

        _plusOrderIdNVP = new BasicNameValuePair(
                plusOrderIdKey, this.plusOrderId
        );
        params.add(_plusOrderIdNVP);

        _plusOrderIdNVP = new BasicNameValuePair(
                statusKey, this.status
        );
        params.add(_plusOrderIdNVP);

    }

    @Override
    protected void onPreExecute() {
        // progressDialog is set only here, so it is null-checked before dismissal.
        if(isShowDialog()) {
            progressDialog = DialogFactory.createProgressDialog(this.activity);
            progressDialog.show();
        }
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(Void... params) {
        // The parameter params shadows the field, so this.params is what sends the form built in
        // the constructor.
        url = HttpHelper.postForm("http://api.healthservice.example/client/plusOrder/patientConfirm.do", this.params);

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
        // The listener below runs even after this toast, and result is not assigned on the error
        // path, so it receives whatever result held before.
        if("ERROR".equals(resultCode)) {
            showToast(this.activity, this.activity.getString(R.string.netErrorMsgStr), Toast.LENGTH_LONG);
        }

        if(this.getListener() != null) {
            this.getListener().onResult(this.result);
        }
    }

    @Override
    protected void initParser() {
        this.parser = new BaseParser();
    }
}
