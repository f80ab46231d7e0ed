/*
 * Shows a web page in a WebView whose title and URL depend on the KEY_FROM_SOURCE extra. onCreate
 * picks the title string and may append query parameters to KEY_URL. initView then configures the
 * WebView and loads either the raw URL (ad pages) or the URL prefixed with the fixed host. Pages
 * other than ads also get three JavaScript bridges. The WebView is resumed, paused and destroyed
 * along with the activity.
 */
package com.fenvorio.econuser.activity;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.R;
import com.fenvorio.econuser.jsapi.DoctorInfoDetailsJSInterface;
import com.fenvorio.econuser.jsapi.ShowShareJSInterface;
import com.fenvorio.econuser.jsapi.ShowTTBDialogJSInterface;

/**
 * 一个WebView页面
 */
public class BrowserActivity extends BaseActivity {
	WebView webView;
    TextView titleView;
    ImageView backButton;
	private RelativeLayout rootLayout;
	private String url;
	private String fromSource;
    String title;
	/**
	 * Set only for AD_RESOURSE: the URL is loaded as given and no JavaScript bridges are added.
	 */
	private boolean useRawUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_browser);
		fromSource = getIntent().getStringExtra("KEY_FROM_SOURCE");
		url = getIntent().getStringExtra("KEY_URL");
        // An unmatched source keeps a null title and an unchanged URL, which is still loaded with
        // the host prefix.
        if ("ABOUT_ECON".equals(fromSource)) {
            title = this.getString(R.string.aboutEconDoctorStr);
			 PackageManager pm = this.getPackageManager();
		        String versionName = "";
		        String channelNum = "";
				try {
					versionName = pm.getPackageInfo(this.getPackageName(), 0).versionName;
					// The channel comes from the UMENG_CHANNEL application meta-data; if the
					// package lookup fails, both values stay empty.
					channelNum = this.getPackageManager()
                            .getApplicationInfo(this
                                    .getPackageName(),
                                    PackageManager.GET_META_DATA).metaData
                            .get("UMENG_CHANNEL").toString();
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
		        // Produces for example "<url>?versionNum=1.2&&channelNum=abc", with the doubled
		        // "&&" kept as written.
		        url += "?versionNum=" + versionName + "&&channelNum=" + channelNum;
		} else if ("MY_QUESSION".equals(fromSource)) {
			//我的问卷
            title = getString(R.string.myQuestionnaireStr);
			// userId is appended with no '?' or '&' before it, so the separator has to be part of
			// the incoming URL.
			url += "userId=" + EconApplication.getInstance().getCurrentUser().getId();
		} else if ("HEALTHY_EVALUATION".equals(fromSource)) {
			// 健康自评
			title = getString(R.string.healthyOwnEvaluateStr);
            // A missing user yields an empty userId here instead of an exception.
            String userId = EconApplication.getInstance().getCurrentUser() != null ? EconApplication.getInstance().getCurrentUser().getId() : "";
            url += "&userId=" + userId;
		} else if("SERVICE_TERM".equals(fromSource)){
			//服务条款
			title = getString(R.string.serviceTermsStr);
		}else if ("AD_RESOURSE".equals(fromSource)) {
			title = getIntent().getStringExtra("MYADTITLE");
			useRawUrl = true;
		} else if ("YI_ZHEN".equals(fromSource)) {
			title = getString(R.string.BestExpertStr);
		} else if ("ECON_HELP".equals(fromSource)) {
			title = getString(R.string.userHtlpStr);
		} else if ("IMAGETEXTCONSULT_HELP".equals(fromSource)) {
			title = getString(R.string.imageTextConsultHelpStr);
		} else if ("PHONE_HELP".equals(fromSource)) {
			title = getString(R.string.phoneHelpStr);
		} else if ("ORDERPLUS_HELP".equals(fromSource)) {
			title = getString(R.string.orderPlusHelpStr);
		} else if ("MSGCENTER_MSG".equals(fromSource)) {
			title = "公告";
        } else if ("PATIENT_TEACHING".equals(fromSource)) {
            title = "患教资料";
        }
		initView();
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initView() {
		titleView = (TextView) findViewById(R.id.title_bar_title);
        // At this point the title bar shows a placeholder string, not the title chosen in
        // onCreate.
        titleView.setText(getString(R.string.pleaseLaterStr));
		backButton = (ImageView) findViewById(R.id.title_bar_left);
		backButton.setVisibility(View.VISIBLE);
		backButton.setImageResource(R.drawable.btn_back_selector);
		backButton.setOnClickListener(clickListener);
		webView = (WebView) findViewById(R.id.mWebView);
		initWebView();
		if (useRawUrl) {
			webView.loadUrl(url);
		} else {
			webView.loadUrl("http://s.healthapp.example" + url);
		}
		rootLayout = (RelativeLayout) findViewById(R.id.rootLayout);

	}

    private View.OnClickListener clickListener = new BrowserClickListener(this);

    /**
	 * 设置WebView的基本参数
	 */
	@SuppressLint("SetJavaScriptEnabled")
	public void initWebView() {
		// Caching is off, so every visit fetches the page again.
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.getSettings().setJavaScriptEnabled(true);
		//设置使用够执行Javascript弹窗
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		// 支持放大缩小
		webView.getSettings().setSupportZoom(true);
		// 支持缩放
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
		webView.setWebViewClient(new BrowserWebViewClient(this));
        webView.setWebChromeClient(new BrowserChromeClient(this));
		// Ad pages return here, so only host-prefixed pages get the bridges below, each exposed to
		// page scripts under the given name.
		if (useRawUrl) {
			return;
		}
		webView.addJavascriptInterface(
				new DoctorInfoDetailsJSInterface(this), "doctorInfoDetailsInterface");
		webView.addJavascriptInterface(
				new ShowShareJSInterface(this), "showShareJSInterface");
        webView.addJavascriptInterface(
                new ShowTTBDialogJSInterface(this), "showTTBDialogJSInterface");
	}


    @Override
    public void onResume() {
        super.onResume();
        // WebView.onResume and onPause are forwarded so that the page is paused while the activity
        // is not in front.
        webView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
	public void onDestroy() {
		// The WebView is detached from its parent and emptied before destroy(), and
		// super.onDestroy runs last.
		rootLayout.removeView(webView);
		webView.removeAllViews();
		webView.destroy();
		super.onDestroy();
	}
}
