/*
 * Opens the detail screen for a tapped plan row. It first stores that plan in the fragment's plan
 * field, so a later refresh broadcast updates the same object.
 */
package com.fenvorio.econuser.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fenvorio.econuser.activity.PlanDetaialsActivity;

class PlanItemClickListener implements AdapterView.OnItemClickListener {
	final PlanListFragment	fragment;

	PlanItemClickListener(PlanListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 数据从位置1开始
		if (position >= 1) {
			//点击后更新当前plan
			fragment.plan = fragment.planList.get(position - 1);
			
			Intent intent = new Intent(fragment.getActivity(), PlanDetaialsActivity.class);
			intent.putExtra("KEY_PLAN", fragment.plan);
			// The type name extra is added only when the fragment has a type; otherwise the detail
			// screen gets no such extra.
			if (fragment.econType != null) {
				intent.putExtra("planTypeName",fragment.econType.getName());
			}
			fragment.startActivity(intent);
		}
	}
}
