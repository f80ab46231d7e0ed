/*
 * Fetches a page of news messages for a user and parses it with MsgCenterMsgParser. The form
 * carries pageSize (fixed at "10"), start and userId, built once in the constructor.
 * doInBackground returns "ERROR" on a network error or a null parse and "SUCCESS" otherwise,
 * leaving the bean in result. onPostExecute dismisses the optional dialog, toasts on failure and
 * always notifies the listener.
 */
package com.fenvorio.econuser.task;

import android.app.Activity;
import android.widget.Toast;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.parser.MsgCenterMsgParser;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.util.HttpHelper;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class NewsListTask extends BaseTask {

    private Activity activity;

    private String userId;
    private int start;
    /**
     * Fixed page size, so each request asks for ten items beginning at start.
     */
    private final String pageSizeValue = "10";

    private final String startKey = "start";
    private final String userIdKey = "userId";

    public NewsListTask(int start, String userId, Activity activity) {
        this.activity = activity;
        this.start = start;
        this.userId = userId;

        params = new ArrayList<NameValuePair>();
        BasicNameValuePair pageSize = new BasicNameValuePair(
                "pageSize", pageSizeValue);
        params.add(pageSize);

        // Unlike MoreAnnouncementTask, no category field is sent; only these three fields go out.
        BasicNameValuePair startBNVP = new BasicNameValuePair(startKey, String.valueOf(this.start));
        params.add(startBNVP);

        BasicNameValuePair userIdBNVP = new BasicNameValuePair(userIdKey, this.userId);
        params.add(userIdBNVP);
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
        parser = new MsgCenterMsgParser();
    }

    @Override
    protected String doInBackground(Void... arg0) {
        url = HttpHelper.postForm("http://s.clinic.example/client/news/list.do", params);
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
        // Called on failure as well, where result can be null, so list callers must handle a
        // missing page.
        if (getListener() != null) {
            getListener().onResult(result);
        }
    }

}
