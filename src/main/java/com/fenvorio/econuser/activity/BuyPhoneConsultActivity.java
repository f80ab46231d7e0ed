/*
 * Runs the phone-consultation purchase screen: it reads the price, doctor, patient and an optional
 * existing order id from the intent, fetches the user's point balance with IntegralTask and, for a
 * new order with a known doctor, fetches bookable dates with PhoneOrderDetailTask. Task listeners
 * call back into package-level methods: showDateList builds the date dialog, updateTotalPrice
 * turns the point balance into the amount due, and showPayResult routes the user once an order is
 * saved. submitOrder sends the chosen date, time, phone number, points used and total through
 * SavePhoneOrderTask. dateList, selectedDateIndex, selectedTime, integralUsed and totalMoney are
 * shared state across these steps. A broadcast receiver registered in onCreate and unregistered in
 * onDestroy lets another screen close this one.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.R;
import com.fenvorio.econuser.adapter.PhoneConsultTimeAdapter;
import com.fenvorio.econuser.bean.DoctorBean;
import com.fenvorio.econuser.bean.GetTTBBean;
import com.fenvorio.econuser.bean.GetTTBResultBean;
import com.fenvorio.econuser.bean.IntegralBean;
import com.fenvorio.econuser.bean.IntegralConfigBean;
import com.fenvorio.econuser.bean.PatientBean;
import com.fenvorio.econuser.bean.PhoneConsultDateBean;
import com.fenvorio.econuser.bean.PhoneConsultDateListResultBean;
import com.fenvorio.econuser.bean.PhoneConsultTimeBean;
import com.fenvorio.econuser.task.IntegralTask;
import com.fenvorio.econuser.task.PhoneOrderDetailTask;
import com.fenvorio.econuser.task.SavePhoneOrderTask;
import com.fenvorio.econuser.util.DateUtil;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.util.TextUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

@Deprecated
public class BuyPhoneConsultActivity extends BaseActivity {
	
	RelativeLayout serviceTimeLayout;
	
	/**
	 * 日期选择弹出
	 */
	Dialog dateDialog;
	
	private View dateSelectView;
	
	/**左边箭头*/
    ImageView leftSelect;
    
    /**右边箭头*/
    ImageView rightSelect;
    
    TextView dateText;
    
    private GridView timeGridView;
    
    /**
     * Bookable dates, null until showDateList runs; submitOrder and hasSelectedTime read the entry
     * at selectedDateIndex.
     */
    List<PhoneConsultDateBean> dateList;
    
    /**
     * Backing list of timeAdapter; it is filled with the first date's times when the dialog is
     * built.
     */
    List<PhoneConsultTimeBean> timeList;
    
    com.fenvorio.econuser.adapter.PhoneConsultTimeAdapter timeAdapter;
    
    ImageView doneButton; 
    
	/**
	 * Size of dateList, copied in showDateList; zero leaves both dialog arrows unclickable.
	 */
	int dateCount;

	TextView totalPriceText; 
	
	/**是否使用推推币*/
	CheckBox useTtbCheckBox;
	
	TextView payZfbBtn;
	
	private ImageView payWeiXinBtn;
	
	private DoctorBean doctor;
	
	private PatientBean patient;
	
	/**
	 * submitOrder proceeds only when this is non-null and still marked selected.
	 */
	PhoneConsultTimeBean selectedTime;
	
	int selectedDateIndex = 0;
	
	/**
	 * A non-empty id marks an existing order: dates are not fetched, the time row is not
	 * clickable, and updateTotalPrice shows the passed-in amounts instead of recomputing them.
	 */
	String orderId;
	
	private IntentFilter intentFilter;

	private BroadcastReceiver finishReceiver;
	
	/**电话咨询价格*/
	double phonePrice;
	
	/**推推币显示*/
	private TextView ttbTotalText;
	
	/**本次订单使用的推推币*/
	double ttbUsed;
	
	/**合计*/
	double totalMoney;
	
	/**全部推推币*/
	double integralSum;
	
	/**使用的推推币*/
	String integralUsed;
	
	/**
	 * Read by updateTotalPrice, so it must be set before that method runs.
	 */
	GetTTBResultBean ttbResultBean;
	
	/**积分换算比例*/
	double integralRate;
	
	private EditText phoneNumInput;
	
	/**
	 * Sent unchanged with every saved order.
	 */
	final private String payType = "2";
	
	private TextView titleText;
	
	ImageView leftButton;
	
	ImageView rightButton;
	
	private TextView patientNameText;
	
	private TextView servicePriceText;
	
	private TextView serviceDescText;
	
	/**服务时间*/
	TextView phoneConsultDateText;
	
	private TextView doctorNameText;
	
	/**
	 * One listener serves the title buttons, the pay buttons, the time row and the dialog's arrows
	 * and done button, so it must tell them apart by view.
	 */
	private View.OnClickListener clickListener = new BuyPhoneConsultClickListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_buy_phone_consult);
		initView();
		
		// The flag only relabels the pay button; pricing still comes from PHONE_PRISE.
		if(getIntent().getBooleanExtra("is0yuanPay", false)) {
			payZfbBtn.setText("提交");
		}
		
		// A missing price defaults to -1, which updateTotalPrice treats as neither free nor paid,
		// so integralUsed is not assigned there.
		phonePrice = getIntent().getDoubleExtra("PHONE_PRISE", -1);
		ttbUsed = getIntent().getDoubleExtra("KEY_ORDER_TTB", 0);
		totalMoney = getIntent().getDoubleExtra("KEY_ORDER_MONEY", 0);
		doctor = (DoctorBean)getIntent().getSerializableExtra("KEY_DOCTOR");
		patient = (PatientBean)getIntent().getSerializableExtra("KEY_PATIENT");
		orderId = getIntent().getStringExtra("KEY_ORDER_ID");
		
		// The balance is fetched on every visit without a progress dialog; its result goes to
		// BuyPhoneConsultTtbCallback.
		IntegralTask intergraltask = new IntegralTask(EconApplication.getInstance().getCurrentUser().getId(),this);
		intergraltask.setShowDialog(false);
		intergraltask.setListener(new BuyPhoneConsultTtbCallback(this));
		intergraltask.execute();
		// Dates are requested only for a new order with a known doctor; an existing order already
		// carries its service time.
		if(TextUtils.isEmpty(orderId) && doctor != null) {
			PhoneOrderDetailTask phonetask = new PhoneOrderDetailTask(this, doctor.getId(), "v3");
			phonetask.setListener(new BuyPhoneConsultDateListCallback(this));
			phonetask.execute();
		}
		
		// fillOrderInfo reads patient and doctor directly, so both extras must be present.
		fillOrderInfo();
		
		initReceiver();
		// initReceiver must run first because it creates both finishReceiver and intentFilter.
		registerReceiver(finishReceiver, intentFilter);
		
	}
	
	private void initReceiver(){
		intentFilter = new IntentFilter();
		intentFilter.addAction("com.fenvorio.econuser.util.EconBroadcastContent.ACTION_FINISH_BUYPHONECONSULT");
		finishReceiver = new BuyPhoneConsultFinishReceiver(this);
	}
	
	void showDateList(PhoneConsultDateListResultBean result) {
		if(result!=null){
			// A null result changes nothing and builds no dialog.
			dateList = new ArrayList<PhoneConsultDateBean>();
			timeList = new ArrayList<PhoneConsultTimeBean>();
			dateList.clear();
			dateList.addAll(result.getDateList());
			dateCount = dateList.size();
			showDateDialog();
		}
	}
	
	/**
	 * Derives the points spent and the amount due from the balance and the "payPlusOrder" rate in
	 * points per yuan. Example: balance 250, rate 100 and price 30 give ttbUsed 2.50, a total of
	 * 27.5 and integralUsed "250". At price 2 the total is -0.5, which is clamped to 0, and
	 * integralUsed becomes "200".
	 */
	final void updateTotalPrice() {
		IntegralBean ibean = ttbResultBean.getIntegralBean();
		// Reset before parsing so a failed parse leaves zero; finish() does not return, so the
		// rest of the method still runs after a failure.
		integralSum = 0;
		try {
			integralSum = Double.valueOf(ibean.getIntegralSum());
		} catch (Exception e) {
			e.printStackTrace();
			showToast(this, "系统繁忙,请稍后重试", Toast.LENGTH_LONG);
			finish();
		}
		// For an existing order the passed-in points and total are shown as they are and the
		// checkbox is hidden, so the user cannot change point use.
		if(!TextUtils.isEmpty(orderId)) {
			ttbTotalText.setText("使用嗵嗵币"+ttbUsed);
			totalPriceText.setText("合计:"+totalMoney+"元");
			useTtbCheckBox.setVisibility(View.GONE);
		} else {
			ttbTotalText.setText("可使用的嗵嗵币"+ibean.getIntegralSum());
			List<IntegralConfigBean> configBeanList = ttbResultBean.getConfigBeanList();
			integralRate = 0;
			// The first config entry with code "payPlusOrder" supplies the rate; if none matches,
			// the rate stays 0.
			if(configBeanList != null && configBeanList.size() > 0) {
				for (int i = 0; i < configBeanList.size(); i++) {
					IntegralConfigBean config = configBeanList.get(i);
					if("payPlusOrder".equals(config.getIntegralCode())) {
						try {
							integralRate = Double.valueOf(config.getIntegralNum());
							break;
						} catch (Exception e) {
							e.printStackTrace();
							showToast(this, "系统繁忙,请稍后重试", Toast.LENGTH_LONG);
							finish();
							break;
						}
					}
				}
			}
			
			try {
				ttbUsed = integralSum/integralRate;
				// "#.00" keeps two decimals with DecimalFormat's default half-even rounding, e.g.
				// 100 points at rate 3 give 33.33; a value below 1 formats like ".50", which
				// Double.valueOf still parses.
				DecimalFormat df = new DecimalFormat("#.00");
				ttbUsed = Double.valueOf(df.format(ttbUsed));
				//合计
				totalMoney = phonePrice - ttbUsed;
				
				totalMoney = Double.valueOf(df.format(totalMoney));
				// A free consultation spends no points and totals 0.
				if(phonePrice == 0) {
					totalMoney = phonePrice;
					integralUsed = String.valueOf(0);
				} else if(phonePrice > 0) {
					// When the points cover the price exactly, the whole balance is recorded:
					// balance 3000, rate 100, price 30 give ttbUsed 30.00, total 0.0 and
					// integralUsed "3000".
					if(totalMoney == 0) {
						//全部积分
					   integralUsed = ibean.getIntegralSum();
					} else if(totalMoney > 0 ) {
					   integralUsed = ibean.getIntegralSum();
					} else if(totalMoney < 0) {
					   totalMoney = 0;
					   // The product is rounded to whole coins, so a price of 2.8 at rate 100
					   // records "280" points.
					   integralUsed = String.valueOf(Math.round(phonePrice*integralRate));
					}
				}
				totalPriceText.setText("合计:"+totalMoney+"元");
			} catch (Exception e) {
				e.printStackTrace();
				showToast(this, "系统繁忙,请稍后重试", Toast.LENGTH_LONG);
				finish();
			}
		}
		
	}
	
	private void showDateDialog() {
		
		// The dialog and its views are built once and reused; this method prepares the dialog but
		// does not show it.
		if(dateDialog == null) {
			dateSelectView = LayoutInflater.from(this).inflate(R.layout.dialog_phone_consult_date_select, null);
			leftSelect = (ImageView) dateSelectView.findViewById(R.id.leftSelect);
			rightSelect = (ImageView) dateSelectView.findViewById(R.id.rightSelect);
			dateText = (TextView) dateSelectView.findViewById(R.id.date);
			timeGridView = (GridView) dateSelectView.findViewById(R.id.timeGridView);
			doneButton = (ImageView) dateSelectView.findViewById(R.id.done);
			doneButton.setOnClickListener(clickListener);
			leftSelect.setOnClickListener(clickListener);
			rightSelect.setOnClickListener(clickListener);
			timeGridView.setOnItemClickListener(new BuyPhoneConsultTimeItemClickListener(this));
			
			dateDialog = DialogFactory.createBottomDialog(this, dateSelectView);
			// The first date's label and times fill the dialog at first; with no dates a
			// placeholder is shown and both arrows are disabled.
			if(dateCount > 0) {
				dateText.setText(DateUtil.formatDate(dateList.get(0).getDate()) + "  "  + dateList.get(0).getKeys());
				timeList.addAll(dateList.get(0).getTimeList());
			} else {
				dateText.setText("当前无选择的日期");
				dateText.setTextColor(getResources().getColor(R.color.text_black));
				rightSelect.setClickable(false);
				leftSelect.setClickable(false);
			}
			
			timeAdapter = new PhoneConsultTimeAdapter(timeList, this);
			timeGridView.setAdapter(timeAdapter);
			
			// dateList.size() equals dateCount here, so the right arrow turns green whenever any
			// date exists.
			if(dateList.size() > 0) {
				rightSelect.setImageResource(R.drawable.right_green);
			}
		}
		
		// The dismiss listener is reattached on every call, including calls that reuse the dialog.
		dateDialog.setOnDismissListener(new BuyPhoneConsultTimeDismissListener(this));
	}
	
	/**
	 * Only the times of the date at selectedDateIndex are checked; with no dates or no time list
	 * the answer is false.
	 */
	final boolean hasSelectedTime() {
		if(dateList != null && dateList.size() > 0) {
			List<PhoneConsultTimeBean> timeList = dateList.get(this.selectedDateIndex).getTimeList();
			if(timeList != null) {
				for (int i = 0; i < timeList.size(); i++) {
					PhoneConsultTimeBean timeBean = timeList.get(i);
					if(timeBean.isSelected()) {
						return true;
					}
				}
				return false;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}
	
	private void fillOrderInfo() {
		patientNameText.setText(patient.getPatientName());
		servicePriceText.setText(doctor.getPhoneConsultPrice()+"元");
		doctorNameText.setText(doctor.getDoctorName());
		// The first row with code 'doctorpce' in the local table supplies the service description;
		// with no row the layout's text stays.
		Cursor cursor = EconApplication.getInstance().getResourceManager().query("paysinfo_table",
				new String[] { "paysinfo_content" }, "paysinfo_code='doctorpce'", null, null, null, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				String phoneServiceDesc = cursor.getString(cursor.getColumnIndex("paysinfo_content"));
				serviceDescText.setText(String.valueOf(phoneServiceDesc));
				cursor.close();
			}
		}
		

		// For an existing order the time row stops responding, time and phone come from the doctor
		// bean, and the phone field is locked.
		if(!TextUtils.isEmpty(orderId)) {//已有订单，时间已经选定
			serviceTimeLayout.setOnClickListener(null);
			phoneConsultDateText.setText(doctor.getServiceTime());
			phoneNumInput.setText(doctor.getPhoneNum());
			phoneNumInput.setEnabled(false);
		}
	}
	

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		if (finishReceiver != null) {
			unregisterReceiver(finishReceiver);
		}
		super.onDestroy();
	}

	@Override
	protected void initData() {
		
	}
	
	final void submitOrder() {
		// The cast expects plain String text; the placeholder text means no time has been picked
		// yet.
		String ptime = (String) phoneConsultDateText.getText();
		String phoneNum = phoneNumInput.getText().toString();
		// Checks run in order: time first, then an empty phone number (toast), then its format
		// (inline error on the field).
		if("请选择".equals(ptime) || selectedTime == null || !selectedTime.isSelected()) {
			showToast(this, getString(R.string.timeIsNullToastStr), Toast.LENGTH_LONG);
		} else {
			if(TextUtils.isEmpty(phoneNum)) {
				showToast(this, getString(R.string.phoneNumIsNullStr), Toast.LENGTH_LONG);
			} else if(!TextUtil.isPhoneNumber(phoneNum)) {
				phoneNumInput.setError("请输入正确的手机号码");
			} else {
				// Missing doctor or patient data makes the submit do nothing, with no message.
				if(doctor == null || patient == null) return;
				// integralUsed and totalMoney come from updateTotalPrice, and the date comes from
				// dateList at selectedDateIndex.
				SavePhoneOrderTask orderTask = new SavePhoneOrderTask(this, doctor.getHospitalId(), doctor.getDepartmentId(), doctor.getHospitalName(), doctor.getDepartmentName(),
						patient.getPatientName(), patient.getId(), doctor.getId(),
						doctor.getDoctorName(), doctor.getPhoneConsultPrice(), payType, dateList.get(this.selectedDateIndex).getDate(),
						selectedTime.getTime(), phoneNum, integralUsed, String.valueOf(totalMoney));
				orderTask.setListener(new BuyPhoneConsultOrderCallback(this));
				orderTask.execute();
			}
		}
	}
	
	@Override
	protected void initView() {
		
		titleText = (TextView) findViewById(R.id.title_bar_title);
		titleText.setText(getString(R.string.buyServiceStr));
		
		leftButton = (ImageView) findViewById(R.id.title_bar_left);
		leftButton.setImageResource(R.drawable.btn_back_selector);
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setOnClickListener(clickListener);
		
		rightButton = (ImageView) findViewById(R.id.title_bar_right);
		rightButton.setOnClickListener(clickListener);
		
		ttbTotalText = (TextView) findViewById(R.id.ttbTotal);
		totalPriceText = (TextView) findViewById(R.id.totalPrice);
		useTtbCheckBox = (CheckBox) findViewById(R.id.useTTB);
		useTtbCheckBox.setOnCheckedChangeListener(new BuyPhoneConsultCheckedListener(this));
				
		patientNameText = (TextView) findViewById(R.id.serviceName);
		doctorNameText = (TextView) findViewById(R.id.doctorName);
		servicePriceText = (TextView) findViewById(R.id.servicePrice);
		serviceDescText = (TextView) findViewById(R.id.serviceDesc);
		serviceDescText.setMovementMethod(ScrollingMovementMethod.getInstance());
		phoneConsultDateText = (TextView) findViewById(R.id.phoneConsultDate);
		serviceTimeLayout = (RelativeLayout) findViewById(R.id.serviceTimeLayout);
		serviceTimeLayout.setOnClickListener(clickListener);
		phoneNumInput = (EditText) findViewById(R.id.phoneNumInput);
		payZfbBtn = (TextView) findViewById(R.id.payZfbBtn);
		payWeiXinBtn = (ImageView) findViewById(R.id.payWeiXinBtn);
		payZfbBtn.setOnClickListener(clickListener);
		payWeiXinBtn.setOnClickListener(clickListener);
	}
	
	void showPayResult(GetTTBBean bean) {
		// With no reward data, a free order closes the screen and a paid one opens
		// PayDetailsActivity with the order id and source code 2.
		if(bean == null || TextUtils.isEmpty(bean.getConsumeNum()) || TextUtils.isEmpty(bean.getIntegralSum())) {//未获得返回数据
			if(phonePrice == 0) {//0元,直接完成
				finish();
			} else {//去支付页面
				Intent intent = new Intent();
				intent.putExtra("KEY_ORDER_ID", orderId);
				intent.putExtra("KEY_FROM_BUY", 2);
				intent.setClass(BuyPhoneConsultActivity.this, PayDetailsActivity.class);
				startActivity(intent);
			} 
		} else {//显示已赠送推推币
			// A reward dialog shows the points earned and the new balance;
			// BuyPhoneConsultPayDismissListener handles what follows after it closes.
			Dialog payDialog = DialogFactory.createRewardDialog(this,"首次电话咨询下单成功", bean.getConsumeNum(), bean.getIntegralSum());
			payDialog.show();
			payDialog.setOnDismissListener(new BuyPhoneConsultPayDismissListener(this));
		}
	}
}
