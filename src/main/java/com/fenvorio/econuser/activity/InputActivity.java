/*
 * Reuses the text editor screen for remarks. Its initView runs the parent setup first, then
 * replaces the title, caps the length and swaps in the KEY_REMARK_TEXT value.
 */
package com.fenvorio.econuser.activity;

import android.text.InputFilter;
import android.view.View;
import android.widget.TextView;

import com.fenvorio.econuser.R;

/**
 * 备注输入：InputEditActivity 加上提示语和字数上限（KEY_REMARK_HINT、KEY_REMARK_HINT_START、
 * KEY_REMARK_TEXT、KEY_REMARK_MAX），结果同样以 KEY_STRING 返回。
 */
public class InputActivity extends InputEditActivity {

	@Override
	protected void initView() {
		super.initView();
		titleText.setText(getString(R.string.remarkTitleStr));
		// The length cap is 500 characters when the caller sends no KEY_REMARK_MAX.
		int max = getIntent().getIntExtra("KEY_REMARK_MAX", 500);
		contentEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(max) });
		contentEdit.setHint(getIntent().getStringExtra("KEY_REMARK_HINT"));
		// This overwrites the KEY_STRING text the parent already filled in; a missing extra leaves
		// the box empty.
		initialText = getIntent().getStringExtra("KEY_REMARK_TEXT");
		contentEdit.setText(initialText);
		contentEdit.setSelection(contentEdit.getText().length());
		TextView hintText = (TextView) findViewById(R.id.inputHint);
		hintText.setText(getIntent().getStringExtra("KEY_REMARK_HINT_START"));
		hintText.setVisibility(View.VISIBLE);
	}

}
