/*
 * Dispatches clicks on the edit-disease-course screen by matching the clicked view. Back finishes
 * the screen, save submits the course, the date row opens the picker and the picture row opens the
 * image-source dialog. Album, camera and remark start activities for result under request codes
 * 4000, 4001 and 4002. Album and camera close the image dialog if it is showing.
 */
package com.fenvorio.econuser.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import java.io.File;

class DiseaseCourseEditClickListener implements View.OnClickListener {
    final DiseaseCourseEditActivity activity;

    DiseaseCourseEditClickListener(DiseaseCourseEditActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (v == this.activity.titleBarLeft) {
            this.activity.finish();
        } else if (v == this.activity.titleBarRight) {
            // Submitting requires a non-empty courseId; a null or empty id makes the save tap do
            // nothing.
            if (!TextUtils.isEmpty(this.activity.courseId)) {
                this.activity.submitCourse();
            }
        } else if (v == this.activity.dateLayout || v == this.activity.dateText) {
            this.activity.showDatePicker();
        } else if (v == this.activity.picLayout) {
            this.activity.showImageSelectDialog();
        } else if (v == this.activity.albumButton) {
            Intent intent = new Intent(this.activity, SysAlbumShowActivity.class);
            this.activity.startActivityForResult(intent, 4000);
            if (this.activity.imageSelectDialog.isShowing()) {
                this.activity.imageSelectDialog.dismiss();
            }
        } else if (v == this.activity.cameraButton) {
            // The camera target folder and any missing parents are created on demand under
            // external storage.
            File folder = new File(Environment.getExternalStorageDirectory() + "/econ/");
            if (!folder.exists()) {
                folder.mkdirs();
            }
            // Naming the file by the current millisecond time gives every capture its own file,
            // and the File stays in cameraFile on the activity.
            this.activity.cameraFile = new File(folder, System.currentTimeMillis() + ".jpg");
            Intent intentPic = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri uri = Uri.fromFile(this.activity.cameraFile);
            // With EXTRA_OUTPUT set, the camera writes the image to cameraFile rather than into the
            // result intent.
            intentPic.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intentPic.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            this.activity.startActivityForResult(intentPic, 4001);
            if (this.activity.imageSelectDialog.isShowing()) {
                this.activity.imageSelectDialog.dismiss();
            }
        } else if (v == this.activity.cancelButton) {
            if (this.activity.imageSelectDialog.isShowing()) {
                this.activity.imageSelectDialog.dismiss();
            }
        } else if (v == this.activity.remarkText || v == this.activity.remarkLayout) {
            // The current remark text goes to InputEditActivity as KEY_STRING, along with a fixed
            // title as KEY_TITLE.
            String remark = this.activity.remarkText.getText().toString();
            Intent intentRemark = new Intent(this.activity, InputEditActivity.class);
            intentRemark.putExtra("KEY_STRING", remark);
            intentRemark.putExtra("KEY_TITLE", "备注");
            this.activity.startActivityForResult(intentRemark, 4002);
        }
    }
}
