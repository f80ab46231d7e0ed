/*
 * Shows the current user's doctor friends in a pull-to-refresh list backed by one shared in-memory
 * list and its adapter. On create and on every resume it starts a RelatedDoctorsTask for the
 * current user with "0" as the first argument, and hands the result to a callback object that
 * holds this activity. The package-private addDepartmentDoctors and onRefreshDone are what such
 * callbacks and listeners can call back into. addDepartmentDoctors replaces or extends the list,
 * then copies any doctor not yet stored for this user into doctor_friends_table. initView must run
 * before any task starts, because it creates the list and adapter that later updates write into.
 */
package com.fenvorio.econuser.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.R;
import com.fenvorio.econuser.adapter.DoctorAdapter;
import com.fenvorio.econuser.bean.DepartmentBean;
import com.fenvorio.econuser.bean.DoctorBean;
import com.fenvorio.econuser.database.DoctorDao;
import com.fenvorio.econuser.database.EconDbHelper;
import com.fenvorio.econuser.task.RelatedDoctorsTask;
import com.fenvorio.econuser.view.PulldownListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的医生朋友
 */
public class MyDoctorFriends extends BaseActivity {

	private TextView titleView;
	ImageView backButton;
	private ImageView emptyView;
	PulldownListView doctorListView;
	private DoctorAdapter doctorAdapter;
	/**
	 * Shared with DoctorAdapter by reference. Entries are cleared and added in place, each time
	 * followed by notifyDataSetChanged, rather than the list being swapped for a new one.
	 */
	List<DoctorBean> doctors;

	int page = 0;
	/**
	 * When true, the next addDepartmentDoctors call replaces the list; when false it appends.
	 * Nothing in this class sets it, so it starts false.
	 */
	boolean refreshing;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_mydoctorfriends);
		// Runs before the task is built so that doctorListView is already assigned when it is
		// passed to the task.
		initView();

		String userId = EconApplication.getInstance().getCurrentUser().getId();
		RelatedDoctorsTask relatedDoctorsTask = new RelatedDoctorsTask(this,
				"0", userId, doctorListView);
		relatedDoctorsTask.setShowDialog(true);
		relatedDoctorsTask
				.setListener(new MyDoctorFriendsDepartmentCallback(this));
		relatedDoctorsTask.execute();
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initView() {
		titleView = (TextView) findViewById(R.id.title_bar_title);
		titleView.setText(getString(R.string.myDoctorFriendsStr));

		backButton = (ImageView) findViewById(R.id.title_bar_left);
		backButton.setImageResource(R.drawable.btn_back_selector);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(backClickListener);

		doctorListView = (PulldownListView) findViewById(R.id.collectDoctorPlvId);
		emptyView = (ImageView) findViewById(R.id.no_research_resultId);
		doctorListView.setPullLoadEnable(true);
		doctorListView.setEmptyView(emptyView);

		doctors = new ArrayList<DoctorBean>();
		doctorAdapter = new DoctorAdapter(doctors, this, doctorListView);
		doctorListView.setAdapter(doctorAdapter);

		doctorListView
				.setPulldownListViewListener(new MyDoctorFriendsPulldownListener(
						this));
		doctorListView.setOnItemClickListener(new MyDoctorFriendsItemClickListener(this));
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		String userId = EconApplication.getInstance().getCurrentUser().getId();
		RelatedDoctorsTask relatedDoctorsTask = new RelatedDoctorsTask(this,
				"0", userId, doctorListView);
		relatedDoctorsTask.setShowDialog(true);
		relatedDoctorsTask.setListener(new MyDoctorFriendsCallback(this));
		relatedDoctorsTask.execute();
		relatedDoctorsTask.setShowDialog(false);
	}

	/**
	 * Rebuilds the list from every row of doctor_friends_table with no selection, so rows stored
	 * for any user are included. The cursor is closed after DoctorDao has converted it.
	 */
	private void loadDoctorsFromDb() {
		if (doctors != null) {
			doctors.clear();
		}
		EconDbHelper resourceManager = EconApplication.getInstance()
				.getResourceManager();
		Cursor cursor1 = resourceManager.query(
				"doctor_friends_table", null, null, null, null, null,
				null);
		List<DoctorBean> doctorsfrom = DoctorDao.toDoctorList(cursor1);
		if (doctorsfrom != null) {
			doctors.addAll(doctorsfrom);
			doctorAdapter.notifyDataSetChanged();
		}
		if (cursor1 != null) {
			cursor1.close();
		}
	}

	private View.OnClickListener backClickListener = new MyDoctorFriendsClickListener(this);

	/**
	 * 添加doctors
	 * 
	 * @param departmentBean
	 */
	void addDepartmentDoctors(DepartmentBean departmentBean) {
		EconDbHelper resourceManager = EconApplication.getInstance()
				.getResourceManager();
		List<DoctorBean> doctorList = departmentBean.getDoctorList();
		if (refreshing) {
			doctors.clear();
			doctors.addAll(doctorList);
			doctorAdapter.notifyDataSetChanged();
		} else {
			doctors.addAll(doctorList);
			doctorAdapter.notifyDataSetChanged();
		}
		// 将doctors写入数据库
		Cursor cursor = null;
		// Each doctor costs one query on the user_id and doctor_id pair. An insert happens only
		// when no row matches, so repeated calls never add a second row for the same pair.
		for (DoctorBean doctorBean : doctors) {
			cursor = resourceManager.query(
					"doctor_friends_table",
					null,
					"user_id=? and doctor_id=?",
					new String[] {
							String.valueOf(EconApplication.getInstance()
									.getCurrentUser().getId()),
							String.valueOf(doctorBean.getId()) },
					null, null, null);
			if (!cursor.moveToNext()) {
				resourceManager.insert("doctor_friends_table",
						DoctorDao.toContentValues(doctorBean));
			}
			// Closing inside the loop releases each cursor before the next query reuses the
			// variable.
			cursor.close();
		}
	}

	/**
	 * Stops both the pull-down and pull-up indicators and sets the refresh-time label to a fixed
	 * text.
	 */
	public void onRefreshDone(PulldownListView listView) {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
	}
}
