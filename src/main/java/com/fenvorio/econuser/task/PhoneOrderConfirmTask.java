/*
 * Posts a confirmation for a phone order, made of the order id, a status and a bid, and passes the
 * parsed reply to the listener. The form is fixed in the constructor. onPreExecute may show a
 * progress dialog, doInBackground posts and parses with a plain BaseParser, and onPostExecute
 * closes the dialog, shows a toast on a network error and notifies the listener in every case.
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

public class PhoneOrderConfirmTask extends BaseTask {
    private Activity activity;
    private final String phoneOrderIdKey = "phoneOrderId";
    private final String bidKey = "bid";
    private String statusKey = "status";

    private String phoneOrderId;
    private String bid;
    private String status;

    /**
     * The parameters arrive as phoneOrderId, status, bid, but the pairs are sent as bid,
     * phoneOrderId, status; all three are passed through as strings.
     */
    public PhoneOrderConfirmTask(Activity activity, String phoneOrderId, String status, String bid) {
        this.activity = activity;
        this.phoneOrderId = phoneOrderId;
        this.bid = bid;
        this.status = status;

        this.params = new ArrayList<NameValuePair>();
        BasicNameValuePair _phoneOrderIdNVP = new BasicNameValuePair(
                bidKey, this.bid
        );
        params.add(_phoneOrderIdNVP);

        _phoneOrderIdNVP = new BasicNameValuePair(
                phoneOrderIdKey, this.phoneOrderId
        );
        params.add(_phoneOrderIdNVP);

        _phoneOrderIdNVP = new BasicNameValuePair(
                statusKey, this.status
        );
        params.add(_phoneOrderIdNVP);

    }

    @Override
    protected void onPreExecute() {
        // progressDialog is assigned only when isShowDialog() is true, hence the later null check.
        if(isShowDialog()) {
            progressDialog = DialogFactory.createProgressDialog(this.activity);
            progressDialog.show();
        }
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(Void... params) {
        // The parameter params shadows the field, so this.params is required to send the
        // constructor's form.
        url = HttpHelper.postForm("http://api.healthservice.example/client/phoneOrder/patientConfirm.do", this.params);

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
        // On error result is never assigned in this class, so the listener that follows receives
        // whatever result held before.
        if("ERROR".equals(resultCode)) {
            showToast(this.activity, this.activity.getString(R.string.netErrorMsgStr), Toast.LENGTH_LONG);
        }

        if(this.getListener() != null) {
            this.getListener().onResult(this.result);
        }
    }

    @Override
    protected void initParser() {
        // A plain BaseParser is used, so the listener gets its generic parse of the reply.
        this.parser = new BaseParser();
    }
}
