/*
 * Shows the purchase screen for a plus-appointment package. onCreate reads the price, doctor,
 * patient and any existing order from the intent, fills the form, registers a finish receiver and
 * starts two tasks: one for the user's coin balance and one for the doctor's bookable dates. The
 * date result reaches showDateList through the static onDateListLoaded, which builds the bottom
 * date dialog, and updateSelectedDate copies the picked slot into selectedDate and plusRealTime.
 * refreshTotalPrice turns the balance and the payPlusOrder rate into the coins and cash due, and
 * submitOrder validates the form and sends everything in a SavePlusOrderTask whose outcome
 * showSubmitResult handles.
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.R;
import com.fenvorio.econuser.adapter.OrderConsultDateAdapter;
import com.fenvorio.econuser.bean.DoctorBean;
import com.fenvorio.econuser.bean.GetTTBBean;
import com.fenvorio.econuser.bean.GetTTBResultBean;
import com.fenvorio.econuser.bean.IntegralBean;
import com.fenvorio.econuser.bean.IntegralConfigBean;
import com.fenvorio.econuser.bean.OrderConsultDateBean;
import com.fenvorio.econuser.bean.OrderConsultDateListResultBean;
import com.fenvorio.econuser.bean.PatientBean;
import com.fenvorio.econuser.task.IntegralTask;
import com.fenvorio.econuser.task.PlusOrderDetailTask;
import com.fenvorio.econuser.task.SavePlusOrderTask;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.util.TextUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description 购买加号套餐
 */
@Deprecated
public class BuyOrderPlusActivity extends BaseActivity {

	private TextView titleBarTitle;
	
	ImageView titleBarLeft;
	
	ImageView titleBarRight;
	
	private TextView serviceName;
	
	private TextView servicePrice;
	
	private TextView doctorName;
	
	private TextView serviceDesc;
	
	/**
	 * submitOrder treats the text "请选择" here as no date chosen.
	 */
	TextView consultDateText;
	
	private EditText phoneInput;
	
	private EditText illnessInput;
	
	private TextView ttbTotalText;
	TextView totalPriceText;
	
	CheckBox useTtbCheck;
	
	TextView zfbPayButton;
	
	/**
	 * Taps go to clickListener; for an existing order fillServiceInfo removes that listener, which
	 * locks the date.
	 */
	RelativeLayout serviceTimeLayout;
	
	private ImageView weixinPayButton;
	
	Dialog dateDialog;
	
	private View dateDialogView;
	
	private ListView dateListView;
	
	private OrderConsultDateAdapter dateAdapter;
	
	ImageView doneButton;
	
	/**
	 * Holds references to the beans from the date result and is scanned by updateSelectedDate.
	 */
	private List<OrderConsultDateBean> dateList;
	
	/**
	 * The last slot found with a morning or afternoon flag; it stays null until updateSelectedDate
	 * finds one, and submitOrder refuses to send while it is null.
	 */
	OrderConsultDateBean selectedDate;
	
	private DoctorBean doctor;
	
	private PatientBean patient;
	
	String orderId;//订单ID
	
	private IntentFilter filter;

	private BroadcastReceiver finishReceiver;
	
	double orderPrice;//套餐价格
	
	String plusRealTime;//选择的加号时间
	
	double ttbAmount;//需要使用的嗵嗵币
	
	double totalMoney;//需要支付的金额
	
	String usedIntegralText;//最终使用的嗵嗵币数
	
	double integralSum;
	
	GetTTBResultBean ttbResult;
	
	double ttbRate;
	
	/**
	 * Sent as the order type of every order that submitOrder creates.
	 */
	private final String payOrderType = "2";
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_order_plus);
        initView();
        // With is0yuanPay the button is relabelled as a plain submit instead of a payment.
        boolean b0yuzn = getIntent().getBooleanExtra("is0yuanPay", false);
        if(b0yuzn){
        	zfbPayButton.setText("提交");
        }
        // A missing ORDER_PRISE leaves -1: refreshTotalPrice then sets no usedIntegralText, and
        // showSubmitResult treats the order as a paid one.
        orderPrice = getIntent().getDoubleExtra("ORDER_PRISE", -1);
        ttbAmount = getIntent().getDoubleExtra("KEY_ORDER_TTB", 0);
		totalMoney = getIntent().getDoubleExtra("KEY_ORDER_MONEY", 0);
    	// fillServiceInfo and the date task dereference doctor and patient without checks, so both
    	// extras must be present.
    	doctor = (DoctorBean)getIntent().getSerializableExtra("KEY_DOCTOR");
    	patient = (PatientBean)getIntent().getSerializableExtra("KEY_PATIENT");
    	orderId = getIntent().getStringExtra("KEY_ORDER_ID");
        fillServiceInfo();
        initFinishReceiver();
		registerReceiver(finishReceiver, filter);
		IntegralTask integralTask = new IntegralTask(EconApplication.getInstance().getCurrentUser().getId(), this);
		integralTask.setShowDialog(false);
		integralTask.setListener(new TtbResultCallback(this));
		integralTask.execute();
		PlusOrderDetailTask dateTask = new PlusOrderDetailTask(this, doctor.getId());
		dateTask.setShowDialog(true);
		dateTask.setListener(new OrderConsultDateCallback(this));
		dateTask.execute();
	}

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
		useTtbCheck.setOnCheckedChangeListener(new OrderPlusCheckListener(this));
		
		serviceName = (TextView) findViewById(R.id.serviceName);
		servicePrice = (TextView) findViewById(R.id.servicePrice);
		doctorName = (TextView) findViewById(R.id.doctorName);
		serviceDesc = (TextView) findViewById(R.id.serviceDesc);
		serviceDesc.setMovementMethod(ScrollingMovementMethod.getInstance());
		serviceTimeLayout = (RelativeLayout)findViewById(R.id.serviceTimeLayout);
		serviceTimeLayout.setOnClickListener(clickListener);
		consultDateText = (TextView)findViewById(R.id.phoneConsultDate);
		phoneInput = (EditText)findViewById(R.id.phoneNumInput);
		illnessInput = (EditText) findViewById(R.id.illnessDescInput);
		zfbPayButton = (TextView) findViewById(R.id.payZfbBtn);
		weixinPayButton = (ImageView) findViewById(R.id.payWeiXinBtn);
		zfbPayButton.setOnClickListener(clickListener);
		weixinPayButton.setOnClickListener(clickListener);
	}

	private void initFinishReceiver() {
		// 初始化广播过滤器
		filter = new IntentFilter();
		// 添加接收的广播名
		filter.addAction("com.fenvorio.econuser.util.EconBroadcastContent.ACTION_FINISH_BUYORDERPLUS");
		finishReceiver = new OrderPlusFinishReceiver(BuyOrderPlusActivity.this);
	}
	
	@Override
    protected void onResume() {
        super.onResume();
    }
    
    /**
     * The description comes from the paysinfo_table row with code doctorps; with no row, the
     * layout text stays. For an existing order the stored illness, time and phone from the doctor
     * bean are shown and the inputs are locked, so submitOrder would resend those values.
     */
    private void fillServiceInfo() {
    	serviceName.setText(patient.getPatientName());
    	servicePrice.setText(doctor.getOrderPlusPrice()+"元");
		doctorName.setText(doctor.getDoctorName());
		String serviceDescension = "paysinfo_code='doctorps'";
		Cursor descensionCursor = EconApplication.getInstance().getResourceManager().query("paysinfo_table", new String[] {"paysinfo_content"},serviceDescension, null, null, null, null);
		if(null!=descensionCursor&&descensionCursor.moveToFirst()){
			String content = descensionCursor.getString(descensionCursor.getColumnIndex("paysinfo_content"));
			serviceDesc.setText(content);
			descensionCursor.close();
		}
		if(!TextUtils.isEmpty(orderId)){//code reuse
			illnessInput.setText(doctor.getIllnessDesc());
			illnessInput.setEnabled(false);
			serviceTimeLayout.setOnClickListener(null);
			consultDateText.setText(doctor.getServiceTime());
			phoneInput.setText(doctor.getPhoneNum());
			phoneInput.setEnabled(false);
		}
		
	}
    
    /**
     * Same calculation as the image-text screen, using orderPrice, and it must run only after
     * ttbResult is set. Example: a balance of 1000 at rate 100 gives ttbAmount 10.00; a price of
     * 49.5 then leaves totalMoney 39.5 and usedIntegralText "1000".
     */
    final void refreshTotalPrice() {
		// 刷新金额
		IntegralBean integralBean = ttbResult.getIntegralBean();
		integralSum = 0;
		try {
			integralSum = Double.valueOf(integralBean.getIntegralSum());
		} catch (Exception e) {
			e.printStackTrace();
			showToast(BuyOrderPlusActivity.this, "系统繁忙,请稍后重试", Toast.LENGTH_LONG);
			// finish() does not return, so the method goes on with integralSum at 0.
			finish();
		}
		if(!TextUtils.isEmpty(orderId)){
			ttbTotalText.setText("使用嗵嗵币" + ttbAmount);
			totalPriceText.setText("合计:" + totalMoney + "元");
			useTtbCheck.setVisibility(View.GONE);
		}else{
			// Shows the raw balance string, unlike the parsed value used in the arithmetic below.
			ttbTotalText.setText("可使用的嗵嗵币"
					+ (integralBean.getIntegralSum()));
			List<IntegralConfigBean> configBeanList = ttbResult.getConfigBeanList();
			ttbRate = 0;
			if (null != configBeanList && configBeanList.size() > 0) {
				for (int i = 0; i < configBeanList.size(); i++) {
					IntegralConfigBean configBean = configBeanList.get(i);
					// The first payPlusOrder entry wins; with none, ttbRate stays 0.
					if ("payPlusOrder".equals(configBean.getIntegralCode())) {
						try {
							ttbRate = Double.valueOf(configBean
									.getIntegralNum());
							break;
						} catch (Exception e) {
							e.printStackTrace();
							showToast(BuyOrderPlusActivity.this, "系统繁忙,请稍后重试",
									Toast.LENGTH_LONG);
							finish();
							break;
						}
					}
				}
			}
			try {
				ttbAmount = integralSum / ttbRate;// 消耗嗵嗵币数
				// "#.00" rounds to two decimals and the text is parsed back, so the sign tests
				// below see the rounded amount.
				DecimalFormat df = new DecimalFormat("#.00");
				ttbAmount = Double.valueOf(df.format(ttbAmount));
				totalMoney = orderPrice - ttbAmount;
				totalMoney = Double.valueOf(df.format(totalMoney));
				if (orderPrice == 0) {
					totalMoney = orderPrice;
					usedIntegralText = "0";
				} else if (orderPrice > 0) {
					// When the coins cover the price exactly or only partly, the whole balance is
					// recorded as spent.
					if (totalMoney == 0) {
						usedIntegralText = integralBean.getIntegralSum();
					} else if (totalMoney > 0) {
						usedIntegralText = integralBean.getIntegralSum();
					} else if (totalMoney < 0) {
						totalMoney = 0;
						// The product is rounded to whole coins, so a price of 49.5 at rate 100
						// gives "4950".
						usedIntegralText = String
								.valueOf(Math.round(orderPrice * ttbRate));
					}
				}
				totalPriceText.setText("合计:" + totalMoney + "元");
			} catch (Exception e) {
				e.printStackTrace();
				showToast(BuyOrderPlusActivity.this, "系统繁忙,请稍后重试",
						Toast.LENGTH_LONG);
				finish();
			}
		}
	}
    
    // 供日期列表回调调用
    static void onDateListLoaded(BuyOrderPlusActivity activity, OrderConsultDateListResultBean resultBean){
    	activity.showDateList(resultBean);
    }
    
    /**
     * Each call starts dateList empty. Only the call that finds dateDialog null inflates the
     * dialog, fills dateList from resultBean and attaches the adapter; later calls only reset the
     * dismiss listener, so dateList then stays empty.
     */
    private void showDateList(OrderConsultDateListResultBean resultBean){
    	dateList = new ArrayList<OrderConsultDateBean>();
    	if(null==dateDialog){
    		dateDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_order_plus_date_select, null);
        	dateListView = (ListView)dateDialogView.findViewById(R.id.dateListView);
        	doneButton = (ImageView)dateDialogView.findViewById(R.id.done);
        	doneButton.setOnClickListener(clickListener);
        	dateDialog = DialogFactory.createBottomDialog(this, dateDialogView);
        	// addAll copies references, so flags set on these bean objects are visible through
        	// dateList.
        	dateList.addAll(resultBean.getDateList());
        	dateAdapter = new OrderConsultDateAdapter(resultBean, getApplicationContext());
        	dateListView.setAdapter(dateAdapter);
    	}
    	// Replaced on every call; the listener receives this activity.
    	dateDialog.setOnDismissListener(new OrderPlusDateDismissListener(this));
	}
    
   /**
    * Checks in order for a date with a morning or afternoon slot, a non-empty phone, a valid phone
    * format (reported as a field error rather than a toast) and an illness text; only the first
    * failure is reported. The order carries usedIntegralText and totalMoney as refreshTotalPrice
    * left them, or the intent's totalMoney if it has not run.
    */
   final void submitOrder(){
	   //校验服务时间,手机号码,提交订单
	   String dateText = (String)consultDateText.getText();
	   String phoneNum = phoneInput.getText().toString();
	   if("请选择".equals(dateText)||null==selectedDate||(!selectedDate.isAmSelected()&&!selectedDate.isPmSelected())){
		   showToast(this, getString(R.string.timeIsNullToastStr), Toast.LENGTH_LONG); 
	   }else if(TextUtils.isEmpty(phoneNum)){
		   showToast(this, getString(R.string.phoneNumIsNullStr), Toast.LENGTH_LONG); 
	   }else if(!TextUtil.isPhoneNumber(phoneNum)){
			phoneInput.setError("请输入正确的手机号码");
	   }else{
		   String illness = illnessInput.getText().toString();
		   if(TextUtils.isEmpty(illness)){
			   showToast(this, "请填写病情描述", Toast.LENGTH_SHORT);
		   }else if (null!=doctor&&null!=patient) {
			   SavePlusOrderTask orderTask = new SavePlusOrderTask(this, doctor.getHospitalId(), doctor.getDepartmentId(),
						doctor.getHospitalName(), doctor.getDepartmentName(), patient.getPatientName(), patient.getId(),  doctor.getId(),doctor.getDoctorName(),
						doctor.getOrderPlusPrice(), payOrderType, selectedDate.getDate(), illness, phoneNum, plusRealTime,
			            usedIntegralText, String.valueOf(totalMoney));
			   orderTask.setListener(new OrderPlusResultCallback(this));
			   orderTask.execute();
		    }
	   }
	}
   
   // 供下单结果回调调用
   static void onOrderSubmitted(BuyOrderPlusActivity activity, GetTTBBean resultBean){
	   activity.showSubmitResult(resultBean);
   }
   
   /**
    * A missing result or missing reward fields means no first-order reward: a free order
    * (orderPrice 0) just closes, and any other opens PayDetailsActivity with orderId and
    * KEY_FROM_BUY 3. Otherwise a reward dialog shows the consumed and total coin strings.
    */
   private void showSubmitResult(GetTTBBean resultBean){
	   if(null==resultBean||TextUtils.isEmpty(resultBean.getConsumeNum())||TextUtils.isEmpty(resultBean.getIntegralSum())){
		   if(orderPrice == 0){
			   finish();
		   }else{
			  Intent intent = new Intent(this, PayDetailsActivity.class);
			  intent.putExtra("KEY_ORDER_ID", orderId);
			  intent.putExtra("KEY_FROM_BUY", 3);
			  startActivity(intent);
		   }
	   }else{
		   String content = resultBean.getConsumeNum();
		   String ttbNum = resultBean.getIntegralSum();
		   Dialog dialog = DialogFactory.createRewardDialog(this, "首次预约加号下单成功", content, ttbNum);
		   dialog.show();
		   // The dismiss listener is attached after show() and receives this activity.
		   dialog.setOnDismissListener(new OrderPlusPayDismissListener(this));
	   }
   }
	@Override
    protected void onPause() {
        super.onPause();
    }
    
	@Override
    public void onDestroy() {
		// The receiver registered in onCreate is released before the base class tears down.
		if (null != finishReceiver) {
			unregisterReceiver(finishReceiver);
		}
        super.onDestroy();
    }
    
	 /*---------------------------------------------------------------------------------------------------------*
     * 
     *                          以下为事件监听
     * 
     *---------------------------------------------------------------------------------------------------------*/
	
	@Override
	protected void initData() {
	}
	
	/**
	 * The field initializer runs before onCreate, so initView and showDateList always attach a
	 * non-null listener.
	 */
	private View.OnClickListener clickListener = new BuyOrderPlusClickListener(this);
	
	/**
	 * Scans every date and keeps the last one with a morning or afternoon flag; with flags on the
	 * 2nd and 4th entries, the 4th wins. When none is flagged, selectedDate and plusRealTime keep
	 * their earlier values.
	 */
	public void updateSelectedDate(){
		for(OrderConsultDateBean date:dateList){
			if(date.isAmSelected()||date.isPmSelected()){
				selectedDate = date;
				plusRealTime = date.getPlusRealTime();
			}
		}
	}
	
}
