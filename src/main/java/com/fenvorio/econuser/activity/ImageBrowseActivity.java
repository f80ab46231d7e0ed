/*
 * Shows one image message full size. onCreate builds the title bar and looks up the image and
 * progress views, then starts an ImageLoadTask with the message id and URL from the intent, and
 * ImageBrowseResultListener receives the result. The views are package-private, so listeners in
 * this package can reach them.
 */
package com.fenvorio.econuser.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.task.ImageLoadTask;

/**
 * 查看大图
 */
public class ImageBrowseActivity extends BaseActivity {

	ImageView zoomImageView;
	ProgressBar progressBar;
	View titleBarLeft;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_browse);
		initView();
		// 图片消息ID及地址
		ImageLoadTask task = new ImageLoadTask(this, getIntent().getStringExtra("KEY_ID"),
				getIntent().getStringExtra("KEY_IMG_MESSAGE_URL"));
		// No task dialog is requested, because the layout has its own progress bar.
		task.setShowDialog(false);
		task.setListener(new ImageBrowseResultListener(this));
		task.execute();
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initView() {
		TextView titleText = (TextView) findViewById(R.id.title_bar_title);
		titleText.setText(getString(R.string.imageBrowseStr));
		ImageView backButton = (ImageView) findViewById(R.id.title_bar_left);
		backButton.setImageResource(R.drawable.btn_back_selector);
		backButton.setVisibility(View.VISIBLE);
		titleBarLeft = backButton;
		titleBarLeft.setOnClickListener(new ImageBrowseClickListener(this));
		zoomImageView = (ImageView) findViewById(R.id.zoomImageView);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
	}

}
