/*
 * Intercepts the back key while the left drawer of MainActivity's static drawerLayout is open,
 * using lastTabIndex as a press counter.
 */
package com.fenvorio.econuser.activity;

import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

class MainKeyListener implements View.OnKeyListener {
    final MainActivity activity;
    
    MainKeyListener(MainActivity mainActivity){
        this.activity = mainActivity;
    }

    /**
     * 回退的时候，侧边栏回缩
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if ((MainActivity.drawerLayout.isDrawerOpen(Gravity.LEFT) && (KeyEvent.KEYCODE_BACK == keyCode))) {
            // Starting from 0, three presses are consumed and raise the count to 3; the fourth
            // closes the drawers and resets it to 0.
            if (activity.lastTabIndex > 2) {
                MainActivity.drawerLayout.closeDrawers();
                activity.lastTabIndex = 0;
            } else {
                activity.lastTabIndex++;
            }
            // Returning true consumes the key, so the activity's own back handling does not run
            // while the drawer is open.
            return true;
        } else {
            return false;
        }
    }
}
