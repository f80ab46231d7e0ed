/*
 * Shows the activity_ncd_recovered screen, where the back button, the institution icon and the
 * video icon all share one click listener that is given this activity. initView only wires the
 * views after the layout is set; no data is loaded.
 */
package com.fenvorio.econuser.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvorio.econuser.R;

/**
 * NCD慢管康复详情
 * <p>
 * 
 */
public class NCDRecoveredActivity extends BaseActivity {
	ImageView backButton;
	private TextView titleView;
	ImageView institutionIcon;
	ImageView videoIcon;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ncd_recovered);
		initView();
	}

	/**
	 * Created during field initialization, which runs before onCreate, so the listener already
	 * exists when initView attaches it.
	 */
	private View.OnClickListener clickListener = new NcdRecoveredClickListener(this);

	@Override
	protected void initView() {
		titleView = (TextView) findViewById(R.id.title_bar_title);
		titleView.setText(getString(R.string.slow_case));

		// 标题栏
		backButton = (ImageView) findViewById(R.id.title_bar_left);
		backButton.setImageResource(R.drawable.btn_back_selector);
		backButton.setVisibility(View.VISIBLE);

		// 慢管康复机构
		institutionIcon = (ImageView) findViewById(R.id.ncdInstitutionIcon);

		// 慢管
		videoIcon = (ImageView) findViewById(R.id.ncdVideoIcon);
		
		backButton.setOnClickListener(clickListener);
		institutionIcon.setOnClickListener(clickListener);
		videoIcon.setOnClickListener(clickListener);
	}

	@Override
	protected void initData() {
	}

}
