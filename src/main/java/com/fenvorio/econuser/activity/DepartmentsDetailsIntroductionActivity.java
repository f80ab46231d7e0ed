/*
 * Shows a department's introduction. onCreate reads the department id and starts GetDeptTask, and
 * DepartmentsIntroResultCallback hands the result to showDetails. showDetails fills the texts and
 * asks DrawableLoader for a header picture built from a fixed host and the bean's picture path.
 */
package com.fenvorio.econuser.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.bean.DepartmentDetailsBean;
import com.fenvorio.econuser.task.GetDeptTask;
import com.fenvorio.econuser.util.DrawableLoader;

/**
 * 科室介绍
 */
@Deprecated
public class DepartmentsDetailsIntroductionActivity extends BaseActivity {
	
	private String departmentId;
	
	private TextView hospitalNameText;

	private TextView hospitalAddressText;

	private TextView deptInfoText;
	
	/**返回按钮*/
	ImageView leftButton;
	
	private TextView titleText;
	
	RelativeLayout headerLayout;
	
	private View.OnClickListener backListener = new DepartmentsIntroClickListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Views are bound before the request so showDetails has them when the result arrives.
		initView();
		
		departmentId = getIntent().getStringExtra("KEY_DEPARTMENT_ID");
		GetDeptTask departmentdetails = new GetDeptTask(this, departmentId);
		departmentdetails.setListener(new DepartmentsIntroResultCallback(this));
		departmentdetails.execute();
	}
	
	void showDetails(DepartmentDetailsBean result) {
		// A null result leaves the screen unchanged.
		if(result != null) {
			// Hospital and department names are joined with no separator.
			hospitalNameText.setText(result.getHosptailName() + result.getDeptName());
			hospitalAddressText.setText(result.getHosptailAddress());
			deptInfoText.setText(result.getDeptInfo());
			String headerUri = result.getPicUrl();
			// An empty picture path means no header image is requested.
			if(!TextUtils.isEmpty(headerUri)) {
				String headerPictureUrl = "http://img.clinic.example" + headerUri;
				// The picture is stored under the "hospitail/" folder keyed by hospital id;
				// DepartmentsIntroImageCallback is handed to the loader as the other route for the
				// image.
				Drawable bitmap = DrawableLoader.getInstance().loadDrawable(headerPictureUrl, "hospitail/", result.getHosptailId(), new DepartmentsIntroImageCallback(this));
				// Only a drawable returned right away is applied here.
				if(bitmap != null) {
					headerLayout.setBackgroundDrawable(bitmap);
				}
			}
		}
	}
	
	@Override
	protected void onResume() {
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
		titleText.setText(getString(R.string.deptDetailStr));
		
		leftButton = (ImageView) findViewById(R.id.title_bar_left);
		leftButton.setImageResource(R.drawable.btn_back_selector);
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setOnClickListener(backListener);
		
		hospitalNameText = (TextView) findViewById(R.id.departmentName);

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
