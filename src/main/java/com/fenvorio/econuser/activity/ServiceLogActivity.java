/*
 * Shows the service log of one order in a list that can be pulled to refresh but not loaded
 * further. initView reads the order id from the KEY_ORDER_ID extra. Only when that id is non-empty
 * does it start a BusinessRecordDetailTask whose ServiceLogCallback holds this activity. The back
 * button and pull events go to listeners that also hold it.
 */
package com.fenvorio.econuser.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.adapter.ServiceLogAdapter;
import com.fenvorio.econuser.bean.ServiceLogBean;
import com.fenvorio.econuser.task.BusinessRecordDetailTask;
import com.fenvorio.econuser.view.PulldownListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务日志页面
 */
public class ServiceLogActivity extends BaseActivity {
	
	ImageView backButton; // 返回键
    
	PulldownListView logListView;//日志列表视图
	
	List<ServiceLogBean> logs;
	
	ServiceLogAdapter logAdapter;
	
	String orderId;//订单ID
	
	private TextView titleText;
	private View.OnClickListener clickListener = new ServiceLogClickListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_service_log);
		initView();
	}
	
	@Override
	protected void initView() {
		titleText=(TextView) findViewById(R.id.title_bar_title);
		titleText.setText(getString(R.string.serviceLogStr));
		backButton=(ImageView) findViewById(R.id.title_bar_left);
		backButton.setImageResource(R.drawable.btn_back_selector);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(clickListener);
		logListView=(PulldownListView)findViewById(R.id.logListView);
		// logs is the list the adapter displays, so results must be added to this same instance to
		// appear.
		logs=new ArrayList<ServiceLogBean>();
		logAdapter=new ServiceLogAdapter(logs, this);
		logListView.setAdapter(logAdapter);
		// Pull-to-refresh is on and bottom load-more is off, so only the pull listener set below
		// can trigger reloads from the list.
		logListView.setPullRefreshEnable(true);
		logListView.setPullLoadEnable(false);
		orderId=getIntent().getStringExtra("KEY_ORDER_ID");
		// TextUtils.isEmpty treats null and the empty string alike, so a missing extra skips the
		// request and the list stays empty.
		if(!TextUtils.isEmpty(orderId)){
			//获取详细这笔交易的日志
			BusinessRecordDetailTask logTask=new BusinessRecordDetailTask(orderId,this);
			logTask.setListener(new ServiceLogCallback(this));
			logTask.execute();
		}
		// The pull listener is attached even when no order id was given.
		logListView.setPulldownListViewListener(new ServiceLogPullListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void initData() {
		
	}

}
