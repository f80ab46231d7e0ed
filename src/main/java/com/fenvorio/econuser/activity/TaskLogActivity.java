/*
 * Shows the operation history of one plan. onCreate reads the plan from the intent and builds an
 * empty list bound to TaskLogAdapter. Only when a plan was passed does it start OperateHistoryTask
 * for that plan's id and the current user, and TaskLogResultCallback then feeds the result into
 * showLogs.
 */
package com.fenvorio.econuser.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.R;
import com.fenvorio.econuser.adapter.TaskLogAdapter;
import com.fenvorio.econuser.bean.TaskDetailsBean;
import com.fenvorio.econuser.bean.TaskLogBean;
import com.fenvorio.econuser.bean.TaskLogListBean;
import com.fenvorio.econuser.task.OperateHistoryTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 计划日志
 * 
 */
public class TaskLogActivity extends BaseActivity{

	private TextView titleText;
	
	/**
	 * Package-private, unlike the other views, so other classes in this package can reach it.
	 */
	ImageView backButton;
	
	private TaskDetailsBean planTask;
	
	private List<TaskLogBean> logs;
	private TaskLogAdapter adapter;
	private ListView logListView;
	
	// 界面中的按钮监听类
	private View.OnClickListener clickListener = new TaskLogBackListener(this);
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_task_log);
		planTask = (TaskDetailsBean)getIntent().getSerializableExtra("KEY_PLAN_TASK");
		// initView must run before the task starts, because showLogs needs logs and adapter to
		// exist.
		initView();
		if(null != planTask){
			OperateHistoryTask historyTask = 
					new OperateHistoryTask(planTask.getPlanId(),EconApplication.getInstance().getCurrentUser().getId(), this);
			historyTask.setShowDialog(true);
			historyTask.setListener(new TaskLogResultCallback(this));
			historyTask.execute();
		}
	}
	
	@Override
	protected void initData() {
		
	}
	
	@Override
	protected void initView() {
		titleText = (TextView)findViewById(R.id.title_bar_title);
		titleText.setText("计划日志");
		backButton = (ImageView)findViewById(R.id.title_bar_left);
		backButton.setImageResource(R.drawable.btn_back_selector);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(clickListener);
		
		logListView = (ListView)findViewById(R.id.logListView);
		logs = new ArrayList<TaskLogBean>();
		adapter = new TaskLogAdapter(logs, this);
		logListView.setAdapter(adapter);
	}
	
	void showLogs(TaskLogListBean taskLogList){
		if(null != taskLogList){
			// The adapter holds this same list, so clearing it, refilling it in place and
			// notifying is enough; a null result keeps the old entries.
			logs.clear();
			logs.addAll(taskLogList.getTaskLogList());
			adapter.notifyDataSetChanged();
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
}
