/*
 * Fetches the client announcement list for the current user. The constructor fixes the form
 * fields, onPreExecute may show a progress dialog, and doInBackground posts the form and parses
 * the reply with MsgCenterParser. onPostExecute then closes the dialog, shows a toast on failure
 * and hands the result to the listener. doInBackground returns only the markers "ERROR" or
 * "SUCCESS"; the parsed bean travels through the shared result field.
 */
package com.fenvorio.econuser.task;

import android.app.Activity;
import android.widget.Toast;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.R;
import com.fenvorio.econuser.parser.MsgCenterParser;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.util.HttpHelper;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Title: 客户端的公告消息列表
 */
public class AnnouncementListTask extends BaseTask {

    private Activity activity;

    public AnnouncementListTask(Activity activity) {
        this.activity = activity;

        params = new ArrayList<NameValuePair>();
        BasicNameValuePair category = new BasicNameValuePair("category", "1");
        params.add(category);
        // The user id is read once, at construction, so a current user must already be set; a
        // later change of user does not update this task.
        BasicNameValuePair peopleId = new BasicNameValuePair("peopleId",
                EconApplication.getInstance().getCurrentUser().getId());
        params.add(peopleId);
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
        parser = new MsgCenterParser();
    }

    @Override
    protected String doInBackground(Void... arg0) {
        // 1.获取客服端的公告消息
        url = HttpHelper.postForm("http://s.clinic.example/client/announcement/list.do", params);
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
        // The listener runs on both outcomes, so after "ERROR" it can receive a null result and
        // must handle it.
        if (getListener() != null) {
            getListener().onResult(result);
        }
    }

}
