/*
 * Submits a new status for a consult order. The order id, consult result, remark and version are
 * posted to the updateStatus endpoint. The constructor stores the four strings and builds form
 * pairs in that order; requestData posts them and parses the reply with BaseParser. Only a
 * transport error gives "ERROR", so any reply that arrives counts as "SUCCESS" even if parsing
 * returns null. handleResult closes the optional progress dialog, toasts the network error on
 * failure, and calls the listener regardless.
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

public class UpdateConsultStatusTask extends BaseTask {

    private Activity activity;

    private String consultOrderId;

    private final String consultOrderIdKey = "consultOrderId";

    private String consultResult;

    private final String consultResultKey = "consultResult";

    private String remark;

    private final String remarkKey = "remark";

    private String version;

    private final String versionKey = "version";

    public UpdateConsultStatusTask(Activity activity, String consultOrderId,
            String consultResult, String remark, String version) {
        this.activity = activity;
        this.consultOrderId = consultOrderId;
        this.consultResult = consultResult;
        this.remark = remark;
        this.version = version;

        this.consultResult = consultResult;

        // No pair is skipped, so all four keys are always sent, each carrying whatever value the
        // caller gave, null included.
        params = new ArrayList<NameValuePair>();
        BasicNameValuePair messageIdPair =
                new BasicNameValuePair(consultOrderIdKey, this.consultOrderId);
        params.add(messageIdPair);

        BasicNameValuePair consultResultPair =
                new BasicNameValuePair(consultResultKey, this.consultResult);
        params.add(consultResultPair);

        BasicNameValuePair remarkPair =
                new BasicNameValuePair(remarkKey, this.remark);
        params.add(remarkPair);

        BasicNameValuePair versionPair =
                new BasicNameValuePair(versionKey, this.version);
        params.add(versionPair);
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
                "http://api.clinic.example/client/consultOrder/updateStatus.do", this.params);

        if (HttpHelper.isErrorResult(url)) {
            return "ERROR";
        } else {
            // The value from parseResponse is stored but not checked, so result may be null while
            // the status is "SUCCESS".
            result = parseResponse(url);
            return "SUCCESS";
        }
    }

    protected void handleResult(String result) {
        if (null != progressDialog && progressDialog.isShowing())
            progressDialog.dismiss();

        if ("ERROR".equals(result))
            showToast(activity,
                    activity.getString(R.string.netErrorMsgStr),
                    Toast.LENGTH_LONG);

        // Called on both outcomes. On "ERROR", this request never assigned result, so the listener
        // sees its earlier value.
        if (null != getListener())
            getListener().onResult(this.result);
    }

    @Override
    protected void initParser() {
        parser = new BaseParser();
    }

}
