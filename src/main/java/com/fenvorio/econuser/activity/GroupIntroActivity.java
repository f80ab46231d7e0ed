/*
 * Shows a fixed intro screen. onCreate inflates the layout, and initView then fills the title and
 * body with fixed text. It also turns the title bar's left image into a back button, and
 * GroupIntroBackListener finishes the activity when that button is tapped.
 */
package com.fenvorio.econuser.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvorio.econuser.R;

public class GroupIntroActivity extends BaseActivity {
	ImageView backButton;
	private TextView contentText;
	private TextView titleText;
    /**
     * Built when the field is initialized, before onCreate, so the listener already holds this
     * activity and reads backButton only at click time.
     */
    private View.OnClickListener backClickListener = new GroupIntroBackListener(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_group);
		// Must come after setContentView, because findViewById finds views only in the layout that
		// has been inflated.
		initView();

	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initView() {
		contentText = (TextView) findViewById(R.id.content);
		titleText = (TextView) findViewById(R.id.title_bar_title);
		titleText.setText("团队简介");
		contentText.setText("　　团队简介");
		backButton = (ImageView) findViewById(R.id.title_bar_left);
		backButton.setImageResource(R.drawable.btn_back_selector);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(backClickListener);

	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

	}

}
