/*
 * Toggles selection of a tapped time slot whose flag is "1". Selecting a slot clears every other
 * slot, both in the other days of dateList and in timeList. Because timeList holds the same slot
 * objects as the current day, one selection covers all days.
 */
package com.fenvorio.econuser.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fenvorio.econuser.bean.PhoneConsultDateBean;
import com.fenvorio.econuser.bean.PhoneConsultTimeBean;

/**
 * 用户选择了某个时间段
 */
class BuyPhoneConsultTimeItemClickListener implements AdapterView.OnItemClickListener {

    private final BuyPhoneConsultActivity activity;

    BuyPhoneConsultTimeItemClickListener(BuyPhoneConsultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        // selectedTime is assigned before the flag check, so it points at the tapped slot even
        // when that slot cannot be selected.
        activity.selectedTime = activity.timeList.get(position);// 可选中的时间对象

        //只有可用的时间才能被选中
        if ("1".equals(activity.selectedTime.getFlag())) {
            if (!activity.selectedTime.isSelected()) {
                activity.selectedTime.setSelected(true);

                for (PhoneConsultDateBean date:activity.dateList) {
                    // The current day is skipped by reference, because the timeList loop below
                    // handles its slots.
                    if(date==activity.dateList.get(activity.selectedDateIndex)) {
                        continue;
                    }

                    for(PhoneConsultTimeBean time:date.getTimeList()) {
                        time.setSelected(false);
                    }
                }

                for (int i = 0; i < activity.timeList.size(); i++) {
                    if (i == position) {
                        continue;
                    }

                    activity.timeList.get(i).setSelected(false);
                }
            } else {
                // Tapping a selected slot again clears it, leaving no slot selected.
                activity.selectedTime.setSelected(false);
            }
        }

        // The adapter is notified in every case so the list redraws the changed flags.
        activity.timeAdapter.notifyDataSetChanged();
    }

}
