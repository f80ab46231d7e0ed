/*
 * Toggles one date's afternoon slot when its afternoon status view is tapped. Selecting it clears
 * every morning slot, including this date's, and every other date's afternoon, then redraws so the
 * markers follow the bean flags.
 */
package com.fenvorio.econuser.adapter;

import android.view.View;

import com.fenvorio.econuser.bean.OrderConsultDateBean;
import com.fenvorio.econuser.util.IntentKeys;

class PmClickListener implements View.OnClickListener {
	final OrderConsultDateAdapter adapter;
	private final OrderConsultDateBean dateBean;
	private final int position;

	PmClickListener(OrderConsultDateAdapter consultDateAdapter, OrderConsultDateBean bean, int position) {
		this.adapter = consultDateAdapter;
		this.dateBean = bean;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		if (dateBean.isPmSelected()) {
			dateBean.setPmSelected(false);
			// Deselecting only clears this date; the other dates were already cleared when this
			// one was selected.
			dateBean.setPlusRealTime("");
		} else {
			// SESSION_VALUE_TWO is the key the adapter reads the afternoon status under.
			dateBean.setPlusRealTime(IntentKeys.SESSION_VALUE_TWO);
			dateBean.setPmSelected(true);
			dateBean.setAmSelected(false);
			// 只保留当前日期的下午选中
			for (int i = 0; i < adapter.dateList.size(); i++) {
				adapter.dateList.get(i).setAmSelected(false);
				if (i != position) {
					adapter.dateList.get(i).setPmSelected(false);
				}
			}
		}

		adapter.notifyDataSetChanged();
	}
}
