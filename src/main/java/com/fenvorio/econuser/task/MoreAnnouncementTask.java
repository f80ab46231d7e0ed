/*
 * Fetches one page of announcements for a person and parses it with IndexNoticeParser. The
 * constructor sends pageSize, start, peopleId and a fixed category of "1". doInBackground posts
 * them, turning a network error or a null parse into "ERROR". onPostExecute dismisses the optional
 * progress dialog, toasts on failure and then always calls the listener with result.
 */
package com.fenvorio.econuser.task;

import android.app.Activity;
import android.widget.Toast;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.parser.IndexNoticeParser;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.util.HttpHelper;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Title: 更多公告
 */
public class MoreAnnouncementTask extends BaseTask {

    private Activity activity;

    private String peopleId;
    private int start;
    /**
     * The page size is fixed at ten, so callers paging through results can only choose start.
     */
    private final String pageSizeValue = "10";

    private final String startKey = "start";
    private final String peopleIdKey = "peopleId";

    public MoreAnnouncementTask(int start, String peopleId, Activity activity) {
        this.activity = activity;
        this.start = start;
        this.peopleId = peopleId;

        params = new ArrayList<NameValuePair>();
        BasicNameValuePair pageSize = new BasicNameValuePair(
                "pageSize", pageSizeValue);
        params.add(pageSize);

        // start is converted with String.valueOf, so 0 is sent as "0" and a negative value is sent
        // unchecked.
        BasicNameValuePair startBNVP = new BasicNameValuePair(startKey, String.valueOf(this.start));
        params.add(startBNVP);

        BasicNameValuePair peopleIdBNVP = new BasicNameValuePair(peopleIdKey, this.peopleId);
        params.add(peopleIdBNVP);
        BasicNameValuePair categoryBNVP = new BasicNameValuePair("category",
                "1");
        params.add(categoryBNVP);
    }

    @Override
    protected void onPreExecute() {
        // The dialog is optional; when isShowDialog() is false progressDialog is left unset, and
        // the dismiss check in onPostExecute skips it.
        if (isShowDialog()) {
            progressDialog = DialogFactory.createProgressDialog(activity);
            progressDialog.show();
        }
        super.onPreExecute();
    }

    @Override
    protected void initParser() {
        parser = new IndexNoticeParser();
    }

    @Override
    protected String doInBackground(Void... arg0) {
        // 1.获取更多客服端的公告消息
        url = HttpHelper.postForm("http://s.clinic.example/client/announcement/moreList.do", params);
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
        // The listener also runs after "ERROR", so a paging caller can receive a null result for a
        // failed page.
        if (getListener() != null) {
            getListener().onResult(result);
        }
    }

}
