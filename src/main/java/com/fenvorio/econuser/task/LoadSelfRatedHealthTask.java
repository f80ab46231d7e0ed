package com.fenvorio.econuser.task;

import android.app.Activity;

import com.fenvorio.econuser.callback.ResultCallback;
import com.fenvorio.econuser.view.PulldownListView;

/**
 * 健康自评列表（全部类型），请求同 SelfRatedHealthListTask
 */
public class LoadSelfRatedHealthTask extends SelfRatedHealthListTask {

	public LoadSelfRatedHealthTask(Activity activity, String pageNumber, String date, PulldownListView listView) {
		super(activity, pageNumber, date, "0");
	}

	public void setLoadCallback(ResultCallback callback) {
		setListener(callback);
	}
}
