/*
 * Requests one page of plus-order entries for a user and patient, parses them with
 * OrderPlusListParser and passes them to the listener. The constructor fixes the three-field form.
 * onPreExecute may show a progress dialog and doInBackground posts and parses. onPostExecute
 * closes the dialog; after a network error it stops the pull-down list's indicators and shows a
 * toast without calling the listener, and on success it calls the listener.
 */
package com.fenvorio.econuser.task;

import android.app.Activity;
import android.widget.Toast;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.parser.OrderPlusListParser;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.util.HttpHelper;
import com.fenvorio.econuser.view.PulldownListView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class PatientPlusListTask extends BaseTask {

    private Activity activity;
    private final String userIdKey = "userId";
    private final String pageNumberKey = "pageNumber";
    private final String patientIdKey = "patientId";

    private String userId;
    private String pageNumber;
    /**
     * Dereferenced without a null check in the error branch of onPostExecute, so callers must pass
     * a real list.
     */
    private PulldownListView listView;
    private String patientId;

    public PatientPlusListTask(Activity activity,
                              String userId, String pageNumber, String patientId,
                              PulldownListView listView) {
        this.activity = activity;
        this.userId = userId;
        this.pageNumber = pageNumber;
        this.listView = listView;
        this.patientId = patientId;

        // Pairs go out in the order userId, pageNumber, patientId; pageNumber is passed through as
        // a string and is not parsed or checked here.
        this.params = new ArrayList<NameValuePair>();
        BasicNameValuePair _userIdNVP = new BasicNameValuePair(
                userIdKey, this.userId
        );
        params.add(_userIdNVP);

        _userIdNVP = new BasicNameValuePair(
                pageNumberKey, this.pageNumber
        );
        params.add(_userIdNVP);

        _userIdNVP = new BasicNameValuePair(
                patientIdKey, this.patientId
        );
        params.add(_userIdNVP);
    }

    @Override
    protected void onPreExecute() {
        // progressDialog is assigned only when isShowDialog() is true, hence the null check on
        // dismissal.
        if(isShowDialog()) {
            progressDialog = DialogFactory.createProgressDialog(this.activity);
            progressDialog.show();
        }
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(Void... ps) {
        url = HttpHelper.postForm("http://api.healthservice.example/client/plusOrder/patientPlusList.do", this.params);
        if(HttpHelper.isErrorResult(url)) {
            return "ERROR";
        } else {
            result = parser.parse(url);
            return "SUCCESS";
        }
    }

    @Override
    protected void onPostExecute(String resultCode) {
        if(progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Both load-more and refresh are stopped, since the task does not record which gesture
        // started it; without this the list would keep showing its loading state after a failure.
        if("ERROR".equals(resultCode)) {
            showToast(this.activity, this.activity.getString(R.string.netErrorMsgStr), Toast.LENGTH_LONG);
            this.listView.stopLoadMore();
            this.listView.stopRefresh();
        } else {
            // On success the indicators are left untouched here, and the parsed page reaches only
            // the listener.
            if(this.getListener() != null) {
                this.getListener().onResult(this.result);
            }
        }
    }

    @Override
    protected void initParser() {
        this.parser = new OrderPlusListParser();
    }
}
