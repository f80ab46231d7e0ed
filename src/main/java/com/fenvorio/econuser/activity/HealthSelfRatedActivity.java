/*
 * Shows self-rated health types as pager tabs, with a popup grid that lists the same types.
 * onCreate builds the views and then starts SelfRatedHealthListTask with the arguments "0", "0",
 * "0", and the result comes back through HealthSelfRatedResultListener to addTypes. The pager
 * adapter, the tab indicator and the grid adapter all read the one selfRatedTypes list, so each
 * update refills it in place and notifies all three. The helper listener classes get this activity
 * and use its package-private views, the popup and selectedPosition.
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
import com.fenvorio.econuser.adapter.EconDetailPagerAdapter;
import com.fenvorio.econuser.adapter.NewsTitleAdapter;
import com.fenvorio.econuser.bean.EconTypeBean;
import com.fenvorio.econuser.bean.SelfRatedHealthListBean;
import com.fenvorio.econuser.task.SelfRatedHealthListTask;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康自评：每个自评类型一页自评列表，另有类型弹出框
 */
public class HealthSelfRatedActivity extends BaseActivity {

	private ViewPager pager;
	/**
	 * Package-private so the page-change and popup listeners can reach the tabs.
	 */
	TabPageIndicator indicator;

	private EconDetailPagerAdapter pagerAdapter;

	private List<EconTypeBean> selfRatedTypes;

	private TextView titleText;
	View titleBarLeft;
	ImageView detailsButton;

	/**
	 * Created once in initView and reused for every show and dismiss.
	 */
	PopupWindow popupWindow;
	private View popupView;
	GridView titleGridView;
	NewsTitleAdapter typeAdapter;

	private View.OnClickListener clickListener = new HealthSelfRatedClickListener(this);

	/**
	 * The field is static and kept apart from the one in HealthPlanTypeListActivity. Its value is
	 * shared by all instances of this screen and stays in place after it closes.
	 */
	static int selectedPosition = 0;

	/**
	 * initView has to run before the task starts so the adapters and indicator are ready when
	 * types come back.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_health_self_rated);
		initView();
		SelfRatedHealthListTask typeTask = new SelfRatedHealthListTask(this, "0", "0", "0");
		typeTask.setListener(new HealthSelfRatedResultListener(this));
		typeTask.execute();
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initView() {
		titleText = (TextView) findViewById(R.id.title_bar_title);
		titleText.setText(getString(R.string.healthyOwnEvaluateStr));
		ImageView leftButton = (ImageView) findViewById(R.id.title_bar_left);
		leftButton.setImageResource(R.drawable.btn_back_selector);
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setOnClickListener(clickListener);
		titleBarLeft = leftButton;
		pager = (ViewPager) findViewById(R.id.pager);
		indicator = (TabPageIndicator) findViewById(R.id.indicator);
		detailsButton = (ImageView) findViewById(R.id.details);
		detailsButton.setOnClickListener(clickListener);

		// The one list is handed to both EconDetailPagerAdapter and NewsTitleAdapter, so one
		// refill updates both.
		selfRatedTypes = new ArrayList<EconTypeBean>();
		pagerAdapter = new EconDetailPagerAdapter(getSupportFragmentManager(),
				selfRatedTypes, this);
		pager.setAdapter(pagerAdapter);
		indicator.setViewPager(pager);
		indicator.setOnPageChangeListener(new HealthSelfRatedPageListener(this));

		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		popupView = inflater.inflate(R.layout.dialog_news_title, null);
		titleGridView = (GridView) popupView.findViewById(R.id.titleGridView);
		typeAdapter = new NewsTitleAdapter(selfRatedTypes, this);
		titleGridView.setAdapter(typeAdapter);
		titleGridView.setOnItemClickListener(new HealthSelfRatedItemClickListener(this));

		// The fourth argument makes the popup focusable. With outside touches on and a background
		// drawable set, a tap outside the content dismisses it over a semi-transparent black
		// background.
		popupWindow = new PopupWindow(popupView,
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT, true);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(new ColorDrawable(0x55000000));
		popupView.setOnTouchListener(new HealthSelfRatedTouchListener(this));
		popupWindow.setOnDismissListener(new HealthSelfRatedDismissListener(this));
	}

	/**
	 * 显示自评类型
	 */
	void addTypes(SelfRatedHealthListBean result) {
		// A null result or a null type list keeps the current types, while an empty list clears
		// every page and tab.
		if (null != result && result.getSelfratedHealthTypeBeans() != null) {
			selfRatedTypes.clear();
			selfRatedTypes.addAll(result.getSelfratedHealthTypeBeans());
			typeAdapter.notifyDataSetChanged();
			pagerAdapter.notifyDataSetChanged();
			// Notified last, after the pager adapter, because the indicator rebuilds its tabs from
			// that adapter.
			indicator.notifyDataSetChanged();
		}
	}
}
