/*
 * Submits a new patient record with its hospital, department, personal details, selected entities,
 * contact data, invite code and complication, then passes the parsed save result to the listener.
 * The constructor stores all thirteen values and immediately turns them into the form pairs.
 * onPreExecute may show a progress dialog, doInBackground posts the form and parses the reply with
 * PatientAddResultParser, and onPostExecute closes the dialog and then either shows a network
 * error toast or notifies the listener.
 */
package com.fenvorio.econuser.task;

import android.app.Activity;
import android.widget.Toast;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.parser.PatientAddResultParser;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.util.HttpHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class PatientSaveTask extends BaseTask {
    private Activity activity;
    /**
     * Form field names; each one is paired with the same-stem value field below when the params
     * list is built.
     */
    private final String hospitalIdKey = "hospitalId";
    private final String deptIdKey = "deptId";
    private final String hospitalNameKey = "hospitalName";
    private final String deptNameKey = "deptName";
    private final String patientNameKey = "patientName";
    private final String sexKey = "sex";
    private final String birthdayKey = "birthday";
    private final String goodEntityNameKey = "goodEntityName";
    private final String goodEntityIdsKey = "goodEntityIds";
    private final String userIdKey = "userId";
    private final String cellphoneKey = "cellphone";
    private final String inviteCodeKey = "inviteCode";
    private final String complicationKey = "complication";

    private String hospitalId;
    private String deptId;
    private String hospitalName;
    private String deptName;
    private String patientName;
    private String sex;
    private String birthday;
    private String goodEntityName;
    private String goodEntityIds;
    private String userId;
    private String cellphone;
    private String inviteCode;
    private String complication;

    /**
     * No value is checked or converted here: empty strings and nulls are sent as they are, so sex,
     * birthday and cellphone must already be in the form the server accepts.
     */
    public PatientSaveTask(Activity activity, String hospitalId, String deptId,
                           String hospitalName, String deptName, String patientName,
                           String sex, String birthday, String goodEntityName,
                           String goodEntityIds, String userId, String cellphone,
                           String inviteCode, String complication) {
        this.activity = activity;
        this.hospitalId = hospitalId;
        this.deptId = deptId;
        this.hospitalName = hospitalName;
        this.deptName = deptName;
        this.patientName = patientName;
        this.sex = sex;
        this.birthday = birthday;
        this.goodEntityName = goodEntityName;
        this.goodEntityIds = goodEntityIds;
        this.userId = userId;
        this.cellphone = cellphone;
        this.inviteCode = inviteCode;
        this.complication = complication;

        // deptId is added first and hospitalId second, and the rest follow the parameter order.
        // The one local variable is reused for every pair.
        this.params = new ArrayList<NameValuePair>();
        BasicNameValuePair _deptIdNVP = new BasicNameValuePair(
                deptIdKey, this.deptId
        );
        params.add(_deptIdNVP);

        _deptIdNVP = new BasicNameValuePair(
                hospitalIdKey, this.hospitalId
        );
        params.add(_deptIdNVP);

        _deptIdNVP = new BasicNameValuePair(
                hospitalNameKey, this.hospitalName
        );
        params.add(_deptIdNVP);

        _deptIdNVP = new BasicNameValuePair(
                deptNameKey, this.deptName
        );
        params.add(_deptIdNVP);

        _deptIdNVP = new BasicNameValuePair(
                patientNameKey, this.patientName
        );
        params.add(_deptIdNVP);

        _deptIdNVP = new BasicNameValuePair(
                sexKey, this.sex
        );
        params.add(_deptIdNVP);

        _deptIdNVP = new BasicNameValuePair(
                birthdayKey, this.birthday
        );
        params.add(_deptIdNVP);

        _deptIdNVP = new BasicNameValuePair(
                goodEntityNameKey, this.goodEntityName
        );
        params.add(_deptIdNVP);

        // goodEntityIds is sent as one string value, so several ids must already be joined by the
        // caller.
        _deptIdNVP = new BasicNameValuePair(
                goodEntityIdsKey, this.goodEntityIds
        );
        params.add(_deptIdNVP);

        _deptIdNVP = new BasicNameValuePair(
                userIdKey, this.userId
        );
        params.add(_deptIdNVP);

        _deptIdNVP = new BasicNameValuePair(
                cellphoneKey, this.cellphone
        );
        params.add(_deptIdNVP);

        _deptIdNVP = new BasicNameValuePair(
                inviteCodeKey, this.inviteCode
        );
        params.add(_deptIdNVP);

        _deptIdNVP = new BasicNameValuePair(
                complicationKey, this.complication
        );
        // complication is the last of the thirteen pairs; the form is complete at the end of the
        // constructor and is not rebuilt if fields change.
        params.add(_deptIdNVP);
    }

    @Override
    protected void onPreExecute() {
        // progressDialog is assigned only here; when no dialog is wanted it stays unset and
        // onPostExecute skips it.
        if(isShowDialog()) {
            progressDialog = DialogFactory.createProgressDialog(this.activity);
            progressDialog.show();
        }
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(Void... params) {
        // The parameter params shadows the field, so this.params is what carries the form built in
        // the constructor.
        url = HttpHelper.postForm("http://api.healthservice.example/client/patient/save.do", this.params);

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
        // A failed save reports only through the toast; the listener is not called, so any screen
        // waiting for the save result must not rely on a callback.
        if("ERROR".equals(resultCode)) {
            showToast(this.activity, this.activity.getString(R.string.netErrorMsgStr), Toast.LENGTH_LONG);
        } else {
            if(this.getListener() != null) {
                this.getListener().onResult(this.result);
            }
        }
    }

    @Override
    protected void initParser() {
        this.parser = new PatientAddResultParser();
    }
}
