/*
 * Handles the version-check response. It keeps the bean on the activity and, when the server sets
 * the success flag, fills in and shows the update dialog.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.UpdateVersionBean;
import com.fenvorio.econuser.callback.ResultCallback;

class MainUpdateVersionCallback implements ResultCallback {
    final MainActivity activity;

    MainUpdateVersionCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(BaseBean updateResult) {
        if (updateResult != null) {
            // The bean is kept even when the flag is false, so versionInfo reflects the latest
            // check. The update OK button in MainClickListener reads its address from this field.
            activity.versionInfo = (UpdateVersionBean) updateResult;
            if (activity.versionInfo.isSuccessFlag()) {
                activity.updateContentView.setText(activity.versionInfo.getContent());
                activity.updateDialog.show();
            }
        }
    }
}
