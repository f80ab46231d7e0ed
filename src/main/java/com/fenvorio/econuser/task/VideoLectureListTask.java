/*
 * Fetches one page of video lecture entries filtered by type and date, parses them with
 * NewsListParser and hands the result to the listener. The constructor builds the form, including
 * a fixed version value. useCache never enters the request and only configures the parser.
 * onPreExecute may show a progress dialog, doInBackground posts and parses, and onPostExecute
 * closes the dialog, shows a toast on a network error and always notifies the listener.
 */
package com.fenvorio.econuser.task;

import android.app.Activity;
import android.widget.Toast;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.parser.NewsListParser;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.util.HttpHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class VideoLectureListTask extends BaseTask {
    private Activity activity;
    private String pageNumber;
    private final String pageNumberKey = "pageNumber";
    private final String typeIdKey = "typeId";
    private final String articleDateKey = "articleDate";
    private String typeId;
    /**
     * Read only in initParser, so it affects the parser only if initParser runs after the
     * constructor has assigned it; before that it is still false.
     */
    private boolean useCache;
    private String articleDate;
    private final String versionKey = "version";

    public VideoLectureListTask(Activity activity, String pageNumber,
                                String typeId, String articleDate, boolean useCache) {

        this.activity = activity;
        this.pageNumber = pageNumber;
        this.typeId = typeId;
        this.articleDate = articleDate;
        this.useCache = useCache;


        // Pairs go out as pageNumber, typeId, articleDate, then version; the first three are
        // passed through as strings without checks.
        this.params = new ArrayList<NameValuePair>();
        BasicNameValuePair _pageNumberNVP = new BasicNameValuePair(
                pageNumberKey, this.pageNumber
        );
        params.add(_pageNumberNVP);

        _pageNumberNVP = new BasicNameValuePair(
                typeIdKey, this.typeId
        );
        params.add(_pageNumberNVP);

        _pageNumberNVP = new BasicNameValuePair(
                articleDateKey, this.articleDate
        );
        params.add(_pageNumberNVP);

        //用版本v3
        _pageNumberNVP = new BasicNameValuePair(
                versionKey, "v3"
        );
        // This value is a literal rather than a constructor argument, so every request from this
        // task carries the same version.
        params.add(_pageNumberNVP);

    }

    @Override
    protected void onPreExecute() {
        if(isShowDialog()) {
            progressDialog = DialogFactory.createProgressDialog(this.activity);
            progressDialog.show();
        }
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(Void... params) {
        // The parameter params shadows the field, so this.params is needed to send the
        // constructor's form.
        url = HttpHelper.postForm("http://api.healthservice.example/client/videoLectures/list.do", this.params);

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
        // After this toast the listener still runs, and result was not assigned on the error path,
        // so it receives whatever result held before.
        if("ERROR".equals(resultCode)) {
            showToast(this.activity, this.activity.getString(R.string.netErrorMsgStr), Toast.LENGTH_LONG);
        }

        if(this.getListener() != null) {
            this.getListener().onResult(this.result);
        }

    }

    @Override
    protected void initParser() {
        // The parser is built with the useCache flag, so caching behaviour depends on the value
        // stored when this runs.
        this.parser = new NewsListParser(useCache);
    }
}
