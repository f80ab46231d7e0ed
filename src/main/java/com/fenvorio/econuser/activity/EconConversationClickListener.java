/*
 * Routes taps on the chat screen: send, back, the plus button that opens the extra-actions dialog,
 * and that dialog's gallery, camera and cancel buttons.
 */
package com.fenvorio.econuser.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import java.io.File;

class EconConversationClickListener implements View.OnClickListener {

	final EconConversationActivity activity;
	EconConversationClickListener(EconConversationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (view == activity.sendImage) {
			String content = activity.inputEdit.getText().toString();
			// Empty input is not sent, and the text box is not cleared here.
			if (!TextUtils.isEmpty(content)) {
				activity.sendTextMessage(content);
			}
		} else if (view == activity.backImage) {
			// Back reopens MainActivity first only when the chat was started with KEY_BACK_MAIN
			// set to true. In either case the chat finishes.
			if (activity.getIntent().getBooleanExtra("KEY_BACK_MAIN", false)) {
				Intent intent = new Intent(activity, MainActivity.class);
				activity.startActivity(intent);
			}
			activity.finish();
		} else if (view == activity.plusImage) {
			activity.showOtherOperDialog();
		} else if (view == activity.leftButton) {
			Intent intent;
			intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			// When results return to the activity, request code 100 marks the gallery pick and 101
			// marks the camera shot.
			activity.startActivityForResult(intent, 100);
			if (activity.otherOperDialog.isShowing()) {
				activity.otherOperDialog.dismiss();
			}
		} else if (view == activity.middleButton) {
			File dir = new File(Environment.getExternalStorageDirectory() + "/econ/");
			if (!dir.exists()) {
				dir.mkdirs();
			}
			// The photo goes to a timestamp-named jpg in an econ folder on external storage. The
			// file is kept in cameraFile because EXTRA_OUTPUT makes the camera write the photo
			// there instead of returning it.
			activity.cameraFile = new File(dir, System.currentTimeMillis() + ".jpg");
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(activity.cameraFile));
			intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
			activity.startActivityForResult(intent, 101);
			if (activity.otherOperDialog.isShowing()) {
				activity.otherOperDialog.dismiss();
			}
		} else if (view == activity.rightButton) {
			if (activity.otherOperDialog.isShowing()) {
				activity.otherOperDialog.dismiss();
			}
		}
	}

}
