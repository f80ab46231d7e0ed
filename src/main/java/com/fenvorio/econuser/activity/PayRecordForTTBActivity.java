/*
 * Shows the current user's TTB balance and two paged record lists, spending and income, that the
 * user switches between with tabs. onCreate calls initView to build the views, lists and adapters,
 * then starts an IntegralTask for the balance and an IntegralConsumeListTask for the records, each
 * with its own callback object. showPayRecords and showIncomeRecords merge one server page into
 * the list behind an adapter. The isRefresh and isIncomeRefresh flags choose whether that page
 * replaces the list or is appended to it, and the first response after creation replaces it.
 */
package com.fenvorio.econuser.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.R;
import com.fenvorio.econuser.adapter.TTBIncomeAdapter;
import com.fenvorio.econuser.adapter.TTBPayAdapter;
import com.fenvorio.econuser.bean.TTBPayRecordBean;
import com.fenvorio.econuser.bean.TTBPayRecordListBean;
import com.fenvorio.econuser.task.IntegralConsumeListTask;
import com.fenvorio.econuser.task.IntegralTask;
import com.fenvorio.econuser.view.PulldownListView;

import java.util.ArrayList;
import java.util.List;

public class PayRecordForTTBActivity extends BaseActivity {

	/** 余额 */
	TextView accountBalanceText;
	
	/** 消费 */
	TextView payRecordTab;
	
	/** 账收入 */
	TextView incomeRecordTab;
	
	private TextView titleText;
	
	ImageView backButton;
	ImageView emptyView;
	
	/** 消费记录列表 */
	PulldownListView payRecordListView;
	/** 收入记录列表 */
	PulldownListView incomeRecordListView;
	
	private TTBPayAdapter payAdapter;
	private TTBIncomeAdapter incomeAdapter;
	
	List<TTBPayRecordBean> payRecords;
	List<TTBPayRecordBean> incomeRecords;
    
	/**
	 * Read by showPayRecords: true makes the next result replace the pay list, false appends it.
	 * Nothing in this class changes it.
	 */
	boolean isRefresh = true;
    /**
     * Holds the page number from the last pay response, whether it came from a refresh or a
     * load-more.
     */
    int payPage = 1;
    /**
     * Total pay record count, updated only on a refresh; compared with pageSize to decide whether
     * load-more is offered.
     */
    int payRecordCount = 0;
    private final int pageSize = 10;
    
    /**
     * Income counterparts of the pay paging fields, used only by showIncomeRecords.
     */
    boolean isIncomeRefresh = true;
    int incomePage = 1;
    int incomeRecordCount = 0;
    private final int incomePageSize = 10;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tt_pay_record_list);
        initView();
        
        // The balance request is told not to show a progress dialog; TtbIntegralCallback receives
        // its result.
        IntegralTask it = new IntegralTask(EconApplication.getInstance().getCurrentUser().getId(), this);
        it.setShowDialog(false);
        it.setListener(new TtbIntegralCallback(this));
        it.execute();
        
        // Requests the record list for the same user; TtbListLoadCallback receives the result.
        IntegralConsumeListTask pt = new IntegralConsumeListTask(0, this, "0", EconApplication.getInstance().getCurrentUser().getId());
        pt.setListener(new TtbListLoadCallback(this));
        pt.execute();
        
	}
	
	@Override
	protected void initView() {
		accountBalanceText = (TextView) findViewById(R.id.TTAccountBalance);
		
		payRecordTab = (TextView) findViewById(R.id.payRecord);
		incomeRecordTab = (TextView) findViewById(R.id.incomeRecord);
		
		titleText = (TextView) findViewById(R.id.title_bar_title);
        titleText.setText(getString(R.string.myTTBStr));
        backButton = (ImageView) findViewById(R.id.title_bar_left);
        backButton.setImageResource(R.drawable.btn_back_selector);
        backButton.setVisibility(View.VISIBLE);
        emptyView = (ImageView) findViewById(R.id.no_pay_resultId);
		
		// One listener instance serves both tabs and the back button. Field initializers run at
		// construction, so tabClickListener already exists when initView runs from onCreate.
		payRecordTab.setOnClickListener(tabClickListener);
		incomeRecordTab.setOnClickListener(tabClickListener);
		backButton.setOnClickListener(tabClickListener);
		
        payRecordListView = (PulldownListView) findViewById(R.id.payRecordListView);
        // Load-more starts disabled; showPayRecords turns it on only after a refresh reports more
        // records than one page holds.
        payRecordListView.setPullLoadEnable(false);
        // Both lists use the same empty image, which covers the visible list when it has no rows.
        payRecordListView.setEmptyView(emptyView);
        setPayListListener();
		
        incomeRecordListView = (PulldownListView) findViewById(R.id.incomeRecordListView);
        incomeRecordListView.setPullLoadEnable(false);
        incomeRecordListView.setEmptyView(emptyView);
        setIncomeListListener();
        
        // The adapters are built from these list objects, and the show methods change the same
        // objects in place before calling notifyDataSetChanged.
        payRecords = new ArrayList<TTBPayRecordBean>();
        payAdapter = new TTBPayAdapter(payRecords, this);
        payRecordListView.setAdapter(payAdapter);
        
        incomeRecords = new ArrayList<TTBPayRecordBean>();
        incomeAdapter = new TTBIncomeAdapter(incomeRecords, this);
        incomeRecordListView.setAdapter(incomeAdapter);
	}
	
    /**
     * 切换消费和收入标签
     */
    void switchTab(View view) {
    	// Highlights the tapped tab, shows its list and hides the other one; any other view
    	// changes nothing.
    	if(view==payRecordTab){
    		payRecordTab.setBackgroundResource(R.drawable.green_corners_consult_type_bg);
    		payRecordTab.setTextColor(getResources().getColor(android.R.color.white));
    		
    		incomeRecordTab.setBackgroundResource(R.color.transparent);
    		incomeRecordTab.setTextColor(getResources().getColor(android.R.color.black));
    		
    		payRecordListView.setVisibility(View.VISIBLE);
    		incomeRecordListView.setVisibility(View.GONE);
    		
    	}else if(view==incomeRecordTab){
    		payRecordTab.setBackgroundResource(R.color.transparent);
    		payRecordTab.setTextColor(getResources().getColor(android.R.color.black));
    		
    		incomeRecordTab.setBackgroundResource(R.drawable.green_corners_consult_type_bg);
    		incomeRecordTab.setTextColor(getResources().getColor(android.R.color.white));
    		
    		payRecordListView.setVisibility(View.GONE);
    		incomeRecordListView.setVisibility(View.VISIBLE);
    		
    	}
    }

    private OnClickListener tabClickListener = new TtbTabClickListener(this);
    
	@Override
	protected void initData() {
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	/**
	 * 显示消费列表
	 */
	final void showPayRecords(TTBPayRecordListBean result) {
		// Both loading indicators stop before the null check, so a failed load with a null result
		// still ends the spinner and leaves the data unchanged.
		payRecordListView.stopRefresh();
        payRecordListView.stopLoadMore();
        if (result != null) {
            if (isRefresh) {
                payRecords.clear();
                payRecords.addAll(result.getTtbList());
                payAdapter.notifyDataSetChanged();
                // Integer.valueOf parses the server strings and throws NumberFormatException on
                // text that is not numeric. For example, records "23" is more than 10 and enables
                // load-more, while "10" disables it.
                payRecordCount = Integer.valueOf(result.getRecords());
                payPage = Integer.valueOf(result.getPage());
                if (payRecordCount > pageSize) {
                	payRecordListView.setPullLoadEnable(true);
                }else{
                	payRecordListView.setPullLoadEnable(false);
                }
            }else{
            	// An appended page leaves payRecordCount and the load-more setting as they were
            	// after the last refresh; only payPage moves.
            	payRecords.addAll(result.getTtbList());
                payAdapter.notifyDataSetChanged();
                payPage = Integer.valueOf(result.getPage());
            }
        }
	}

	/**
	 * 显示收入列表
	 */
	final void showIncomeRecords(TTBPayRecordListBean result) {
		// Same flow as showPayRecords, but for the income list, isIncomeRefresh and
		// incomePageSize.
		incomeRecordListView.stopRefresh();
        incomeRecordListView.stopLoadMore();
        if (result != null) {
            if (isIncomeRefresh) {
                incomeRecords.clear();
                incomeRecords.addAll(result.getTtbList());
                incomeAdapter.notifyDataSetChanged();
                incomeRecordCount = Integer.valueOf(result.getRecords());
                incomePage = Integer.valueOf(result.getPage());
                if (incomeRecordCount > incomePageSize) {
                	incomeRecordListView.setPullLoadEnable(true);
                }else{
                	incomeRecordListView.setPullLoadEnable(false);
                }
            }else{
            	incomeRecords.addAll(result.getTtbList());
                incomeAdapter.notifyDataSetChanged();
                incomePage = Integer.valueOf(result.getPage());
            }
        }
	}

	private void setPayListListener(){
		// The pay list is given a TtbIncomePulldownListener; that listener's class decides what a
		// pull does.
		payRecordListView.setPulldownListViewListener(new TtbIncomePulldownListener(this));
	}
	
	private void setIncomeListListener(){
		// The income list is given a TtbRefundPulldownListener.
		incomeRecordListView.setPulldownListViewListener(new TtbRefundPulldownListener(this));
	}
	
}
