/*
 * Shows the user's payment records in two pull-down lists, spending and income, selected by tabs.
 * onCreate calls initView to create the views and both backing lists, then starts one
 * FinancialRecordTask and passes it the pay list view; PayRecordListLoadCallback receives that
 * task's result. showPayRecords and showIncomeRecords either replace or extend the list behind an
 * adapter, as chosen by the isRefresh and isIncomeRefresh flags. Those methods turn on load-more
 * after a refresh only when the reported total is more than 10 records.
 */
package com.fenvorio.econuser.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.R;
import com.fenvorio.econuser.adapter.PayRecordAdapter;
import com.fenvorio.econuser.bean.PayRecordBean;
import com.fenvorio.econuser.bean.PayRecordListResultBean;
import com.fenvorio.econuser.task.FinancialRecordTask;
import com.fenvorio.econuser.view.PulldownListView;

import java.util.ArrayList;
import java.util.List;

public class PayRecordListActivity extends BaseActivity {

	/** 消费记录标签 */
	TextView payRecordTab;
	
	/** 收入记录标签 */
	TextView incomeRecordTab;
	
	private TextView titleText;
	
	ImageView backButton;
	ImageView emptyView;
	
	/** 消费记录列表 */
	PulldownListView payRecordListView;
	/** 收入记录列表 */
	PulldownListView incomeRecordListView;
	
	private PayRecordAdapter payAdapter;
	private PayRecordAdapter incomeAdapter;
	
	List<PayRecordBean> payRecords;
	List<PayRecordBean> incomeRecords;
    
	/**
	 * Starts true, so the first response replaces the empty pay list; false makes showPayRecords
	 * append instead. It is not changed in this class.
	 */
	boolean isRefresh = true;
    int payPage = 1;
    int payRecordCount = 0;
    /**
     * Kept as a string because it is passed straight to FinancialRecordTask; showPayRecords and
     * showIncomeRecords compare with a literal 10 that matches this value.
     */
    private final String pageSize = "10";
    
    /**
     * Income paging state: the replace-or-append flag, the last page number and the total from the
     * last refresh.
     */
    boolean isIncomeRefresh = true;
    int incomePage = 1;
    int incomeRecordCount = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_record_list);
        initView();
        // Runs after initView, because the task is given payRecordListView, which initView
        // assigns.
        FinancialRecordTask pt = new FinancialRecordTask(this, EconApplication.getInstance().getCurrentUser().getId(), "0", "0", pageSize, payRecordListView);
        pt.setListener(new PayRecordListLoadCallback(this));
        pt.execute();
	}
	
	@Override
	protected void initView() {
		payRecordTab = (TextView) findViewById(R.id.payRecord);
		incomeRecordTab = (TextView) findViewById(R.id.incomeRecord);
		titleText = (TextView) findViewById(R.id.title_bar_title);
        titleText.setText(getString(R.string.payRecordStr));
        backButton = (ImageView) findViewById(R.id.title_bar_left);
        backButton.setImageResource(R.drawable.btn_back_selector);
        backButton.setVisibility(View.VISIBLE);
        emptyView = (ImageView) findViewById(R.id.no_pay_resultId);
		
		// The tabs use a PayRecordListClickListener, while the back button uses the anonymous
		// tabClickListener field.
		PayRecordListClickListener tabListener = new PayRecordListClickListener(this);
		payRecordTab.setOnClickListener(tabListener);
		incomeRecordTab.setOnClickListener(tabListener);
		// tabClickListener is an instance field set at construction, so it is non-null here.
		backButton.setOnClickListener(tabClickListener);
		
        payRecordListView = (PulldownListView) findViewById(R.id.payRecordListView);
        // Load-more starts off and is enabled only by a refresh result that reports more than 10
        // records.
        payRecordListView.setPullLoadEnable(false);
        // One empty image is shared by both lists.
        payRecordListView.setEmptyView(emptyView);
        setPayListListener();
		
        incomeRecordListView = (PulldownListView) findViewById(R.id.incomeRecordListView);
        incomeRecordListView.setPullLoadEnable(false);
        incomeRecordListView.setEmptyView(emptyView);
        setIncomeListListener();
        
        // Both lists are created before the adapters, which are given these same objects; the show
        // methods change them in place and then call notifyDataSetChanged.
        payRecords = new ArrayList<PayRecordBean>();
        incomeRecords = new ArrayList<PayRecordBean>();
        payAdapter = new PayRecordAdapter(payRecords, this);
        payRecordListView.setAdapter(payAdapter);
        
        // The income list uses the same adapter class as the pay list, with its own list of
        // records.
        incomeAdapter = new PayRecordAdapter(incomeRecords, this);
        incomeRecordListView.setAdapter(incomeAdapter);
	}
	
    /**
     * 切换消费和收入标签
     */
    void switchTab(View view) {
    	// Highlights the tapped tab in green with white text, clears the other tab, and shows only
    	// the matching list; any other view changes nothing.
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

    /**
     * Created during construction, so it is ready when initView attaches it to the back button.
     */
    private OnClickListener tabClickListener = new OnClickListener(){

        @Override
        public void onClick(View view) {
            // Only the back button is attached to this listener in initView; the tab cases switch
            // tabs only if the listener is also attached to a tab.
            switch(view.getId()){
            case R.id.payRecord:
            	switchTab(payRecordTab);
            	break;
            case R.id.incomeRecord:
            	switchTab(incomeRecordTab);
            	break;
            case R.id.title_bar_left:
            	finish();
            	break;
            }
        }
    };
    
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
	final void showPayRecords(PayRecordListResultBean result) {
		// Both indicators are stopped before the null check, so a null result ends any loading
		// animation and keeps the current rows.
		payRecordListView.stopRefresh();
		payRecordListView.stopLoadMore();
	        if (result != null) {
	            if (isRefresh) {
	                payRecords.clear();
	                payRecords.addAll(result.getPayRecordBeanList());
	                payAdapter.notifyDataSetChanged();
	                // Integer.valueOf parses the string fields and throws on non-numeric text. For
	                // example, records "15" is more than 10 and enables load-more.
	                payRecordCount = Integer.valueOf(result.getRecords());
	                payPage = Integer.valueOf(result.getPage());
	                if (payRecordCount > 10) {
	                	payRecordListView.setPullLoadEnable(true);
	                }else{
	                	payRecordListView.setPullLoadEnable(false);
	                }
	            }else{
	            	// A load-more page is appended, and only payPage is updated; the total and the
	            	// load-more setting stay as the last refresh left them.
	            	payRecords.addAll(result.getPayRecordBeanList());
	                payAdapter.notifyDataSetChanged();
	                payPage = Integer.valueOf(result.getPage());
	            }
	        }
	}

	/**
	 * 显示收入列表
	 */
	final void showIncomeRecords(PayRecordListResultBean result) {
		// Same steps as showPayRecords, applied to the income list and isIncomeRefresh.
		incomeRecordListView.stopRefresh();
        incomeRecordListView.stopLoadMore();
        if (result != null) {
            if (isIncomeRefresh) {
                incomeRecords.clear();
                incomeRecords.addAll(result.getPayRecordBeanList());
                incomeAdapter.notifyDataSetChanged();
                incomeRecordCount = Integer.valueOf(result.getRecords());
                incomePage = Integer.valueOf(result.getPage());
                if (incomeRecordCount > 10) {
                	incomeRecordListView.setPullLoadEnable(true);
                }else{
                	incomeRecordListView.setPullLoadEnable(false);
                }
            }else{
            	incomeRecords.addAll(result.getPayRecordBeanList());
                incomeAdapter.notifyDataSetChanged();
                incomePage = Integer.valueOf(result.getPage());
            }
        }
	}

	private void setPayListListener(){
		// The expense pull-down listener is attached to the pay list.
		payRecordListView.setPulldownListViewListener(new PayRecordListExpensePulldownListener(this));
	}
	
	private void setIncomeListListener(){
		// The income pull-down listener is attached to the income list.
		incomeRecordListView.setPulldownListViewListener(new PayRecordListIncomePulldownListener(this));
	}
	
}
