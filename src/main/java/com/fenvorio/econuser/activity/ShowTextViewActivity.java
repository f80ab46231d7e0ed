/*
 * Displays a title and a scrollable block of text passed in through the intent. onCreate reads
 * KEY_TITLE and KEY_STRING before initView runs. initView applies them to the title bar and
 * content view, and shows one of two header labels when the title equals one of two fixed strings.
 */
package com.fenvorio.econuser.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvorio.econuser.R;

public class ShowTextViewActivity extends BaseActivity {

	/**
	 * 标题栏返回键
	 */
	ImageView backButton;
	/**
	 * 文本视图
	 */
	private TextView contentText;
	/**
	 * 标题视图
	 */
	private TextView titleText;
	
	/**
	 * 团队介绍
	 */
	private TextView teamIntroText;
	/**
	 * 课程信息
	 */
	private TextView courseInfoText;

	/**
	 * This default is overwritten in onCreate by the KEY_TITLE extra, which yields null when that
	 * extra is missing.
	 */
	private String title="悦悦健康";

	private String content;

	private View.OnClickListener clickListener = new ShowTextViewBackListener(
			this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_textview);
		title=getIntent().getStringExtra("KEY_TITLE");
		content=getIntent().getStringExtra("KEY_STRING");
		initView();
	}
	
	@Override
	protected void initView() {
		contentText = (TextView) findViewById(R.id.content);
		// ScrollingMovementMethod lets the TextView scroll long content by itself, without a
		// surrounding ScrollView.
		contentText.setMovementMethod(ScrollingMovementMethod.getInstance());
		titleText = (TextView) findViewById(R.id.title_bar_title);
		teamIntroText = (TextView) findViewById(R.id.tv_slow_titleinfo);
		courseInfoText = (TextView) findViewById(R.id.tv_slow_titleclass);
		titleText.setText(title);
		// Calling equals on the literal keeps a null title from throwing. Any other title leaves
		// both labels at their layout visibility.
		if("团队简介".equals(title)){
			teamIntroText.setVisibility(View.VISIBLE);
		}else if("课程信息".equals(title)){
			courseInfoText.setVisibility(View.VISIBLE);
		}
		if(!TextUtils.isEmpty(content)){
			// Two ideographic spaces (U+3000) indent the first line. Null or empty content leaves
			// the view as the layout defines it.
			contentText.setText("\u3000\u3000"+content);
		}
		backButton = (ImageView) findViewById(R.id.title_bar_left);
		backButton.setImageResource(R.drawable.btn_back_selector);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(clickListener);
	}

	@Override
	protected void initData() {
		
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
