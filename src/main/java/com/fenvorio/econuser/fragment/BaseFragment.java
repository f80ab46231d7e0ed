package com.fenvorio.econuser.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
	public void a(Bundle savedInstanceState) {
		super.a(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void d(Bundle savedInstanceState) {
		// Every subclass has initViews() called here, after super.d(), so subclasses do not call
		// it themselves.
		super.d(savedInstanceState);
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
	public void h() {
		super.h();
	}
	
	@Override
	public void I() {
		super.I();
		// I() and J() both pass the runtime class's simple name, so each subclass is reported
		// under its own name. Overrides must call super to keep this.
		com.umeng.analytics.e.a(getClass().getSimpleName());
	}

	@Override
	public void J() {
		super.J();
		com.umeng.analytics.e.b(getClass().getSimpleName());
	}

	@Override
	public void i() {
		super.i();
	}

	@Override
	public void j() {
		super.j();
	}

	@Override
	public void K() {
		super.K();
	}

	@Override
	public void g() {
		super.g();
	}

}
