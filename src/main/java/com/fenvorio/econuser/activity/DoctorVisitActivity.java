/*
 * Lists a doctor's visit schedule. onCreate sets up the title bar and an empty list bound to a
 * VisitAdapter. If the intent carries a non-empty "KEY_ID", it starts a VisitSettingListTask with
 * a progress dialog. That task's callback reaches showVisitList through the static
 * onVisitListLoaded, which refills the shared list and refreshes the adapter.
 */
package com.fenvorio.econuser.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.adapter.VisitAdapter;
import com.fenvorio.econuser.bean.VisitBean;
import com.fenvorio.econuser.bean.VisitListBean;
import com.fenvorio.econuser.task.VisitSettingListTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 医生出诊信息页面
 */
public class DoctorVisitActivity extends BaseActivity {

	private TextView titleBarTitle;
	ImageView titleBarLeft;
	
	/**出诊列表*/
	private ListView visitListView;
	/**
	 * The single list instance handed to the adapter; it is refilled in place, never replaced.
	 */
	private List<VisitBean> visits;
	private VisitAdapter visitAdapter;
	
	protected String visitId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_doctor_visit);
		
		this.initView();
		this.visitId = getIntent().getStringExtra("KEY_ID");
		// Without an id, no request is made and the list stays empty.
		if (!TextUtils.isEmpty(this.visitId)) {
			VisitSettingListTask visitListTask = new VisitSettingListTask(this.visitId, this);
			visitListTask.setShowDialog(true);
			visitListTask.setListener(new DoctorVisitListCallback(this));
			visitListTask.execute();
		}
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initView() {
		// 初始化标题
		this.titleBarTitle = (TextView) this.findViewById(R.id.title_bar_title);
		this.titleBarTitle.setText("出诊信息");
		this.titleBarLeft = (ImageView) this.findViewById(R.id.title_bar_left);
		this.titleBarLeft.setImageResource(R.drawable.btn_back_selector);
		this.titleBarLeft.setVisibility(View.VISIBLE);
		this.titleBarLeft.setOnClickListener(this.backClickListener);
		
		this.visitListView = (ListView) this.findViewById(R.id.visitListView);
		this.visits = new ArrayList<VisitBean>();
		this.visitAdapter = new VisitAdapter(this.visits, this);
		this.visitListView.setAdapter(this.visitAdapter);
	}
	
	/** 供加载出诊列表的回调调用 */
	static void onVisitListLoaded(DoctorVisitActivity activity, VisitListBean visitListBean) {
		activity.showVisitList(visitListBean);
	}
	
	void showVisitList(VisitListBean visitListBean) {
		// A null result keeps the current rows. Otherwise old rows are dropped before the new ones
		// are appended, so repeated loads do not duplicate entries.
		if (visitListBean != null) {
			this.visits.clear();
			this.visits.addAll(visitListBean.getVisitList());
			// 更新列表
			this.visitAdapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * Field initializers run at construction, before onCreate, so this is set even though it is
	 * declared after initView uses it.
	 */
	private View.OnClickListener backClickListener = new DoctorVisitClickListener(this);
}
