/*
 * Runs the splash screen: on start it sends the installed version code to VersionCheckTask, whose
 * result goes to AppLauncherResultCallback. When onUpdateFlagReceived reports a forced update,
 * only the update dialog is shown. Otherwise push, analytics and feedback are started, local
 * config versions are synced with the server, and delayedStartTask runs after two seconds. The
 * open* methods build intents from the launch intent's extras to jump to a questionnaire,
 * conversation or news page, each with KEY_BACK_MAIN set.
 */
package com.fenvorio.econuser.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import cn.jpush.android.api.JPushInterface;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.R;
import com.fenvorio.econuser.bean.BooleanBean;
import com.fenvorio.econuser.task.CommonListTask;
import com.fenvorio.econuser.task.VersionCheckTask;
import com.fenvorio.econuser.util.DialogFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.FeedbackAgent;

/**
 * APP欢迎界面 检查是否更新
 */
public class AppLauncherActivity extends BaseActivity {

	/**
	 * Last known version of each cached config group; "0" is sent when no local row exists, and
	 * syncVersions fills these from the common_version table.
	 */
	private String articleTypeVersion = "0";
	private String advertisementsVersion = "0";
	private String paysInfoVersion = "0";
	private String entityTagsVersion = "0";
	private String areaHospitalsVersion = "0";
	private Dialog updateDialog;
	private View dialogView;
	Button okButton;
	Button cancelButton;
	private boolean forceUpdate = false;
	boolean versionChecked = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 初始化应用的界面
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_applauncher);
		initView();
		PackageManager pm = getPackageManager();
		PackageInfo info;
		try {
			info = pm.getPackageInfo(getPackageName(), 0);
			// versionCode is sent as a decimal string, so 42 becomes "42".
			String versionNum = String.valueOf(info.versionCode);
			// 首先检查应用的版本更新
			VersionCheckTask task = new VersionCheckTask(this, versionNum, "0",
					"0");
			task.setShowDialog(false);
			task.execute();
			// 一旦拿到了版本的更新信息，就同步全局配置
			task.setListener(new AppLauncherResultCallback(this));
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Posted by proceedOrShowUpdate with a 2000 ms delay; it is built once, with this activity,
	 * when the activity is constructed.
	 */
	Runnable delayedStartTask = new AppLauncherTask(this);

	/**
	 * When an upgrade is forced, nothing else starts: push, analytics, config sync and the delayed
	 * start are all skipped, leaving only the update dialog.
	 */
	private void proceedOrShowUpdate(boolean foreUpgrade) {
		if (foreUpgrade) {
			updateDialog.show();
		} else {

			// 离线推送debug或者release
			JPushInterface.setDebugMode(getResources().getBoolean(R.bool.config_is_test));
			JPushInterface.init(this);

			MobclickAgent.setDebugMode(true);
			MobclickAgent.updateOnlineConfig(this);
			FeedbackAgent agent = new FeedbackAgent(this);
			agent.sync();
			syncVersions();
			Handler handler = new Handler();
			// 等两秒后进入正常的业务逻辑
			handler.postDelayed(delayedStartTask, 2000);
		}
	}

	/**
	 * A null result counts as no forced update, so a failed check still lets the app continue. A
	 * non-null flag is also kept in forceUpdate.
	 */
	protected void onUpdateFlagReceived(BooleanBean model) {
		if (model != null) {
			forceUpdate = model.isFlag();
			proceedOrShowUpdate(forceUpdate);
		} else {
			proceedOrShowUpdate(false);
		}

	}

	// 跳转问答详情页
	final void openQuestionnaireDetail() {
		// KEY_CONSULT_ID holds a semicolon-separated value whose first part is the push id, so
		// "17;x" gives pushId "17". Without a semicolon, urlStr stays empty and the questionnaire
		// page still opens with an empty URL.
		String jpushId = getIntent().getStringExtra("KEY_CONSULT_ID");
		String noticeDatastr = getIntent().getStringExtra("KEY_NOTIFY_DATA");
		String urlStr = "";
		if (!TextUtils.isEmpty(jpushId) && jpushId.contains(";")) {
			String[] array = jpushId.split(";");
			if (array != null && array.length >= 2) {
				String pushId = array[0];
				// With no notice data the generic questionnaire list is requested. Otherwise the
				// notice data is spliced into the special questionnaire path, with pushId joined
				// by '&' rather than '?'.
				if (TextUtils.isEmpty(noticeDatastr)) {
					urlStr = "/quession/quessionPage/quesstionList4App.html?pushId=" + pushId;
				} else {
					urlStr = "/client/specilaQuesstionnaire/"
							+ noticeDatastr + "&pushId=" + pushId;
				}
			}
		}

		Intent questionIntent = new Intent(this, MyQuestionnaireDetailsActivity.class);
		questionIntent.putExtra("KEY_BACK_MAIN", true);
		questionIntent.putExtra("KEY_MYQUESTIONNARIURL", urlStr);

		startActivity(questionIntent);
	}

	final void openConversation() {
		// Forwards the three ids from the launch intent unchanged and sets KEY_BACK_MAIN true, as
		// the other open* methods do.
		Intent intent = new Intent(this, EconConversationActivity.class);
		intent.putExtra("KEY_CONSULT_ID",
				getIntent().getStringExtra("KEY_CONSULT_ID"));
		intent.putExtra("KEY_DOCTOR_ID",
				getIntent().getStringExtra("KEY_DOCTOR_ID"));
		intent.putExtra("KEY_PATIENT_ID",
				getIntent().getStringExtra("KEY_PATIENT_ID"));
		intent.putExtra("KEY_BACK_MAIN", true);
		startActivity(intent);
	}

	final void openNewsDetail() {
		Intent newsDetailIntent = new Intent(AppLauncherActivity.this,
				NewsInfoDetailsBrowserActivity.class);
		// The news id is read from the KEY_CONSULT_ID extra, the same extra the other two open*
		// methods use as their target id.
		newsDetailIntent.putExtra("KEY_NES_ID",
				getIntent().getStringExtra("KEY_CONSULT_ID"));
		newsDetailIntent.putExtra("KEY_BACK_MAIN", true);
		startActivity(newsDetailIntent);
	}

	@Override
	protected void onResume() {
		super.onResume();
		JPushInterface.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		JPushInterface.onPause(this);
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initView() {
		// The update dialog is built up front so that proceedOrShowUpdate can show it at once;
		// both of its buttons share clickListener.
		dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_update,
				null);
		okButton = (Button) dialogView.findViewById(R.id.dialogOk);
		cancelButton = (Button) dialogView.findViewById(R.id.dialogCancel);
		updateDialog = DialogFactory.createCenteredDialog(this, dialogView,
				R.style.zoomStyle);
		cancelButton.setOnClickListener(clickListener);
		okButton.setOnClickListener(clickListener);
	}

	private View.OnClickListener clickListener = new AppLauncherClickListener(
			this);

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	public void syncVersions() {
		// Only articleTypeVersion is reset; the other four keep their current value ("0" on first
		// run) unless a row overrides them.
		articleTypeVersion = "0";
		Cursor cursor = EconApplication.getInstance().getResourceManager()
				.query("common_version",
						new String[] { "type_name", "type_version" }, null,
						null, null, null, null);

		if (cursor != null) {
			cursor.moveToFirst();
			// Each row names one config group. Unknown names are ignored, and if a name appears
			// twice the later row wins.
			while (!cursor.isAfterLast()) {
				String type = cursor.getString(cursor.getColumnIndex(
						"type_name"));
				if ("articleType".equals(type)) {
					articleTypeVersion = cursor.getString(cursor.getColumnIndex(
							"type_version"));
				} else if ("entityTags".equals(type)) {
					entityTagsVersion = cursor.getString(cursor.getColumnIndex(
							"type_version"));
				} else if ("areaHospitals".equals(type)) {
					areaHospitalsVersion = cursor.getString(cursor.getColumnIndex(
							"type_version"));
				} else if ("advertisements".equals(type)) {
					advertisementsVersion = cursor.getString(cursor.getColumnIndex(
							"type_version"));
				} else if ("paysInfo".equals(type)) {
					paysInfoVersion = cursor.getString(cursor.getColumnIndex(
							"type_version"));
				}
				cursor.moveToNext();
			}
		}
		// The cursor is closed before the sync task starts, including when no rows were read.
		if (cursor != null) {
			cursor.close();
		}

		// The versions are passed in the order advertisements, paysInfo, articleType, entityTags,
		// areaHospitals, matching CommonListTask's parameter order.
		CommonListTask commonListTask = new CommonListTask(
				advertisementsVersion, paysInfoVersion, articleTypeVersion,
				entityTagsVersion, areaHospitalsVersion, this);
		commonListTask.setShowDialog(false);
		commonListTask.execute();

	}

}
