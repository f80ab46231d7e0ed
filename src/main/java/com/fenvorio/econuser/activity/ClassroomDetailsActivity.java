/*
 * Shows one classroom article in a WebView, loading a fixed host followed by the bean's singleUrl
 * path, and logs an analytics event carrying the article title. The WebView is paused and resumed
 * with the activity, and on destroy it is detached from rootLayout before being destroyed.
 */
package com.fenvorio.econuser.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.bean.ClassroomBean;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class ClassroomDetailsActivity extends BaseActivity {
	
	private ClassroomBean classroomBean;
	
	ImageView leftButton;
	
	TextView titleText;
	
	private WebView webView;
	
	/**根View*/
	private RelativeLayout rootLayout;
	
	/**返回按钮监听器*/
	private View.OnClickListener backListener = new ClassroomDetailsClickListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_classroom_details);
		// The bean is read before initView because initView uses it to build and load the page
		// URL.
		classroomBean = (ClassroomBean) getIntent().getSerializableExtra("KEY_CLASS_ROOM");
		initView();
		
		// The event is sent only when a bean arrived, with the article title as its one attribute.
		if(classroomBean != null) {
			Map<String, String> kv = new HashMap<String, String>();
			kv.put("wenzhangmingcheng", classroomBean.getTitle());
			MobclickAgent.onEvent(this, "zhuanjiajiangtang", kv);
		}
		
	}
	
	@Override
	protected void initData() {
		
	}

	@Override
	protected void initView() {
		
		titleText = (TextView) findViewById(R.id.title_bar_title);
		titleText.setText(getString(R.string.recoveryClassroomStr));

		leftButton = (ImageView) findViewById(R.id.title_bar_left);
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setImageResource(R.drawable.btn_back_selector);
		leftButton.setOnClickListener(backListener);

		webView = (WebView) findViewById(R.id.mWebView);
		setupWebView();
		if(classroomBean != null) {
			// Without a bean the WebView stays blank.
			webView.loadUrl("http://s.clinic.example" + classroomBean.getSingleUrl());
		}
		// rootLayout is looked up here because onDestroy needs it to detach the WebView.
		rootLayout = (RelativeLayout) findViewById(R.id.rootLayout);
	}

	/**Webview配置*/
	@SuppressLint("SetJavaScriptEnabled")
	public void setupWebView() {
		// Pages are always fetched from the network, and the app cache is off below, so nothing is
		// kept between visits.
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		// 是否使用缩放功能
		webView.getSettings().setSupportZoom(true);
		// 显示缩放按钮
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setAllowFileAccess(true);
		webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		webView.getSettings().setBlockNetworkImage(false);
		
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		
		webView.getSettings().setAppCacheEnabled(false);
		
		// A fixed initial scale of 100 percent, with wide viewport and overview mode, fits the
		// page to the screen width.
		webView.setInitialScale(100);
		
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		
		webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
		// 设置WebViewclient
		webView.setWebViewClient(new ClassroomDetailsWebViewClient(this));
		// 设置WebChromeClient
		webView.setWebChromeClient(new ClassroomDetailsWebChromeClient(this));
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
    	// The WebView is removed from its parent before destroy() so it is no longer attached when
    	// released.
    	rootLayout.removeView(webView);
        webView.removeAllViews();
        webView.destroy();
        super.onDestroy();
    }
}
