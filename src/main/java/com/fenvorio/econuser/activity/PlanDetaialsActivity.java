/*
 * Shows one recovery plan received under the "KEY_PLAN" intent extra. onCreate binds the views
 * and, when a plan is present, runs RecoveryPlanByIdTask with the plan id and the current user's
 * id, giving it a PlanDetailsCallback built on this activity. showPlan fills the texts, sets the
 * added or not-added state from the plan's button flag, places the reminder switch through
 * updateSwitch, and loads the plan picture. The fields left package-private, such as plan,
 * pushEnabled, operText and switchButton, can be reached by the same-package listener and callback
 * classes.
 */
package com.fenvorio.econuser.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.R;
import com.fenvorio.econuser.bean.GetTTBBean;
import com.fenvorio.econuser.bean.PlanBean;
import com.fenvorio.econuser.task.RecoveryPlanByIdTask;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.util.DrawableLoader;

public class PlanDetaialsActivity extends BaseActivity{

	private TextView titleText;
	TextView operText;// 操作按钮
	ImageView planImg;
	private ImageView addedImg;// 已添加图片
	private TextView cycleText;
	private TextView destrucText;
	private TextView planNameText;

	ImageView leftButton;
	ImageView rightButton;

	boolean pushEnabled;// 是否开启提醒
	ImageView switchButton;
	private ImageView switchBg;

	/**
	 * Holds the plan's button flag: enabledFlag ("1") marks the plan as already added and
	 * disabledFlag ("0") as not added. Any other value leaves the badge, the operation text and
	 * the history button as they were.
	 */
	private String buttonFlag;
	private final String enabledFlag = "1";
	private final String disabledFlag = "0";

	PlanBean plan;
	String planTypeName;

	/**
	 * A single listener instance serves the back, history, switch and operation views. It is built
	 * with this activity so it can reach the fields above.
	 */
	private View.OnClickListener clickListener = new PlanDetailsClickListener(
			this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_plan_details);

		// With no extra, plan is null: no request is made and the views keep their layout
		// defaults.
		plan = (PlanBean) getIntent().getSerializableExtra("KEY_PLAN");
		planTypeName = getIntent().getStringExtra("planTypeName");
		initView();
		if (null != plan) {
			// Requires a logged-in user, because getCurrentUser() is dereferenced with no null
			// check.
			RecoveryPlanByIdTask planAsk = new RecoveryPlanByIdTask(
					plan.getId(), EconApplication.getInstance().getCurrentUser()
							.getId(), this);
			planAsk.setShowDialog(true);
			planAsk.setListener(new PlanDetailsCallback(this));
			planAsk.execute();
		}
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
	protected void initView() {
		titleText = (TextView) findViewById(R.id.title_bar_title);
		titleText.setText(getString(R.string.planDetailsStr));
		leftButton = (ImageView) findViewById(R.id.title_bar_left);
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setImageResource(R.drawable.btn_back_selector);
		leftButton.setOnClickListener(clickListener);
		rightButton = (ImageView) findViewById(R.id.title_bar_right);
		rightButton.setImageResource(R.drawable.btn_history_selector);
		rightButton.setOnClickListener(clickListener);
		switchButton = (ImageView) findViewById(R.id.switchBtn);
		switchButton.setOnClickListener(clickListener);
		switchBg = (ImageView) findViewById(R.id.switchBg);
		addedImg = (ImageView) findViewById(R.id.addedImg);
		planImg = (ImageView) findViewById(R.id.planImg);
		cycleText = (TextView) findViewById(R.id.cycleText);
		destrucText = (TextView) findViewById(R.id.destrucText);
		planNameText = (TextView) findViewById(R.id.planNameText);
		operText = (TextView) findViewById(R.id.operText);
		operText.setOnClickListener(clickListener);
	}

	@Override
	protected void initData() {

	}

	/**
	 * Ignores a null plan. Otherwise it replaces the field with the given plan, so later clicks
	 * act on the fetched state rather than on the intent copy.
	 */
	void showPlan(PlanBean plan) {
		if (null != plan) {
			this.plan = plan;
			planNameText.setText(this.plan.getRecoveryName());
			destrucText.setText(this.plan.getRecoveryContent());
			cycleText.setText(this.plan.getRecoveryDate());
			buttonFlag = this.plan.getButtonFlag();
			// "0" hides the added badge and offers adding. "1" shows the badge, offers cancelling
			// and reveals the history button in the title bar.
			if (disabledFlag.equals(buttonFlag)) {
				addedImg.setVisibility(View.GONE);
				operText.setText("添加计划");
			} else if (enabledFlag.equals(buttonFlag)) {
				addedImg.setVisibility(View.VISIBLE);
				operText.setText("取消计划");
				rightButton.setVisibility(View.VISIBLE);
			}
			pushEnabled = this.plan.getRecoveryPushFlag();
			// Must run after pushEnabled is set, because updateSwitch reads only that field.
			updateSwitch();
			String picUrl = this.plan.getPicUrl();
			if (!TextUtils.isEmpty(picUrl)) {
				// The server gives a relative path, so the image host is prefixed. The drawable is
				// cached under "plan/" keyed by the plan id. A null return shows the placeholder,
				// and PlanImageCallback is passed to the loader for the later result.
				picUrl = "http://img.rehab.example" + picUrl;
				Drawable icon = DrawableLoader.getInstance().loadDrawable(
						picUrl, "plan/", this.plan.getId(),
						new PlanImageCallback(this));
				if (icon != null) {
					planImg.setImageDrawable(icon);
				} else {
					planImg.setImageResource(R.drawable.no_research_result);
				}
			} else {
				planImg.setImageResource(R.drawable.no_research_result);
			}
			// Shows the reward dialog only when the plan carries a TTB bean with both counts
			// filled.
			showAddSuccess(plan.getTtbBean());
		}
	}

	/**
	 * Moves the knob by giving it new layout params. When on, the track is green and the knob is
	 * aligned to its right edge; when off, the track is gray and the knob is aligned to its left
	 * edge. Both cases keep it vertically centred.
	 */
	final void updateSwitch() {
		if (pushEnabled) {
			switchBg.setBackgroundResource(R.drawable.switch_bg_green);
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			lp.addRule(RelativeLayout.ALIGN_RIGHT, R.id.switchBg);
			lp.addRule(RelativeLayout.CENTER_VERTICAL);
			switchButton.setLayoutParams(lp);
		} else {
			switchBg.setBackgroundResource(R.drawable.switch_bg_gray);
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			lp.addRule(RelativeLayout.ALIGN_LEFT, R.id.switchBg);
			lp.addRule(RelativeLayout.CENTER_VERTICAL);
			switchButton.setLayoutParams(lp);
		}
	}

	/**
	 * Returns silently when the bean is null or either the consume number or the integral sum is
	 * empty. Otherwise it shows the reward dialog with both values.
	 */
	private void showAddSuccess(GetTTBBean tgBean) {
		if (tgBean == null || TextUtils.isEmpty(tgBean.getConsumeNum())
				|| TextUtils.isEmpty(tgBean.getIntegralSum())) {
			return;
		}
		DialogFactory.createRewardDialog(this, "增加健康计划成功",
				tgBean.getConsumeNum(), tgBean.getIntegralSum()).show();

	}

	@Override
	public void onDestroy() {

		super.onDestroy();
	}

}
