/*
 * Shows a paged list of plans for one plan type in a pull-down list view. initViews starts a first
 * request. PullRefreshListener starts again from the first page on pull-down, or asks for the next
 * page on pull-up. updatePlanList merges each returned PlanListBean into the list that the adapter
 * shares. The isRefreshing flag, set before each request, decides whether a result replaces the
 * list or is appended, and page holds the page number from the last result. A receiver stays
 * registered with the local broadcast manager for an action ending in the type name until
 * onDestroy.
 */
package com.fenvorio.econuser.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.R;
import com.fenvorio.econuser.adapter.PlanAdapter;
import com.fenvorio.econuser.bean.EconTypeBean;
import com.fenvorio.econuser.bean.PlanBean;
import com.fenvorio.econuser.bean.PlanListBean;
import com.fenvorio.econuser.task.RecoveryPlanListTask;
import com.fenvorio.econuser.view.PulldownListView;

import java.util.ArrayList;
import java.util.List;

public class PlanListFragment extends BaseFragment{
	
	private IntentFilter intentFilter;
	private LocalBroadcastManager localBroadcastManager;
	private Context context;

	private PulldownListView listView;
	private ImageView emptyView;

	PlanAdapter adapter;
	
	private BroadcastReceiver refreshReceiver;
	
	List<PlanBean> planList;
	PlanBean plan;
	EconTypeBean econType;
	
	/**
	 * Starts true so that the first result replaces the empty list; onLoadMore sets it false and
	 * refresh sets it back.
	 */
	boolean isRefreshing = true;
	
	//当前页码
	int page = 1;
	/**
	 * Total record count from the last replacing result; only this value decides whether pull-up
	 * loading is enabled.
	 */
	private int totalCount = 0;
	//每页显示的数据条数
	private final int pageSize = 10;
	/**
	 * Sent as the type id when no econType has been set.
	 */
	String typeId = "0";
	
	
	/**
	 * The context is kept in a field rather than in fragment arguments.
	 */
	public static PlanListFragment newInstance(Context context){
		PlanListFragment planListFragment = new PlanListFragment();
		planListFragment.context = context;
		return planListFragment;
	}
    
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view=inflater.inflate(R.layout.activity_health_plan_list, container, false);
		
		emptyView = (ImageView) view.findViewById(R.id.no_resultImg);
		listView = (PulldownListView) view.findViewById(R.id.healthPlanListView);
		listView.setEmptyView(emptyView);
		// Pull-up loading stays off until a result reports more than pageSize records.
		listView.setPullLoadEnable(false);
		return view;
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	protected void initViews() {
		// The adapter is given this same list object, so the later clear and addAll calls followed
		// by notifyDataSetChanged are what update the rows. Assigning a new list to planList would
		// leave the adapter on the old one. This step requires onCreateView to have set listView.
		planList = new ArrayList<PlanBean>();
		adapter = new PlanAdapter(planList, getActivity(),listView);
		listView.setAdapter(adapter);
		listView.setPulldownListViewListener(new PullRefreshListener(this));
		
		//设置列表项点击监听器
		listView.setOnItemClickListener(new PlanItemClickListener(this));

		// setEconType must run before this point for the request and the broadcast action to use
		// the type; otherwise typeId stays "0".
		if (econType != null) {
			typeId = econType.getId();
		}
		
		RecoveryPlanListTask task =
		new RecoveryPlanListTask(0, getActivity(),typeId,EconApplication.getInstance().getCurrentUser().getId());
		
		task.setShowDialog(false);
		task.setListener(new PlanListLoadCallback(this));
		task.execute();
		
		//注册广播
		initReceiver();
		localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
		localBroadcastManager.registerReceiver(refreshReceiver, intentFilter);
	}
	
	/**
	 * 初始化局部广播的过滤器和接收器
	 */
	private void initReceiver(){
		intentFilter = new IntentFilter();
		// With no econType the filter has no action, and an IntentFilter without actions matches
		// no intent, so the registered receiver never fires.
		if(econType != null){
			intentFilter.addAction("com.fenvorio.econuser.util.EconBroadcastContent.ACTION_REFRESH_HEALTHPLAN_LIST" + econType.getName());
		}
		refreshReceiver = new PlanRefreshReceiver(this);
	}

	final void refresh(){
		
		// Resetting the flag and page first makes the result, requested with a first argument of
		// 0, replace the list instead of being appended.
		isRefreshing = true;
		totalCount = 0;
		page = 1;
		
		if (econType != null) {
			typeId = econType.getId();
		}
		
		RecoveryPlanListTask task =
		new RecoveryPlanListTask(0, getActivity(),typeId,EconApplication.getInstance().getCurrentUser().getId());
		task.setShowDialog(false);
		task.setListener(new PlanListReloadCallback(this));
		task.execute();
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	final void updatePlanList(PlanListBean planBean) {
		// Both indicators are stopped even when the result is null, so a failed request still ends
		// the pull animation.
		listView.stopRefresh();
		listView.stopLoadMore();
		if(planBean != null){
			if(isRefreshing){
				//如果是刷新数据，则清空原有数据，重新添加
				planList.clear();
				planList.addAll(planBean.getPlanList());
				adapter.notifyDataSetChanged();
				
				//更改总数据量和当前页码
				totalCount = Integer.valueOf(planBean.getRecords());
				// Both counts are parsed from strings; a value that is not a decimal integer makes
				// Integer.valueOf throw NumberFormatException.
				page = Integer.valueOf(planBean.getPage());
				//如果总数据条数大于每页的数量，则将上拉加载设为可用
				if(totalCount>pageSize){
					// For example, records "25" enables pull-up loading and records "10" disables
					// it, since only more than 10 records needs a second page.
					listView.setPullLoadEnable(true);
				}
				else{
					listView.setPullLoadEnable(false);
				}
			}
			else{
				//否则不做清空操作，直接添加
				planList.addAll(planBean.getPlanList());
				// Appending leaves totalCount and the pull-up setting at the values from the last
				// replacing result.
				adapter.notifyDataSetChanged();
				
				//更改当前页码
				page = Integer.valueOf(planBean.getPage());
			}
		}
	}
	
	/**
	 * Stops both indicators on the given list view and sets its refresh-time label to a fixed
	 * text.
	 */
	public void finishLoading(PulldownListView planListView){
		planListView.stopRefresh();
		planListView.stopLoadMore();
		
		planListView.setRefreshTime("刚刚");
	}
	
	@Override
	public void loadData() {
	}

	public EconTypeBean getEconType() {
		return econType;
	}

	public void setEconType(EconTypeBean econType) {
		this.econType = econType;
	}
	
	/**
	 * 注销广播
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		// The null checks cover a fragment destroyed before initViews registered the receiver.
		if (localBroadcastManager != null && refreshReceiver != null) {
			//注销广播
			localBroadcastManager.unregisterReceiver(refreshReceiver);
		}
	}
	
	@Override
	public void clearData() {
	}
}
