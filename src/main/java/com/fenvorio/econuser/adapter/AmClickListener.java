/*
 * Toggles one date's morning slot when its morning status view is tapped. Selecting it clears
 * every afternoon slot and every other date's morning in the adapter's dateList, then redraws the
 * grid so the markers follow the bean flags.
 */
package com.fenvorio.econuser.adapter;

import android.view.View;

import com.fenvorio.econuser.bean.OrderConsultDateBean;
import com.fenvorio.econuser.util.IntentKeys;

class AmClickListener implements View.OnClickListener {
	final OrderConsultDateAdapter adapter;
	private final OrderConsultDateBean dateBean;
	private final int position;

	AmClickListener(OrderConsultDateAdapter consultDateAdapter, OrderConsultDateBean bean, int position) {
		this.adapter = consultDateAdapter;
		this.dateBean = bean;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		if (dateBean.isAmSelected()) {
			dateBean.setAmSelected(false);
			// An empty string marks that no session is chosen for this date.
			dateBean.setPlusRealTime("");
		} else {
			dateBean.setAmSelected(true);
			dateBean.setPlusRealTime(IntentKeys.SESSION_VALUE_ONE);
			// 只保留当前日期的上午选中
			for (int i = 0; i < adapter.dateList.size(); i++) {
				adapter.dateList.get(i).setPmSelected(false);
				if (i != position) {
					adapter.dateList.get(i).setAmSelected(false);
				}
			}
		}
		
		adapter.notifyDataSetChanged();
	}
}
