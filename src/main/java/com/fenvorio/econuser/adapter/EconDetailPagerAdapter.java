/*
 * Supplies one SelfRatedHealthFragment page per EconTypeBean and uses each type's name as the page
 * title for a view pager indicator. Page count, order and titles all follow the types list, so
 * index i in getItem and in getPageTitle refers to the same type.
 */
package com.fenvorio.econuser.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.fenvorio.econuser.bean.EconTypeBean;
import com.fenvorio.econuser.fragment.SelfRatedHealthFragment;

import java.util.List;

public class EconDetailPagerAdapter extends android.support.v4.app.FragmentPagerAdapter implements com.viewpagerindicator.IconPagerAdapter {

    private List<EconTypeBean> types;
    private Context context;

    public EconDetailPagerAdapter(android.support.v4.app.FragmentManager fm, List<EconTypeBean> types, Context context) {
        super(fm);
        this.types = types;
        this.context = context;
    }

    @Override
    public int getCount() {
        return types.size();
    }

    /**
     * FragmentPagerAdapter calls this only when no fragment exists yet for the index. The type is
     * set on the new fragment before it is returned, so the page is complete when first shown.
     */
    @Override
    public Fragment getItem(int index) {
        SelfRatedHealthFragment selfRatedHealthFragment = SelfRatedHealthFragment.newInstance(context);
        selfRatedHealthFragment.setEconType(types.get(index));
        return selfRatedHealthFragment;
    }

	/**
	 * Returns 0 for every page, so no icon resource is supplied for any tab.
	 */
	@Override
	public int getIconResId(int index) {
		return 0;
	}

	@Override
	public CharSequence getPageTitle(int index) {
		return types.get(index).getName();
	}

}
