/*
 * Submits a phone consultation order by posting hospital, department, patient, doctor, price,
 * payment method, two time fields and a cell phone number to the phone order save endpoint, then
 * parsing the reply with PhoneConsultSaveParser. The constructor builds the complete form once
 * into the inherited params, so the request content is fixed when the task is created.
 * onPreExecute may show a progress dialog, and doInBackground posts the form and parses the reply
 * into result. onPostExecute closes the dialog and then either toasts the network error or hands
 * result to the listener, which is called only on success.
 */
package com.fenvorio.econuser.task;

import android.app.Activity;
import android.widget.Toast;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.util.HttpHelper;

public class SavePhoneOrderTask extends BaseTask {
	private Activity activity;

	private String hospitalId; // 医院id
	private String deptId; // 科室id
	private String hospitalName;
	private String deptName;

	private String patientName;
	private String patientId; 

	private String doctorId; // 医生Id
	private String doctorName;
	private String price; // 费用
	private String costway;
	private String ytdTime;
	private String tmTime;
	private String cellPhone;
	private String consumeNum;
	private String remindMoney;

	/**
	 * These fifteen key strings are the exact form field names sent, so renaming one changes what
	 * the server receives.
	 */
	private final String patientIdKey = "patientId";
	private final String hospitalIdKey = "hospitalId";
	private final String deptIdKey = "deptId";
	private final String hospitalNameKey = "hospitalName";
	private final String deptNameKey = "deptName";
	private final String patientNameKey = "patientName";
	private final String doctorIdKey = "doctorId";
	private final String doctorNameKey = "doctorName";
	private final String priceKey = "price";
	private final String costwayKey = "costway";
	private final String ytdTimeKey = "ytdTime";
	private final String tmTimeKey = "tmTime";
	private final String cellPhoneKey = "cellPhone";
	private final String consumeNumKey = "consumeNum";
	private final String remindMoneyKey = "remindMoney";

	public SavePhoneOrderTask(Activity activity, String hospitalId,
			String deptId, String hospitalName, String deptName,
			String patientName, String patientId, String doctorId,
			String doctorName, String price, String costway, String ytdTime,
			String tmTime, String cellPhone, String consumeNum, String remindMoney) {
		this.activity = activity;
		this.hospitalId = hospitalId;
		this.deptId = deptId;
		this.hospitalName = hospitalName;
		this.deptName = deptName;
		this.patientName = patientName;
		this.patientId = patientId;
		this.doctorId = doctorId;
		this.doctorName = doctorName;
		this.price = price;
		this.costway = costway;
		// ytdTime and tmTime are forwarded as given; nothing here parses them as dates or checks
		// how they relate.
		this.ytdTime = ytdTime;
		this.tmTime = tmTime;
		this.cellPhone = cellPhone;
		this.consumeNum = consumeNum;
		this.remindMoney = remindMoney;

		// List order sets the order of the form fields, starting with deptId and then hospitalId,
		// which differs from the constructor's argument order.
		params = new ArrayList<NameValuePair>();
		NameValuePair deptIdP = new BasicNameValuePair(this.deptIdKey,
				this.deptId);
		params.add(deptIdP);
		NameValuePair hospitalIdP = new BasicNameValuePair(this.hospitalIdKey,
				this.hospitalId);
		params.add(hospitalIdP);
		NameValuePair hospitalNameP = new BasicNameValuePair(
				this.hospitalNameKey, this.hospitalName);
		params.add(hospitalNameP);
		NameValuePair deptNameP = new BasicNameValuePair(this.deptNameKey,
				this.deptName);
		params.add(deptNameP);
		NameValuePair patientNameP = new BasicNameValuePair(
				this.patientNameKey, this.patientName);
		params.add(patientNameP);
		NameValuePair patientIdP = new BasicNameValuePair(this.patientIdKey,
				this.patientId);
		params.add(patientIdP);
		NameValuePair doctorIdP = new BasicNameValuePair(this.doctorIdKey,
				this.doctorId);
		params.add(doctorIdP);
		NameValuePair doctorNameP = new BasicNameValuePair(this.doctorNameKey,
				this.doctorName);
		params.add(doctorNameP);
		NameValuePair priceP = new BasicNameValuePair(this.priceKey, this.price);
		params.add(priceP);
		NameValuePair costwayP = new BasicNameValuePair(this.costwayKey,
				this.costway);
		params.add(costwayP);
		NameValuePair ytdTimeP = new BasicNameValuePair(
				this.ytdTimeKey, this.ytdTime);
		params.add(ytdTimeP);
		NameValuePair tmTimeP = new BasicNameValuePair(
				this.tmTimeKey, this.tmTime);
		params.add(tmTimeP);
		// The phone number is sent as given; a null or empty value still produces a cellPhone
		// pair.
		NameValuePair cellPhoneP = new BasicNameValuePair(
				this.cellPhoneKey, this.cellPhone);
		params.add(cellPhoneP);
		NameValuePair consumeNumP = new BasicNameValuePair(this.consumeNumKey, this.consumeNum);
		params.add(consumeNumP);
		NameValuePair remindMoneyP = new BasicNameValuePair(
				this.remindMoneyKey, this.remindMoney);
		params.add(remindMoneyP);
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
	protected String doInBackground(Void... params) {
		// postForm's return value goes into url as the raw response, and isErrorResult decides
		// whether it is parsed at all.
		url = HttpHelper.postForm("http://api.clinic.example/client/phoneOrder/save.do",
				this.params);
		if (HttpHelper.isErrorResult(url)) {
			return "ERROR";
		} else {
			result = parser.parse(url);
			return "SUCCESS";
		}
	}

	@Override
	protected void onPostExecute(String result) {
		// The dialog is dismissed first so it closes on both outcomes, even when no listener is
		// set.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		if ("ERROR".equals(result)) {
			this.showToast(
					this.activity,
					this.activity
							.getString(R.string.netErrorMsgStr),
					Toast.LENGTH_LONG);

		} else {

			if (getListener() != null) {

				getListener().onResult(this.result);
			}
		}
	}

	@Override
	protected void initParser() {
		// parser must exist before doInBackground runs, since it is used there without a null
		// check.
		parser = new com.fenvorio.econuser.parser.PhoneConsultSaveParser();
	}

}
