package com.fenvorio.econuser.adapter;

import java.util.List;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.q;
import android.support.v4.app.y;

import com.fenvorio.econuser.bean.EconTypeBean;
import com.fenvorio.econuser.fragment.RecoveredVideoFragment;
import com.viewpagerindicator.d;

public class EconTypePagerAdapter2 extends y implements d {

	private List<EconTypeBean> econTypes;
	private Context context;
	
	/**
	 * The list is kept by reference. Page count, titles and fragments all index into it, so it
	 * must not change without the pager being refreshed.
	 */
	public EconTypePagerAdapter2(q fm,List<EconTypeBean> econTypes,Context context) {
		super(fm);
		this.econTypes = econTypes;
		this.context = context;
	}

	//页面对应的Fragment
	@Override
	public Fragment a(int position) {
		// A new fragment is built on each call and given the type at this position.
		RecoveredVideoFragment fragment = RecoveredVideoFragment.newInstance(context);
		EconTypeBean bean = econTypes.get(position);
		fragment.setEconType(bean);
		return fragment;
	}

	//页面标题
	@Override
	public CharSequence c(int position) {
		return econTypes.get(position).getName();
	}

	//页面数量
	@Override
	public int b() {
		return econTypes.size();
	}

	//无图标
	@Override
	public int e(int index) {
		return 0;
	}

}
