/*
 * Handles the back button and the arrow on the type list screen. The arrow opens or closes the
 * type popup and flips its own image.
 */
package com.fenvorio.econuser.activity;

import android.view.View;

import com.fenvorio.econuser.R;

class TypeListClickListener implements View.OnClickListener
{
    final HealthPlanTypeListActivity host;
    
    TypeListClickListener(HealthPlanTypeListActivity host)
    {
        this.host = host;
    }
    
    @Override
    public void onClick(View v)
    {
        if (v == host.titleBarLeft)
        {
            host.finish();
        }
        // 点击图标
        else if (v == host.detailsButton)
        {
            if (host.popupWindow.isShowing())
            {
                host.popupWindow.dismiss();
            }
            else
            {
                // 向下小三角变成向上小三角
                host.detailsButton.setImageResource(R.drawable.arrow_up);
                // Syncs the grid's highlight with the page last recorded by TypePageChangeListener
                // before the popup opens.
                host.typeAdapter.setSelectedPosition(HealthPlanTypeListActivity.selectedPosition);
                // Drops the popup just below the indicator, 2 pixels down.
                host.popupWindow.showAsDropDown(host.indicator, 0, 2);
            }
        }
    }
}
