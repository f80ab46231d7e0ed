/*
 * Acts on the chat's copy menu. The copy row puts pendingText on the clipboard, shows a
 * confirmation toast and closes the menu. The cancel row only closes the menu. The long-click
 * listener sets pendingText when it opens the menu.
 */
package com.fenvorio.econuser.activity;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

class EconConversationCopyClickListener implements View.OnClickListener {

	final EconConversationActivity activity;
	EconConversationCopyClickListener(EconConversationActivity activity) {
		this.activity = activity;
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public void onClick(View view) {
		int version = android.os.Build.VERSION.SDK_INT;
		if( view == activity.copyLayout ) {
			// SDK levels above 11 use ClipData with setPrimaryClip. Lower levels fall back to
			// setText on the same clipboard service. Both branches show the same toast and dismiss
			// the menu.
			if (version > 11) {
				ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);  
				ClipData clip = ClipData.newPlainText("lable", activity.pendingText);  
				clipboard.setPrimaryClip(clip);
				Toast.makeText(activity, "内容已复制到剪切板", Toast.LENGTH_LONG).show();
	            activity.copyMenuDialog.dismiss();
			} else {
				ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(activity.pendingText);
                Toast.makeText(activity, "内容已复制到剪切板", Toast.LENGTH_LONG).show();
                activity.copyMenuDialog.dismiss();
			}
		} else if (view == activity.cancelLayout) {
			if (activity.copyMenuDialog.isShowing()) {
				activity.copyMenuDialog.dismiss();
			}
		}
	}

}
