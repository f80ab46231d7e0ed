/*
 * Handles the picker list in the extra-actions dialog. Row 0 picks an image from the gallery, row
 * 1 takes a photo with the camera, and the dialog then closes.
 */
package com.fenvorio.econuser.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;

import java.io.File;

class EconConversationPickerItemClickListener implements AdapterView.OnItemClickListener {

	final EconConversationActivity activity;
	EconConversationPickerItemClickListener(EconConversationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (position == 0) {
			Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			activity.startActivityForResult(intent, 100);
		} else if (position == 1) {
			File dir = new File(Environment.getExternalStorageDirectory() + "/econ/");
			if (!dir.exists()) {
				dir.mkdirs();
			}
			// As with the camera button, the photo goes to a timestamp-named jpg kept in
			// cameraFile so the request-101 result can find it. EXTRA_VIDEO_QUALITY 1 asks for
			// high quality.
			activity.cameraFile = new File(dir, System.currentTimeMillis() + ".jpg");
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(activity.cameraFile));
			intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
			activity.startActivityForResult(intent, 101);
		}
		// Runs for every row, including positions beyond 1 that launch nothing.
		if (activity.otherOperDialog.isShowing()) {
			activity.otherOperDialog.dismiss();
		}
	}

}
