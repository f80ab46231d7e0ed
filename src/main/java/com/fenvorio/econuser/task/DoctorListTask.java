/*
 * Fetches one page of doctors matching a set of filters and hands the parsed result to the
 * registered listener. The constructor copies every filter into the inherited params list once, so
 * the form sent later is fixed when the task is built. onPreExecute may show a progress dialog,
 * doInBackground posts the form and parses the reply with the DepartmentDoctorsParser supplied by
 * initParser, and onPostExecute closes the dialog, resets the pull-down list after a network error
 * and then always notifies the listener.
 */
package com.fenvorio.econuser.task;

import android.app.Activity;
import android.widget.ListView;
import android.widget.Toast;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.parser.DepartmentDoctorsParser;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.util.HttpHelper;
import com.fenvorio.econuser.view.PulldownListView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class DoctorListTask extends BaseTask {
    private Activity activity;
    private String hospitalId;
    private String searchValue;
    /**
     * Form field names; each one is paired with the value field of the same stem when the params
     * list is built.
     */
    private final String pageNumberKey = "pageNumber";
    private final String hospitalIdKey = "hospitalId";
    private final String entityCategoryIdKey = "entityCategoryId";
    private final String typeKey = "type";
    private final String searchValueKey = "searchValue";
    private final String areaNameKey = "areaName";
    private final String typeNameKey = "typeName";
    private final String consultPriceKey = "consultPrice";
    private final String userIdKey = "userId";
    private String pageNumber;
    private String entityCategoryId;
    /**
     * Held only so a failed request can stop its refresh and load-more indicators.
     */
    private PulldownListView listView;
    private String type;
    private String areaName;
    private String typeName;
    private String consultPrice;
    private String userId;

    public DoctorListTask(Activity activity, String hospitalId,
                          String searchValue, String pageNumber,
                          String entityCategoryId, String type,
                          String areaName, String typeName,
                          ListView listView, String consultPrice,
                          String userId) {

        this.activity = activity;
        this.hospitalId = hospitalId;
        this.searchValue = searchValue;
        this.pageNumber = pageNumber;
        this.entityCategoryId = entityCategoryId;
        this.type = type;
        this.areaName = areaName;
        this.typeName = typeName;
        // The list arrives as a plain ListView but is cast here, so passing any ListView that is
        // not a PulldownListView throws ClassCastException in the constructor, before the task
        // runs.
        this.listView = (PulldownListView) listView;
        this.consultPrice = consultPrice;
        this.userId = userId;

        // Pairs are sent in this order, which differs from the parameter order: pageNumber,
        // hospitalId, entityCategoryId, searchValue, type, areaName, typeName, consultPrice,
        // userId. The one local variable is reused for every pair. A null argument still produces
        // a pair, with a null value.
        this.params = new ArrayList<NameValuePair>();
        BasicNameValuePair _pageNumberNVP = new BasicNameValuePair(
                pageNumberKey, this.pageNumber
        );
        params.add(_pageNumberNVP);

        _pageNumberNVP = new BasicNameValuePair(
                hospitalIdKey, this.hospitalId
        );
        params.add(_pageNumberNVP);

        _pageNumberNVP = new BasicNameValuePair(
                entityCategoryIdKey, this.entityCategoryId
        );
        params.add(_pageNumberNVP);

        _pageNumberNVP = new BasicNameValuePair(
                searchValueKey, this.searchValue
        );
        params.add(_pageNumberNVP);

        _pageNumberNVP = new BasicNameValuePair(
                typeKey, this.type
        );
        params.add(_pageNumberNVP);

        _pageNumberNVP = new BasicNameValuePair(
                areaNameKey, this.areaName
        );
        params.add(_pageNumberNVP);

        _pageNumberNVP = new BasicNameValuePair(
                typeNameKey, this.typeName
        );
        params.add(_pageNumberNVP);

        _pageNumberNVP = new BasicNameValuePair(
                consultPriceKey, this.consultPrice
        );
        params.add(_pageNumberNVP);

        _pageNumberNVP = new BasicNameValuePair(
                userIdKey, this.userId
        );
        params.add(_pageNumberNVP);

    }

    @Override
    protected void onPreExecute() {
        // This class assigns progressDialog only here, so it stays unset when isShowDialog() is
        // false; that is why onPostExecute checks for null before dismissing.
        if(isShowDialog()) {
            progressDialog = DialogFactory.createProgressDialog(this.activity);
            progressDialog.show();
        }
        super.onPreExecute();
    }
    @Override
    protected String doInBackground(Void... params) {
        // The varargs parameter is also named params and shadows the field, so this.params is
        // needed to send the form built in the constructor; url receives what postForm returns,
        // and that value is both checked and parsed.
        url = HttpHelper.postForm("http://api.healthservice.example/client/doctorInfo/myDoctorList.do", this.params);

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
        // On failure both indicators are stopped, because the task does not record whether a
        // refresh or a load-more started it; on success it leaves them alone.
        if("ERROR".equals(resultCode)) {
            showToast(this.activity, this.activity.getString(R.string.netErrorMsgStr), Toast.LENGTH_LONG);
            this.listView.stopRefresh();
            this.listView.stopLoadMore();
        }

        // The listener runs after an error as well, and result is not assigned on that path, so it
        // receives whatever result held before.
        if(this.getListener() != null) {
            this.getListener().onResult(this.result);
        }
    }

    @Override
    protected void initParser() {
        // doInBackground dereferences parser without a check, so it must be set before the task
        // executes.
        this.parser = new DepartmentDoctorsParser();
    }
}
