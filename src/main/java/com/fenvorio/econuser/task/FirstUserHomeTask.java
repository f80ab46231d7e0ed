/*
 * Loads the home-page data for a user over a time range and parses it with HealthPlanParser. The
 * constructor turns userId, beginTime and endTime into form fields, and the times are sent as
 * given, with no formatting or range check here. doInBackground posts them and returns "ERROR" for
 * a failed request or a null parse, otherwise "SUCCESS", keeping the parsed bean in result.
 * onPostExecute dismisses the optional progress dialog, shows the network-error toast on failure
 * and then calls the listener in either case.
 */
package com.fenvorio.econuser.task;

import android.app.Activity;
import android.widget.Toast;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.parser.HealthPlanParser;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.util.HttpHelper;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class FirstUserHomeTask extends BaseTask {

    private Activity activity;

    private String userId;
    private String beginTime;
    private String endTime;
    private final String userIdKey = "userId";
    private final String beginTimeKey = "beginTime";
    private final String endTimeKey = "endTime";

    /**
     * The argument order is beginTime, endTime, userId, activity, with the activity last.
     */
    public FirstUserHomeTask(String beginTime, String endTime, String userId, Activity activity) {
        this.activity = activity;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.userId = userId;

        params = new ArrayList<NameValuePair>();
        BasicNameValuePair userIdBNVP = new BasicNameValuePair(userIdKey, this.userId);
        params.add(userIdBNVP);

        BasicNameValuePair beginTimeBNVP = new BasicNameValuePair(beginTimeKey, this.beginTime);
        params.add(beginTimeBNVP);

        BasicNameValuePair endTimeBNVP = new BasicNameValuePair(endTimeKey, this.endTime);
        params.add(endTimeBNVP);
    }

    @Override
    protected void onPreExecute() {
        if (isShowDialog()) {
            progressDialog = DialogFactory.createProgressDialog(activity);
            progressDialog.show();
        }
        super.onPreExecute();
    }

    @Override
    protected void initParser() {
        parser = new HealthPlanParser();
    }

    @Override
    protected String doInBackground(Void... arg0) {
        url = HttpHelper.postForm("http://s.clinic.example/client/common/firstUserHomePageBussiness.do",
                params);
        if (HttpHelper.isErrorResult(url)) {
            return "ERROR";
        } else {
            result = parseResult(url);
            if (result == null) {
                return "ERROR";
            } else {
                return "SUCCESS";
            }
        }
    }

    @Override
    protected void onPostExecute(String msg) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        if ("ERROR".equals(msg)) {
            showToast(activity, activity.getString(R.string.netErrorMsgStr),
                    Toast.LENGTH_LONG);
        }
        // This call follows the error branch rather than replacing it, so listeners see a null
        // result after a failed parse and must check for it.
        if (getListener() != null) {
            getListener().onResult(result);
        }
    }

}
