/*
 * Requests one page of course-disease records for a relation id and passes the parsed list to the
 * listener. The constructor fixes the form to pageSize=10, the given start and relationId.
 * requestData posts the form and parses the reply with the HealthFileDCListParser chosen in
 * initParser. It returns "ERROR" for a transport failure or a null parse. handleResult closes any
 * progress dialog, toasts on error and then always calls the listener, so a caller must treat a
 * null or unchanged result as a failed page.
 */
package com.fenvorio.econuser.task;

import android.app.Activity;
import android.widget.Toast;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.parser.HealthFileDCListParser;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.util.HttpHelper;

public class CourseDiseaseListTask extends BaseTask {

    private Activity activity;

    private int start;

    private final String startKey = "start";

    /**
     * Page size is fixed and sent as the literal text "10"; only start changes from one request to
     * the next.
     */
    private final String pageSizeValue = "10";

    private String relationId;

    private final String relationIdKey = "relationId";

    public CourseDiseaseListTask(int start, String relationId, Activity activity) {
        this.activity = activity;
        this.start = start;
        this.relationId = relationId;

        params = new ArrayList<NameValuePair>();
        BasicNameValuePair pageSizePair = new BasicNameValuePair("pageSize", pageSizeValue);
        params.add(pageSizePair);
        // start is turned into text with String.valueOf, so start=20 is sent as the form value
        // "20".
        BasicNameValuePair startPair = new BasicNameValuePair(startKey, String.valueOf(this.start));
        params.add(startPair);
        BasicNameValuePair relationIdPair = new BasicNameValuePair(relationIdKey, this.relationId);
        params.add(relationIdPair);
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
                "http://api.clinic.example/client/courseDisease/list.do", this.params);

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

        // Runs on both outcomes. After a transport error, requestData never assigned result, so
        // the listener sees whatever value result held before.
        if (null != getListener()) getListener().onResult(this.result);
    }

    @Override
    protected void initParser() {
        parser = new HealthFileDCListParser();
    }
}
