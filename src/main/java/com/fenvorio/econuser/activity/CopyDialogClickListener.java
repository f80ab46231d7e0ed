/*
 * Handles the copy menu on the consult details screen. Copy puts the activity's extraInfo text on
 * the system clipboard, shows a long toast and dismisses the menu; cancel only dismisses the menu,
 * and only while it is showing.
 */
package com.fenvorio.econuser.activity;

import android.annotation.TargetApi;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

/**
 * 详情复制粘贴菜单响应
 */
class CopyDialogClickListener implements View.OnClickListener
{
    final PhoneConsultDetailsActivity activity;
    CopyDialogClickListener(PhoneConsultDetailsActivity activity)
    {
        this.activity = activity;
    }
    
    @SuppressWarnings("deprecation")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onClick(View view)
    {
        if (view == activity.copyLayout)
        {
            // The framework ClipboardManager and its setText are used here, which the deprecation
            // suppression on this method covers.
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(activity.extraInfo);
            Toast.makeText(activity, "内容已复制到剪切板", Toast.LENGTH_LONG).show();
            activity.copyMenuDialog.dismiss();
        }
        else if (view == activity.cancelLayout)
        {
            if (activity.copyMenuDialog.isShowing())
            {
                activity.copyMenuDialog.dismiss();
            }
        }
        
    }
    
}
