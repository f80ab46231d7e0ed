/*
 * Shows one rehabilitation task: a web page with its content, an optional video preview and a
 * completion button. onCreate reads the task id and a URL path from the intent, then builds the
 * views, which loads the page into a WebView with JavaScript and zoom enabled. It then starts a
 * GetRecoveryPlanTask with a progress dialog. The task's callback returns the bean through the
 * static deliverTaskDetails to showTaskDetails, which stores the video URL and updates the
 * complete button according to the bean's recovery stage status.
 */
package com.fenvorio.econuser.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.bean.TaskDetailsBean;
import com.fenvorio.econuser.task.GetRecoveryPlanTask;
import com.fenvorio.econuser.util.DrawableLoader;

/**
 * 康复任务详情界面
 */
public class TaskDetailsActivity extends BaseActivity {

	TextView titleText; // 标题
	ImageView backButton; // 返回键
	ImageView historyButton;// 历史按钮
	private FrameLayout videoLayout;
	ImageView videoImage; // 视频图片
    String videoUrl;//视频播放地址
	TextView completeButton;// 完成按钮
	/**
	 * Set by updateCompleteButton to the last non-null bean it received, and null until then.
	 */
	TaskDetailsBean task;//已选的康复任务
	private String url;
	private String taskId;
	private String imageUrl; //任务视频图片Url
	private WebView webView; //任务详细内容
	/**
	 * One listener serves the back, history, video preview and complete buttons.
	 */
	private View.OnClickListener clickListener = new TaskDetailsClickListener(
			this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_task_details);
		// Either extra may be null. A null url is concatenated into the page address as the text
		// null.
		taskId=getIntent().getStringExtra("KEY_ID");
		url=getIntent().getStringExtra("KEY_URL");
		initView();
		// initView must run first, because the result writes into videoLayout, videoImage and
		// completeButton.
		GetRecoveryPlanTask task=new GetRecoveryPlanTask(taskId,this);
		task.setShowDialog(true);
		task.setListener(new TaskDetailsResultCallback(this));
		task.execute();
	}

	@Override
	protected void initView() {
		titleText = (TextView) findViewById(R.id.title_bar_title);
		titleText.setText(getString(R.string.taskDetailsStr));
		backButton = (ImageView) findViewById(R.id.title_bar_left);
		backButton.setVisibility(View.VISIBLE);
		backButton.setImageResource(R.drawable.btn_back_selector);
		backButton.setOnClickListener(clickListener);
		historyButton = (ImageView) findViewById(R.id.title_bar_right);
		historyButton.setVisibility(View.VISIBLE);
		historyButton.setImageResource(R.drawable.btn_history_selector);
		historyButton.setOnClickListener(clickListener);
		completeButton = (TextView) findViewById(R.id.complete);
		webView = (WebView) findViewById(R.id.mWebView);
		// Settings and clients are applied before the loadUrl below, so the first page load
		// already uses them.
		initWebView();
		videoLayout = (FrameLayout) findViewById(R.id.videoLayout);
		videoImage=(ImageView) findViewById(R.id.videoImg);
		// The intent's path is appended to a fixed host to form the address of the task page.
		webView.loadUrl("http://s.healthapp.example" + url);

	}
	
	/**
	 * 供查询结果回调显示任务详情
	 */
	static void deliverTaskDetails(TaskDetailsActivity activity, TaskDetailsBean task) {
		activity.showTaskDetails(task);
	}
	
	/**
	 * A null bean changes nothing. The video frame appears only when the bean has a non-empty
	 * video URL, and the preview image then takes taps through the shared listener.
	 */
	private void showTaskDetails(TaskDetailsBean task) {
		if (task != null) {
			videoUrl=task.getVideoUrl();
			updateCompleteButton(task);
			if (!TextUtils.isEmpty(videoUrl)) {
				videoLayout.setVisibility(View.VISIBLE);
				videoImage.setOnClickListener(clickListener);
				if (!TextUtils.isEmpty(imageUrl)) {
					// The stored path gets a fixed host prefix before the loader is asked for the
					// drawable. If the loader returns nothing at once, a placeholder image is
					// shown, and the callback given to the loader holds this activity.
					imageUrl = "http://img.healthapp.example" + imageUrl;
					Drawable videoDraw = DrawableLoader
							.getInstance()
							.loadDrawableAsync(imageUrl, "videoImg/",
									new TaskDetailsImageCallback(this));
					if (videoDraw != null) {
						videoImage.setImageDrawable(videoDraw);
					} else {
						videoImage.setImageResource(R.drawable.no_research_result);
					}
				}
			}
		}
	}
	
	/**
	 * Status "0" or "1" makes the button an active 完成 button bound to the click listener. Status
	 * "2" turns it gray, labels it 已完成 and stops it taking clicks. Any other value, including
	 * null, leaves the button unchanged, though the bean is still stored in task.
	 */
	final void updateCompleteButton(TaskDetailsBean task){
		if(task!=null){
			this.task=task;
			if("1".equals(this.task.getRecoveryStageStatus()) || "0".equals(this.task.getRecoveryStageStatus())){
				completeButton.setText("完成");
				completeButton.setBackgroundResource(R.drawable.shape_econ_theme_bg);
				completeButton.setOnClickListener(clickListener);
			}
			else if("2".equals(this.task.getRecoveryStageStatus())){
				completeButton.setText("已完成");
				completeButton.setBackgroundResource(R.drawable.shape_econ_gray_bg);
				completeButton.setClickable(false);
			}
		}
	}
	
	/*
	 * 初始化webview
	 */
	@SuppressLint("SetJavaScriptEnabled")
	private void initWebView() {
		// Caching is off, so every load fetches the page again. JavaScript, window opening by
		// scripts and built-in zoom are enabled, and the default zoom is set to FAR.
		webView.getSettings().setCacheMode(
				android.webkit.WebSettings.LOAD_NO_CACHE);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
		// Navigation and page events go to a web view client and a chrome client that both hold
		// this activity.
		webView.setWebViewClient(new TaskDetailsWebViewClient(this));
		webView.setWebChromeClient(new TaskDetailsWebChromeClient(this));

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
	public void onDestroy() {
		super.onDestroy();
	}

}
