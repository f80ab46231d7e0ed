/*
 * Handles taps on the user info screen, where isCodeSending serves as the edit-mode flag. Edit
 * either enters editing or saves, back either leaves editing or closes, and the avatar opens the
 * picker dialog only while editing. The picker buttons start the gallery or the camera and close
 * the dialog. The code label asks for an SMS code for the entered number, and the captcha image
 * runs countdownTask on a new thread.
 */
package com.fenvorio.econuser.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.fenvorio.econuser.R;

import java.io.File;

class UserInfoClickListener implements View.OnClickListener {

	final UserInfoActivity activity;

	UserInfoClickListener(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v == activity.backButton) {
			// Back while editing only leaves edit mode and clears the flag, so a second back is
			// needed to finish.
			if (activity.isCodeSending) {
				activity.exitEditMode();
				activity.isCodeSending = false;
			} else {
				activity.finish();
			}
		} else if (v == activity.editButton) {
			if (activity.isCodeSending) {
				activity.saveUserInfo();
			} else {
				// The flag is set and the icon switches to done, so the next tap on this button
				// saves instead.
				activity.isCodeSending = true;
				activity.editButton.setImageResource(R.drawable.btn_done_selector);
				activity.enterEditMode();
			}
		} else if (v == activity.userImgLayout) {
			if (activity.isCodeSending) {
				activity.showImageSelectDialog();
			}
		} else if (v == activity.albumSelectBtn) {
			Intent intent = new Intent(Intent.ACTION_PICK,
					android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			// Request code 100 marks a gallery pick, and 101 below marks a camera capture, for the
			// result handler.
			activity.startActivityForResult(intent,
					100);
			// The dialog closes after the picker is launched, and isShowing stops a dismiss on a
			// dialog that is already hidden.
			if (activity.imageSelectDialog.isShowing()) {
				activity.imageSelectDialog.dismiss();
			}
		} else if (v == activity.takePictureBtn) {
			// Photos go into an econ folder under external storage. mkdirs creates it on first
			// use, and each capture overwrites temp.jpg.
			File savePath = new File(Environment.getExternalStorageDirectory() + "/econ");
			if (!savePath.exists()) {
				savePath.mkdirs();
			}
			// 调用相机的intent
			Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
			// 将原图保存到指定文件中
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(savePath, "temp.jpg")));
			activity.startActivityForResult(intent,
					101);
			if (activity.imageSelectDialog.isShowing()) {
				activity.imageSelectDialog.dismiss();
			}
		} else if (v == activity.cancelBtn) {
			if (activity.imageSelectDialog.isShowing()) {
				activity.imageSelectDialog.dismiss();
			}
		} else if (v == activity.codeTimeText) {
			// A tap sends a request only while the label equals the getStr text, so taps during
			// the countdown are ignored.
			if (activity.getString(R.string.getStr).equals(
					activity.codeTimeText.getText())) {
				String phoneNum = activity.phoneNumInput.getText().toString();
				if (!TextUtils.isEmpty(phoneNum)) {
					activity.sendSmsCode(phoneNum);
				} else {
					activity.showToast(activity,
							activity.getString(R.string.phoneNumberHintStr),
							Toast.LENGTH_LONG);
				}
			}
		} else if (v == activity.imageCode) {
			// Each tap starts another thread that runs countdownTask.
			new Thread(activity.countdownTask).start();
		}

	}

}
