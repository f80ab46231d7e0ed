/*
 * Shows the time, place and address of one visit slot. initView reads an integer type and a
 * serializable bean from the intent. Type 1 casts the bean to VisitAMBean and type 2 to
 * VisitPMBean, and in either case the same three getters fill the text views. The back button uses
 * a DoctorVisitDetailsClickListener.
 */
package com.fenvorio.econuser.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.bean.VisitAMBean;
import com.fenvorio.econuser.bean.VisitPMBean;

public class DoctorVisitDetailsActivity extends BaseActivity {
	
	private TextView titleBarTitle;
	ImageView titleBarLeft;
	private TextView visitTimeText;
	private TextView visitAddressText;
	private TextView visitAddressDetailsText;
	private VisitAMBean amVisit;
	private VisitPMBean pmVisit;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_doctor_visit_details);
		this.initView();
	}

	@Override
	protected void initData() {
		
	}

	@Override
	protected void initView() {
		// 初始化标题
		this.titleBarTitle = (TextView) this.findViewById(R.id.title_bar_title);
		this.titleBarTitle.setText("出诊详情");
		this.titleBarLeft = (ImageView) this.findViewById(R.id.title_bar_left);
		this.titleBarLeft.setImageResource(R.drawable.btn_back_selector);
		this.titleBarLeft.setVisibility(View.VISIBLE);
		this.titleBarLeft.setOnClickListener(this.backClickListener);
		
		this.visitTimeText = (TextView) this.findViewById(R.id.visitTime);
		this.visitAddressText = (TextView) this.findViewById(R.id.visitAddress);
		this.visitAddressDetailsText = (TextView) this.findViewById(R.id.visitAddressDetails);
		
		// A missing extra gives -1, which, like any value other than 1 or 2, leaves all three
		// texts as the layout defines them.
		int visitType = getIntent().getIntExtra("KEY_INTEGER", -1);
		if (visitType == 1) {
			// Both types read the same "KEY_VISITBEAN" key, so the type value must match the class
			// of the stored bean, or the cast throws ClassCastException.
			this.amVisit = (VisitAMBean) getIntent().getSerializableExtra("KEY_VISITBEAN");
			if (this.amVisit != null) {
				this.visitTimeText.setText(this.amVisit.getVisitTime());
				this.visitAddressText.setText(this.amVisit.getVisitPlace());
				this.visitAddressDetailsText.setText(this.amVisit.getVisitAddress());
			}
		} else if (visitType == 2) {
			this.pmVisit = (VisitPMBean) getIntent().getSerializableExtra("KEY_VISITBEAN");
			if (this.pmVisit != null) {
				this.visitTimeText.setText(this.pmVisit.getVisitTime());
				this.visitAddressText.setText(this.pmVisit.getVisitPlace());
				this.visitAddressDetailsText.setText(this.pmVisit.getVisitAddress());
			}
		}
	}
	
	/**
	 * Initialized at construction, so it is ready when initView, called from onCreate, attaches
	 * it.
	 */
	private View.OnClickListener backClickListener = new DoctorVisitDetailsClickListener(this);
}
