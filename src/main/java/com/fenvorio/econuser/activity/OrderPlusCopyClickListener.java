/*
 * Handles the copy menu that a long press on the order description opens. Copy puts copyText on
 * the clipboard, shows a confirmation toast and closes the menu. Cancel only closes the menu.
 */
package com.fenvorio.econuser.activity;

import android.annotation.TargetApi;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

class OrderPlusCopyClickListener implements View.OnClickListener {

    final OrderPlusDetailsActivity activity;

    OrderPlusCopyClickListener(OrderPlusDetailsActivity activity) {
        this.activity = activity;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onClick(View v) {
        if (v == activity.copyLayout) {
            // This is the android.content ClipboardManager, which the TargetApi annotation ties to
            // API 11. copyText was filled by OrderPlusLongClickListener when the menu opened.
            ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(activity.copyText);
            Toast.makeText(activity, "内容已复制到剪切板", Toast.LENGTH_LONG).show();
            activity.copyMenuDialog.dismiss();
        } else if (v == activity.cancelLayout) {
            if (activity.copyMenuDialog.isShowing()) {
                activity.copyMenuDialog.dismiss();
            }
        }
    }
}
