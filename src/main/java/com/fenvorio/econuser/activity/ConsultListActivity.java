/*
 * Shows a paged, pull-to-refresh list of one doctor's consultations. onCreate requests page
 * pageIndex, and ConsultListResultCallback passes the result to showConsultList, which replaces
 * the list when isFirstPage is true and appends otherwise. isFirstPage and pageIndex are package
 * fields that the listeners set up in initView can reach.
 */
package com.fenvorio.econuser.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.adapter.DoctorConsultAdapter;
import com.fenvorio.econuser.bean.DoctorConsultBean;
import com.fenvorio.econuser.bean.DoctorConsultListResultBean;
import com.fenvorio.econuser.task.DoctorConsultOrderTask;
import com.fenvorio.econuser.view.PulldownListView;

import java.util.ArrayList;
import java.util.List;

public class ConsultListActivity extends BaseActivity {

	private TextView titleText;
	
	ImageView leftButton;
	
	/**没有数据界面*/
	private ImageView emptyImage;
	
	/**医生id*/
	String doctorId;
	
	/**咨询类型*/
	String consultType;
	
	private PulldownListView listView;
	
	/*** 咨询列表*/
	List<DoctorConsultBean> consultList;

	private DoctorConsultAdapter listAdapter;
	
	/*** 是否为第一页*/
	boolean isFirstPage = true;
	/*** 当前页*/
	int pageIndex = 0;
	
	private View.OnClickListener backListener = new ConsultListClickListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_consult_list);
		// initView must run before the request because showConsultList uses the list, adapter and
		// list view created there.
		initView();
		
		doctorId = getIntent().getStringExtra("KEY_DOCTOR_ID");

		// pageIndex starts at 0, so this fetches the first page.
		DoctorConsultOrderTask doctorConsultOrderTask = new DoctorConsultOrderTask(this, doctorId,
				String.valueOf(pageIndex),consultType);
		doctorConsultOrderTask.setListener(new ConsultListResultCallback(this));
		doctorConsultOrderTask.execute();
	}
	
	void showConsultList(DoctorConsultListResultBean listResult) {
		// Both the refresh and load-more indicators are stopped, since the same callback ends
		// either kind of request.
		stopListLoading();
		// The first page replaces the old rows so a refresh does not duplicate them; later pages
		// append.
		if (isFirstPage) {
			consultList.clear();
			consultList.addAll(listResult.getConsultList());
			listAdapter.notifyDataSetChanged();
		} else {
			consultList.addAll(listResult.getConsultList());
			listAdapter.notifyDataSetChanged();
		}
	}

	private void stopListLoading() {
		listView.stopRefresh();
		listView.stopLoadMore();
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
	
	@Override
	protected void initView() {
		
		titleText = (TextView) findViewById(R.id.title_bar_title);
		titleText.setText(getString(R.string.userConsultStr));
		
		leftButton = (ImageView) findViewById(R.id.title_bar_left);
		leftButton.setImageResource(R.drawable.btn_back_selector);
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setOnClickListener(backListener);
		
		emptyImage = (ImageView) findViewById(R.id.no_data_resultId);
		listView = (PulldownListView) findViewById(R.id.consultListView);
		// Pull-up loading is enabled so the list can ask for more pages.
		listView.setPullLoadEnable(true);
		listView.setOnItemClickListener(new ConsultListItemClickListener(this));
		listView.setPulldownListViewListener(new ConsultListPulldownListener(this));
		// emptyImage is shown whenever the adapter has no rows.
		listView.setEmptyView(emptyImage);
		consultList = new ArrayList<DoctorConsultBean>();
		listAdapter = new DoctorConsultAdapter(consultList, this);
		listView.setAdapter(listAdapter);
	}
}
