/*
 * Activity that shows a pull-down list of self-rated health entries. onCreate builds the views
 * first, then starts LoadSelfRatedHealthTask with "0", "0" and the list view, and attaches
 * callback, item-click and refresh listeners that each receive this activity. showListBean either
 * replaces or extends the shared healthBeans list behind the adapter, depending on isRefresh.
 */
package com.fenvorio.econuser.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.adapter.SelfRatedAdapter;
import com.fenvorio.econuser.task.LoadSelfRatedHealthTask;
import com.fenvorio.econuser.bean.SelfRatedHealthBean;
import com.fenvorio.econuser.bean.SelfRatedHealthListBean;
import com.fenvorio.econuser.view.PulldownListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康自评列表 Activity
 */
public class Self_Rated_Health extends BaseActivity {
	ImageView backButton;
	private TextView titleView;
	private SelfRatedAdapter adapter;
	PulldownListView listView;
	/**
	 * Starts true, so showListBean clears the list before adding results unless this is set to
	 * false.
	 */
	boolean isRefresh = true;
	int page = 0;
	SelfRatedHealthListBean listBean = null;
	List<SelfRatedHealthBean> healthBeans;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_self_rated_health);
		// Must run before the task is built, because listView and the adapter are created in
		// initView.
		initView();
		LoadSelfRatedHealthTask task = new LoadSelfRatedHealthTask(this, "0",
				"0", listView);
		task.setLoadCallback(new LoadCallback(this));
		task.execute();

		listView.setOnItemClickListener(new ItemClickListener(this));

		listView.setPulldownListViewListener(new RefreshListener(this));
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initView() {
		this.titleView = ((TextView) findViewById(R.id.title_bar_title));
		this.titleView.setText(getString(R.string.healthyOwnEvaluateStr));

		this.backButton = ((ImageView) findViewById(R.id.title_bar_left));
		this.backButton.setImageResource(R.drawable.btn_back_selector);
		// 0 is View.VISIBLE.
		this.backButton.setVisibility(0);
		this.backButton.setOnClickListener(this.backClickListener);

		listView = (PulldownListView) findViewById(R.id.selfRatedHealthPlvId);
		listView.setPullLoadEnable(true);
		// This list is handed to the adapter; showListBean edits it in place and then notifies the
		// adapter instead of creating a new one.
		healthBeans = new ArrayList<SelfRatedHealthBean>();
		adapter = new SelfRatedAdapter(this, healthBeans, listView);

		listView.setAdapter(adapter);

	}

	private View.OnClickListener backClickListener = new BackClickListener(this);

	void showListBean(SelfRatedHealthListBean listBean) {
		this.listBean = listBean;
		// With 10 rows shown and 10 new results, a refresh leaves 10 rows, while a load-more
		// leaves 20.
		if (isRefresh) {
			// 如果是刷新，先清空列表
			healthBeans.clear();
			healthBeans.addAll(listBean.getSelfRatedHealthBeans());
			adapter.notifyDataSetChanged();
		} else {
			healthBeans.addAll(listBean.getSelfRatedHealthBeans());
			adapter.notifyDataSetChanged();
		}
	}
	

	/**
	 * Stops both the refresh and the load-more indicators, whichever one was running, and sets the
	 * refresh-time label.
	 */
	public void finishLoading(PulldownListView listView) {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
	}

}
