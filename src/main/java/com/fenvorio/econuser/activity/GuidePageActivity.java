/*
 * Shows the guide pages as fragments in a ViewPager fed by ConsultPagerAdapter, with a
 * CirclePageIndicator bound to the pager to mark the current page. All setup happens in onCreate,
 * so initData and initView are empty.
 */
package com.fenvorio.econuser.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.adapter.ConsultPagerAdapter;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * 引导页面
 */
public class GuidePageActivity extends BaseActivity {
	// 自定义一个pagerAdapter
	ConsultPagerAdapter pagerAdapter;
	// ViewPager对象
	ViewPager pager;
	// 小点 容器
	CirclePageIndicator indicator;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide_page);
		// 设置适配器
		pagerAdapter = new ConsultPagerAdapter(getSupportFragmentManager());
		// The adapter is set before the indicator is attached, because
		// CirclePageIndicator.setViewPager needs the pager to already have an adapter.
		pager = (ViewPager) findViewById(R.id.pager);
		// 设置适配器
		pager.setAdapter(pagerAdapter);
		// 小点
		indicator = (CirclePageIndicator) findViewById(R.id.indicator);
		/*
		 * 关联viewPager
		 */
		indicator.setViewPager(pager);
	}


	@Override
	protected void initData() {
	}

	@Override
	protected void initView() {
	}


}
