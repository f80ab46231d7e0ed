/*
 * Shows the current user's chat consultations in a pull-to-refresh list and pages through them
 * with PatientChatListTask. The list is fetched on every resume. It can also change when a
 * broadcast with the conversation-list update action arrives, through a receiver registered in
 * onCreate and unregistered in onDestroy. applyConsultList applies each page, replacing or
 * appending according to refreshing, and turns pull-up loading on only while the server's total
 * exceeds the current page. Choosing a doctor on a screen started with REQUEST_CHOOSE_DOCTOR opens
 * a conversation with that doctor.
 */
package com.fenvorio.econuser.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.R;
import com.fenvorio.econuser.adapter.ConsultAdapter;
import com.fenvorio.econuser.bean.ConsultBean;
import com.fenvorio.econuser.bean.DoctorBean;
import com.fenvorio.econuser.bean.ImgTextConsultListResultBean;
import com.fenvorio.econuser.task.PatientChatListTask;
import com.fenvorio.econuser.view.PulldownListView;

import java.util.ArrayList;
import java.util.List;

/**
 *  我的服务
 *
 */
public class MyServiceActivity extends BaseActivity {
	/**
	 * Checked in onActivityResult. The returning screen must put a DoctorBean under KEY_DOCTOR.
	 */
	static final int REQUEST_CHOOSE_DOCTOR = 61001;

	private PulldownListView listView;
	private ConsultAdapter adapter;
	List<ConsultBean> consults;
	/**
	 * Pages are numbered from 1 here; reloadFirstPage resets the value to 1.
	 */
	int pageNumber = 1;
	/**
	 * True means the next applied page replaces the list instead of appending to it.
	 */
	boolean refreshing = true;
	ConsultBean consult;

	private IntentFilter filter;
	private BroadcastReceiver receiver;

	public String patientId = "";
	private TextView titleView;
	ImageView backButton;
	ImageView addButton;
	private ImageView emptyView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myservice);
		// Overwrites the empty default and becomes null when the launching intent has no such
		// extra.
		patientId = getIntent().getStringExtra("KEY_PATIENT_ID");
		initView();
		initReceiver();
		// Registered here and unregistered in onDestroy, so the receiver listens for the
		// activity's whole lifetime, including while it is paused.
		registerReceiver(receiver, filter);
	}

	private View.OnClickListener clickListener = new MyServiceClickListener(this);

	@Override
	public void onResume() {
		// Refetches the current page on every resume, so the list reflects changes made on screens
		// opened from here.
		PatientChatListTask listTask = new PatientChatListTask(this,
				EconApplication.getInstance().getCurrentUser().getId(),
				String.valueOf(pageNumber));
		listTask.setListener(new MyServiceRefreshCallback(this));
		listTask.execute();
		super.onResume();
	}

	@Override
	protected void initView() {
		titleView = (TextView) findViewById(R.id.title_bar_title);
		titleView.setText("在线交流");

		backButton = (ImageView) findViewById(R.id.title_bar_left);
		backButton.setImageResource(R.drawable.btn_back_selector);
		backButton.setVisibility(View.VISIBLE);

		addButton = (ImageView) findViewById(R.id.title_bar_right);
		addButton.setImageResource(R.drawable.add_plan);
		addButton.setVisibility(View.VISIBLE);

		emptyView = (ImageView) findViewById(R.id.no_service_resultId);

		backButton.setOnClickListener(clickListener);
		addButton.setOnClickListener(clickListener);

		listView = (PulldownListView) findViewById(R.id.imgTextConsultListView);
		// Pull-up loading starts off. applyConsultList enables it only after a result whose total
		// is larger than the page number.
		listView.setPullLoadEnable(false);
		listView.setEmptyView(emptyView);

		initListeners();

		consults = new ArrayList<ConsultBean>();
		adapter = new ConsultAdapter(consults, this, listView);
		listView.setAdapter(adapter);
	}

	private void initListeners() {
		listView.setPulldownListViewListener(new MyServicePulldownListener(this));
		listView.setOnItemClickListener(new MyServiceItemClickListener(this));

	}

	/**
	 * Resets the paging state before fetching, so the result replaces the list with page 1. No
	 * progress dialog is shown.
	 */
	final void reloadFirstPage() {
		this.refreshing = true;
		this.pageNumber = 1;
		PatientChatListTask listTask = new PatientChatListTask(this,
				EconApplication.getInstance().getCurrentUser().getId(),
				String.valueOf(pageNumber));
		listTask.setShowDialog(false);
		listTask.setListener(new MyServiceCallback(this));
		listTask.execute();
	}

	/**
	 * 进行列表加载
	 * 
	 * @param resultBean
	 */
	void applyConsultList(ImgTextConsultListResultBean resultBean) {
		// A null result leaves both the list and the load-more state untouched.
		if (resultBean == null) {
			return;
		}
		if (refreshing) {
			consults.clear();
			consults.addAll(resultBean.getConsultList());
			adapter.notifyDataSetChanged();
		} else {
			consults.addAll(resultBean.getConsultList());
			adapter.notifyDataSetChanged();
		}
		// The total is compared to pageNumber as a page count. With total "3", pages 1 and 2 keep
		// loading enabled and page 3 turns it off. A non-numeric total makes Integer.valueOf throw
		// NumberFormatException.
		String total = resultBean.getTotal();
		if (TextUtils.isEmpty(total)) {
			// 无服务
			listView.setPullLoadEnable(false);
		} else {
			if (Integer.valueOf(total) > pageNumber) {
				listView.setPullLoadEnable(true);
			} else {
				listView.setPullLoadEnable(false);
			}
		}
	}

	final void finishRefresh() {
		listView.stopRefresh();
		listView.stopLoadMore();
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void onActivityResult(int arg0, int arg1, Intent data) {
		// All three conditions must hold. A cancelled or unrelated result, or one with no data,
		// only reaches the superclass.
		if (arg0 == REQUEST_CHOOSE_DOCTOR && arg1 == RESULT_OK && data != null) {
			// 加载新的聊天会话
			DoctorBean doctor = (DoctorBean) data
					.getSerializableExtra("KEY_DOCTOR");
			if (doctor != null) {
				// The doctor record carries the chat id and both patient and doctor details, and
				// the conversation screen takes each of them as a separate extra.
				Intent intent = new Intent(this, EconConversationActivity.class);
				intent.putExtra("KEY_CONSULT_ID", doctor.getChatId());
				intent.putExtra("KEY_PATIENT_ID", doctor.getPatientId());
				intent.putExtra("KEY_PATIENT_NAME", doctor.getPatientName());
				intent.putExtra("KEY_DOCTOR_ID", doctor.getId());
				intent.putExtra("KEY_DOCTOR_NAME", doctor.getDoctorName());
				intent.putExtra("KEY_DOCTOR_IMG", doctor.getDoctorImageUrl());
				startActivity(intent);
			}
		}
		super.onActivityResult(arg0, arg1, data);
	}

	private void initReceiver() {
		filter = new IntentFilter();
		// The receiver fires only for a broadcast whose action string matches this one exactly.
		filter.addAction("com.fenvorio.econuser.util.EconBroadcastContent.ACTION_UPDATE_CONVERSATION_LIST");
		receiver = new MyServiceBroadcastReceiver(this);
	}

	private void refreshConsults() {
		PatientChatListTask listTask = new PatientChatListTask(this,
				EconApplication.getInstance().getCurrentUser().getId(),
				String.valueOf(pageNumber));
		refreshing = true;
		listTask.setShowDialog(true);
		listTask.setListener(new MyServiceConsultCallback(this));
		listTask.execute();
	}

	@Override
	protected void onPause() {

		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the registerReceiver call in onCreate.
		if (receiver != null) {
			unregisterReceiver(receiver);
		}
	}

}
