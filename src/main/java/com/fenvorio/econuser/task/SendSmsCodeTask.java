/*
 * Asks the server to send an SMS verification code to a mobile number, along with a captcha answer
 * and its captcha id. The constructor builds the form as mobileNumber, captcha, captchaId, and
 * requestData posts it to the send endpoint and parses the reply with the plain BaseParser. Unlike
 * the other tasks here, onPreExecute always shows a progress dialog and never consults
 * isShowDialog. handleResult dismisses it, toasts the network error on "ERROR", and calls the
 * listener in both cases.
 */
package com.fenvorio.econuser.task;

import android.app.Activity;
import android.widget.Toast;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.parser.BaseParser;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.util.HttpHelper;

public class SendSmsCodeTask extends BaseTask {

    private Activity activity;

    private String mobileNumber;

    /**
     * Field initializers run before the constructor body, so these keys already hold their text
     * when the pairs are built.
     */
    private String mobileNumberKey = "mobileNumber";

    private String captcha;

    private String captchaKey = "captcha";

    private String captchaId;

    private String captchaIdKey = "captchaId";

    public SendSmsCodeTask(Activity activity, String mobileNumber, String captcha,
            String captchaId) {
        this.activity = activity;
        this.mobileNumber = mobileNumber;
        this.captcha = captcha;
        this.captchaId = captchaId;

        params = new ArrayList<NameValuePair>();
        BasicNameValuePair mobileNumberPair = new BasicNameValuePair(mobileNumberKey,
                this.mobileNumber);
        params.add(mobileNumberPair);
        BasicNameValuePair captchCodePair = new BasicNameValuePair(captchaKey, this.captcha);
        params.add(captchCodePair);
        BasicNameValuePair captchaIdPair = new BasicNameValuePair(captchaIdKey, this.captchaId);
        params.add(captchaIdPair);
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
        // The dialog is shown every time, so a caller cannot turn it off through isShowDialog.
        progressDialog = DialogFactory.createProgressDialog(activity);
        progressDialog.show();
        super.onPreExecute();
    }

    protected String requestData(Void... params) {
        url = HttpHelper.postForm(
                "http://api.clinic.example/client/messageAuthentication/send.do", this.params);

        if (HttpHelper.isErrorResult(url)) {
            return "ERROR";
        } else {
            result = parseResponse(url);
            // A null parse counts as failure, and in that case the listener then receives null.
            if (result == null) {
                return "ERROR";
            } else {
                return "SUCCESS";
            }
        }
    }

    protected void handleResult(String result) {
        if (null != progressDialog && progressDialog.isShowing()) progressDialog.dismiss();

        if ("ERROR".equals(result))
            showToast(activity, activity.getString(R.string.netErrorMsgStr),
                    Toast.LENGTH_LONG);

        if (null != getListener()) getListener().onResult(this.result);
    }

    @Override
    protected void initParser() {
        parser = new BaseParser();

    }

}
