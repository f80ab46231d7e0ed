/*
 * Dispatches every click on the add-disease-course screen by comparing the clicked view with the
 * activity's fields: title-bar back and save, date, image-source dialog, remark editor and exit
 * confirmation. Album, camera and remark open other activities for result under request codes
 * 2000, 2001 and 2002. Album and camera also close the image dialog if it is showing. Confirming
 * exit deletes the pictures and finishes the screen.
 */
package com.fenvorio.econuser.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import java.io.File;

class DiseaseCourseAddClickListener implements View.OnClickListener {
    final DiseaseCourseAddActivity activity;

    DiseaseCourseAddClickListener(DiseaseCourseAddActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (v == this.activity.titleBarLeft) {
            this.activity.onBackClick();
        } else if (v == this.activity.titleBarRight) {
            // Saving runs only once recordId has a value; with a null or empty recordId the save
            // tap does nothing.
            if (!TextUtils.isEmpty(this.activity.recordId)) {
                this.activity.saveDiseaseCourse();
            }
        } else if (v == this.activity.dateLayout || v == this.activity.dcDateText) {
            this.activity.showDatePicker();
        } else if (v == this.activity.picLayout) {
            this.activity.showImageSelectDialog();
        } else if (v == this.activity.albumSelectBtn) {
            Intent intent = new Intent(this.activity, SysAlbumShowActivity.class);
            this.activity.startActivityForResult(intent, 2000);
            if (activity.imageSelectDialog.isShowing()) {
                this.activity.imageSelectDialog.dismiss();
            }
        } else if (v == this.activity.takePictureBtn) {
            // Camera photos go into an econ folder on external storage, which is created on first
            // use together with any missing parent folders.
            File folder = new File(Environment.getExternalStorageDirectory() + "/econ/");
            if (!folder.exists()) {
                folder.mkdirs();
            }
            // The file name is the current time in milliseconds, so each capture gets a new file,
            // and the File is kept in cameraFile on the activity.
            activity.cameraFile = new File(folder, System.currentTimeMillis() + ".jpg");
            Intent intentPic = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri uri = Uri.fromFile(activity.cameraFile);
            // With EXTRA_OUTPUT set, the camera writes the full image to cameraFile instead of
            // returning it in the result intent.
            intentPic.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intentPic.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            this.activity.startActivityForResult(intentPic, 2001);
            if (activity.imageSelectDialog.isShowing()) {
                this.activity.imageSelectDialog.dismiss();
            }
        } else if (v == this.activity.cancelBtn) {
            if (activity.imageSelectDialog.isShowing()) {
                this.activity.imageSelectDialog.dismiss();
            }
        } else if (v == this.activity.remarkText || v == this.activity.remarkLayout) {
            // The current remark is passed to InputEditActivity as KEY_STRING, with a fixed title
            // as KEY_TITLE.
            String remark = this.activity.remarkText.getText().toString();
            Intent intentRemark = new Intent(this.activity, InputEditActivity.class);
            intentRemark.putExtra("KEY_STRING", remark);
            intentRemark.putExtra("KEY_TITLE", "备注");
            this.activity.startActivityForResult(intentRemark, 2002);
        } else if (v == this.activity.dialogCancelBtn) {
            if (this.activity.exitDialog != null && this.activity.exitDialog.isShowing()) {
                this.activity.exitDialog.dismiss();
            }
        } else if (v == this.activity.dialogOkBtn) {
            // Confirming exit closes the dialog if it exists, then runs deleteAllPics before
            // finish.
            if (this.activity.exitDialog != null && this.activity.exitDialog.isShowing()) {
                this.activity.exitDialog.dismiss();
            }
            this.activity.deleteAllPics();
            this.activity.finish();
        }
    }
}
