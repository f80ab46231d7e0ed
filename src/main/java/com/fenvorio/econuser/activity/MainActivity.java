package com.fenvorio.econuser.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.ViewDragHelper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.R;
import com.fenvorio.econuser.bean.DepartmentBean;
import com.fenvorio.econuser.bean.GetTTBBean;
import com.fenvorio.econuser.bean.PatientBean;
import com.fenvorio.econuser.bean.SignOrShareBean;
import com.fenvorio.econuser.bean.UpdateVersionBean;
import com.fenvorio.econuser.callback.LoginResultListener;
import com.fenvorio.econuser.fragment.BaseFragment;
import com.fenvorio.econuser.fragment.HealthFileFragment;
import com.fenvorio.econuser.fragment.IndexFragment;
import com.fenvorio.econuser.fragment.MyDoctorFragment;
import com.fenvorio.econuser.fragment.MyServiceFragment;
import com.fenvorio.econuser.fragment.NewsFragment2;
import com.fenvorio.econuser.fragment.SetFragment;
import com.fenvorio.econuser.task.IntegralGetTask;
import com.fenvorio.econuser.task.PatientListTask;
import com.fenvorio.econuser.task.UnreadCountTask;
import com.fenvorio.econuser.task.VersionUpdateCheckTask;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.util.DrawableLoader;
import com.fenvorio.econuser.util.PushUtil;
import com.fenvorio.econuser.util.UserPrefs;
import com.fenvorio.econuser.view.TabItemView;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Timer;

/**
 * 主界面
 */
public class MainActivity extends BaseActivity {
	public static final String TAG_MY_DOCTOR = "myDoctor";
	public static final String TAG_HEALTH_FILE = "healthFile";
	public static final String TAG_RECOVERY_CLASSROOM = "recoveryClassroom";
	public static final String TAG_SET = "set";
	public static final String TAG_INDEX = "index";
	public static final String TAG_COMMUNICATION = "communication";
	public static final String ACTION_RESET_FRAGMENT = "com.fenvorio.econuser.activity.MainActivity.ACTION_RESET_FRAGMENT";
	public static final String EXTRA_FRAGMENT_TAG = "Fragment_Tag";

	private static BaseFragment currentFragment;
	static String currentTag;

	private LinearLayout bottomBar;
	private TextView titleText;

	TabItemView tabExpert, tabRecord, tabInformation, tabSetting, tabHome, tabComm;
	ImageView leftButton,leftBgButton, rightButton;

	private static Context instance;
	public static final int REQUEST_DEPARTMENT = 100;

	static Boolean exitPending = false;

	static DrawerLayout drawerLayout;

	private BroadcastReceiver receiver;
	private IntentFilter receiverFilter;


	Dialog serviceCallDialog;
	private View serviceCallView;

	TextView serviceOkView, serviceCancelView;
	Dialog updateDialog;
	private View updateView;
	TextView updateContentView;
	Button updateOkButton, updateCancelButton;
	UpdateVersionBean versionInfo;
	public static final int REQUEST_PATIENT = 111;
	private boolean pushStopped;

	private String departmentId = "";
	private final String SIGN_ON_KEY = "perDayFirstSignOn";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		EconApplication.initialized = true;
		initView();

		// 默认选中index也就是首页
		switchFragment(TAG_INDEX);

		// 注册广播
		initReceiver();
		registerReceiver(receiver, receiverFilter);
		instance = this;

		pushStopped = !UserPrefs.getInstance(this).getBoolean("is_stop_push", true);
		if (pushStopped)
			PushUtil.removeTag(this, "article");

		// 加载就诊人列表
		if (EconApplication.getInstance().getCurrentUser() != null) {
			PatientListTask task = new PatientListTask(this, EconApplication.getInstance().getCurrentUser().getId());
			task.setShowDialog(true);
			task.setListener(new MainPatientListCallback(this));
			task.execute();
			// 每日首次登陆，获取签到或者分享的积分
			Calendar calendar = Calendar.getInstance();
			int year = calendar.get(Calendar.YEAR);
			int month = calendar.get(Calendar.MONTH);
			int day = calendar.get(Calendar.DAY_OF_MONTH);
			final String signDate = year + "-" + month + "-" + day;
			String statDate = UserPrefs.getInstance(this).getString("sign_date", "");
			if (!signDate.equals(statDate)) {
				IntegralGetTask integralTask = new IntegralGetTask(SIGN_ON_KEY, EconApplication.getInstance().getCurrentUser()
						.getId(), "", this);
				integralTask.setShowDialog(false);
				integralTask.setListener(new MainSignShareCallback(this, signDate));
				integralTask.execute();
			}
		}

		// 检测更新
		VersionUpdateCheckTask task = new VersionUpdateCheckTask(this);
		task.setShowDialog(false);
		task.setListener(new MainUpdateVersionCallback(this));
		task.execute();
	}

	void showSignResult(SignOrShareBean bean, String date) {
		GetTTBBean integralBean = bean.getTtbBean();
		UserPrefs.getInstance(this).putString("sign_date", date);
		if (!TextUtils.isEmpty(integralBean.getConsumeNum()) && !TextUtils.isEmpty(integralBean.getIntegralSum())) {
			Dialog dialog = DialogFactory.createRewardDialog(this, "今日签到成功", integralBean.getConsumeNum(),
					integralBean.getIntegralSum());
			dialog.show();
		} else {
			showToast(this, bean.getContent(), Toast.LENGTH_LONG);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 加载未读信息
		if ((currentFragment instanceof IndexFragment || currentFragment instanceof MyServiceFragment)
				&& EconApplication.getInstance().getCurrentUser() != null) {
			UnreadCountTask msgTask = new UnreadCountTask(EconApplication.getInstance().getCurrentUser().getId());
			msgTask.setShowDialog(false);
			msgTask.setListener(new MainUnreadMsgCallback(this));
			msgTask.execute();
		}

		if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
			SetFragment.updateUserInfo();
			loadAvatar();
		}
	}

	private void initReceiver() {
		receiverFilter = new IntentFilter();
		receiverFilter.addAction(ACTION_RESET_FRAGMENT);
		receiverFilter.addAction("com.fenvorio.econuser.util.EconBroadcastContent.ACTION_MYSERVICE_UNREAD_MSG_NOTIFY");
		receiverFilter.addAction("com.fenvorio.econuser.util.EconBroadcastContent.ACTION_LOGIN_LOGOFF");
		receiverFilter.addAction("com.fenvorio.econuser.util.EconBroadcastContent.ACTION_LOGIN_SUCCESS");
		receiverFilter.addAction("com.fenvorio.econuser.util.EconBroadcastContent.ACTION_DEL_CURRENT_PATIENT");
		receiverFilter.addAction("com.fenvorio.econuser.util.EconBroadcastContent.ACTION_GET_PATIENT");
		receiverFilter.addAction("com.fenvorio.econuser.util.EconBroadcastContent.ACTION_MYDOCTOR_UPDATE");
		receiverFilter.addAction("com.fenvorio.econuser.util.EconBroadcastContent.ACTION_UPDATE_CONVERSATION");
		receiverFilter.addAction("com.fenvorio.econuser.util.EconBroadcastContent.ACTION_UPDATE_CONVERSATION_LIST");
		receiver = new MainActivityReceiver(this);
	}

	public void refreshTabBadges() {
		if (EconApplication.getInstance().getUnreadMessages() != null) {
			if (EconApplication.getInstance().getUnreadMessages().getTotal() > 0) {
				tabHome.showBadge();
				IndexFragment fragment = ((IndexFragment) getSupportFragmentManager().findFragmentByTag(TAG_INDEX));

				if (EconApplication.getInstance().getUnreadMessages().getImgTextConsultUnReadSize() > 0
						|| EconApplication.getInstance().getUnreadMessages().getOrderPlusUnReadSize() > 0
						|| EconApplication.getInstance().getUnreadMessages().getPhoneConsultUnReadSize() > 0) {
					fragment.showServiceRedPoint();
					tabComm.showBadge();
				} else {
					fragment.hideServiceRedPoint();
					tabComm.hideBadge();
				}

				if (EconApplication.getInstance().getUnreadMessages().getQuessionUnReadSize() > 0) {
					// 问诊咨询有未读
					fragment.showQuestionsRedPoint();

				} else {
					fragment.hideQuestionsRedPoint();
				}
			} else {
				tabHome.hideBadge();
				tabComm.hideBadge();
				IndexFragment fragment = ((IndexFragment) getSupportFragmentManager().findFragmentByTag(TAG_INDEX));
				fragment.hideServiceRedPoint();
				fragment.hideQuestionsRedPoint();
				
			}
		} else {
			tabHome.hideBadge();
			tabComm.hideBadge();
			((IndexFragment) getSupportFragmentManager().findFragmentByTag(TAG_INDEX)).hideServiceRedPoint();
		}

	}

	int lastTabIndex = 0;

	public void switchFragment(String tag) {
		if (!tag.equals(currentTag)) {
			Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			// init fragment if it is null
			if (fragment == null) {
				if (TAG_MY_DOCTOR.equals(tag)) {
					fragment = new MyDoctorFragment();
				} else if (TAG_HEALTH_FILE.equals(tag)) {
					fragment = new HealthFileFragment();
				} else if (TAG_RECOVERY_CLASSROOM.equals(tag)) {
					fragment = new NewsFragment2();
				} else if (TAG_SET.equals(tag)) {
					fragment = new SetFragment();
				} else if (TAG_INDEX.equals(tag)) {
					fragment = new IndexFragment();
				} else if (TAG_COMMUNICATION.equals(tag)) {
					fragment = new MyServiceFragment();
				}

				ft.add(R.id.mainContent, fragment, tag);
			}

			// switch fragment
			if (currentFragment == null) {
				ft.commit();
			} else {
				ft.hide(currentFragment);
				ft.show(fragment);
				ft.commit();

				// 切换Fragment后做一些操作
				currentFragment.onHidden();
				((BaseFragment) fragment).onShown();
			}
			currentFragment = (BaseFragment) fragment;
			currentTag = tag;
			updateTabStyles();
		}
	}

	final void replaceFragment(String tag) {
		Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		if (fragment != null) {
			ft.remove(fragment);
		}
		// init fragment if it is null
		if (TAG_MY_DOCTOR.equals(tag)) {
			fragment = new MyDoctorFragment();
			Bundle arg = new Bundle();
			arg.putString("KEY_DEPARTMENT_ID", departmentId);
			fragment.setArguments(arg);
		} else if (TAG_HEALTH_FILE.equals(tag)) {
			fragment = new HealthFileFragment();
		} else if (TAG_RECOVERY_CLASSROOM.equals(tag)) {
			fragment = new NewsFragment2();
		} else if (TAG_SET.equals(tag)) {
			fragment = new SetFragment();
		} else if (TAG_INDEX.equals(tag)) {
			fragment = new IndexFragment();
		}

		ft.add(R.id.mainContent, fragment, tag);
		// switch fragment
		if (currentFragment == null) {
			ft.commitAllowingStateLoss();
		} else {
			ft.hide(currentFragment);
			ft.show(fragment);
			ft.commitAllowingStateLoss();
		}
		currentFragment = (BaseFragment) fragment;
		currentTag = tag;
	}

	private void updateTabStyles() {
		// restore all tabs to normal
		tabExpert.setImageResource(R.drawable.tab_expert);
		tabExpert.setImageTextColor(getResources().getColor(R.color.tab_text_color));
		tabRecord.setImageResource(R.drawable.tab_record);
		tabRecord.setImageTextColor(getResources().getColor(R.color.tab_text_color));
		tabInformation.setImageResource(R.drawable.tab_information);
		tabInformation.setImageTextColor(getResources().getColor(R.color.tab_text_color));
		tabSetting.setImageResource(R.drawable.tab_setting);
		tabSetting.setImageTextColor(getResources().getColor(R.color.tab_text_color));
		tabHome.setImageResource(R.drawable.tab_home);
		tabHome.setImageTextColor(getResources().getColor(R.color.tab_text_color));
		tabComm.setImageResource(R.drawable.tab_comm);
		tabComm.setImageTextColor(getResources().getColor(R.color.tab_text_color));

		if (TAG_MY_DOCTOR.equals(currentTag)) {
			titleText.setText(R.string.myDepartmentsStr);
			// complete header part
			rightButton.setVisibility(View.VISIBLE);
			rightButton.setImageResource(R.drawable.add_plan);
			// complete tabItem part
			tabExpert.setImageResource(R.drawable.tab_expert_checked);
			tabExpert.setImageTextColor(getResources().getColor(R.color.econ_theme_green));
		} else if (TAG_HEALTH_FILE.equals(currentTag)) {
			titleText.setText(R.string.myEconStr);
			// complete header part
			rightButton.setVisibility(View.VISIBLE);
			rightButton.setImageResource(R.drawable.btn_switch_patient_selector);
			// complete tabItem part
			tabRecord.setImageResource(R.drawable.tab_record_checked);
			tabRecord.setImageTextColor(getResources().getColor(R.color.econ_theme_green));
		} else if (TAG_RECOVERY_CLASSROOM.equals(currentTag)) {
			titleText.setText(R.string.recoveryClassroomStr);
			// complete header part
			rightButton.setImageResource(R.drawable.btn_search_selector);
			rightButton.setVisibility(View.VISIBLE);
			// complete tabItem part
			tabInformation.setImageResource(R.drawable.tab_information_checked);
			tabInformation.setImageTextColor(getResources().getColor(R.color.econ_theme_green));
		} else if (TAG_SET.equals(currentTag)) {
			titleText.setText(R.string.setStr);
			// complete header part
			rightButton.setVisibility(View.GONE);
			// complete tabItem part
			tabSetting.setImageResource(R.drawable.tab_setting_checked);
			tabSetting.setImageTextColor(getResources().getColor(R.color.econ_theme_green));
		} else if (TAG_INDEX.equals(currentTag)) {
			titleText.setText(R.string.indexStr);
			// complete header part
			rightButton.setVisibility(View.VISIBLE);
			rightButton.setImageResource(R.drawable.econ_service_icon);
			// complete tabItem part
			tabHome.setImageResource(R.drawable.tab_home_checked);
			tabHome.setImageTextColor(getResources().getColor(R.color.econ_theme_green));
		} else if (TAG_COMMUNICATION.equals(currentTag)) {
			titleText.setText(R.string.comOnlineStr);
			// complete header part
			rightButton.setVisibility(View.VISIBLE);
			rightButton.setImageResource(R.drawable.add_plan);
			// complete tabItem part
			tabComm.setImageResource(R.drawable.tab_comm_checked);
			tabComm.setImageTextColor(getResources().getColor(R.color.econ_theme_green));
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initView() {
		drawerLayout = (DrawerLayout) findViewById(R.id.mainDrawerLayout);
		drawerLayout.setOnKeyListener(new MainKeyListener(this));
		setupDrawerListener();
		drawerLayout.setScrimColor(0);

		titleText = (TextView) findViewById(R.id.title_bar_title);

		leftButton = (ImageView) findViewById(R.id.title_bar_left);
		leftBgButton = (ImageView) findViewById(R.id.title_bar_left_bg);
		leftBgButton.setOnClickListener(clickListener);
		leftBgButton.setVisibility(View.VISIBLE);
		leftButton.setImageResource(R.drawable.header_img_index);
		leftButton.setOnClickListener(clickListener);
		loadAvatar();

		rightButton = (ImageView) findViewById(R.id.title_bar_right);
		rightButton.setOnClickListener(clickListener);

		bottomBar = (LinearLayout) findViewById(R.id.bottomLayout);

		tabExpert = new TabItemView(this, R.drawable.tab_expert, R.string.myDepartmentsStr, getResources().getColor(
				R.color.tab_text_color));
		tabExpert.setOnClickListener(clickListener);

		tabRecord = new TabItemView(this, R.drawable.tab_record, R.string.myEconStr, getResources().getColor(
				R.color.tab_text_color));
		tabRecord.setOnClickListener(clickListener);

		tabInformation = new TabItemView(this, R.drawable.tab_information, R.string.recoveryClassroomStr, getResources()
				.getColor(R.color.tab_text_color));
		tabInformation.setOnClickListener(clickListener);

		tabSetting = new TabItemView(this, R.drawable.tab_setting, R.string.setStr, getResources().getColor(
				R.color.tab_text_color));
		tabSetting.setOnClickListener(clickListener);

		tabComm = new TabItemView(this, R.drawable.tab_comm, R.string.comOnlineStr, getResources().getColor(
				R.color.tab_text_color));
		tabComm.setOnClickListener(clickListener);

		tabHome = new TabItemView(this, R.drawable.tab_home_checked, R.string.indexStr, getResources().getColor(
				R.color.econ_theme_green));
		tabHome.setOnClickListener(clickListener);

		bottomBar.addView(tabHome);
		bottomBar.addView(tabComm);
		bottomBar.addView(tabExpert);
		bottomBar.addView(tabRecord);
		bottomBar.addView(tabInformation);

		initServiceDialog();
		initUpdateDialog();
	}

	final void loadAvatar() {
		if (EconApplication.getInstance().getCurrentUser() != null) {
			// show user avatar
			String url = EconApplication.getInstance().getCurrentUser().getLocalPic();
			if (TextUtils.isEmpty(url)) {
				url = EconApplication.getInstance().getCurrentUser().getNetPic();
			} else {
				url = "http://img.healthapp.example" + url;
			}
			String imageName = EconApplication.getInstance().getCurrentUser().getId();
			if (!TextUtils.isEmpty(url)) {
				Drawable drawable = DrawableLoader.getInstance().loadDrawable(url, "user/", imageName,
						new MainHeaderImageListener(this));
				if (drawable != null) {
					leftButton.setImageDrawable(drawable);
				} else {
					leftButton.setImageResource(R.drawable.header_img_index);
				}
			}
		} else {
			leftButton.setImageResource(R.drawable.header_img_index);
		}
	}

	private void setupDrawerListener() {
		drawerLayout.setDrawerListener(new MainDrawerListener(this));
	}

	private void initServiceDialog() {
		serviceCallView = (View) LayoutInflater.from(this).inflate(R.layout.dialog_service_call, null);
		serviceOkView = (TextView) serviceCallView.findViewById(R.id.dialogOk);
		serviceCancelView = (TextView) serviceCallView.findViewById(R.id.dialogCancel);
		serviceCallDialog = DialogFactory.createCenteredDialog(this, serviceCallView, R.style.zoomStyle);
		serviceOkView.setOnClickListener(clickListener);
		serviceCancelView.setOnClickListener(clickListener);
	}

	private void initUpdateDialog() {
		updateView = (View) LayoutInflater.from(this).inflate(R.layout.dialog_update, null);
		updateOkButton = (Button) updateView.findViewById(R.id.dialogOk);
		updateCancelButton = (Button) updateView.findViewById(R.id.dialogCancel);
		updateContentView = (TextView) updateView.findViewById(R.id.dialogContent);
		updateDialog = DialogFactory.createCenteredDialog(this, updateView, R.style.zoomStyle);
		updateCancelButton.setOnClickListener(clickListener);
		updateOkButton.setOnClickListener(clickListener);
	}

	private View.OnClickListener clickListener = new MainClickListener(this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 如果是从添加疾病专家页面返回，则刷新fragment
		if (requestCode == REQUEST_DEPARTMENT && resultCode == Activity.RESULT_OK && data != null) {
			DepartmentBean bean = (DepartmentBean) data.getSerializableExtra("KEY_DEPARTMENT");
			if (bean != null) {
				departmentId = bean.getId();
				replaceFragment(TAG_MY_DOCTOR);
			}
		} else if (requestCode == REQUEST_PATIENT && resultCode == Activity.RESULT_OK && data != null) {
			PatientBean bean = (PatientBean) data.getSerializableExtra("KEY_PATIENT");
			if (bean != null) {
				HealthFileFragment fragment = (HealthFileFragment) getSupportFragmentManager().findFragmentByTag(TAG_HEALTH_FILE);
				fragment.selectPatient(bean);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	LoginResultListener actionListener = new MainPatientCallback(this);

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			exitOnDoubleBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onDestroy() {
		EconApplication.initialized = false;
		if (receiver != null) {
			unregisterReceiver(receiver);
		}
		super.onDestroy();
	}

	private void exitOnDoubleBack() {
		if (!exitPending) {
			exitPending = true;
			Toast.makeText(this, getString(R.string.exitBy2Click), Toast.LENGTH_SHORT).show();
			new Timer().schedule(new MainFirstBackResetTask(this), 2000);
		} else {
			// 再按一次，直接退出
			try {
				EconApplication.getInstance().exit();
			} catch (Exception e) {
				e.printStackTrace();
				unregisterReceiver(receiver);
				EconApplication.getInstance().exit();
			}
		}
	}

	private void closeDrawerOrExit() {
		if (!exitPending) {
			exitPending = true;
			new Timer().schedule(new MainSecondBackResetTask(this), 2000);
		} else {
			if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
				drawerLayout.closeDrawers();
			}
		}
	}

	public static Context getContext() {
		return instance;
	}

	public static BaseFragment getCurrentFragment() {
		return currentFragment;

	}

	// widens the left drawer's edge drag area to a fraction of the screen width via reflection
	public void setDrawerEdgeSize(final DrawerLayout layout, float dp) {
		try {
			Field draggerField = layout.getClass().getDeclaredField("mLeftDragger");
			draggerField.setAccessible(true);
			ViewDragHelper dragger = (ViewDragHelper) draggerField.get(layout);
			Field edgeSizeField = dragger.getClass().getDeclaredField("mEdgeSize");
			edgeSizeField.setAccessible(true);
			int edgeSize = edgeSizeField.getInt(dragger);
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			edgeSize = Math.max(edgeSize, (int) (dm.widthPixels * dp));
			edgeSizeField.setInt(dragger, edgeSize);

		} catch (NoSuchFieldException e) {
		} catch (IllegalArgumentException e) {
		} catch (IllegalAccessException e) {
		}
	}

	public static void closeDrawer() {
		drawerLayout.closeDrawer(Gravity.LEFT);
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		super.startActivityForResult(intent, requestCode);
		ComponentName com = intent.getComponent();
		if (com != null) {
			String className = com.getClassName();
			if (!TextUtils.isEmpty(className) && className.equals("com.zxing.activity.CaptureActivity"))
				overridePendingTransition(R.anim.zoom_enter_gallery, 0);
		}
	}
}
