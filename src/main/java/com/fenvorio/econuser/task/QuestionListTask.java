/*
 * Loads the user's questionnaire list page by page and drives the pull-to-refresh list while doing
 * so. The constructor sends pageNumber and userId, and doInBackground posts them and parses the
 * reply with MyQuestionnaireParser. On a network error onPostExecute toasts and stops the list's
 * refresh and load-more indicators; otherwise it passes result to the listener.
 */
package com.fenvorio.econuser.task;

import android.app.Activity;
import android.widget.ListView;
import android.widget.Toast;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.parser.MyQuestionnaireParser;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.util.HttpHelper;
import com.fenvorio.econuser.view.PulldownListView;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Title: 问卷调查-我的问卷
 */
public class QuestionListTask extends BaseTask {

    private Activity activity;

    private String pageNumber;
    private String userId;
    private final String pageNumberKey = "pageNumber";
    private final String userIdKey = "userId";
    /**
     * Held so that a failed request can end the list's refresh and load-more states; it is not
     * touched on success.
     */
    private PulldownListView listView;

    public QuestionListTask(Activity activity, String pageNumber, String userId,
            ListView listView) {
        this.activity = activity;
        this.pageNumber = pageNumber;
        this.userId = userId;
        // The ListView argument must be a PulldownListView, or this cast throws ClassCastException
        // when the task is created.
        this.listView = (PulldownListView) listView;

        params = new ArrayList<NameValuePair>();
        BasicNameValuePair pageNumberBNVP = new BasicNameValuePair(pageNumberKey, this.pageNumber);
        params.add(pageNumberBNVP);

        BasicNameValuePair userAddressBNVP = new BasicNameValuePair(userIdKey, this.userId);
        params.add(userAddressBNVP);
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
        parser = new MyQuestionnaireParser();
    }

    @Override
    protected String doInBackground(Void... arg0) {
        url = HttpHelper.postForm("http://s.clinic.example/client/quessionList/listByUserId.do",
                params);
        if (HttpHelper.isErrorResult(url)) {
            return "ERROR";
        } else {
            result = parseResult(url);
            // Here a null parse still returns "SUCCESS", so the listener can receive null, and
            // stopping the list indicators is then left to the listener.
            return "SUCCESS";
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
            listView.stopRefresh();
            listView.stopLoadMore();
        } else {
            if (getListener() != null) {
                getListener().onResult(result);
            }
        }
    }

}
