/*
 * Closes the image browser when its left title button is clicked. Any other view is ignored.
 */
package com.fenvorio.econuser.activity;

import android.view.View;

class ImageBrowseClickListener implements View.OnClickListener {
    final ImageBrowseActivity activity;

    ImageBrowseClickListener(ImageBrowseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v == activity.titleBarLeft) {
            activity.finish();
        }
    }
}
