/*
 * Turns the arrow back down on every dismissal of the type popup, whether it comes from the arrow,
 * an item pick or a touch below the grid.
 */
package com.fenvorio.econuser.activity;

import android.widget.PopupWindow;

import com.fenvorio.econuser.R;

class TypeListDismissListener implements PopupWindow.OnDismissListener
{
    final HealthPlanTypeListActivity host;
    
    TypeListDismissListener(HealthPlanTypeListActivity host)
    {
        this.host = host;
    }
    
    @Override
    public void onDismiss()
    {
        host.detailsButton.setImageResource(R.drawable.arrow_down);
    }
}
