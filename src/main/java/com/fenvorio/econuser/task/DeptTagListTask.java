/*
 * Posts one department id to the entity tag list endpoint and passes the reply, parsed by
 * DiseaseListParser, to the listener. The constructor fills params, onPreExecute may show a
 * progress dialog, doInBackground calls requestData, and onPostExecute calls handleResult, which
 * closes the dialog and then either toasts a network error or delivers result.
 */
package com.fenvorio.econuser.task;

import android.app.Activity;
import android.widget.Toast;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.parser.DiseaseListParser;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.util.HttpHelper;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class DeptTagListTask extends BaseTask {

    private Activity activity;

    private final String deptIdKey = "deptId";
    private String deptId;

    @Override
    protected String doInBackground(Void... args) {
        return requestData(args);
    }

    @Override
    protected void onPostExecute(String resultStatus) {
        handleResult(resultStatus);
    }

    /**
     * params is built here rather than in requestData, so it is fixed for the life of the task. A
     * null deptId is added without a check.
     */
    public DeptTagListTask(Activity activity, String deptId) {
        super();
        this.activity = activity;
        this.deptId = deptId;
        params = new ArrayList<NameValuePair>();
        BasicNameValuePair param0 = new BasicNameValuePair(deptIdKey, this.deptId);
        params.add(param0);
    }

    @Override
    protected void onPreExecute() {
        if (isShowDialog()) {
            progressDialog = DialogFactory.createProgressDialog(activity);
            progressDialog.show();
        }
        super.onPreExecute();
    }

    /**
     * The reply is parsed only when isErrorResult does not flag it. The returned status string is
     * the only signal handleResult uses to choose a branch.
     */
    protected String requestData(Void... params) {
        url = HttpHelper.postForm("http://s.clinic.example/client/entity_tag/list.do", this.params);

        if (HttpHelper.isErrorResult(url)) {
            return "ERROR";
        } else {
            result = parseResult(url);
        }

        return "SUCCESS";
    }

    /**
     * On ERROR the listener is skipped entirely, so a caller waiting on onResult hears nothing
     * after a network failure.
     */
    protected void handleResult(String resultStatus) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        if ("ERROR".equals(resultStatus)) {
            showToast(this.activity, this.activity.getString(R.string.netErrorMsgStr), Toast.LENGTH_LONG);
        } else {
            if (getListener() != null) {
                getListener().onResult(result);
            }
        }
    }

    @Override
    protected void initParser() {
        parser = new DiseaseListParser();

    }

}
