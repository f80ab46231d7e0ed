/*
 * Sends a chat message and, for picture messages, attaches the image itself. The constructor fills
 * the text-message form parameters. sendMessage adds the picture parameters only when type is "1",
 * then posts the form and parses the reply with SendMessageParser. The scaled bitmap stays in a
 * field after sending, so the caller can read it through getBitmap and free it with recycleBitmap.
 * The completion step closes the progress dialog, toasts on a network error and always notifies
 * the listener.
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
import com.fenvorio.econuser.parser.SendMessageParser;
import com.fenvorio.econuser.util.BitmapUtil;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.util.HttpHelper;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 发送消息
 */
public class SendMessageTask extends BaseTask {

	private Activity activity;

	/**
	 * 会话ID
	 */
	private String chatId;

	private final String chatIdKey = "chatId";

	/**
	 * 发送者
	 */
	private String fromId;

	private final String fromIdKey = "fromId";

	/**
	 * 接收者
	 */
	private String toId;

	private final String toIdKey = "toId";

	/**
	 * 消息类型
	 */
	private String type;

	private final String typeKey = "type";

	/**
	 * 消息内容
	 */
	private String content;

	private final String contentKey = "content";

	/**
	 * 文件路径
	 */
	private String filePath;

	/**
	 * 文件后缀
	 */
	private final String fileSuffixKey = "fileSuffix";

	private String fileSuffix;

	/**
	 * 文件base64
	 */
	private final String fileBase64Key = "fileBase64";

	private String fileBase64;

	/**
	 * 文件名
	 */
	private final String fileNameKey = "fileName";

	private String fileName;

	/**
	 * 位图
	 */
	private Bitmap bitmap;

	public SendMessageTask(Activity activity, String chatId, String fromId,
			String toId, String type, String content, String filePath) {
		super();
		this.activity = activity;
		this.chatId = chatId;
		this.fromId = fromId;
		this.type = type;
		this.content = content;
		this.filePath = filePath;
		this.toId = toId;

		params = new ArrayList<NameValuePair>();

		NameValuePair param1 = new BasicNameValuePair(chatIdKey, this.chatId);
		params.add(param1);
		NameValuePair param2 = new BasicNameValuePair(fromIdKey, this.fromId);
		params.add(param2);

		NameValuePair param5 = new BasicNameValuePair(toIdKey, this.toId);
		params.add(param5);

		// A fixed client parameter with value "2" goes out with every message, whatever its type.
		NameValuePair param6 = new BasicNameValuePair("client", "2");
		params.add(param6);

		NameValuePair param3 = new BasicNameValuePair(typeKey, this.type);
		params.add(param3);
		NameValuePair param4 = new BasicNameValuePair(contentKey, this.content);
		params.add(param4);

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

	/**
	 * Only a type of "1" is treated as a picture. Its name and suffix come from filePath, the
	 * image is scaled through BitmapUtil.scaleBitmap with 720 and 1280, re-encoded and sent as
	 * base64. Every other type is posted with just the constructor's parameters. Example:
	 * "/sdcard/a/IMG_7.png" gives name "IMG_7.png" and suffix "png". For a name without a dot,
	 * lastIndexOf returns -1, so the whole name becomes the suffix.
	 */
	protected String sendMessage(Void... args) {

		// 发送图片消息
		if (String.valueOf(1).equals(type)) {
			// 提取文件名称
			fileName = new File(filePath).getName();

			// 提取文件后缀
			fileSuffix = fileName.substring(fileName.lastIndexOf(".") + 1,
					fileName.length());

			// 压缩图片
			
			bitmap = BitmapUtil.scaleBitmap(filePath, 720f, 1280f);

			// 变为byte数组
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// The bytes are always JPEG at quality 80, whatever format the original file had, so
			// fileSuffix describes the source name rather than the encoded data.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
			byte[] imgByte = baos.toByteArray();

			// Logs the compressed byte count under the "size" tag at error level.
			Log.e("size", imgByte.length + "");

			// 用base64进行编码
			fileBase64 = Base64.encodeToString(imgByte, Base64.DEFAULT);

			// The locals fileSuffix, fileBase64 and fileName shadow the fields, which is why the
			// values are read through this. The base64 text from Base64.DEFAULT contains line
			// breaks. The three picture parameters are appended after the text ones.
			NameValuePair fileSuffix = new BasicNameValuePair(fileSuffixKey,
					this.fileSuffix);

			params.add(fileSuffix);

			NameValuePair fileBase64 = new BasicNameValuePair(fileBase64Key,
					this.fileBase64);

			params.add(fileBase64);

			NameValuePair fileName = new BasicNameValuePair(fileNameKey,
					this.fileName);

			params.add(fileName);

		}

		// Text and picture messages share this endpoint; they differ only in the extra parameters
		// added above.
		url = HttpHelper.postForm(
				"http://s.medapp.example/client/im/send.do", params);
		if (HttpHelper.isErrorResult(url)) {
			return "ERROR";
		} else {
			result = parser.parse(url);
			return "SUCCESS";
		}

	}

	@Override
	protected void initParser() {
		parser = new SendMessageParser();
	}

	@Override
	protected String doInBackground(Void... args) {
		return sendMessage(args);
	}

	@Override
	protected void onPostExecute(String result) {
		onSendFinished(result);
	}

	protected void onSendFinished(String status) {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}

		if ("ERROR".equals(status)) {
			showToast(activity, activity.getString(R.string.netErrorMsgStr),
					Toast.LENGTH_LONG);
		}

		// The listener is called even after "ERROR"; then no parse ran here, so result holds
		// whatever it had before.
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
		// Does nothing when no picture was built (a non-picture type, or the field set to null) or
		// the bitmap is already recycled, so it can be called more than once.
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
	}
}
