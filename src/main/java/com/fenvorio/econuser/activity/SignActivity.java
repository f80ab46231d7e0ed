/*
 * Hosts the daily sign-in page, with a close button and a sign button both wired to one
 * SignClickListener. handleSignResult receives the outcome of a sign-in, stores the given date in
 * UserPrefs under sign_date, and then shows either a reward dialog or a toast. The reward dialog
 * uses the two values from the result's GetTTBBean and is given a SignDismissListener holding this
 * activity.
 */
package com.fenvorio.econuser.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.bean.GetTTBBean;
import com.fenvorio.econuser.bean.SignOrShareBean;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.util.UserPrefs;

/**
 * 签到界面
 */
public class SignActivity extends BaseActivity {

	ImageView closeButton; // 关闭键
	private TextView titleText;
	ImageView signButton; // 签到按钮
	// 缓存签到时间的key
	private final String signKey = "perDayFirstSignOn";
	private GetTTBBean ttbBean;

	private View.OnClickListener clickListener = new SignClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sign);
		initView();
	}

	@Override
	protected void initView() {
		titleText=(TextView)findViewById(R.id.title_bar_title);
		titleText.setText("我的悦悦币");
		closeButton = (ImageView) findViewById(R.id.title_bar_right);
		closeButton.setVisibility(View.VISIBLE);
		closeButton.setImageResource(R.drawable.close_black);
		closeButton.setOnClickListener(clickListener);
		signButton = (ImageView) findViewById(R.id.signBtn);
		signButton.setOnClickListener(clickListener);
	}

	@Override
	protected void initData() {
		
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
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * 
	 * @Title: handleSignResult
	 * @Description: (根据签到任务返回结果处理签到结果)
	 * @param result
	 * @param currentDate
	 *            返回类型 void
	 */
	final void handleSignResult(SignOrShareBean result, String currentDate) {
		// The result's GetTTBBean is read without a check, so the method relies on the result
		// carrying one.
		ttbBean = result.getTtbBean();
		// 缓存当日签到
		UserPrefs.getInstance(this).putString("sign_date", currentDate);
		// The dialog needs both the consumed count and the sum to be non-empty. If either is null
		// or empty, the result's content text is shown as a toast instead.
		if (!TextUtils.isEmpty(ttbBean.getConsumeNum())
				&& !TextUtils.isEmpty(ttbBean.getIntegralSum())) {
			Dialog dialog = DialogFactory.createRewardDialog(this,
					"今日签到成功", ttbBean.getConsumeNum(),
					ttbBean.getIntegralSum());
			dialog.show();
			dialog.setOnDismissListener(new SignDismissListener(this));
		} else {
			showToast(SignActivity.this, result.getContent(),
					1);
		}
	}
}
