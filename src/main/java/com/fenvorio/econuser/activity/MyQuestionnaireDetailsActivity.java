/*
 * Hosts one questionnaire page in a WebView and turns a successful submission into a reward
 * request. onCreate reads the page path and questionnaire id from the intent, and initView
 * configures the WebView before loading the page. The page reports its outcome through
 * JsBridge.onHandleResult. On "1", an IntegralGetTask is sent for the user and questionnaire, and
 * handleShareResult then either shows a reward dialog or leaves the screen. The KEY_BACK_MAIN
 * extra decides whether leaving opens MainActivity or returns a result to the caller.
 */
package com.fenvorio.econuser.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.R;
import com.fenvorio.econuser.bean.GetTTBBean;
import com.fenvorio.econuser.bean.SignOrShareBean;
import com.fenvorio.econuser.task.IntegralGetTask;
import com.fenvorio.econuser.util.DialogFactory;

/**
 * 问卷详情
 */
public class MyQuestionnaireDetailsActivity extends BaseActivity {
	// 问卷调查的链接
	private String url;
	private WebView webView;

	TextView titleView;
	ImageView backButton;
	/**
	 * Compared with the page's reported result, and also sent back to the caller as the answered
	 * flag under MYQUESTIONAIRE_KEY.
	 */
	String successFlag = "1";
	private final String pushType = "quessionPush";

	private String questionnaireId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_questionnaire_details);
		url = getIntent().getStringExtra("KEY_MYQUESTIONNARIURL");
		questionnaireId = getIntent().getStringExtra("KEY_ID");
		initView();
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initView() {
		// 标题栏
		titleView = (TextView) findViewById(R.id.title_bar_title);
		titleView.setText(getString(R.string.pleaseLaterStr));
		backButton = (ImageView) findViewById(R.id.title_bar_left);
		backButton.setVisibility(View.VISIBLE);
		backButton.setImageResource(R.drawable.btn_back_selector);
		backButton.setOnClickListener(backClickListener);
		webView = (WebView) findViewById(R.id.mWebView);
		configureWebView();
		if (!TextUtils.isEmpty(url)) {
			String str = "https://s.healthapp.example" + url + "&type=0";
			webView.loadUrl(str);
		}
	}

	private View.OnClickListener backClickListener = new MyQuestionnaireDetailsClickListener(this);

	class JsBridge {

		final MyQuestionnaireDetailsActivity activity = MyQuestionnaireDetailsActivity.this;

		public JsBridge(Context context) {
		}

		/**
		 * 网页中的问卷提交后回调
		 * 
		 * @param result
		 */
		@JavascriptInterface
		public void onHandleResult(final String result) {
			// The page calls in on a WebView thread; the task and the toast need the main thread.
			runOnUiThread(new Runnable() {
				public void run() {
					// Any result other than "1", including null, counts as a failure and only
					// shows a retry toast.
					if (successFlag.equals(result)) {
						// 交互问卷调查完毕
						IntegralGetTask integralGetTask = new IntegralGetTask(pushType,
								EconApplication.getInstance().getCurrentUser()
										.getId(), questionnaireId,
								MyQuestionnaireDetailsActivity.this);
						integralGetTask.setShowDialog(true);
						integralGetTask
								.setListener(new MyQuestionnaireDetailsResultCallback(
										JsBridge.this));
						integralGetTask.execute();
					} else {
						showToast(MyQuestionnaireDetailsActivity.this, "提交失败,请重试", 0);
					}
				}
			});
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	public void configureWebView() {
		// Caching is off, so each load fetches the page afresh. JavaScript must be enabled for the
		// bridge below to be callable.
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);;
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
		webView.setWebViewClient(new QuestionnaireWebViewClient(this));
		webView.setWebChromeClient(new MyQuestionnaireDetailsChromeClient(this));
		// Pages reach onHandleResult through the global name "questionnaireListener". The bridge
		// is added before initView loads the URL, so the first page already sees it.
		webView.addJavascriptInterface(new JsBridge(this),
				"questionnaireListener");
	}

	void handleShareResult(SignOrShareBean signOrShareBean) {
		GetTTBBean getTTBBean = signOrShareBean.getTtbBean();

		// A reward counts as missing when either number is empty. In that case no dialog is shown
		// and the screen leaves at once.
		if (TextUtils.isEmpty(getTTBBean.getConsumeNum())
				|| TextUtils.isEmpty(getTTBBean.getIntegralSum())) {
			// With KEY_BACK_MAIN set, MainActivity is opened. Otherwise the answered flag goes
			// back with RESULT_OK and this screen finishes.
			if (getIntent().getBooleanExtra("KEY_BACK_MAIN", false)) {
				startActivity(new Intent(MyQuestionnaireDetailsActivity.this,
						MainActivity.class));
			} else {
				Intent intent = new Intent(MyQuestionnaireDetailsActivity.this,
						MyQuestionnaireActivity.class);
				// 回答过问卷提示
				intent.putExtra("MYQUESTIONAIRE_KEY", successFlag);
				setResult(RESULT_OK, intent);
				finish();
			}
			return;
		}

		Dialog dialog = DialogFactory.createRewardDialog(
				MyQuestionnaireDetailsActivity.this, "回答问卷成功",
				getTTBBean.getConsumeNum(), getTTBBean.getIntegralSum());
		dialog.show();
		dialog.setOnDismissListener(new MyQuestionnaireDetailsDismissListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is always consumed here. The screen finishes without setting a result, so a
		// caller waiting on it gets RESULT_CANCELED. Other keys get the default handling.
		boolean flag = true;
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			if (getIntent().getBooleanExtra("KEY_BACK_MAIN", false)) {
				startActivity(new Intent(MyQuestionnaireDetailsActivity.this,
						MainActivity.class));
			}
			finish();
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

}
