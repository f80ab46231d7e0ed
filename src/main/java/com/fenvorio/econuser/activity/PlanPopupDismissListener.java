/*
 * Restores the downward arrow beside the title whenever the plan popup closes, undoing the upward
 * arrow that togglePopup sets on show.
 */
package com.fenvorio.econuser.activity;

import android.widget.PopupWindow;

import com.fenvorio.econuser.R;

class PlanPopupDismissListener implements PopupWindow.OnDismissListener
{
    final HealthPlanListActivity host;
    
    PlanPopupDismissListener(HealthPlanListActivity host)
    {
        this.host = host;
    }
    
    @Override
    public void onDismiss()
    {
        host.arrowImage.setImageResource(R.drawable.arrow_down_black);
    }
}
