/*
 * Shows a paged pull-to-refresh list of rehab agencies for the patient passed as KEY_PATIENT.
 * RehabAgencyListTask fetches the page stored in page, and SlowCaseResultCallback hands the reply
 * to updateList. SlowCasePulldownListener sets isRefresh and page before each reload, and
 * SlowCaseItemClickListener opens details for the tapped doctor. isRefresh decides whether a reply
 * replaces doctors or is appended to it.
 */
package com.fenvorio.econuser.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.adapter.InstitutionAdapter;
import com.fenvorio.econuser.bean.DoctorBean;
import com.fenvorio.econuser.bean.PatientBean;
import com.fenvorio.econuser.bean.SlowCaseList;
import com.fenvorio.econuser.task.RehabAgencyListTask;
import com.fenvorio.econuser.view.PulldownListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 慢病康复机构列表
 * @deprecated
 */
@Deprecated
public class SlowCaseActivity extends BaseActivity {
	protected int selectedPosition;
	private TextView titleText;
	ImageView backButton;
	PatientBean patient;
	private PulldownListView listView;
	private ImageView emptyView;
	List<DoctorBean> doctors;
	private InstitutionAdapter adapter;
	/**
	 * True means the next reply replaces the list, and false means it is appended.
	 */
	boolean isRefresh = true;
	/**
	 * Page index sent with each request. Refresh resets it to 0, and updateList overwrites it with
	 * the page field of every reply.
	 */
	int page = 0;
	/**
	 * Compared with the reply's total record count to decide whether load-more stays enabled.
	 */
	private final int pageSize = 10;
	private View.OnClickListener backClickListener = new SlowCaseBackListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_slowcase);
		patient = (PatientBean) getIntent().getSerializableExtra("KEY_PATIENT");
		initView();
		// Only the first load shows a progress dialog, because pull-triggered reloads pass false.
		loadSlowCases(true);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initView() {
		titleText = (TextView) findViewById(R.id.title_bar_title);
		titleText.setText(getString(R.string.slow_case));
		backButton = (ImageView) findViewById(R.id.title_bar_left);
		backButton.setImageResource(R.drawable.btn_back_selector);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(backClickListener);

		listView = (PulldownListView) findViewById(R.id.slowcase_pull);
		emptyView = (ImageView) findViewById(R.id.no_resultId);
		listView.setEmptyView(emptyView);
		listView.setPullLoadEnable(true);
		// doctors is created here, so updateList and item clicks depend on initView having run
		// first.
		doctors = new ArrayList<DoctorBean>();
		listView.setAdapter(adapter);
		listView.setPulldownListViewListener(new SlowCasePulldownListener(this));
		listView.setOnItemClickListener(new SlowCaseItemClickListener(this));
	}

	final void loadSlowCases(boolean showDialog) {
		RehabAgencyListTask task = new RehabAgencyListTask(this, page);
		task.setShowDialog(showDialog);
		task.setListener(new SlowCaseResultCallback(this));
		task.execute();
	}

	void updateList(SlowCaseList bean) {
		// Both spinners are stopped first, whichever gesture started the load.
		listView.stopRefresh();
		listView.stopLoadMore();
		if (isRefresh) {
			doctors.clear();
			doctors.addAll(bean.getDoctorBeans());
			adapter.notifyDataSetChanged();
			// Integer.valueOf throws NumberFormatException when records or page is not numeric
			// text. With pageSize 10, a total of 25 keeps load-more on, and a total of 10 turns it
			// off.
			int total = Integer.valueOf(bean.getRecords());
			page = Integer.valueOf(bean.getPage());
			if (total > pageSize) {
				listView.setPullLoadEnable(true);
			} else {
				listView.setPullLoadEnable(false);
			}
		} else {
			// Load-more appends the rows and takes the new page number, but never changes whether
			// load-more is enabled.
			doctors.addAll(bean.getDoctorBeans());
			adapter.notifyDataSetChanged();
			page = Integer.valueOf(bean.getPage());
		}
	}

}
