/*
 * Shows doctor search results in a pull-to-refresh list, together with a centered confirmation
 * dialog asking whether to remove a doctor. onCreate reads the patient from the KEY_PATIENT extra
 * and then calls initView. initView wires the back button, the search button and both dialog
 * buttons to one shared click listener, and sends list item and pull events to listeners that hold
 * this activity. Results reach showDoctors through the static deliverDoctors, and the isRefresh
 * flag decides whether they replace or extend the shared doctors list that the adapter displays.
 */
package com.fenvorio.econuser.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.adapter.DoctorAdapter;
import com.fenvorio.econuser.bean.DepartmentBean;
import com.fenvorio.econuser.bean.DoctorBean;
import com.fenvorio.econuser.bean.PatientBean;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.view.PulldownListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索医生页面
 */
public class SearchDoctorActivity extends BaseActivity {

	ImageView backButton; // 返回键
	ImageView searchButton; // 搜索键
	EditText searchEdit; // 搜索框
	PulldownListView doctorListView; // 搜索结果医生显示列表
	List<DoctorBean> doctors; // 搜索结果的doctor列表
	private DoctorAdapter doctorAdapter; // 对应上边adapter
	private ImageView emptyView;//空界面
	/**
	 * 页数
	 */
	int pageIndex = 0;
	/**
	 * 是否在重新查询
	 */
	boolean isRefresh;
	/**
	 * 当前搜索栏搜索的关键字
	 */
	String currentKeyword = "";
	/**
	 * 界面跳转过程中要带的key
	 */
	public static final String SEARCH_KEY = "searchKey";
	/**
	 * 搜索框的关键字
	 */
	String searchKeyword;
    
	PatientBean patient;
	
	/**
	 * A single listener instance, created by the field initializer before onCreate runs, serves
	 * the back button, the search button and both dialog buttons set up in initView.
	 */
	private View.OnClickListener clickListener = new SearchDoctorClickListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		// getSerializableExtra yields null when the extra is absent, so patient can stay null.
		// Otherwise the stored object must be a PatientBean for the cast to succeed.
		patient=(PatientBean)this.getIntent().getSerializableExtra("KEY_PATIENT");
		initView();
	}
	
	@Override
	protected void initData() {
		
	}
   
	@Override
	protected void initView() {		
		backButton=(ImageView) findViewById(R.id.title_bar_left);
		backButton.setImageResource(R.drawable.btn_back_selector);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(clickListener);
		searchButton = (ImageView) findViewById(R.id.searchBtn);
		searchEdit = (EditText) findViewById(R.id.searchKey);
		searchEdit.setFocusable(true);
		searchButton.setOnClickListener(clickListener);
		emptyView= (ImageView) findViewById(R.id.no_research_resultId);
		doctorListView = (PulldownListView) findViewById(R.id.searchDoctorlistViewId);
		// Load-more at the bottom of the list is enabled. setEmptyView shows the no-result image
		// whenever the adapter has no rows.
		doctorListView.setPullLoadEnable(true);
		doctorListView.setEmptyView(emptyView);
		// The adapter keeps this same list object, so showDoctors changes it in place and then
		// notifies. Assigning a new list to the field would leave the adapter showing the old one.
		doctors = new ArrayList<DoctorBean>();
		doctorAdapter = new DoctorAdapter(doctors, getApplicationContext(),doctorListView);
		doctorListView.setAdapter(doctorAdapter);
		// The dialog layout is inflated without a parent, and its views are kept in fields so the
		// shared click listener can reach them. The dialog is only built here, not shown.
		View dialogView=LayoutInflater.from(this).inflate(R.layout.dialog_alert, null);
		dialogTitleView=(TextView)dialogView.findViewById(R.id.dialogTitle);
		dialogContentView=(TextView)dialogView.findViewById(R.id.dialogContent);
		dialogOkButton=(Button)dialogView.findViewById(R.id.dialogOk);
		dialogCancelButton=(Button)dialogView.findViewById(R.id.dialogCancel);
		dialog=DialogFactory.createCenteredDialog(this, dialogView, R.style.zoomStyle);
		dialogTitleView.setText(getString(R.string.dialogTitleStr));
		dialogContentView.setText("您确定要移除该医生吗？");
		dialogCancelButton.setOnClickListener(clickListener);
		dialogOkButton.setOnClickListener(clickListener);
		doctorListView.setOnItemClickListener(new SearchDoctorItemClickListener(this));
		doctorListView.setPulldownListViewListener(new SearchDoctorPullListener(this));
	}
	
	private TextView dialogTitleView;
	private TextView dialogContentView;
	private Button dialogOkButton;
	private Button dialogCancelButton;
	private Dialog dialog;
	
	/**
	 * 供查询结果回调显示医生列表
	 */
	static void deliverDoctors(SearchDoctorActivity activity, DepartmentBean department) {
		activity.showDoctors(department);
	}
	
	/**
	 * With isRefresh true, old rows are dropped: three shown doctors plus a reply of two leaves
	 * two. Otherwise the reply is appended, which leaves five. department is dereferenced directly
	 * here.
	 */
	void showDoctors(DepartmentBean department) {
		if (isRefresh) {
			doctors.clear();
			doctors.addAll(department.getDoctorList());
			doctorAdapter
					.notifyDataSetChanged();
		} else {
			doctors.addAll(department.getDoctorList());
			doctorAdapter
					.notifyDataSetChanged();
		}
	}
	
	/**
	 * Ends both the pull-down refresh and the load-more indicators, and sets the shown refresh
	 * time to the literal 刚刚.
	 */
	final void stopRefresh(){
		doctorListView.stopRefresh();
		doctorListView.stopLoadMore();
		doctorListView.setRefreshTime("刚刚");
	}

}
