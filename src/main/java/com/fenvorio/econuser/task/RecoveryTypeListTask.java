/*
 * Loads the recovery-plan type list from the typeList endpoint and parses it with
 * SelfRatedHealthListParser. The constructor only stores the activity and adds no form pairs, so
 * requestData posts whatever this.params holds from BaseTask. A transport failure or a null parse
 * gives "ERROR". handleResult then dismisses the dialog, toasts the network error and calls the
 * listener on either outcome.
 */
package com.fenvorio.econuser.task;

import android.app.Activity;
import android.widget.Toast;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.parser.SelfRatedHealthListParser;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.util.HttpHelper;

public class RecoveryTypeListTask extends BaseTask {

    private Activity activity;

    public RecoveryTypeListTask(Activity activity) {
        this.activity = activity;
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
                "http://api.clinic.example/client/recoveryplan/typeList.do", this.params);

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

        // getListener is called here without a null check, so a listener must be set before the
        // task runs.
        getListener().onResult(this.result);
    }

    @Override
    protected void initParser() {
        parser = new SelfRatedHealthListParser();
    }
}
