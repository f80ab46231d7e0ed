/*
 * Timer task that clears the static MainActivity.exitPending flag when it fires, closing the
 * back-press window that the flag marks.
 */
package com.fenvorio.econuser.activity;

import java.util.TimerTask;

class MainFirstBackResetTask extends TimerTask {
    final MainActivity activity;

    MainFirstBackResetTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity.exitPending = false;
    }
}
