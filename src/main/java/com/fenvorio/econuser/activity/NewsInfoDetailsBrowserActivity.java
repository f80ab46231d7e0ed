/*
 * Article detail screen built around a WebView. onCreate sets up the views first, because bindNews
 * writes to them. It then binds the serialized article from the intent, or, failing that, starts
 * VideoLectureTask for the id with NewsDetailsDataCallback as listener. With neither extra, the
 * screen keeps its placeholder title. bindNews records the article's URLs and text, reads the
 * collect state from the local news_collect table and loads the page. The WebView follows the
 * activity's resume and pause and is torn down in onDestroy.
 */
package com.fenvorio.econuser.activity;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.R;
import com.fenvorio.econuser.bean.NewsBean;
import com.fenvorio.econuser.task.VideoLectureTask;
import com.fenvorio.econuser.util.DrawableLoader;

/**
 * 文章详情：WebView 中显示文章，可收藏、分享，有视频或 PDF 时可打开。文章来自 "NEWS_BUNDLE"，
 * 或按 "KEY_NES_ID" 从服务器读取。
 */
public class NewsInfoDetailsBrowserActivity extends BaseActivity {

	NewsBean news;
	/**
	 * True when news_collect holds a row for this article; it decides which collect icon is shown.
	 */
	boolean collected;

	String videoUrl;
	String pdfUrl;
	String singleUrl;
	String newsContent;
	String newsTitle;
	String imgUrl;

	TextView titleBarTitle;
	View titleBarLeft;
	ImageView titleBarRight;
	View titleBarShare;
	ImageView videoImage;
	View pdfLayout;

	private WebView webView;
	private RelativeLayout rootLayout;

	private View.OnClickListener clickListener = new NewsDetailsClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_details);
		initView();
		NewsBean bean = (NewsBean) getIntent().getSerializableExtra("NEWS_BUNDLE");
		if (bean != null) {
			bindNews(bean);
			// On the id path, news is not assigned here.
			news = bean;
		} else {
			String newsId = getIntent().getStringExtra("KEY_NES_ID");
			if (!TextUtils.isEmpty(newsId)) {
				VideoLectureTask task = new VideoLectureTask(this, newsId);
				task.setListener(new NewsDetailsDataCallback(this));
				task.execute();
			}
		}
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initView() {
		titleBarTitle = (TextView) findViewById(R.id.title_bar_title);
		titleBarTitle.setText(getString(R.string.pleaseLaterStr));
		titleBarLeft = findViewById(R.id.title_bar_left);
		titleBarRight = (ImageView) findViewById(R.id.title_bar_right);
		titleBarShare = findViewById(R.id.title_bar_share);
		videoImage = (ImageView) findViewById(R.id.videoImg);
		pdfLayout = findViewById(R.id.pdfLayout);
		rootLayout = (RelativeLayout) findViewById(R.id.rootLayout);
		webView = (WebView) findViewById(R.id.mWebView);
		setupWebView();

		titleBarLeft.setOnClickListener(clickListener);
		titleBarRight.setOnClickListener(clickListener);
		titleBarShare.setOnClickListener(clickListener);
		videoImage.setOnClickListener(clickListener);
		pdfLayout.setOnClickListener(clickListener);
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void setupWebView() {
		// Pages always come from the network, never from the WebView cache.
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.setWebViewClient(new NewsWebViewClient(this));
		webView.setWebChromeClient(new NewsWebChromeClient(this));
	}

	/**
	 * 显示文章：页面、收藏状态、视频图与 PDF 入口
	 */
	void bindNews(NewsBean bean) {
		if (bean == null) {
			return;
		}
		singleUrl = bean.getSingleUrl();
		newsTitle = bean.getNewsTitle();
		newsContent = bean.getNewsContent();
		imgUrl = bean.getImgUrl();
		videoUrl = bean.getVideoUrl();
		pdfUrl = bean.getPdfUrl();

		Cursor cursor = EconApplication.getInstance().getResourceManager().query("news_collect", null,
				"news_id=?", new String[] { String.valueOf(bean.getId()) }, null, null, null);
		// A null cursor counts as not collected, and the cursor is closed right after counting.
		collected = cursor != null && cursor.getCount() > 0;
		if (cursor != null) {
			cursor.close();
		}
		titleBarRight.setImageResource(collected ? R.drawable.collected : R.drawable.collect);

		if (!TextUtils.isEmpty(videoUrl)) {
			videoImage.setVisibility(View.VISIBLE);
			String videoImgUrl = bean.getVideoImgUrl();
			if (!TextUtils.isEmpty(videoImgUrl)) {
				// The thumbnail path is appended to a fixed image host. A null return leaves the
				// view's current image, and NewsImageLoadCallback is passed along with the article
				// id.
				Drawable icon = DrawableLoader.getInstance().loadDrawable("http://img.healthapp.example" + videoImgUrl,
						"news/", bean.getId(), new NewsImageLoadCallback(this));
				if (icon != null) {
					videoImage.setImageDrawable(icon);
				}
			}
		} else {
			videoImage.setVisibility(View.GONE);
		}
		// The PDF entry shows only for a non-empty pdfUrl.
		pdfLayout.setVisibility(TextUtils.isEmpty(pdfUrl) ? View.GONE : View.VISIBLE);

		// singleUrl is a path appended to a fixed host; a null value would be appended as the text
		// "null".
		webView.loadUrl("http://s.healthapp.example" + singleUrl);
	}

	@Override
	public void onResume() {
		super.onResume();
		webView.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		webView.onPause();
	}

	@Override
	public void onDestroy() {
		// The WebView is detached from rootLayout and emptied before destroy, and super runs last.
		rootLayout.removeView(webView);
		webView.removeAllViews();
		webView.destroy();
		super.onDestroy();
	}
}
