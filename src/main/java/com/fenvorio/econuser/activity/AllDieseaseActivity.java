/*
 * Shows a list of disease entries passed in through the intent, split into two tabs by disease
 * type. onCreate sorts the serialized list into a heart list and a lung list, then initView wires
 * up the title bar, the two tab labels and two pull-down lists that share one empty-state image.
 * The back button and both tabs report to one shared click listener. updateTabState restyles the
 * tabs so that only the clicked one looks selected.
 */
package com.fenvorio.econuser.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.adapter.DiseaseListAdapter;
import com.fenvorio.econuser.bean.DiseaseBean;
import com.fenvorio.econuser.view.PulldownListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 认识疾病标签
 */
public class AllDieseaseActivity extends BaseActivity {

	private List<DiseaseBean> diseaseList;
	TextView heartDiseaseTab;
	TextView lungsDiseaseTab;
	List<DiseaseBean> heartDiseases = new ArrayList<DiseaseBean>();
	List<DiseaseBean> lungsDiseases = new ArrayList<DiseaseBean>();
	PulldownListView heartDiseaseListView;
	PulldownListView lungsDiseaseListView;
	DiseaseListAdapter diseaseAdapter;
	private TextView titleView;
	ImageView backButton;

	private ImageView emptyView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.all_disease_layout);
		// The extra must be present: the loop below iterates it directly, so a missing list throws
		// a NullPointerException.
		diseaseList = (List<DiseaseBean>) getIntent().getSerializableExtra(
				"KEY_DISEASELIST");
		// Entries whose type is neither "1" nor "2" go into neither list and are never shown.
		for(DiseaseBean disease : diseaseList){
			//如果是1，表示是心血管疾病
			if("1".equals(disease.getDiseaseType())){
				heartDiseases.add(disease);
			}else if("2".equals(disease.getDiseaseType())){
				//如果是2，表示是呼吸内科
				lungsDiseases.add(disease);
			}
		}
		// Views are set up before super.onCreate runs, so initView must not rely on anything the
		// base class prepares there.
		initView();
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initView() {
		titleView = (TextView) findViewById(R.id.title_bar_title);
		titleView.setText(getString(R.string.changjianbingzhongStr));
		backButton = (ImageView) findViewById(R.id.title_bar_left);
		backButton.setImageResource(R.drawable.btn_back_selector);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(clickListener);
		heartDiseaseTab = (TextView) findViewById(R.id.heartDisease);
		lungsDiseaseTab = (TextView) findViewById(R.id.lungsDiasase);
		heartDiseaseTab.setOnClickListener(clickListener);
		lungsDiseaseTab.setOnClickListener(clickListener);

		emptyView = (ImageView) findViewById(R.id.emptyViewId);
		heartDiseaseListView = (PulldownListView) findViewById(R.id.heartDiseaseListView);
		lungsDiseaseListView = (PulldownListView) findViewById(R.id.lungsDiasaseListView);
		// Both lists already hold all the local data, so load-more paging is turned off, and both
		// fall back to the same empty image.
		heartDiseaseListView.setPullLoadEnable(false);
		lungsDiseaseListView.setPullLoadEnable(false);
		heartDiseaseListView.setEmptyView(emptyView);
		lungsDiseaseListView.setEmptyView(emptyView);
		// Only the heart list receives an adapter here, so it is the list populated on entry.
		diseaseAdapter = new DiseaseListAdapter(heartDiseases, this);
		heartDiseaseListView.setAdapter(diseaseAdapter);

		heartDiseaseListView.setOnItemClickListener(new AllDiseaseItemClickListener(this));
		heartDiseaseListView.setPulldownListViewListener(new AllDieseaseRefreshListener(this));

		lungsDiseaseListView.setOnItemClickListener(new LungsDiseaseItemClickListener(this));
		lungsDiseaseListView.setPulldownListViewListener(new AllDiseasePulldownListener(this));
	}

	/**
	 * Created as a field initializer, so it exists before onCreate calls initView and attaches it
	 * to the back button and tabs.
	 */
	private View.OnClickListener clickListener = new AllDiseaseClickListener(
			this);

	/**
	 * Moves the green rounded background and white text onto the clicked tab and resets the other
	 * tab to transparent with black text. Any other view leaves both tabs unchanged.
	 */
	void updateTabState(View v) {
		if (v == heartDiseaseTab) {
			heartDiseaseTab.setBackgroundResource(R.drawable.green_corners_consult_type_bg);
			heartDiseaseTab.setTextColor(this.getResources().getColor(
					android.R.color.white));
			lungsDiseaseTab.setBackgroundResource(R.color.transparent);
			lungsDiseaseTab.setTextColor(getResources().getColor(
					android.R.color.black));
		} else if (v == lungsDiseaseTab) {
			heartDiseaseTab.setBackgroundResource(R.color.transparent);
			heartDiseaseTab.setTextColor(getResources().getColor(android.R.color.black));
			lungsDiseaseTab.setBackgroundResource(R.drawable.green_corners_consult_type_bg);
			lungsDiseaseTab.setTextColor(this.getResources().getColor(
					android.R.color.white));
		}
	}

}
