/*
 * Shows rehab video categories as tabs. initView sets up a ViewPager with
 * RecoveredVideoPagerAdapter, a TabPageIndicator, and a full-screen popup grid that lists the same
 * categories. onCreate then runs RehabCategoryListTask with a RecoveredVideoCallback. The pager
 * adapter and the grid adapter share the one videoTypes list, so showVideoTypes appends to it once
 * and notifies both adapters and the indicator. The static selectedIndex and the package-private
 * popup and grid fields are reachable by the same-package listeners.
 */
package com.fenvorio.econuser.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.adapter.RecoveredVideoPagerAdapter;
import com.fenvorio.econuser.adapter.NewsTitleAdapter;
import com.fenvorio.econuser.bean.EconTypeBean;
import com.fenvorio.econuser.bean.SelfRatedHealthListBean;
import com.fenvorio.econuser.task.RehabCategoryListTask;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class RecoveredVideoActivity extends BaseActivity {

	private ViewPager pager;
	TabPageIndicator indicator;

	private RecoveredVideoPagerAdapter pagerAdapter;

	/**
	 * Static, so shared by every instance. Each initView replaces it with a new empty list, and
	 * the newest instance's adapters then hold it.
	 */
	private static List<EconTypeBean> videoTypes;// 添加标题

	private TextView titleText;
	ImageView leftButton;
	ImageView detailsButton;

	PopupWindow typePopup;
	private View popupView;
	GridView typeGrid;
	NewsTitleAdapter gridAdapter;

	private View.OnClickListener clickListener = new RecoveredVideoClickListener(
			this);

	/**
	 * Static, so it keeps its value across instances; onCreate does not reset it.
	 */
	static int selectedIndex = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recoveredvideo);
		initView();
		RehabCategoryListTask listTask = new RehabCategoryListTask(this);
		listTask.setListener(new RecoveredVideoCallback(this));
		listTask.execute();
	}

	@Override
	public void onResume() {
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
		titleText.setText("康复视频");
		leftButton = (ImageView) findViewById(R.id.title_bar_left);
		leftButton.setImageResource(R.drawable.btn_back_selector);
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setOnClickListener(clickListener);
		pager = (ViewPager) findViewById(R.id.pager);
		indicator = (TabPageIndicator) findViewById(R.id.indicator);
		detailsButton = (ImageView) findViewById(R.id.details);
		detailsButton.setOnClickListener(clickListener);

		// Keeps up to three pages on each side of the current one alive.
		pager.setOffscreenPageLimit(3);
		videoTypes = new ArrayList<EconTypeBean>();
		pagerAdapter = new RecoveredVideoPagerAdapter(getSupportFragmentManager(),
				videoTypes, this);
		pager.setAdapter(pagerAdapter);
		// The indicator installs itself as the pager's page listener and forwards events. That is
		// why the page listener is set on the indicator, not on the pager.
		indicator.setViewPager(pager);
		indicator.setCurrentItem(0);
		indicator
				.setOnPageChangeListener(new RecoveredVideoPageListener(this));

		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(LAYOUT_INFLATER_SERVICE);
		popupView = inflater.inflate(R.layout.dialog_news_title, null);
		typeGrid = (GridView) popupView.findViewById(R.id.titleGridView);
		gridAdapter = new NewsTitleAdapter(videoTypes, this);
		typeGrid.setAdapter(gridAdapter);
		typeGrid.setOnItemClickListener(new RecoveredVideoPopupItemListener(
				this));

		// A focusable popup takes touches and the back key. The background drawable together with
		// outside-touchable lets an outside touch dismiss it. The colour is black at alpha 0x55,
		// about one third opaque, which dims the screen behind the grid.
		typePopup = new PopupWindow(popupView,
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT, true);
		typePopup.setFocusable(true);
		typePopup.setOutsideTouchable(true);
		typePopup.setTouchable(true);
		ColorDrawable mColorDrawable = new ColorDrawable(0x55000000);
		typePopup.setBackgroundDrawable(mColorDrawable);

		popupView
				.setOnTouchListener(new RecoveredVideoPopupTouchListener(this));
		typePopup
				.setOnDismissListener(new RecoveredVideoPopupDismissListener(
						this));
	}

	/**
	 * Ignores a null or empty response. It appends rather than replaces, so a second call would
	 * list the categories twice.
	 */
	void showVideoTypes(SelfRatedHealthListBean res) {
		if (null != res && res.getSelfratedHealthTypeBeans() != null
				&& res.getSelfratedHealthTypeBeans().size() > 0) {
			videoTypes.addAll(res.getSelfratedHealthTypeBeans());
			gridAdapter.notifyDataSetChanged();
			pagerAdapter.notifyDataSetChanged();
			indicator.notifyDataSetChanged();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
