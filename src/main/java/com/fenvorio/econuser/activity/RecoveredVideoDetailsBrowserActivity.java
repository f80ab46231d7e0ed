/*
 * Shows one rehab video received under "KEY_RECOVERED_VIDEO": its cover image and play count, and
 * its page loaded in a WebView configured by setupWebView. Clicks on the back, share and cover
 * views go to VideoBrowserClickListener. WebView events go to VideoBrowserWebViewClient and
 * VideoBrowserChromeClient. The back key finishes the activity and, when same-package code has set
 * resultChanged, returns resultValue under "KEY_STRING" as RESULT_OK. The WebView follows the
 * activity through resume and pause and is detached and destroyed in onDestroy.
 */
package com.fenvorio.econuser.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.bean.RecoveredVideoBean;
import com.fenvorio.econuser.util.DrawableLoader;

public class RecoveredVideoDetailsBrowserActivity extends BaseActivity {

	private WebView webView;

	RecoveredVideoBean videoBean;
	/**
	 * Stays "" when no bean arrives, and in that case no page is loaded.
	 */
	private String singleUrl = "";
	private String title = "";

	String resultValue;

	ImageView leftButton;
	TextView titleText;

	private ImageView shareButton;
	ImageView videoImage;
	TextView playNumText;

	private RelativeLayout rootLayout;

	boolean resultChanged = false;

	private View.OnClickListener clickListener = new VideoBrowserClickListener(
			this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recoveredvideo_details);
		videoBean = (RecoveredVideoBean) getIntent().getSerializableExtra(
				"KEY_RECOVERED_VIDEO");
		initView();
	}

	@Override
	protected void initView() {
		titleText = (TextView) findViewById(R.id.title_bar_title);
		titleText.setText(getString(R.string.pleaseLaterStr));
		leftButton = (ImageView) findViewById(R.id.title_bar_left);
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setImageResource(R.drawable.back);
		leftButton.setOnClickListener(clickListener);
		webView = (WebView) findViewById(R.id.mWebView);
		rootLayout = (RelativeLayout) findViewById(R.id.rootLayout);
		// Runs after webView is found and before any loadUrl, so the first page already has these
		// settings.
		setupWebView();
		shareButton = (ImageView) findViewById(R.id.shareImg);
		shareButton.setOnClickListener(clickListener);
		playNumText = (TextView) findViewById(R.id.playNum);
		videoImage = (ImageView) findViewById(R.id.videoImg);
		videoImage.setOnClickListener(clickListener);
		if (null != videoBean) {
			singleUrl = videoBean.getSingleUrl();
			String bigImgUrl = videoBean.getBigImageUrl();
			if (!TextUtils.isEmpty(bigImgUrl)) {
				bigImgUrl = "http://img.rehab.example" + bigImgUrl;
				// Loaded by URL only, into the "videoImg/" cache. A null return shows the
				// placeholder. An empty URL leaves the view at its layout default.
				Drawable icon = DrawableLoader.getInstance()
						.loadDrawableAsync(bigImgUrl, "videoImg/",
								new VideoBrowserImageCallback(this));
				if (null != icon) {
					videoImage.setImageDrawable(icon);
				} else {
					videoImage.setImageResource(R.drawable.no_research_result);
				}
			}
			playNumText.setText(videoBean.getPlayNum() + "次播放");
			// The bean's relative page path is appended to the page host.
			webView.loadUrl("http://s.rehab.example" + singleUrl);
		}

	}

	@Override
	protected void initData() {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag;
		// Back always finishes and consumes the key. The result is set only when resultChanged is
		// true; otherwise the caller receives the default RESULT_CANCELED.
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			if (resultChanged) {
				Intent dataIntent = new Intent();
				dataIntent.putExtra("KEY_STRING", resultValue);
				setResult(Activity.RESULT_OK, dataIntent);
			}
			finish();
			flag = true;
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void setupWebView() {
		// LOAD_NO_CACHE makes each load fetch from the network. JavaScript and script-opened
		// windows are enabled for the page's scripts.
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
		webView.setWebViewClient(new VideoBrowserWebViewClient(this));
		webView.setWebChromeClient(new VideoBrowserChromeClient(this));

	}

	@Override
	public void onResume() {
		super.onResume();
		// Pauses and resumes the WebView's own processing, such as media and scripts, together
		// with the activity.
		webView.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		webView.onPause();
	}

	@Override
	public void onDestroy() {
		// The view is detached from its parent before destroy(), and both happen before
		// super.onDestroy().
		rootLayout.removeView(webView);
		webView.removeAllViews();
		webView.destroy();
		super.onDestroy();
	}
}
