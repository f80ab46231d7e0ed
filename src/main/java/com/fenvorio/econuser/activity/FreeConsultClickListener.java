/*
 * Routes every click on FreeConsultActivity. The submit button builds one consult text from the
 * form fields and sends it, with the ids of the attached pictures, through FreeConsultOrderTask.
 * The picture controls open the source chooser, the system album or the camera, and close the
 * chooser dialog. Album and camera results come back to the activity under request codes 5000 and
 * 5001, which its result handling must match.
 */
package com.fenvorio.econuser.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import com.fenvorio.econuser.bean.HealthFileDCPicBean;
import com.fenvorio.econuser.task.FreeConsultOrderTask;

import java.io.File;

import org.json.JSONArray;

class FreeConsultClickListener implements View.OnClickListener {
  final FreeConsultActivity activity;

  FreeConsultClickListener(FreeConsultActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (v == activity.backButton) {
      activity.finish();
    } else if (v == activity.rightButton) {
      String complain = activity.searchEdit.getText().toString();
      // Only the first field is required; when it is empty a prompt is shown and nothing is sent.
      if ("".equals(complain)) {
        activity.showToast(activity, "请输入你要提交的问题!", 0);
      } else {
        String medicalHistory = activity.beforeCareEdit.getText().toString();
        String otherDisease = activity.otherDiseaseEdit.getText().toString();
        String lastestComplain = activity.questionEdit.getText().toString();
        // Each filled optional field adds a CRLF-separated labelled line, e.g. complain "cough"
        // and history "none" give "主诉:cough\r\n治疗史:none"; empty fields add nothing.
        String content = "主诉:" + complain;
        if (!TextUtils.isEmpty(medicalHistory)) {
          content += "\r\n治疗史:" + medicalHistory;
        }
        if (!TextUtils.isEmpty(otherDisease)) {
          content += "\r\n其他疾病:" + otherDisease;
        }
        if (!TextUtils.isEmpty(lastestComplain)) {
          content += "\r\n本次咨询:" + lastestComplain;
        }
        // ids of the uploaded pictures, sent as a JSON array
        JSONArray jArray = new JSONArray();
        if (activity.picList != null && activity.picList.size() > 0) {
          for (int i = 0; i < activity.picList.size(); i++) {
            HealthFileDCPicBean bean = activity.picList.get(i);
            jArray.put(bean.getId());
          }
        }
        // With no pictures this yields "[]", so the order still carries a valid JSON array.
        String fileIds = jArray.toString();
        FreeConsultOrderTask task = new FreeConsultOrderTask(activity, activity.patientId, content,
            "", fileIds);
        task.execute();
        task.setListener(new FreeConsultSubmitCallback(this));
      }
    } else if (v == activity.selectPicText) {
      activity.showImageSelectDialog();
    } else if (v == activity.albumSelectBtn) {
      Intent iSysAlbum = new Intent(activity, SysAlbumShowActivity.class);
      activity.startActivityForResult(iSysAlbum, 5000);
      if (activity.selectDialog.isShowing()) {
        activity.selectDialog.dismiss();
      }
    } else if (v == activity.takePictureBtn) {
      // Camera shots go into an econ folder on external storage, created on first use; the
      // millisecond timestamp gives each shot its own name, and photoFile keeps it on the activity
      // for the result.
      File folder = new File(Environment.getExternalStorageDirectory() + "/econ/");
      if (!folder.exists()) {
        folder.mkdirs();
      }
      activity.photoFile = new File(folder, System.currentTimeMillis() + ".jpg");
      Intent iSysCamera = new Intent("android.media.action.IMAGE_CAPTURE");
      // The camera writes the full image to this file rather than returning only a thumbnail.
      iSysCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(activity.photoFile));
      iSysCamera.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
      activity.startActivityForResult(iSysCamera, 5001);
      if (activity.selectDialog.isShowing()) {
        activity.selectDialog.dismiss();
      }
    } else if (v == activity.cancelBtn) {
      if (activity.selectDialog.isShowing()) {
        activity.selectDialog.dismiss();
      }
    }
  }
}
