/*
 * Opens a payment page for an order in a WebView and closes when the page reports back through
 * JavaScript. onCreate keeps the order id and KEY_FROM_BUY, reading several other extras without
 * storing them, and initView configures the WebView, loading the page only when the order id is
 * non-empty. The page calls onHandlePayResult on the object exposed as payListener: on the success
 * code it sends a finish broadcast chosen by fromType, and in every case the activity finishes.
 */
package com.fenvorio.econuser.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.util.DialogFactory;

/**已经弃用*/
@Deprecated
public class PayDetailsActivity extends BaseActivity{
	
	TextView titleView;
	ImageView leftButton;
	private WebView webView;
	private String orderId;
	private int fromType;
	/**
	 * The exact string the page must pass for success; any other value, null included, just closes
	 * the screen.
	 */
	private String paySuccessCode="1";
	private View.OnClickListener backClickListener=new PayDetailsClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_details);
		orderId=getIntent().getStringExtra("KEY_ORDER_ID");
		getIntent().getStringExtra("KEY_PATIENT_ID");
		getIntent().getStringExtra("KEY_DOCTOR_ID");
		getIntent().getStringExtra("KEY_DOCTOR_NAME");
		getIntent().getStringExtra("KEY_PATIENT_NAME");
		// -1 when the extra is absent, which matches no branch, so a success then sends no
		// broadcast.
		fromType=getIntent().getIntExtra("KEY_FROM_BUY", -1);
		getIntent().getStringExtra("KEY_DOCTOR_IMG");
		getIntent().getStringExtra("KEY_DEPARTMENT_NAME");
		getIntent().getStringExtra("KEY_HOSPTAIL_NAME");
		initView();
	}

	@Override
	protected void initData() {
		
	}

	@Override
	protected void initView() {
		titleView=(TextView) findViewById(R.id.title_bar_title);
		titleView.setText(getString(R.string.pleaseLaterStr));
		leftButton=(ImageView) findViewById(R.id.title_bar_left);
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setImageResource(R.drawable.btn_back_selector);
		leftButton.setOnClickListener(backClickListener);
		webView = (WebView) findViewById(R.id.mWebView);
		setupWebView();
		// Without an order id nothing is loaded and the page stays blank.
		if(!TextUtils.isEmpty(orderId))
			webView.loadUrl("https://pay.service.example/pay/send.jsp?businessId="+orderId);
	}
	
	/**
	 * Broadcasts a finish action before closing; onHandlePayResult uses it when fromType is 1.
	 */
	private void finishAfterPay(){
		sendBroadcast(new Intent("com.fenvorio.econuser.util.EconBroadcastContent.ACTION_FINISH_BUYIMGTEXTCONSULT"));
		this.finish();
	}
	
	@SuppressLint("SetJavaScriptEnabled")
	public void setupWebView() {
		// 设置缓存模式
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		// 设置JavaScript可用
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		// 设置是否支持变焦
		webView.getSettings().setSupportZoom(true);
		// 设置是否使用内置变焦API
		webView.getSettings().setBuiltInZoomControls(true);
		// 设置是否允许访问本地文件
		webView.getSettings().setAllowFileAccess(true);
		// 设置是否启用插件
		webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		// 设置该WebView是否加载网络图片
		webView.getSettings().setBlockNetworkImage(false);
		// 设置开启宽视角(调整图片尺寸)
		webView.getSettings().setUseWideViewPort(true);
		// 设置开启概览模式
		webView.getSettings().setLoadWithOverviewMode(true);
		// 设置是否开启应用程序缓存功能
		webView.getSettings().setAppCacheEnabled(false);
		webView.setInitialScale(100);

		/* 对页面进行适应处理 */
		webView.getSettings().setLayoutAlgorithm(
				WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
		webView.setWebViewClient(new PayWebViewClient(this));
		webView.setWebChromeClient(new PayDetailsChromeClient(this));
		// Exposed to page scripts as payListener; only methods marked @JavascriptInterface can be
		// called from the page.
		webView.addJavascriptInterface(new JsPayBridge(this), "payListener");
	}
	
	// 内部类,开放给js支付调用
			class JsPayBridge {
				/**
				 * The context is not stored; as an inner class the bridge reaches the activity's
				 * fields and methods directly.
				 */
				public JsPayBridge(Context context) {
				}

				/**
				 * 此方法被javascript调用
				 * 
				 * @param result
				 */
				@JavascriptInterface
				public void onHandlePayResult(String result) {
					// Runs on the WebView's bridge thread, not the main thread. fromType 1 goes
					// through finishAfterPay, while 2 and 3 send their own finish broadcasts
					// before finishing.
					if (paySuccessCode.equals(result)) {
						if (fromType==1) {
							finishAfterPay();
						}else if (fromType==2) {
							sendBroadcast(new Intent("com.fenvorio.econuser.util.EconBroadcastContent.ACTION_FINISH_BUYPHONECONSULT"));
						}else if (fromType==3) {
							sendBroadcast(new Intent("com.fenvorio.econuser.util.EconBroadcastContent.ACTION_FINISH_BUYORDERPLUS"));
						}
						finish();
					}else{
						finish();
					}
				}
			}

	private void showPayDialog(String title,String label,String btnText){
		// The dialog is shown only when both the label and the button text are non-empty, and the
		// dismiss listener is attached after show.
		if (!TextUtils.isEmpty(label) && !TextUtils
				.isEmpty(btnText)) {
				Dialog dialog=DialogFactory.createRewardDialog(this, title,label  , btnText);
				dialog.show();
				dialog.setOnDismissListener(new PayDetailsDismissListener(this));
			}
		}

}
