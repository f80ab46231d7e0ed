/*
 * Shows a pull-to-refresh list of self-rated health entries filtered by type. initViews builds the
 * list and sends the first page request; the pull listener later sends refresh or load-more
 * requests, and every response comes back through the static updateHealthListFrom to
 * updateHealthList. The isRefresh flag is set before each request and decides whether a response
 * replaces or extends healthBeans.
 */
package com.fenvorio.econuser.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.adapter.SelfRatedAdapter;
import com.fenvorio.econuser.bean.EconTypeBean;
import com.fenvorio.econuser.bean.SelfRatedHealthBean;
import com.fenvorio.econuser.bean.SelfRatedHealthListBean;
import com.fenvorio.econuser.task.SelfRatedHealthListTask;
import com.fenvorio.econuser.view.PulldownListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康自评详情列表
 * 
 *
 */
public class SelfRatedHealthFragment extends BaseFragment {
	
	/**
	 * Starts true, so the first response from initViews replaces the list instead of appending to
	 * it.
	 */
	boolean isRefresh = true; // 是否刷新
	int pageIndex = 0; // 页码
	private PulldownListView listView;
	private SelfRatedAdapter adapter;
	List<SelfRatedHealthBean> healthBeans;
	private SelfRatedHealthListBean healthListBean = null;
	/**
	 * Type id sent with each request; it stays "0" unless econType has been set before the request
	 * is made.
	 */
	String currentTypeId = "0";
	private Context context;
	EconTypeBean econType;
	
	public static SelfRatedHealthFragment newInstance(Context context) {
		SelfRatedHealthFragment fragment = new SelfRatedHealthFragment();
		fragment.context = context;
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.activity_self_rated_health, container, false);
		listView = (PulldownListView) v.findViewById(R.id.selfRatedHealthPlvId);
		listView.setPullLoadEnable(true);
		return v;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}


	@Override
	protected void initViews() {
		healthBeans = new ArrayList<SelfRatedHealthBean>();
		adapter = new SelfRatedAdapter(getActivity(), healthBeans, listView);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new SelfRatedHealthItemClickListener(this));
		listView.setPulldownListViewListener(new SelfRatedHealthPullListener(this));
		if (econType != null) {
			currentTypeId = econType.getId();
		}
		// The first request asks for page "0" and leaves pageIndex at 0, so the first load-more
		// asks for page 1.
		SelfRatedHealthListTask task = new SelfRatedHealthListTask(getActivity(), "0", "0", currentTypeId);
		task.setShowDialog(false);
		task.setListener(new SelfRatedHealthInitialCallback(this));
		task.execute();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	// 供回调类调用私有的列表更新方法
	static void updateHealthListFrom(SelfRatedHealthFragment fragment, SelfRatedHealthListBean result) {
		fragment.updateHealthList(result);
	}

	private void updateHealthList(SelfRatedHealthListBean result) {
		// A null result leaves the list untouched but still reaches finishLoading, so the pull
		// indicators stop.
		if (result != null) {

			healthListBean = result;
			if (isRefresh) {
				if (healthListBean != null) {
					healthBeans.clear();
				}
				// healthBeans is changed in place and then the adapter, which was built with this
				// list, is notified.
				healthBeans.addAll(result.getSelfRatedHealthBeans());
				adapter.notifyDataSetChanged();
			} else {
				healthBeans.addAll(result.getSelfRatedHealthBeans());
				adapter.notifyDataSetChanged();
			}
		}
		finishLoading(listView);
	}

	/**
	 * Stops both indicators whichever one was active, so this one method serves both refresh and
	 * load-more.
	 */
	public void finishLoading(PulldownListView listview) {
		listview.stopRefresh();
		listview.stopLoadMore();
		listview.setRefreshTime("刚刚");
	}

	@Override
	public void loadData() {
	}

	@Override
	public void clearData() {
	}

	public EconTypeBean getEconType() {
		return econType;
	}

	public void setEconType(EconTypeBean econType) {
		this.econType = econType;
	}

}
