/*
 * Fetches one plus order by its id, parses the reply with OrderPlusParser and hands the result to
 * the listener. The single-field form is built in the constructor. onPreExecute may show a
 * progress dialog, doInBackground posts and parses, and onPostExecute closes the dialog and then
 * either shows a network error toast or notifies the listener.
 */
package com.fenvorio.econuser.task;

import android.app.Activity;
import android.widget.Toast;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.parser.OrderPlusParser;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.util.HttpHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class PlusOrderFetchTask extends BaseTask{
    private Activity activity;
    private final String plusOrderIdKey = "plusOrderId";
    private String plusOrderId;

    public PlusOrderFetchTask(Activity activity, String plusOrderId) {
        this.activity = activity;
        this.plusOrderId = plusOrderId;

        // Only plusOrderId is sent; a null id still becomes a pair, with a null value.
        this.params = new ArrayList<NameValuePair>();
        BasicNameValuePair _plusOrderIdNVP = new BasicNameValuePair(
                plusOrderIdKey, this.plusOrderId
        );
        params.add(_plusOrderIdNVP);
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
        url = HttpHelper.postForm("http://api.healthservice.example/client/plusOrder/getPatientPlusOrder.do", this.params);
        // Any reply not flagged by isErrorResult is parsed and counted as success, even if the
        // parser cannot make sense of it.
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
        // After a network error the listener is not called, so the caller is told only through the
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
        this.parser = new OrderPlusParser();
    }
}
