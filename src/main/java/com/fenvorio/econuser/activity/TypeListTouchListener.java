/*
 * Closes the type popup when a touch is released below the bottom edge of its grid.
 */
package com.fenvorio.econuser.activity;

import android.view.MotionEvent;
import android.view.View;

class TypeListTouchListener implements View.OnTouchListener
{
    final HealthPlanTypeListActivity host;
    
    TypeListTouchListener(HealthPlanTypeListActivity host)
    {
        this.host = host;
    }
    
    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        final int height = host.titleGridView.getBottom();
        final int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP && y > height)
        {
            host.popupWindow.dismiss();
        }
        // Returns true for every event, so the touched view consumes all touches, including those
        // above the grid.
        return true;
    }
}
