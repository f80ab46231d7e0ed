/*
 * Shows the purchase screen for an image-and-text consultation. onCreate reads the doctor,
 * patient, price and any existing order from the launching intent, fills the header from them and
 * from a local description table, starts an IntegralTask for the user's coin balance and registers
 * a finish broadcast receiver. refreshTotalPrice turns that balance and the payPlusOrder rate into
 * the coins to spend and the cash still due, keeping the results in package-private fields that
 * the listener and callback classes built with this activity can reach. goToPay either opens
 * PayDetailsActivity or, for a zero price, shows the first-question dialog, and onDestroy
 * unregisters the receiver.
 */
package com.fenvorio.econuser.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.R;
import com.fenvorio.econuser.bean.DoctorBean;
import com.fenvorio.econuser.bean.GetTTBResultBean;
import com.fenvorio.econuser.bean.IntegralBean;
import com.fenvorio.econuser.bean.IntegralConfigBean;
import com.fenvorio.econuser.bean.PatientBean;
import com.fenvorio.econuser.task.IntegralTask;
import com.fenvorio.econuser.util.DialogFactory;

import java.text.DecimalFormat;
import java.util.List;

/**
 * @Description 图文咨询购买
 */
@Deprecated
public class BuyImageTextConsultActivity extends BaseActivity {

	private TextView titleBarTitle;

	ImageView titleBarLeft;

	ImageView titleBarRight;

	private TextView serviceName;

	private TextView doctorName;

	private TextView servicePrice;

	private TextView serviceDesc;

	TextView totalPriceText;
	
	private TextView ttbTotalText;
	
	CheckBox useTtbCheck;

	TextView zfbPayButton;

	private ImageView weixinPayButton;
	
	/**
	 * Built once in initView from dialog_callphone; goToPay shows it instead of opening the
	 * payment screen when the price is zero.
	 */
	Dialog consultDialog;
	
	private View dialogView;
	
	private TextView dialogTitleView;
	
	private TextView dialogContentView;
	
	Button dialogOkButton;
	
	
	Button dialogCancelButton;
	
	/**
	 * Filled by goToPay; in the zero-price branch it is built with all extras but no activity is
	 * started from it there.
	 */
	Intent payIntent;
	
	DoctorBean doctor;
	
	PatientBean patient;
	
	private String sex;
	
	double imagePrice;//图文咨询价格
	
	String orderId;//订单ID
	
	double ttbAmount;//需要使用的嗵嗵币
	
	double totalMoney;//需要支付的金额
	
	String usedIntegralText;//最终使用的嗵嗵币数
	
	/**
	 * Coin balance parsed from the IntegralBean in refreshTotalPrice, reset to 0 before each
	 * parse.
	 */
	double integralSum;
	
	GetTTBResultBean ttbResult;
	
	/**
	 * Coins per currency unit taken from the payPlusOrder config entry; stays 0 when no such entry
	 * exists.
	 */
	double ttbRate;
	
	private IntentFilter filter;

	private BroadcastReceiver finishReceiver;

	private final String payOrderType = "2";
	
	private final String freeOrderType = "1";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_buy_imagetext_consult);
		initView();
		// With is0yuanPay the pay button is relabelled as a plain "go consult" action instead of a
		// payment.
		boolean b0yuzn = getIntent().getBooleanExtra("is0yuanPay", false);
		if(b0yuzn){
			zfbPayButton.setText("去咨询");
		}
		doctor = (DoctorBean) getIntent().getSerializableExtra("KEY_DOCTOR");
		patient = (PatientBean) getIntent().getSerializableExtra("KEY_PATIENT");
		// patient is read here, before fillServiceInfo's null check, so the KEY_PATIENT extra must
		// be present.
		sex = patient.getSex();
		orderId = getIntent().getStringExtra("KEY_ORDER_ID");
		// A missing IMAGE_PRISE leaves -1, which matches neither the zero nor the positive branch
		// in refreshTotalPrice, so usedIntegralText is not set there.
		imagePrice = getIntent().getDoubleExtra("IMAGE_PRISE", -1);
		// For an existing order these two are shown as they are; for a new order refreshTotalPrice
		// overwrites them.
		ttbAmount = getIntent().getDoubleExtra("KEY_ORDER_TTB", 0);
		totalMoney = getIntent().getDoubleExtra("KEY_ORDER_MONEY", 0);
		fillServiceInfo();
		// The task reports to ConsultTtbCallback, built with this activity; refreshTotalPrice
		// dereferences ttbResult, so that field must be set before it is called.
		IntegralTask integralTask = new IntegralTask(EconApplication.getInstance().getCurrentUser().getId(), this);
		integralTask.setShowDialog(true);
		integralTask.setListener(new ConsultTtbCallback(this));
		integralTask.execute();
		
		initReceiver();
		// Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
		// the activity.
		registerReceiver(finishReceiver, filter);
	}

	private void initReceiver() {
		// 初始化广播过滤器
		filter = new IntentFilter();
		// 添加接收的广播名
		filter.addAction("com.fenvorio.econuser.util.EconBroadcastContent.ACTION_FINISH_BUYIMGTEXTCONSULT");
		finishReceiver = new ConsultFinishReceiver(this);
	}
	
	/**
	 * For an existing order (orderId non-empty) it shows the intent's coin and cash figures and
	 * hides the checkbox; otherwise it computes them. Example: a balance of 500 at rate 100 gives
	 * ttbAmount 5.00; a price of 29.9 then leaves totalMoney 24.9 and usedIntegralText "500", the
	 * whole balance.
	 */
	final void refreshTotalPrice() {
		// 刷新金额
		IntegralBean integralBean = ttbResult.getIntegralBean();
		integralSum = 0;
		try {
			integralSum = Double.valueOf(integralBean.getIntegralSum());
		} catch (Exception e) {
			e.printStackTrace();
			showToast(BuyImageTextConsultActivity.this, "系统繁忙,请稍后重试", Toast.LENGTH_LONG);
			// finish() only schedules closing, so execution continues below with integralSum still
			// 0.
			finish();
		}
		if(!TextUtils.isEmpty(orderId)){
			ttbTotalText.setText("使用嗵嗵币" + ttbAmount);
			totalPriceText.setText("合计:" + totalMoney + "元");
			useTtbCheck.setVisibility(View.GONE);
		}else{
			// Shows the parsed double, so a balance of "500" reads as 500.0.
			ttbTotalText.setText("可使用的嗵嗵币" + (integralSum));
			List<IntegralConfigBean> configBeanList = ttbResult.getConfigBeanList();
			ttbRate = 0;
			if (null != configBeanList && configBeanList.size() > 0) {
				for (int i = 0; i < configBeanList.size(); i++) {
					IntegralConfigBean configBean = configBeanList.get(i);
					// Only the first payPlusOrder entry is used; the loop breaks after it whether
					// or not its value parses.
					if ("payPlusOrder".equals(configBean.getIntegralCode())) {
						try {
							ttbRate = Double.valueOf(configBean.getIntegralNum());
							break;
						} catch (Exception e) {
							e.printStackTrace();
							showToast(BuyImageTextConsultActivity.this, "系统繁忙,请稍后重试", Toast.LENGTH_LONG);
							finish();
							break;
						}
					}
				}
			}
			try {
				ttbAmount = integralSum / ttbRate;// 消耗嗵嗵币数
				// "#.00" keeps two decimals using DecimalFormat's default half-even rounding, and
				// the text is parsed back so the comparisons below see the rounded figure; 5
				// formats as "5.00".
				DecimalFormat df = new DecimalFormat("#.00");
				ttbAmount = Double.valueOf(df.format(ttbAmount));
				totalMoney = imagePrice - ttbAmount;
				totalMoney = Double.valueOf(df.format(totalMoney));
				// A free consultation spends no coins whatever the balance.
				if (imagePrice == 0) {
					totalMoney = imagePrice;
					usedIntegralText = "0";
				} else if (imagePrice > 0) {
					// When the coins cover the price exactly or only partly, the whole balance is
					// recorded as spent.
					if (totalMoney == 0) {
						usedIntegralText = integralBean.getIntegralSum();
					} else if (totalMoney > 0) {
						usedIntegralText = integralBean.getIntegralSum();
					} else if (totalMoney < 0) {
						totalMoney = 0;
						// The product is rounded to whole coins, so a price of 29.9 at rate 100
						// gives "2990".
						usedIntegralText = String.valueOf(Math.round(imagePrice * ttbRate));
					}
				}
				totalPriceText.setText("合计:" + totalMoney + "元");
			} catch (Exception e) {
				e.printStackTrace();
				showToast(BuyImageTextConsultActivity.this, "系统繁忙,请稍后重试", Toast.LENGTH_LONG);
				finish();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {
		if (null != finishReceiver) {
			unregisterReceiver(finishReceiver);
		}
		super.onDestroy();
	}

	/**
	 * Acts only when an order id came with the intent; without one nothing happens. A price of 0
	 * shows the first-question dialog; any other price, including the -1 default, opens
	 * PayDetailsActivity with KEY_FROM_BUY 1.
	 */
	final void goToPay() {
		// 去支付
	
		if(!TextUtils.isEmpty(orderId)){
			payIntent = new Intent();
			String doctorId = doctor.getId();
			EconApplication.setUserId(doctorId);
			payIntent.putExtra("KEY_ORDER_ID", orderId);
			payIntent.putExtra("KEY_PATIENT_ID", patient.getId());
			payIntent.putExtra("KEY_DOCTOR_ID", doctorId);
			payIntent.putExtra("KEY_DOCTOR_NAME", doctor.getDoctorName());
			payIntent.putExtra("KEY_HOSPTAIL_NAME", doctor.getHospitalName());
			payIntent.putExtra("KEY_DEPARTMENT_NAME", doctor.getDepartmentName());
			payIntent.putExtra("KEY_DOCTOR_IMG", doctor.getDoctorImageUrl());
			payIntent.putExtra("KEY_PATIENT_NAME", patient.getPatientName());
			payIntent.putExtra("KEY_FROM_BUY", 1);
			payIntent.putExtra("KEY_PATIENT_SEX", sex);
			if(imagePrice==0){//0元咨询图文
				consultDialog.show();
			}else{
				payIntent.setClass(BuyImageTextConsultActivity.this, PayDetailsActivity.class);
				startActivity(payIntent);
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * 
	 * @Description 初始化视图
	 */
	@Override
	protected void initView() {
		titleBarTitle = (TextView) findViewById(R.id.title_bar_title);
		titleBarTitle.setText(getString(R.string.buyServiceStr));

		titleBarLeft = (ImageView) findViewById(R.id.title_bar_left);
		titleBarLeft.setImageResource(R.drawable.btn_back_selector);
		titleBarLeft.setVisibility(View.VISIBLE);
		titleBarLeft.setOnClickListener(clickListener);

		titleBarRight = (ImageView) findViewById(R.id.title_bar_right);
		titleBarRight.setOnClickListener(clickListener);
		
		ttbTotalText = (TextView) findViewById(R.id.ttbTotal);
		totalPriceText = (TextView) findViewById(R.id.totalPrice);
		useTtbCheck = (CheckBox)findViewById(R.id.useTTB);
		useTtbCheck.setOnCheckedChangeListener(new ImageTextConsultCheckListener(this));
		
		serviceName = (TextView) findViewById(R.id.serviceName);
		doctorName = (TextView) findViewById(R.id.doctorName);
		servicePrice = (TextView) findViewById(R.id.servicePrice);
		serviceDesc = (TextView) findViewById(R.id.serviceDesc);
		serviceDesc.setMovementMethod(ScrollingMovementMethod.getInstance());
		zfbPayButton = (TextView) findViewById(R.id.payZfbBtn);
		weixinPayButton = (ImageView) findViewById(R.id.payWeiXinBtn);
		zfbPayButton.setOnClickListener(clickListener);
		weixinPayButton.setOnClickListener(clickListener);
		
		dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_callphone, null);
		dialogTitleView = (TextView)dialogView.findViewById(R.id.dialogTitle);
		dialogContentView = (TextView)dialogView.findViewById(R.id.dialogContent);
		dialogOkButton = (Button)dialogView.findViewById(R.id.dialogOk);
		dialogCancelButton = (Button)dialogView.findViewById(R.id.dialogCancel);
		consultDialog = DialogFactory.createCenteredDialog(this, dialogView, R.style.zoomStyle);
		
		dialogTitleView.setText(getString(R.string.dialogTitleStr));
		dialogCancelButton.setText("否");
		dialogOkButton.setText("是");
		dialogContentView.setText("您是否首次向该医生提问？");
		
		dialogOkButton.setOnClickListener(dialogClickListener);
		dialogCancelButton.setOnClickListener(dialogClickListener);
	}

	@Override
	protected void initData() {
		
	}

	 /*---------------------------------------------------------------------------------------------------------*
     * 
     *                          以下为事件监听
     * 
     *---------------------------------------------------------------------------------------------------------*/

	private View.OnClickListener clickListener = new ConsultClickListener(this);
	/**
	 * Field initializers run before onCreate, so both listeners, including clickListener above,
	 * already exist when initView attaches them.
	 */
	private View.OnClickListener dialogClickListener = new ConsultDialogClickListener(this);
	
	/**
	 * Labels are filled only when both doctor and patient are present. The description comes from
	 * the first paysinfo_table row with code doctorcpe; with no row, the layout's own text stays.
	 */
	private void fillServiceInfo(){
		if (null != doctor && null != patient) {
			serviceName.setText(patient.getPatientName());
			servicePrice.setText(doctor.getImgTextConsultPrice() + "元");
			doctorName.setText(doctor.getDoctorName());
		}
		String serviceDescension = "paysinfo_code='doctorcpe'";
		Cursor descensionCursor = EconApplication.getInstance().getResourceManager().query("paysinfo_table",
				new String[] { "paysinfo_content" }, serviceDescension, null, null, null, null);
		if (null != descensionCursor && descensionCursor.moveToFirst()) {
			String content = descensionCursor.getString(descensionCursor.getColumnIndex("paysinfo_content"));
			serviceDesc.setText(content);
			descensionCursor.close();
		}
	}
}
