/*
 * Shows a paged list of institutions in a PulldownListView. onCreate builds the list and loads the
 * first page with a dialog. The pull-down and item listeners and InstitutionListCallback are built
 * on this activity, and showResult merges each response into the institutions list that the
 * adapter displays. isRefresh and page are package-private, so the same-package listeners can set
 * them before calling loadInstitutions.
 */
package com.fenvorio.econuser.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.adapter.InstitutionAdapter;
import com.fenvorio.econuser.bean.RecoveredInstitutionBean;
import com.fenvorio.econuser.bean.RecoveredInstitutionListResultBean;
import com.fenvorio.econuser.task.RehabAgencyListTask;
import com.fenvorio.econuser.view.PulldownListView;

import java.util.ArrayList;
import java.util.List;

public class RecoveredInstitutionListActivity extends BaseActivity {

	private TextView titleText;
	ImageView leftButton;

	private PulldownListView listView;
	private ImageView emptyImage;
	List<RecoveredInstitutionBean> institutions;
	private InstitutionAdapter adapter;
	/**
	 * True: the next response replaces the list. False: the response is appended.
	 */
	boolean isRefresh = true;// 是否刷新
	/**
	 * Sent with each request and overwritten by the page number that each response reports.
	 */
	int page = 0;
	private final int pageSize = 10;

	private View.OnClickListener clickListener = new InstitutionListClickListener(
			this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_slowcase);

		initView();
		loadInstitutions(true);
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initView() {
		titleText = (TextView) findViewById(R.id.title_bar_title);
		titleText.setText("康复机构");
		leftButton = (ImageView) findViewById(R.id.title_bar_left);
		leftButton.setImageResource(R.drawable.btn_back_selector);
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setOnClickListener(clickListener);

		listView = (PulldownListView) findViewById(R.id.slowcase_pull);
		emptyImage = (ImageView) findViewById(R.id.no_resultId);
		listView.setEmptyView(emptyImage);
		// Load-more stays off until a refresh response reports more records than one page holds.
		listView.setPullLoadEnable(false);
		institutions = new ArrayList<RecoveredInstitutionBean>();
		adapter = new InstitutionAdapter(this, institutions, listView);
		listView.setAdapter(adapter);
		listView.setPulldownListViewListener(new InstitutionListPulldownListener(
				this));
		listView.setOnItemClickListener(new InstitutionListItemClickListener(
				this));
	}

	/**
	 * Requests the current value of page, so callers set page and isRefresh before calling this.
	 */
	final void loadInstitutions(boolean showDialog) {
		RehabAgencyListTask task = new RehabAgencyListTask(this, page);
		task.setShowDialog(showDialog);
		task.setListener(new InstitutionListCallback(this));
		task.execute();
	}

	void showResult(RecoveredInstitutionListResultBean res) {
		// Both indicators are stopped even when the response is null.
		listView.stopLoadMore();
		listView.stopRefresh();
		if (null != res) {
			if (isRefresh) {
				institutions.clear();
				institutions.addAll(res.getInstitutionList());
				adapter.notifyDataSetChanged();
				// With pageSize 10, a records value of "25" enables load-more and "10" disables
				// it. A non-numeric string makes Integer.valueOf throw NumberFormatException.
				int records = Integer.valueOf(res.getRecords());
				page = Integer.valueOf(res.getPage());
				if (records > pageSize) {
					listView.setPullLoadEnable(true);
				} else {
					listView.setPullLoadEnable(false);
				}
			} else {
				// Load-more responses only append. They do not re-check whether more pages remain.
				institutions.addAll(res.getInstitutionList());
				adapter.notifyDataSetChanged();
				page = Integer.valueOf(res.getPage());
			}
		}
	}
}
