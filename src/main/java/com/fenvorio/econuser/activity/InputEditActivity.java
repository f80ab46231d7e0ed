/*
 * A plain text editor with back and done buttons in the title bar. onCreate reads the initial text
 * before calling initView, because initView fills the edit box from initialText; subclasses
 * override initView and adjust the views afterwards. Both buttons share one
 * InputEditClickListener, created along with the activity.
 */
package com.fenvorio.econuser.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvorio.econuser.R;

/**
 * 文本编辑界面：KEY_STRING 为初始文本，KEY_TITLE 为标题，完成后以 KEY_STRING 返回。
 */
public class InputEditActivity extends BaseActivity {

	View titleBarLeft;
	View titleBarRight;
	TextView titleText;
	EditText contentEdit;
	String initialText;

	private View.OnClickListener clickListener = new InputEditClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_input_edit);
		initialText = getIntent().getStringExtra("KEY_STRING");
		initView();
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initView() {
		titleText = (TextView) findViewById(R.id.title_bar_title);
		titleText.setText(getIntent().getStringExtra("KEY_TITLE"));
		titleBarLeft = findViewById(R.id.title_bar_left);
		((ImageView) titleBarLeft).setImageResource(R.drawable.btn_back_selector);
		titleBarLeft.setVisibility(View.VISIBLE);
		titleBarLeft.setOnClickListener(clickListener);
		titleBarRight = findViewById(R.id.title_bar_right);
		((ImageView) titleBarRight).setImageResource(R.drawable.btn_done_selector);
		titleBarRight.setVisibility(View.VISIBLE);
		titleBarRight.setOnClickListener(clickListener);

		contentEdit = (EditText) findViewById(R.id.inputContent);
		// Empty or missing initial text leaves the box untouched. Otherwise the cursor goes after
		// the last character, so "abc" puts it at 3.
		if (!TextUtils.isEmpty(initialText)) {
			contentEdit.setText(initialText);
			contentEdit.setSelection(initialText.length());
		}
	}

}
