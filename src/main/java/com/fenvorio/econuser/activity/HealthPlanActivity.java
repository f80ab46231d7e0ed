/*
 * Shows one day's health plans in a pull-down list whose header holds an ad carousel, a date line
 * with arrows, and a date picker. Ad data comes from the KEY_PLAN_AD extra, and initAds builds one
 * page and one indicator dot per picture URL. After setup, one MSG_SWITCH_AD message is posted to
 * HealthPlanBannerHandler with a delay. Plans for selectedDate load through FirstUserHomeTask:
 * silently in onResume, or with a dialog from loadPlans. showPlans puts a HealthPlanListBean
 * result into the list. The listener, callback and handler classes are all handed this activity.
 */
package com.fenvorio.econuser.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.R;
import com.fenvorio.econuser.adapter.HealthPlanAdapter;
import com.fenvorio.econuser.adapter.ViewPagerAdapter;
import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.HealthPlanADBean;
import com.fenvorio.econuser.bean.HealthPlanBean;
import com.fenvorio.econuser.bean.HealthPlanListBean;
import com.fenvorio.econuser.bean.PlanBean;
import com.fenvorio.econuser.task.FirstUserHomeTask;
import com.fenvorio.econuser.util.DrawableLoader;
import com.fenvorio.econuser.view.PulldownListView;
import com.fenvorio.econuser.view.datedialog.DateDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 健康计划
 */
public class HealthPlanActivity extends BaseActivity {

	private TextView titleText;
	ImageView backButton;
	ImageView addButton;
	PulldownListView planListView;
	ImageView emptyView;

	private View headerView; // 头部
	private HealthPlanADBean adBean; // 广告

	List<PlanBean> planList;
	// 广告图片地址
	private List<String> picUrls = new ArrayList<String>();

	private ViewPagerAdapter pageAdapter;
	List<View> adViews;
	// 圆点
	private LinearLayout indicatorLayout;
	ImageView[] dots;
	int currentPage;
	ViewPager adPager;
	TextView dateText;
	ImageView dateLeftButton;
	ImageView dateRightButton;

	// 计划列表
	private HealthPlanAdapter planListAdapter;
	List<HealthPlanBean> healthPlans;
	DateDialog dateDialog;
	/**
	 * Starts as today in year-MM-DD form, with month and day padded by twoDigit, and is the date
	 * each plan request uses.
	 */
	String selectedDate;
	Calendar calendar;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_healthplan);
		adBean = (HealthPlanADBean) getIntent().getSerializableExtra(
				"KEY_PLAN_AD");
		initView();
	}

	@Override
	public void onResume() {
		super.onResume();
		// onResume also runs right after onCreate, so the first list load happens here. The same
		// selectedDate goes into both of the task's first two arguments, and nothing is requested
		// when no user is signed in.
		if (EconApplication.getInstance().getCurrentUser() != null) {
			FirstUserHomeTask task = new FirstUserHomeTask(selectedDate,
					selectedDate, EconApplication.getInstance().getCurrentUser()
							.getId(), this);
			task.setShowDialog(false);
			task.setListener(new HealthPlanDataCallback(
					this));
			task.execute();
		}
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initView() {
		titleText = (TextView) findViewById(R.id.title_bar_title);
		titleText.setText("健康计划");
		backButton = (ImageView) findViewById(R.id.title_bar_left);
		backButton.setImageResource(R.drawable.btn_back_selector);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(clickListener);
		addButton = (ImageView) findViewById(R.id.title_bar_right);
		addButton.setImageResource(R.drawable.add_plan);
		addButton.setVisibility(View.VISIBLE);
		addButton.setOnClickListener(clickListener);

		headerView = LayoutInflater.from(this).inflate(
				R.layout.list_header_healthplan, null);
		calendar = Calendar.getInstance();
		// 当前日期
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		// Calendar.MONTH counts from zero, so the text adds one while the raw value goes to
		// DateDialog.
		int month = calendar.get(Calendar.MONTH);
		int year = calendar.get(Calendar.YEAR);
		selectedDate = (new StringBuilder()).append(year).append("-")
				.append(twoDigit(month + 1)).append("-")
				.append(twoDigit(day)).toString();

		dateDialog = DateDialog.newInstance(dateSetListener,
				calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH), true);
		dateDialog.setCyclic(true);
		dateDialog.setYearRange(2015, 2028);
		dateDialog.setShowLunar(false);
		// A picker left open when the screen was rebuilt keeps its saved date and gets this
		// screen's listener.
		DateDialog shownDialog = (DateDialog) getSupportFragmentManager().findFragmentByTag("dateDialog");
		if (shownDialog != null) {
			shownDialog.setup(dateSetListener, year, month, day, true);
		}

		adPager = (ViewPager) headerView.findViewById(R.id.adPageIndex);
		adPager.setOnPageChangeListener(pageChangeListener);

		indicatorLayout = (LinearLayout) headerView
				.findViewById(R.id.indicatorViewIndex);

		adViews = new ArrayList<View>();
		// A default placeholder page gives the pager something to show; initAds removes it only
		// when at least one ad URL exists.
		ImageView iv = new ImageView(this);
		iv.setScaleType(ImageView.ScaleType.FIT_XY);
		iv.setImageResource(R.drawable.health_plan_ad_default);
		adViews.add(iv);

		pageAdapter = new ViewPagerAdapter(adViews);
		adPager.setAdapter(pageAdapter);
		initAds();

		// handler and MSG_SWITCH_AD are instance fields declared further down, and both are
		// already initialized by the time onCreate runs.
		Message message = new Message();
		message.what = MSG_SWITCH_AD;

		// 延迟3秒，再发消息
		handler.sendMessageDelayed(message, 3000);

		emptyView = (ImageView) findViewById(R.id.defaultHealthPLanList);
		emptyView.setOnClickListener(clickListener);
		dateText = (TextView) headerView.findViewById(R.id.dateText);
		dateRightButton = (ImageView) headerView.findViewById(R.id.dateRight);
		dateLeftButton = (ImageView) headerView.findViewById(R.id.dateLeft);

		planListView = (PulldownListView) findViewById(R.id.healthPlanList);
		// Load-more is off; only pull-down refresh reaches HealthPlanRefreshListener.
		planListView.setPullLoadEnable(false);
		planListView.addHeaderView(headerView);
		planListView.setPulldownListViewListener(new HealthPlanRefreshListener(this));
		planListView.setOnItemClickListener(new HealthPlanRowClickListener(this));
		dateText.setText((new StringBuilder()).append(year).append("年")
				.append(twoDigit(month + 1)).append("月").append(twoDigit(day))
				.append("日").toString());
		dateText.setOnClickListener(clickListener);
		dateRightButton.setOnClickListener(clickListener);
		dateLeftButton.setOnClickListener(clickListener);

		healthPlans = new ArrayList<HealthPlanBean>();
		planListAdapter = new HealthPlanAdapter(healthPlans, this);
		planListView.setAdapter(planListAdapter);
	}

	/**
	 * Sends the same request as onResume but shows a progress dialog and uses
	 * HealthPlanResultCallback. It does nothing when no user is signed in.
	 */
	final void loadPlans() {
		if (EconApplication.getInstance().getCurrentUser() != null) {
			FirstUserHomeTask task = new FirstUserHomeTask(selectedDate,
					selectedDate, EconApplication.getInstance().getCurrentUser()
							.getId(), this);
			task.setShowDialog(true);
			task.setListener(new HealthPlanResultCallback(this));
			task.execute();
		}
	}
	
	/**
	 * A null bean is ignored; any other bean is cast to HealthPlanListBean.
	 */
	void showPlans(BaseBean baseBean) {
		if (null != baseBean) {
			List<HealthPlanBean> planList = ((HealthPlanListBean) baseBean).getPlanList();
			// The list is refilled in place because the adapter holds this same list object, so
			// notifyDataSetChanged shows the new rows.
			healthPlans.clear();
			healthPlans.addAll(planList);
			planListAdapter.notifyDataSetChanged();
			if (healthPlans == null || healthPlans.size() <= 0) {
				emptyView.setVisibility(View.VISIBLE);
			} else {
				emptyView.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Collects one picture URL per plan in adBean. With no URLs, the placeholder page stays and
	 * the dots array ends up empty. For example, three plans give three clickable pages, each with
	 * its index i, and three dots with the first marked point_gray.
	 */
	private void initAds() {
		planList = adBean.getPlanList();
		if (planList != null && planList.size() > 0) {
			picUrls.clear();
			for (PlanBean planBean : planList) {
				picUrls.add(planBean.getPicUrl());
			}
		}
		// The placeholder is cleared only when real ads replace it, so the pager never has zero
		// pages.
		if (picUrls.size() > 0) {
			adViews.clear();
		}
		if (dots != null) {
			dots = null;
		}
		for (int i = 0; i < picUrls.size(); i++) {
			LinearLayout indicatorImgLayout = new LinearLayout(this);
			ViewGroup.LayoutParams titleLayout = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			ImageView imgView = new ImageView(this);
			imgView.setScaleType(ImageView.ScaleType.FIT_XY);
			String bigUrl = this.picUrls.get(i);
			if(!TextUtils.isEmpty(bigUrl)){
				String fullUrl = "http://img.example" + bigUrl;
				// A non-null result is shown at once. On null, the default picture shows and
				// ImageViewLoadCallback is handed the ImageView.
				Drawable bitmap = DrawableLoader.getInstance().loadDrawable(
						fullUrl, "ad/", "",
						new ImageViewLoadCallback(this, imgView));
				if(bitmap != null){
					imgView.setImageDrawable(bitmap);
				} else {
					imgView.setImageResource(R.drawable.health_plan_ad_default);
				}
			}else{
				imgView.setImageResource(R.drawable.health_plan_ad_default);
			}
			indicatorImgLayout.addView(imgView, titleLayout);
			indicatorImgLayout.setOnClickListener(new HealthPlanItemClickListener(this, i));
			adViews.add(indicatorImgLayout);
		}
		// Old dots are removed first so that rebuilding does not stack extra indicators.
		indicatorLayout.removeAllViews();
		dots = new ImageView[picUrls.size()];
		for (int i = 0; i < picUrls.size(); i++) {
			ImageView dot = new ImageView(this);
			// The dot size and padding are raw pixels.
			dot.setLayoutParams(new LinearLayout.LayoutParams(25, 25));
			dot.setPadding(30, 10, 30, 10);
			dots[i] = dot;
			if (i == 0) {
				// 默认选择第一个指示图片
				dots[i].setBackgroundResource(R.drawable.point_gray);
			} else {
				// 其余为未选中圆点
				dots[i].setBackgroundResource(R.drawable.point_unselect);
			}
			indicatorLayout.addView(dots[i]);
		}

		pageAdapter.notifyDataSetChanged();
	}

	private ViewPager.OnPageChangeListener pageChangeListener = new HealthPlanPageChangeListener(
			this);

	/**
	 * The what code of the delayed message that onCreate posts to handler.
	 */
	final int MSG_SWITCH_AD = 1;

	private View.OnClickListener clickListener = new HealthPlanClickListener(
			this);

	/**
	 * Pads single digits with a leading zero, so 7 becomes "07" and 12 stays "12".
	 */
	String twoDigit(int i) {
		return i >= 10 ? (new StringBuilder()).append(i).toString()
				: (new StringBuilder()).append("0").append(i).toString();
	}

	/**
	 * Shared by the new date dialog and by any dialog restored from the fragment manager in
	 * initView.
	 */
	DateDialog.DateSetListener dateSetListener = new HealthPlanDateSetListener(
			this);

	@SuppressLint("HandlerLeak")
	Handler handler = new HealthPlanBannerHandler(this);
}
