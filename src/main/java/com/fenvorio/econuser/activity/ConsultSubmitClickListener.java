/*
 * Routes every click on the consultation form by comparing the clicked view with the activity's
 * buttons. Back closes the form, and submit builds the order text and the list of picture ids,
 * then starts FreeConsultOrderTask. The picture buttons open the selection dialog, the system
 * album or the camera. Album and camera are started for a result with request codes 6000 and 6001,
 * and both close the selection dialog.
 */
package com.fenvorio.econuser.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.task.FreeConsultOrderTask;

import java.io.File;

import org.json.JSONArray;

class ConsultSubmitClickListener implements OnClickListener {

	final FreeClinict_Activity activity;

	ConsultSubmitClickListener(FreeClinict_Activity freeClinict_Activity) {
		this.activity=freeClinict_Activity;
	}

	@Override
	public void onClick(View v) {
		if (v==activity.leftButton) {
			activity.finish();
		} else {
			if (v==activity.rightButtonText) {
				String mainDesc=activity.searchInput.getText().toString();
				// An empty chief complaint blocks submission; the other three fields are optional.
				if(!mainDesc.equals("")){
					String eatCareDesc=activity.beforeCareInput.getText().toString();
					String otherDiseaseDesc=activity.otherDiseaseInput.getText().toString();
					String questionDesc=activity.questionInput.getText().toString();
					// Sections are joined with CRLF and empty ones are left out, e.g. complaint
					// "cough" plus question "dose?" gives "主诉:cough\r\n本次咨询:dose?".
					String content="主诉:"+mainDesc;
					
					
					if (!TextUtils.isEmpty(eatCareDesc)) {
						content+="\r\n"+"治疗史:"+eatCareDesc;
					}
					if (!TextUtils.isEmpty(otherDiseaseDesc)) {
						content+="\r\n"+"其他疾病:"+otherDiseaseDesc;
					}
					if (!TextUtils.isEmpty(questionDesc)) {
						content+="\r\n"+"本次咨询:"+questionDesc;
					}

					// Only picture ids go to the server, as a JSON array string; with no pictures
					// the string is "[]".
					JSONArray pics=new JSONArray();
					if (activity.healthPics!=null&&activity.healthPics.size()>0) {
						for (int i=0;i<activity.healthPics.size();i++) {
							pics.put(activity.healthPics.get(i).getId());
						}
					}
					
					String picResult=pics.toString();
					FreeConsultOrderTask task=new FreeConsultOrderTask(activity,activity.patientId, content, EconApplication.getCurrentUserId(), picResult);
					task.execute();
					// ConsultSubmitCallback handles the order reply and opens the conversation on
					// success.
					task.setListener(new ConsultSubmitCallback(this));
					
					} else {
					activity.showToast(activity,"请输入你要提交的问题!", Toast.LENGTH_SHORT);
				}
			} else if (v==activity.selectPicText) {
				activity.showImageSelectDialog();
			} else if (v==activity.albumButton) {
				Intent intent=new Intent(activity,SysAlbumShowActivity.class);
				activity.startActivityForResult(intent, 6000);
				if (activity.imageSelectDialog.isShowing()) {
					activity.imageSelectDialog.dismiss();
				}
			} else if (v==activity.cameraButton) {
				// Photos are stored under an econ folder in external storage, which is created if
				// it is missing.
				File tempFile=new File(Environment.getExternalStorageDirectory()+"/econ/");
				if (!tempFile.exists()) {
					tempFile.mkdirs();
				}
				// The file is named <current millis>.jpg and kept in activity.cameraImageFile, the
				// same File whose Uri is handed to the camera as its output.
				activity.cameraImageFile = new File(tempFile, (new StringBuilder()).append(System.currentTimeMillis()).append(".jpg").toString());
				Intent openCameraIntent=new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(activity.cameraImageFile));
				openCameraIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
				activity.startActivityForResult(openCameraIntent, 6001);
				if (activity.imageSelectDialog.isShowing()) {
					activity.imageSelectDialog.dismiss();
				}
			} else if (v==activity.cancelButton) {
				if (activity.imageSelectDialog.isShowing()) {
					activity.imageSelectDialog.dismiss();
				}
			}
		}
	}

}
