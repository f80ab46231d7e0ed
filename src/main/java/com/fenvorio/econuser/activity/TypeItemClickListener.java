/*
 * Picking a type in the popup grid moves the indicator to that index and closes the popup. The
 * popup's dismiss listener then resets the arrow.
 */
package com.fenvorio.econuser.activity;

import android.view.View;
import android.widget.AdapterView;

class TypeItemClickListener implements AdapterView.OnItemClickListener
{
    final HealthPlanTypeListActivity host;
    
    TypeItemClickListener(HealthPlanTypeListActivity host)
    {
        this.host = host;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id)
    {
        host.indicator.setCurrentItem(position);
        host.popupWindow.dismiss();
    }
}
