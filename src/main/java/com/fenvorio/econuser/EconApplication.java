/*
 * Holds the process-wide state. onCreate stores the single instance in a static field, reads the
 * test-environment flag from resources, opens the database helper, creates empty patient and
 * timestamp collections, and installs CrashHandler for uncaught exceptions. Static flags and the
 * user id are read and written directly by other classes. The current user, WeiXin login user,
 * basic data, unread counts and patient list live on the instance behind getters and setters. exit
 * finishes every registered activity and ends the process.
 */
package com.fenvorio.econuser;

import android.app.Activity;
import android.app.Application;

import com.fenvorio.econuser.bean.BasicDataBean;
import com.fenvorio.econuser.bean.MyServiceUnReadMsgBean;
import com.fenvorio.econuser.bean.PatientBean;
import com.fenvorio.econuser.bean.UserBean;
import com.fenvorio.econuser.bean.WeiXinLoginUserBean;
import com.fenvorio.econuser.database.EconDbHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 系统全局变量，包括当前登录用户等。
 */
public class EconApplication extends Application {

	/**
	 * Set in onCreate; getInstance returns null until the framework has created the application.
	 */
	private static EconApplication instance = null;
	private EconDbHelper resourceManager = null;
	// 是否测试模式
	public static boolean testMode = false;
	// 是否已经初始化客户端
	public static boolean initialized = false;
	// 是否已登录
	public static boolean loggedIn = false;
	public static String appVersion;
	// 会话界面是否显示中，及其会话ID
	public static boolean isConversationShowing = false;
	public static String currentConsultId;

	private static String userId;

	public static String getCurrentUserId() {
		return userId;
	}

	public static void setUserId(String userId) {
		EconApplication.userId = userId;
	}

	// 已经激活的页面列表
	private List<Activity> activities = new ArrayList<Activity>();
	// 是否为测试环境
	private boolean testEnvironment = false;
	// 用户
	private UserBean user;
	// 微信登录的用户
	private WeiXinLoginUserBean weiXinUser;
	// 基本信息
	private BasicDataBean basicData;
	// 未读消息
	private MyServiceUnReadMsgBean unreadMessages = new MyServiceUnReadMsgBean();
	// 时间戳
	private Map<String, Long> timestamps;
	// 当前用户的患者列表
	private List<PatientBean> patientList;

	@Override
	public void onCreate() {
		super.onCreate();
		// Must come before the helper setup below, which passes instance; called earlier, it would
		// hand the helper null.
		instance = this;

		testEnvironment = getResources().getBoolean(R.bool.config_is_test);

		resourceManager = EconDbHelper.getInstance(instance);
		patientList = new ArrayList<PatientBean>();
		timestamps = new HashMap<String, Long>();
		// 捕获程序崩溃日志
		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));

	}

	public static EconApplication getInstance() {
		return instance;
	}

	public boolean isTestEnvironment() {
		return testEnvironment;
	}

	/**
	 * 添加Activity到容器中
	 * 
	 * @param activity
	 */
	public void addActivity(Activity activity) {
		// There is no duplicate check, and nothing in this class removes entries. An activity
		// added twice is listed twice, and finished activities stay until exit.
		activities.add(activity);
	}

	/**
	 * 关闭所有Activity并退出程序
	 */
	public void exit() {
		// Finishing is wrapped so that a failure on one activity still reaches the finally block
		// that ends the process.
		try {
			for (Activity activity : activities) {
				if (activity != null) {
					activity.finish();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Tells the analytics agent the process is being killed before System.exit terminates
			// it.
			MobclickAgent.onKillProcess(instance);
			System.exit(0);
			loggedIn = false;
			if (resourceManager != null) {
				resourceManager.close();
			}
		}
	}

	public UserBean getCurrentUser() {
		return user;
	}

	public void setUser(UserBean user) {
		this.user = user;
	}

	public WeiXinLoginUserBean getWeiXinUser() {
		// Created lazily, so callers never get null, even before setWeiXinUser. Setting null makes
		// the next call create a fresh empty bean.
		if (weiXinUser == null) {
			weiXinUser = new WeiXinLoginUserBean();
		}
		return weiXinUser;
	}

	public void setWeiXinUser(WeiXinLoginUserBean weiXinUser) {
		this.weiXinUser = weiXinUser;
	}

	public MyServiceUnReadMsgBean getUnreadMessages() {
		return unreadMessages;
	}

	public void setUnreadMessages(MyServiceUnReadMsgBean unreadMessages) {
		this.unreadMessages = unreadMessages;
	}

	public BasicDataBean getBasicData() {
		return basicData;
	}

	public void setBasicData(BasicDataBean basicData) {
		this.basicData = basicData;
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		// Asks the VM for a garbage collection when the system reports low memory.
		System.gc();
	}

	public EconDbHelper getResourceManager() {
		return resourceManager;
	}

	public List<PatientBean> getPatientList() {
		return patientList;
	}

	public void setPatientList(List<PatientBean> patientList) {
		this.patientList = patientList;
	}

	public Map<String, Long> getTimestamps() {
		// Recreated if missing, so the returned map is never null.
		if (timestamps == null) {
			timestamps = new HashMap<String, Long>();
		}
		return timestamps;
	}

}
