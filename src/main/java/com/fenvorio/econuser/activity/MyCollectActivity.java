/*
 * Shows a saved-items screen with two tabs, each backed by a fragment placed in one shared
 * container. onCreate inflates the layout, wires the views, then opens the article tab. Later tab
 * taps go through the shared click listener, which calls switchFragment and then updateTabs.
 * switchFragment creates each fragment once, finds it again by its tag, and keeps currentFragment
 * so the next switch knows which fragment to hide.
 */
package com.fenvorio.econuser.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.fragment.BaseFragment;
import com.fenvorio.econuser.fragment.MyCollectArticleFragment;
import com.fenvorio.econuser.fragment.MyCollectDoctorFragment;

public class MyCollectActivity extends BaseActivity {
	TextView doctorTab, articleTab;
	private BaseFragment currentFragment;
	public static final String TAG_DOCTOR = "myCollectDoctor";
	public static final String TAG_ARTICLE = "myCollectAritcle";
	private TextView titleText;
	ImageView leftButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initView, because its findViewById calls read it.
		setContentView(R.layout.mycollectlayout);
		initView();
		switchFragment(TAG_ARTICLE);
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void initView() {
		doctorTab = (TextView) findViewById(R.id.mycollectDectorId);
		articleTab = (TextView) findViewById(R.id.mycollectArticleId);
		doctorTab.setOnClickListener(clickListener);
		articleTab.setOnClickListener(clickListener);

		titleText = (TextView) findViewById(R.id.title_bar_title);
		titleText.setText(getString(R.string.myCollectStr));

		leftButton = (ImageView) findViewById(R.id.title_bar_left);
		leftButton.setImageResource(R.drawable.btn_back_selector);
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setOnClickListener(clickListener);

	}

	/**
	 * Views are compared by reference, so any view other than the two tabs leaves both styles
	 * unchanged.
	 */
	void updateTabs(View v) {

		if (v == doctorTab) {
			doctorTab.setBackgroundResource(R.drawable.green_corners_consult_type_bg);
			doctorTab.setTextColor(getResources().getColor(android.R.color.white));
			articleTab.setBackgroundResource(R.color.transparent);
			articleTab.setTextColor(getResources().getColor(android.R.color.black));
		} else if (v == articleTab) {
			doctorTab.setBackgroundResource(R.color.transparent);
			doctorTab.setTextColor(getResources().getColor(android.R.color.black));
			articleTab.setBackgroundResource(R.drawable.green_corners_consult_type_bg);
			articleTab.setTextColor(getResources().getColor(android.R.color.white));
		}
	}

	/**
	 * Field initializers run during construction, so this listener already exists when onCreate
	 * calls initView to register it.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.title_bar_left:
				finish();
				break;
			case R.id.mycollectArticleId:
				switchFragment(TAG_ARTICLE);
				updateTabs(v);
				break;
			case R.id.mycollectDectorId:
				switchFragment(TAG_DOCTOR);
				updateTabs(v);
				break;
			}
		}
	};

	final void switchFragment(String tag) {
		// Looking up by tag reuses a fragment already in the manager, so repeated switches never
		// add a second copy.
		Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		// init fragment if it is null
		if (fragment == null) {
			if (TAG_ARTICLE.equals(tag)) {
				fragment = new MyCollectArticleFragment();
			} else if (TAG_DOCTOR.equals(tag)) {
				fragment = new MyCollectDoctorFragment();
			}
			ft.add(R.id.mycollectFragment, fragment, tag);
		}

		// switch fragment
		if (currentFragment == null) {
			ft.commit();
		} else {
			ft.hide(currentFragment);
			ft.show(fragment);
			ft.commit();
		}
		// Records the visible fragment for the next switch to hide.
		currentFragment = (BaseFragment) fragment;
	}
}
