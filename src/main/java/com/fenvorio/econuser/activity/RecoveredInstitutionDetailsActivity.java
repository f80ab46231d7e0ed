/*
 * Shows the details of one rehabilitation institution received under "KEY_INSTITUTION". onCreate
 * binds the views, then calls loadDetails, which runs RehabAgencyDetailTask with the institution
 * id and an InstitutionDetailsCallback; showDetails fills the texts and the image. The back, call
 * and two "more" views share one InstitutionDetailsClickListener. detailsBean and those views are
 * package-private so the same-package helpers can reach them.
 */
package com.fenvorio.econuser.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.bean.RecoveredInstitutionBean;
import com.fenvorio.econuser.bean.RecoveredInstitutionDetailsBean;
import com.fenvorio.econuser.task.RehabAgencyDetailTask;
import com.fenvorio.econuser.util.DrawableLoader;

public class RecoveredInstitutionDetailsActivity extends BaseActivity {

	private RecoveredInstitutionBean institutionBean;
	RecoveredInstitutionDetailsBean detailsBean;
	ImageView leftButton;
	private TextView titleText;

	private TextView classText;
	private TextView infoText;
	private TextView addressText;
	private TextView phoneText;
	private TextView doctorNameText;

	ImageView doctorImage;

	ImageView callButton;

	TextView moreInfoText;
	TextView moreClassText;

	private View.OnClickListener clickListener = new InstitutionDetailsClickListener(
			this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_slowcase_info);
		institutionBean = (RecoveredInstitutionBean) getIntent()
				.getSerializableExtra("KEY_INSTITUTION");
		initView();
		loadDetails();
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initView() {
		titleText = (TextView) findViewById(R.id.title_bar_title);
		titleText.setText(getString(R.string.slow_case_info));
		leftButton = (ImageView) findViewById(R.id.title_bar_left);
		leftButton.setImageResource(R.drawable.btn_back_selector);
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setOnClickListener(clickListener);
		doctorImage = (ImageView) findViewById(R.id.doctorImg);
		moreInfoText = (TextView) findViewById(R.id.tv_slow_moreinfo);
		moreClassText = (TextView) findViewById(R.id.tv_slow_moreclass);
		classText = (TextView) findViewById(R.id.tv_slow_class);
		infoText = (TextView) findViewById(R.id.tv_slow_info);
		doctorNameText = (TextView) findViewById(R.id.tv_doctor_Name);
		addressText = (TextView) findViewById(R.id.addressTextView);
		phoneText = (TextView) findViewById(R.id.phoneTextView);
		callButton = (ImageView) findViewById(R.id.callIcon);
		callButton.setOnClickListener(clickListener);
		moreInfoText.setOnClickListener(clickListener);
		moreClassText.setOnClickListener(clickListener);
	}

	private void loadDetails() {
		// Without the extra, no request is made and the screen keeps its layout defaults.
		if (null != institutionBean) {
			RehabAgencyDetailTask task = new RehabAgencyDetailTask(this,
					institutionBean.getId());
			task.setListener(new InstitutionDetailsCallback(this));
			task.execute();
		}
	}

	/**
	 * Ignores a null response. Otherwise it keeps the bean in detailsBean so later clicks, such as
	 * the call button, can use its fields.
	 */
	void showDetails(RecoveredInstitutionDetailsBean res) {
		if (null != res) {
			this.detailsBean = res;
			// Two U+3000 ideographic spaces indent the first line, as in Chinese paragraph layout.
			infoText.setText("\u3000\u3000" + detailsBean.getSynopsis());
			classText.setText("\u3000\u3000" + detailsBean.getInformation());
			phoneText.setText(detailsBean.getTel());
			addressText.setText(detailsBean.getAdress());
			// The name view shows the agency name returned by getAgencyName.
			doctorNameText.setText(detailsBean.getAgencyName());
			String url = detailsBean.getHeadUrl();
			// The relative head path gets the image host prefixed and is cached under
			// "institution" keyed by the detail id. When the loader returns null the view is left
			// unchanged, with no placeholder.
			if (!TextUtils.isEmpty(url)) {
				url = "http://img.rehab.example" + url;
				Drawable icon = DrawableLoader.getInstance().loadDrawable(url,
						"institution", res.getId(),
						new InstitutionImageCallback(this));
				if (icon != null) {
					doctorImage.setImageDrawable(icon);
				}
			}
		}
	}
}
