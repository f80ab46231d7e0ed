package com.fenvorio.econuser.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.umeng.analytics.MobclickAgent;

/**
 * 统一管理碎片过程
 * 
 * 
 */
public abstract class BaseFragment extends Fragment {
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// Every subclass has initViews() called here, after super.onActivityCreated(), so subclasses do not call
		// it themselves.
		super.onActivityCreated(savedInstanceState);
		// 初始化控件相关数据
		initViews();
	}
	public abstract void loadData();
	
	public abstract void clearData();
	
	/**
	 * 初始化控件相关数据
	 */
	protected abstract void initViews();

	/**
	 * 切换到此碎片后调用
	 */
	public void onShown() {
	}

	/**
	 * 切换离开此碎片后调用
	 */
	public void onHidden() {
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// onResume() and onPause() both pass the runtime class's simple name, so each subclass is reported
		// under its own name. Overrides must call super to keep this.
		MobclickAgent.onPageStart(getClass().getSimpleName());
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getClass().getSimpleName());
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

}
