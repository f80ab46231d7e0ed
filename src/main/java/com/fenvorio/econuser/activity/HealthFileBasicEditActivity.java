/*
 * Edits a single text value for a health file. The launching intent gives the starting text, a
 * type that picks the title and hint, and an id. Both title-bar buttons go to
 * HealthFileEditClickListener, which is handed this activity, whose id, value, type and
 * contentEdit fields are package-private.
 */
package com.fenvorio.econuser.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvorio.econuser.R;

public class HealthFileBasicEditActivity extends BaseActivity {
	ImageView backButton;
	ImageView doneButton;
	private TextView titleText;

	EditText contentEdit;
	String id;
	String value;
	int type = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_healthfile_basic_edit);
		value = getIntent().getStringExtra("KEY_STRING");
		// If the extra is missing, type defaults to 0.
		type = getIntent().getIntExtra("KEY_INTEGER", 0);
		id = getIntent().getStringExtra("KEY_ID");
		// Called after the extras are read, unlike the consult screens, because initView depends
		// on type and value.
		initView();
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initView() {
		contentEdit = (EditText) findViewById(R.id.content);

		titleText = (TextView) findViewById(R.id.title_bar_title);
		// Type 1 is diagnosis and type 2 is basic condition; any other value, including the
		// default 0, leaves the layout's own title and hint.
		if (type == 1) {
			titleText.setText("诊断");
			contentEdit.setHint("请输入诊断");
		} else if (type == 2) {
			titleText.setText("基本病情");
			contentEdit.setHint("请输入基本病情");
		}

		// A null or empty value leaves the field blank so the hint shows.
		if (!TextUtils.isEmpty(value)) {
			contentEdit.setText(value);
		}

		backButton = (ImageView) findViewById(R.id.title_bar_left);
		backButton.setImageResource(R.drawable.btn_back_selector);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(clickListener);
		doneButton = (ImageView) findViewById(R.id.title_bar_right);
		doneButton.setImageResource(R.drawable.btn_done_selector);
		doneButton.setVisibility(View.VISIBLE);
		doneButton.setOnClickListener(clickListener);
	}

	private View.OnClickListener clickListener = new HealthFileEditClickListener(
			HealthFileBasicEditActivity.this);

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
