/*
 * Timer task identical in effect to MainFirstBackResetTask: it clears the static exitPending flag
 * when the timer fires.
 */
package com.fenvorio.econuser.activity;

import java.util.TimerTask;

class MainSecondBackResetTask extends TimerTask {
    final MainActivity activity;

    MainSecondBackResetTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity.exitPending = false;
    }
}
