/*
 * Lists doctors for the current user in a pull-to-refresh list and loads the first page as soon as
 * the view is built. initView wires the back button, list item clicks and pull events to listeners
 * holding this activity, binds MyDoctorAdapter to the shared doctors list and then calls
 * loadDoctors. loadDoctors resets paging and starts a DoctorListTask. The task's callback returns
 * results through the static deliverDoctors into showDoctors, where isRefresh chooses between
 * replacing and appending rows.
 */
package com.fenvorio.econuser.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.R;
import com.fenvorio.econuser.adapter.MyDoctorAdapter;
import com.fenvorio.econuser.bean.DepartmentBean;
import com.fenvorio.econuser.bean.DoctorBean;
import com.fenvorio.econuser.task.DoctorListTask;
import com.fenvorio.econuser.view.PulldownListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 科室医生选择界面
 */
public class SelectDoctorActivity extends BaseActivity {

	private TextView titleText;
	ImageView backButton; // 返回键
	PulldownListView doctorListView; // 搜索结果医生显示列表
	List<DoctorBean> doctors; // 搜索结果的doctor列表
	private MyDoctorAdapter doctorAdapter; // 对应上边adapter
	private ImageView emptyView;//空界面
	/**
	 * 页数
	 */
	int pageIndex = 0;
	/**
	 * 是否在重新查询
	 */
	boolean isRefresh = true;
    
	private View.OnClickListener clickListener = new SelectDoctorClickListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selectdoctor);
		initView();
	}
	
	@Override
	protected void initData() {
		
	}
   
	@Override
	protected void initView() {	
		titleText=(TextView) findViewById(R.id.title_bar_title);
		titleText.setText(getString(R.string.myDepartmentsStr));
		backButton=(ImageView) findViewById(R.id.title_bar_left);
		backButton.setImageResource(R.drawable.btn_back_selector);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(clickListener);
		doctorListView = (PulldownListView) findViewById(R.id.myDoctors);
		emptyView= (ImageView) findViewById(R.id.no_research_resultId);
		doctorListView.setPullLoadEnable(true);
		doctorListView.setEmptyView(emptyView);
		doctorListView.setOnItemClickListener(new SelectDoctorItemClickListener(this));
		doctorListView.setPulldownListViewListener(new SelectDoctorPullListener(this));
		// The list and adapter must exist before loadDoctors runs, because results are written
		// into doctors and announced through doctorAdapter.
		doctors = new ArrayList<DoctorBean>();
		doctorAdapter = new MyDoctorAdapter(doctors, this,doctorListView);
		doctorListView.setAdapter(doctorAdapter);
		loadDoctors();
	}
	
	/**
	 * Resets paging to page 0 and sets isRefresh, so the reply replaces the current rows. When no
	 * user is logged in, no task starts and the list keeps whatever it already shows.
	 */
	public void loadDoctors() {
		isRefresh = true;
		pageIndex = 0;
		if (null != EconApplication.getInstance().getCurrentUser()) {
			// The page number is passed as text built from pageIndex, which is always "0" at this
			// point. The user's id is read again from the application for the last argument.
			DoctorListTask task = new DoctorListTask(this, "0", "",
					pageIndex + "", "0", "0", "0", "0",
					doctorListView,"", EconApplication
							.getInstance().getCurrentUser().getId());
			task.setListener(new SelectDoctorResultCallback(this));
			task.execute();
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	/**
	 * 供查询结果回调显示医生列表
	 */
	static void deliverDoctors(SelectDoctorActivity activity, DepartmentBean deparment) {
		activity.showDoctors(deparment);
	}
	
	/**
	 * A null bean is ignored and the rows stay as they are. Otherwise two shown rows plus a reply
	 * of four gives four rows on refresh and six on load-more.
	 */
	void showDoctors(DepartmentBean deparment) {
		if(deparment!=null){
			if (isRefresh) {
				doctors.clear();
				doctors.addAll(deparment.getDoctorList());
				doctorAdapter
						.notifyDataSetChanged();
			} else {
				doctors.addAll(deparment.getDoctorList());
				doctorAdapter
						.notifyDataSetChanged();
			}
		}
	}
	
	/**
	 * Stops both list indicators. Unlike the search screen, it leaves the refresh-time label
	 * unchanged.
	 */
	final void stopRefresh(){
		doctorListView.stopRefresh();
		doctorListView.stopLoadMore();
	
	}

}
