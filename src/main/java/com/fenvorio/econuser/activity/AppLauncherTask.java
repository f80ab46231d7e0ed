/*
 * Picks the first screen after launch and then finishes the launcher activity. When the saved
 * "login" flag is set, it restores the stored user, registers a push alias and requests the
 * unread-message count, which UnReadMsgCallback receives. After that, a first run goes to the
 * guide pages. Otherwise a start from a notification is routed by its consult type, and a normal
 * start opens the main or login screen.
 */
package com.fenvorio.econuser.activity;

import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.R;
import com.fenvorio.econuser.bean.UserBean;
import com.fenvorio.econuser.task.UnreadCountTask;
import com.fenvorio.econuser.util.PushUtil;
import com.fenvorio.econuser.util.UserPrefs;

class AppLauncherTask implements Runnable {
	final AppLauncherActivity activity;

	AppLauncherTask(AppLauncherActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run() {

		Intent intent = null;
		// A missing flag reads as false, so a fresh install takes the logged-out path.
		boolean isLogged = UserPrefs.getInstance(activity).getBoolean("login", false);

		if(isLogged)	//判断用户是否已经登录过
		{
			UserBean userBean =UserPrefs.getInstance(activity).loadUser();

			//极光推送
			JPushInterface.setDebugMode(activity.getResources().getBoolean(R.bool.config_is_test));
			JPushInterface.init(activity);

			String num = userBean.getId();
			if(!TextUtils.isEmpty(num)){
				// Hyphens are stripped from the user id to form the push alias, e.g. "12-34-5"
				// becomes "12345"; an empty id sets no alias at all.
				String alis = num.replace("-", "");
				PushUtil.setAlias(activity, alis);
			}
			// The user must be stored before the unread-count task is built, because the task
			// reads the id back through getCurrentUser().
			EconApplication.loggedIn = true;
			//参数赋值
			EconApplication.getInstance().setUser(userBean);

			//获取未读消息综述
			UnreadCountTask unreadCountTask = new UnreadCountTask(EconApplication.getInstance().getCurrentUser().getId());
			unreadCountTask.setShowDialog(false);
			unreadCountTask.setListener(new UnReadMsgCallback(this));
			unreadCountTask.execute();

		}

		// A missing flag reads as true, so the guide shows on first run even for a logged-in user.
		boolean isNeedGuide = UserPrefs.getInstance(activity).getBoolean("is_first", true);

		if(isNeedGuide)
		{
			//跳转至导航页面
			intent = new Intent(activity,GuidePageActivity.class);
			activity.startActivity(intent);
			activity.finish();

		}else{
			// Only a start carrying KEY_NOTIFY_START is routed by KEY_CONSULT_WAY; "plus", "phone"
			// and a missing or unknown type all open MainActivity.
			activity.versionChecked = activity.getIntent().getBooleanExtra(
					"KEY_NOTIFY_START", false);

			if (activity.versionChecked) {
				String consultTpe = activity.getIntent().getStringExtra("KEY_CONSULT_WAY");
				if ("chat".equals(consultTpe)) {
					activity.openConversation();
				} else if ("plus".equals(consultTpe)) {
					intent = new Intent(activity, MainActivity.class);
					activity.startActivity(intent);
				} else if ("phone".equals(consultTpe)) {
					intent = new Intent(activity, MainActivity.class);
					activity.startActivity(intent);
				}else if("quession".equals(consultTpe)){
					activity.openQuestionnaireDetail();
				}else if("article".equals(consultTpe)){
					activity.openNewsDetail();
				}else{
					intent = new Intent(activity, MainActivity.class);
					activity.startActivity(intent);
				}
			} else {
				if(isLogged){
					intent = new Intent(activity,MainActivity.class);
				}else{
					intent = new Intent(activity, LoginActivity.class);
				}
				activity.startActivity(intent);
			}

			activity.finish();
		}
	}

}
