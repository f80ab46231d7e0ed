/*
 * Toggles the selected flag of the tapped time slot in the activity's timeList and notifies
 * timeAdapter so the list redraws. Other slots are left untouched, so several slots can be
 * selected at once.
 */
package com.fenvorio.econuser.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fenvorio.econuser.bean.PhoneConsultTimeBean;

class TimeSlotItemClickListener implements AdapterView.OnItemClickListener
{
    final PhoneConsultDateSelectActivity activity;
    TimeSlotItemClickListener(PhoneConsultDateSelectActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parentView, View view, int position,
            long index)
    {
        PhoneConsultTimeBean time = activity.timeList.get(position);
        
        if (time.isSelected())
        {
            time.setSelected(false);
        }
        else
        {
            time.setSelected(true);
        }
        
        activity.timeAdapter.notifyDataSetChanged();
    }
    
}
