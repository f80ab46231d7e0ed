/*
 * Saves a course-of-disease entry for a patient: its time, type, remark and a string of picture
 * ids. The constructor copies every argument into a field and into the form parameter list in a
 * fixed order. It also adds a constant relationType of "patient". doInBackground posts the form
 * and OperDcParser turns the reply into result. The completion step dismisses any progress dialog,
 * toasts on a network error and then calls the listener whatever the outcome.
 */
package com.fenvorio.econuser.task;

import android.app.Activity;
import android.widget.Toast;

import java.util.ArrayList;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.parser.OperDcParser;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.util.HttpHelper;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 新增病程
 */
public class SaveCourseDiseaseTask extends BaseTask {

	private Activity activity;

	private String id;

	private final String idKey = "id";

	/**
	 * 病人编号
	 */
	private String relationId;

	private final String relationIdKey = "relationId";

	/**
	 * 病程时间
	 */
	private String courseDiseaseTime;

	private final String courseDiseaseTimeKey = "courseDiseaseTime";

	/**
	 * 类型
	 */
	private String courseDiseaseType;

	private final String courseDiseaseTypeKey = "courseDiseaseType";

	/**
	 * 备注
	 */
	private String remark;

	private final String remarkKey = "remark";

	/**
	 * 图片id串
	 */
	private String picIdString;

	private final String picIdStringKey = "picIdString";

	/**
	 * 关联类型 patient
	 */
	private final String relationTypeKey = "relationType";

	/**
	 * 新增病程
	 * 
	 * @param activity
	 * @param id
	 * @param relationId
	 * @param courseDiseaseTime
	 * @param courseDiseaseType
	 * @param remark
	 * @param picIdString
	 */
	public SaveCourseDiseaseTask(Activity activity, String id,
			String relationId, String courseDiseaseTime,
			String courseDiseaseType, String remark, String picIdString) {
		super();
		this.activity = activity;
		this.id = id;
		this.relationId = relationId;
		this.courseDiseaseTime = courseDiseaseTime;
		this.courseDiseaseType = courseDiseaseType;
		this.remark = remark;
		this.picIdString = picIdString;

		// Each argument becomes one form parameter and is passed through as given, with no null or
		// format check in this class.
		params = new ArrayList<NameValuePair>();
		NameValuePair param1 = new BasicNameValuePair(idKey, this.id);
		params.add(param1);
		NameValuePair param2 = new BasicNameValuePair(relationIdKey,
				this.relationId);
		params.add(param2);
		NameValuePair param3 = new BasicNameValuePair(courseDiseaseTimeKey,
				this.courseDiseaseTime);
		params.add(param3);
		NameValuePair param4 = new BasicNameValuePair(courseDiseaseTypeKey,
				this.courseDiseaseType);
		params.add(param4);
		NameValuePair param5 = new BasicNameValuePair(remarkKey, this.remark);
		params.add(param5);
		NameValuePair param6 = new BasicNameValuePair(picIdStringKey,
				this.picIdString);
		params.add(param6);
		// The relation type is not a constructor argument, so every save from this task is sent
		// with relationType "patient".
		NameValuePair param7 = new BasicNameValuePair(relationTypeKey,"patient");
		params.add(param7);
	}

	@Override
	protected void onPreExecute() {
		// 创建并显示进度框
		if (isShowDialog()) {
			progressDialog = DialogFactory.createProgressDialog(activity);
			progressDialog.show();
		}
		super.onPreExecute();
	}

	protected String saveCourseDisease(Void... args) {
		url = HttpHelper.postForm(
				"http://s.medapp.example/client/courseDisease/save.do", params);
		if (HttpHelper.isErrorResult(url)) {
			return "ERROR";
		} else {
			result = parser.parse(url);
			// Any reply not flagged by isErrorResult counts as success, even when the parser
			// returns null.
			return "SUCCESS";
		}
	}

	@Override
	protected void initParser() {
		parser = new OperDcParser();
	}

	@Override
	protected String doInBackground(Void... args) {
		return saveCourseDisease(args);
	}

	@Override
	protected void onPostExecute(String result) {
		onSaveFinished(result);
	}

	protected void onSaveFinished(String status) {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}

		if ("ERROR".equals(status)) {
			showToast(activity, activity.getString(R.string.netErrorMsgStr),
					Toast.LENGTH_LONG);
		}

		// The listener is called after an error too; in that case no parse ran in this task, so
		// the listener must check result before using it.
		if (getListener() != null) {
			getListener().onResult(result);
		}

	}
}
