/*
 * Runs a paged doctor search. The constructor stores nine string filters and turns them into form
 * pairs, requestData posts them and parses the reply, and handleResult closes the progress dialog,
 * reports a network error and passes the parsed result to the listener. doInBackground and
 * onPostExecute only delegate to requestData and handleResult, so a subclass can override those
 * two steps alone. The list view is held so the error path can end its pull-down refresh and
 * load-more states.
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

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class DoctorSearchTask extends BaseTask {

    private Activity activity;

    private String pageNumber;
    private final String pageNumberKey = "pageNumber";

    private String hospitalId;
    private final String hospitalIdKey = "hospitalId";

    private String entityCategoryId;
    private final String entityCategoryIdKey = "entityCategoryId";

    private String type;
    private final String typeKey = "type";

    private String searchValue;
    private final String searchValueKey = "searchValue";

    private String areaName;
    private final String areaNameKey = "areaName";

    private String typeName;
    private final String typeNameKey = "typeName";

    private String consultPrice;
    private final String consultPriceKey = "consultPrice";

    private String patientId;
    private final String patientIdKey = "patientId";

    /**
     * Stored as PulldownListView. The constructor casts, so passing any other ListView throws
     * ClassCastException there.
     */
    private PulldownListView listView;

    @Override
    protected String doInBackground(Void... args) {
        return requestData(args);
    }

    @Override
    protected void onPostExecute(String resultStatus) {
        handleResult(resultStatus);
    }

    /**
     * Argument order differs from the form order; for example, hospitalId comes before searchValue
     * and pageNumber here. All nine filters are Strings, so a swapped pair still compiles and is
     * sent under the wrong key.
     */
    public DoctorSearchTask(Activity activity, String hospitalId, String searchValue, String pageNumber,
                           String entityCategoryId, String type, String areaName, String typeName, ListView listView, String consultPrice, String patientId) {
        super();
        this.activity = activity;
        this.hospitalId = hospitalId;
        this.searchValue = searchValue;
        this.pageNumber = pageNumber;
        this.type = type;
        this.entityCategoryId = entityCategoryId;
        this.areaName = areaName;
        this.typeName = typeName;
        this.listView = (PulldownListView) listView;
        this.consultPrice = consultPrice;
        this.patientId = patientId;

        // Pairs are added in the order pageNumber, hospitalId, entityCategoryId, searchValue,
        // type, areaName, typeName, consultPrice, patientId.
        params = new ArrayList<NameValuePair>();

        BasicNameValuePair param0 = new BasicNameValuePair(pageNumberKey, this.pageNumber);
        params.add(param0);

        BasicNameValuePair param1 = new BasicNameValuePair(hospitalIdKey, this.hospitalId);
        params.add(param1);

        BasicNameValuePair param2 = new BasicNameValuePair(entityCategoryIdKey, this.entityCategoryId);
        params.add(param2);

        BasicNameValuePair param3 = new BasicNameValuePair(searchValueKey, this.searchValue);
        params.add(param3);

        BasicNameValuePair param4 = new BasicNameValuePair(typeKey, this.type);
        params.add(param4);

        BasicNameValuePair param5 = new BasicNameValuePair(areaNameKey, this.areaName);
        params.add(param5);

        BasicNameValuePair param6 = new BasicNameValuePair(typeNameKey, this.typeName);
        params.add(param6);

        BasicNameValuePair param7 = new BasicNameValuePair(consultPriceKey, this.consultPrice);
        params.add(param7);

        BasicNameValuePair param8 = new BasicNameValuePair(patientIdKey, this.patientId);
        params.add(param8);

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
        url = HttpHelper.postForm("http://s.clinic.example/client/doctorInfo/list.do", this.params);

        if (HttpHelper.isErrorResult(url)) {
            return "ERROR";
        } else {
            // A null from parseResult still reports "SUCCESS", so the listener can receive null
            // with no error toast.
            result = parseResult(url);
        }

        return "SUCCESS";
    }

    protected void handleResult(String resultStatus) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        if ("ERROR".equals(resultStatus)) {
            showToast(
                this.activity,
                this.activity.getString(R.string.netErrorMsgStr),
                Toast.LENGTH_LONG);
            // Only the error path ends the list's refresh and load-more states; on success this
            // method leaves them as they are.
            listView.onRefreshComplete();
            listView.onLoadMoreComplete();
        }

        if(getListener() != null){
            // The listener runs after an error as well, receiving whatever was last assigned to
            // the result field.
            getListener().onResult(result);
        }

    }

    @Override
    protected void initParser() {
        parser = new DepartmentDoctorsParser();

    }

}
