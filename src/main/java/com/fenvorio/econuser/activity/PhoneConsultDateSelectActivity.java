/*
 * Lets the user step through a fixed list of three dates, built in initView, and shows the
 * selected date's time slots in a grid. onCreate must call initView first, because initView
 * creates dateList and timeList; onCreate then fills the grid from the date at index 0. The arrow
 * listener moves selectedDateIndex within 0 to dateCount-1 and copies that date's slots into
 * timeList before notifying the adapter. At each end of the range, the arrow on that side switches
 * to its "_n" image.
 */
package com.fenvorio.econuser.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.adapter.PhoneConsultTimeAdapter;
import com.fenvorio.econuser.bean.PhoneConsultDateBean;
import com.fenvorio.econuser.bean.PhoneConsultTimeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 电话咨询日期和时间选择页面
 */
@Deprecated
public class PhoneConsultDateSelectActivity extends BaseActivity {

	private TextView titleText;
	
	ImageView backButton;
	ImageView leftArrow;
	ImageView rightArrow;
	
	EditText dateText;
	
	private GridView timeGridView;
	
	/**
	 * Index into dateList of the date being shown; the arrow listener keeps it between 0 and
	 * dateCount-1.
	 */
	int selectedDateIndex = 0;
	/**
	 * Set once in onCreate from dateList's size and used as the right-hand bound, so dates added
	 * later would not be reachable.
	 */
	int dateCount;
	
	List<PhoneConsultDateBean> dateList;
	List<PhoneConsultTimeBean> timeList;
    
    PhoneConsultTimeAdapter timeAdapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.dialog_phone_consult_date_select);
		
		initView();
		
		// dateList is already filled at this point because initView ran first.
		dateCount = dateList.size();
		dateText.setText(dateList.get(0).getDate());
		// The slots are copied into timeList instead of sharing the date's own list, so the
		// clear() calls on date changes leave each date's slot list intact.
		timeList.addAll(dateList.get(selectedDateIndex).getTimeList());
		timeAdapter =  new PhoneConsultTimeAdapter(timeList, this);
		timeGridView.setAdapter(timeAdapter);
		// Marks the right arrow as active; with three dates the user starts on the first and can
		// move forward.
		if(dateList.size()>0){
			rightArrow.setImageResource(R.drawable.right_green);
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
	protected void initData() {
	}
	
	@Override
	protected void initView() {
		titleText = (TextView) findViewById(R.id.title_bar_title);
        titleText.setText(getString(R.string.timeSelectStr));
        backButton = (ImageView) findViewById(R.id.title_bar_left);
        backButton.setImageResource(R.drawable.btn_back_selector);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(clickListener);
        
        leftArrow = (ImageView) findViewById(R.id.leftSelect);
        rightArrow = (ImageView) findViewById(R.id.rightSelect);
        
        timeGridView = (GridView) findViewById(R.id.timeGridView);
        
        leftArrow.setOnClickListener(clickListener);
        rightArrow.setOnClickListener(clickListener);
        
        // The grid's item taps go to a TimeSlotItemClickListener created with this activity.
        timeGridView.setOnItemClickListener(new TimeSlotItemClickListener(this));
        
        dateList = new ArrayList<PhoneConsultDateBean>();
        timeList = new ArrayList<PhoneConsultTimeBean>();
        
        PhoneConsultDateBean bean1 = new PhoneConsultDateBean();
        bean1.setDate("周一      2014-11-10");
        List<PhoneConsultTimeBean> timeList1 = new ArrayList<PhoneConsultTimeBean>();
        // Makes 5 slots, "10:30" to "14:30"; the loop's upper bound is exclusive.
        for(int i=10;i<15;i++){
        	PhoneConsultTimeBean t = new PhoneConsultTimeBean();
        	t.setTime(i+":30");
        	timeList1.add(t);
        }
        bean1.setTimeList(timeList1);
        dateList.add(bean1);
        
        PhoneConsultDateBean bean2 = new PhoneConsultDateBean();
        bean2.setDate("周二      2014-11-11");
        List<PhoneConsultTimeBean> timeList2 = new ArrayList<PhoneConsultTimeBean>();
        // Makes 5 slots, "11:30" to "15:30".
        for(int i=11;i<16;i++){
        	PhoneConsultTimeBean t = new PhoneConsultTimeBean();
        	t.setTime(i+":30");
        	timeList2.add(t);
        }
        bean2.setTimeList(timeList2);
        dateList.add(bean2);
        
        PhoneConsultDateBean bean3 = new PhoneConsultDateBean();
        bean3.setDate("周三      2014-11-12");
        List<PhoneConsultTimeBean> timeList3 = new ArrayList<PhoneConsultTimeBean>();
        // Makes 9 slots, "12:30" to "20:30".
        for(int i=12;i<21;i++){
        	PhoneConsultTimeBean t = new PhoneConsultTimeBean();
        	t.setTime(i+":30");
        	timeList3.add(t);
        }
        bean3.setTimeList(timeList3);
        dateList.add(bean3);
	}

    private OnClickListener clickListener = new OnClickListener(){

        @Override
        public void onClick(View view) {
            switch(view.getId()){
            case R.id.leftSelect:
            	// Moves back only when an earlier date exists. After moving back a later date
            	// always exists, so the right arrow becomes active again.
            	if(selectedDateIndex>0){
            		rightArrow.setImageResource(R.drawable.right_green);
            		selectedDateIndex--;
            		dateText.setText(dateList.get(selectedDateIndex).getDate());
            		
            		timeList.clear();
            		timeList.addAll(dateList.get(selectedDateIndex).getTimeList());
            		if(view!=null){
    					timeAdapter.notifyDataSetChanged();
    				}
            	}
            	// Runs even when no move happened, so tapping left at index 0 keeps the left arrow
            	// grey; moving from 1 to 0 greys it here.
            	if(selectedDateIndex==0)leftArrow.setImageResource(R.drawable.left_green_n);
            	break;
            case R.id.rightSelect:
            	// With dateCount 3, moving from index 1 to 2 is allowed, and the check below then
            	// greys the right arrow.
            	if(selectedDateIndex<dateCount-1){
            		leftArrow.setImageResource(R.drawable.left_green);
            		selectedDateIndex++;
            		dateText.setText(dateList.get(selectedDateIndex).getDate());
            		
            		timeList.clear();
            		timeList.addAll(dateList.get(selectedDateIndex).getTimeList());
            		if(view!=null){
    					timeAdapter.notifyDataSetChanged();
    				}
            	}
            	// Runs whether or not the index moved, so it also keeps the right arrow grey at
            	// the last date.
            	if(selectedDateIndex==dateCount-1)rightArrow.setImageResource(R.drawable.right_green_n);
            	break;
            case R.id.title_bar_left:
            	finish();
            	break;
            }
        }
    };

}
