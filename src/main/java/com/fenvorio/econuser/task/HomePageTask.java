/*
 * Loads home-page data for a user over a time window by posting userId, beginTime and endTime to
 * the home-page business endpoint. The three values are stored as given and turned into form pairs
 * in the constructor. The time strings get no format check. requestData posts the form and parses
 * the reply with IndexDataParser, treating a transport failure or a null parse as "ERROR".
 * handleResult dismisses the progress dialog, toasts the network error string on failure, and
 * calls the listener in either case.
 */
package com.fenvorio.econuser.task;

import android.app.Activity;
import android.widget.Toast;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.parser.IndexDataParser;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.util.HttpHelper;

public class HomePageTask extends BaseTask {

    private Activity activity;

    private String beginTime;

    private final String beginTimeKey = "beginTime";

    private String endTime;

    private final String endTimeKey = "endTime";

    private String userId;

    private final String userIdKey = "userId";

    public HomePageTask(String beginTime, String endTime, String userId, Activity activity) {
        this.activity = activity;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.userId = userId;

        // Pairs are added as userId, beginTime, endTime. The times pass through untouched, so the
        // caller decides their format.
        params = new ArrayList<NameValuePair>();
        BasicNameValuePair userIdPair = new BasicNameValuePair(userIdKey,
                this.userId);
        params.add(userIdPair);

        BasicNameValuePair beginTimePair = new BasicNameValuePair(beginTimeKey,
                this.beginTime);
        params.add(beginTimePair);

        BasicNameValuePair endTimePair = new BasicNameValuePair(endTimeKey,
                this.endTime);
        params.add(endTimePair);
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
                "http://api.clinic.example/client/common/userHomePageBussiness.do", this.params);

        if (HttpHelper.isErrorResult(url)) {
            return "ERROR";
        } else {
            // A null from parseResponse is reported like a network failure, so the status string
            // alone can't tell a reply that would not parse from no reply.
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

        // Called even after "ERROR". The listener then gets null when parsing failed, or the
        // earlier result when the post itself failed.
        if (null != getListener()) getListener().onResult(this.result);
    }

    @Override
    protected void initParser() {
        parser = new IndexDataParser();
    }
}
