/*
 * Handles the two title buttons of the text input screen. The left button closes the screen
 * without a result, and the right button returns the typed text to the caller.
 */
package com.fenvorio.econuser.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class InputEditClickListener implements View.OnClickListener {
    final InputEditActivity activity;

    InputEditClickListener(InputEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v == activity.titleBarLeft) {
            // No setResult is called on this path, so the caller receives RESULT_CANCELED.
            activity.finish();
        } else if (v == activity.titleBarRight) {
            // The text is saved into initialText and then returned under "KEY_STRING" with
            // RESULT_OK.
            activity.initialText = activity.contentEdit.getText().toString();
            Intent data = new Intent();
            data.putExtra("KEY_STRING", activity.initialText);
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        }
    }
}
