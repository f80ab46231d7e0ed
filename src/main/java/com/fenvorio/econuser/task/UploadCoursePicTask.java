/*
 * Uploads one image for a course-of-disease record and gives the parsed upload reply to the
 * listener. The constructor only stores className as the first form parameter. uploadCoursePic
 * derives the file name and suffix from imagePath, then scales and JPEG-encodes the image. It
 * appends the image as base64 with its name, posts the form and parses the reply with
 * HealthFileDCPicUploadParser. The scaled bitmap stays in a field for getBitmap and recycleBitmap.
 * The completion step dismisses the dialog, toasts on a network error and always notifies the
 * listener.
 */
package com.fenvorio.econuser.task;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.parser.HealthFileDCPicUploadParser;
import com.fenvorio.econuser.util.BitmapUtil;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.util.HttpHelper;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 上传病程图片
 */

public class UploadCoursePicTask extends BaseTask {

	private Activity activity;

	/**
	 * 上传的文件路径
	 */
	private String imagePath;

	/**
	 * 图片的后缀,比如：png jpg
	 */
	private String suffix;

	private final String suffixKey = "suffix";

	/**
	 * base64串
	 */
	private String base64Data;

	private final String dataKey = "data";

	/**
	 * 图片名称
	 */
	private String fileName;

	private final String nameKey = "name";

	private String className;

	private final String classNameKey = "className";

	/**
	 * 图片
	 */
	private Bitmap bitmap;

	public UploadCoursePicTask(Activity activity, String imagePath,
			String className) {
		super();

		this.activity = activity;
		this.imagePath = imagePath;
		this.className = className;

		params = new ArrayList<NameValuePair>();
		NameValuePair param = new BasicNameValuePair(classNameKey,
				this.className);
		params.add(param);
	}

	@Override
	protected void onPreExecute() {
		// 创建并显示进度框
		if (isShowDialog()) {
			progressDialog = DialogFactory.createProgressDialog(activity);
			progressDialog.show();
		}
		super.onPreExecute();
	}

	protected String uploadCoursePic(Void... args) {
		/**
		 * 文件名
		 */
		fileName = new File(imagePath).getName();
		// The suffix is the text after the last dot, so "scan.jpeg" gives "jpeg". With no dot,
		// lastIndexOf returns -1 and the whole name is used.
		suffix = fileName.substring(fileName.lastIndexOf(".") + 1,
				fileName.length());

		// The same 720 and 1280 values as in message sending are passed, and the scaled result is
		// kept in the bitmap field for the caller.
		bitmap = BitmapUtil.scaleBitmap(imagePath, 720f, 1280f);

		// 变为byte数组
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// The data is always JPEG at quality 80, even if suffix names another format such as
		// "png".
		bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
		byte[] imgByte = baos.toByteArray();

		Log.e("size", imgByte.length + "");

		// 用base64进行编码
		base64Data = Base64.encodeToString(imgByte, Base64.DEFAULT);

		// The parameters go out in the order className, suffix, data, name; the base64 text from
		// Base64.DEFAULT is wrapped with line breaks.
		NameValuePair b64Code = new BasicNameValuePair(suffixKey, suffix);
		params.add(b64Code);

		NameValuePair picContent = new BasicNameValuePair(dataKey, base64Data);
		params.add(picContent);

		NameValuePair file_name = new BasicNameValuePair(nameKey, fileName);
		params.add(file_name);

		url = HttpHelper.postForm(
				"http://s.medapp.example/client/trade_leads_pic/uploadCourse.do", params);
		if (HttpHelper.isErrorResult(url)) {
			return "ERROR";
		} else {
			result = parser.parse(url);
			return "SUCCESS";
		}
	}

	@Override
	protected void initParser() {
		parser = new HealthFileDCPicUploadParser();
	}

	@Override
	protected String doInBackground(Void... args) {
		return uploadCoursePic(args);
	}

	@Override
	protected void onPostExecute(String result) {
		onUploadFinished(result);
	}

	protected void onUploadFinished(String status) {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}

		if ("ERROR".equals(status)) {
			showToast(activity, activity.getString(R.string.netErrorMsgStr),
					Toast.LENGTH_LONG);
		}

		// Called on both outcomes; after "ERROR", result holds no parse from this upload.
		if (getListener() != null) {
			getListener().onResult(result);
		}

	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	/**
	 * 回收位图
	 */
	public void recycleBitmap() {
		// Frees the scaled image only if one exists and has not been recycled yet, so repeated
		// calls do nothing further.
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
	}

}
