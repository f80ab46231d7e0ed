/*
 * Fetches the video list and parses it with VideoListParser, following the usual flow.
 * onPreExecute shows an optional progress dialog and doInBackground posts the request, returning
 * "ERROR" for a network error or a null parse. onPostExecute then shows a toast on failure and
 * calls the listener in both cases.
 */
package com.fenvorio.econuser.task;

import android.app.Activity;
import android.widget.Toast;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.parser.VideoListParser;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.util.HttpHelper;

public class VideoListTask extends BaseTask {

    private Activity activity;

    /**
     * No form fields are built here, so the post uses params as BaseTask leaves it.
     */
    public VideoListTask(Activity activity) {
        this.activity = activity;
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
        parser = new VideoListParser();
    }

    @Override
    protected String doInBackground(Void... arg0) {
        // 1.获取图文资讯视频列表
        url = HttpHelper.postForm("http://s.clinic.example/client/common/videoList.do", params);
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

        // Runs after a failure too, so the listener can receive a null result.
        if (getListener() != null) {
            getListener().onResult(result);
        }
    }

}
