/*
 * Shows and edits the current user's profile: nickname, phone number and avatar. The display is
 * rebuilt from the application's current user on every resume, and edit mode swaps the labels for
 * inputs and shows the code fields. Changing the phone needs an image code to request an SMS code,
 * and then that SMS code on save. The avatar goes through an album or camera pick, a crop activity
 * and a handler message. Saving runs UserUpdateTask, and onUpdateResult stores the returned user
 * and closes the screen.
 */
package com.fenvorio.econuser.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.R;
import com.fenvorio.econuser.bean.LoginResultBean;
import com.fenvorio.econuser.task.SendSmsCodeTask;
import com.fenvorio.econuser.task.UserUpdateTask;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.util.DrawableLoader;
import com.fenvorio.econuser.util.SdCardUtil;
import com.fenvorio.econuser.util.SmsCodeObserver;
import com.fenvorio.econuser.util.UserPrefs;

import java.io.File;
import java.util.UUID;

/**
 * 个人信息
 * 
 */
public class UserInfoActivity extends BaseActivity{

	private TextView titleText;
	
	/**
	 * Fields without private, like this one, are visible to the other classes in this package that
	 * are given this activity.
	 */
	ImageView backButton;
	
	ImageView editButton;
	
	// 用户头像
	RelativeLayout userImgLayout;
	ImageView userImg;
	
	private TextView nickNameText;
	private EditText nickNameInput;
	
	private TextView phoneNumText;
	EditText phoneNumInput;
	
	private EditText codeInput;
	
	TextView codeTimeText;
	
	private EditText imgCodeInput;
	
	private ImageView userImgDetails;
	private ImageView nickNameDetails;
	private ImageView phoneNumDetails;
	
	private RelativeLayout codeLayout;
	private RelativeLayout imgCodeLayout;
	
	/**
	 * Created in initView and unregistered in onDestroy.
	 */
	SmsCodeObserver codeObserver = null;
	
	/**
	 * A random id made once per activity instance and sent with every SMS code request.
	 */
	String requestId;
	
	ImageView imageCode;
	
	// 弹出框 + 上传用 成员变量
	Bitmap avatarBitmap;
	int maxImageSize = 400;
	Dialog imageSelectDialog;
	private View dialogView;
	Button albumSelectBtn;
	Button takePictureBtn;
	Button cancelBtn;
	
	// 界面中的按钮监听类
	private View.OnClickListener clickListener = new UserInfoClickListener(this);
	
	boolean isCodeSending = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_info);
		// Created before initView, so it is set before any code request can be sent.
		requestId = UUID.randomUUID().toString();
		initView();
		// Login is checked after the views are built; LoginActivity is started on top, and this
		// activity is not finished.
		if(!EconApplication.loggedIn || null == EconApplication.getInstance().getCurrentUser()){
			startActivity(new Intent(this,LoginActivity.class));
		}
	}
	
	@Override
	protected void initData() {
		
	}
	
	@Override
	protected void initView() {
		titleText = (TextView)findViewById(R.id.title_bar_title);
		titleText.setText(getString(R.string.userInfoStr));
		
		backButton = (ImageView)findViewById(R.id.title_bar_left);
		backButton.setVisibility(View.VISIBLE);
		backButton.setImageResource(R.drawable.btn_back_selector);
		backButton.setOnClickListener(clickListener);
		
		editButton = (ImageView)findViewById(R.id.title_bar_right);
		editButton.setVisibility(View.VISIBLE);
		editButton.setImageResource(R.drawable.btn_edit_selector);
		editButton.setOnClickListener(clickListener);
		
		userImgLayout = (RelativeLayout)findViewById(R.id.userImgLayout);
		userImgLayout.setOnClickListener(clickListener);
		
		userImg = (ImageView)findViewById(R.id.userImg);
		
		nickNameInput = (EditText)findViewById(R.id.nickName);
		phoneNumInput = (EditText)findViewById(R.id.phoneNum);
		codeInput = (EditText)findViewById(R.id.codeInput);
		
		nickNameText = (TextView)findViewById(R.id.nickNameText);
		phoneNumText = (TextView)findViewById(R.id.phoneNumText);
		codeTimeText = (TextView)findViewById(R.id.codeTime);
		codeLayout = (RelativeLayout)findViewById(R.id.codeLayout);
		
		userImgDetails = (ImageView)findViewById(R.id.userImgDetails);
		nickNameDetails = (ImageView)findViewById(R.id.nickNameDetails);
		phoneNumDetails = (ImageView)findViewById(R.id.phoneNumDetails);
		
		imageCode = (ImageView)findViewById(R.id.imageCode);
		imageCode.setOnClickListener(clickListener);
		imgCodeLayout = (RelativeLayout)findViewById(R.id.imgCodeLayout);
		imgCodeInput = (EditText)findViewById(R.id.imgCodeInput);
		
		codeTimeText.setOnClickListener(clickListener);
		
		// The Handler is created on the thread running initView, and the observer is given the
		// code input field.
		codeObserver = new SmsCodeObserver(this, new Handler(), codeInput);
		
		// countdownTask and handler are field initializers, so they exist before onCreate calls
		// this; the runnable is started on a new thread each time initView runs.
		new Thread(countdownTask).start();
	}
	
	private void refreshUserInfo(){
		if(null != EconApplication.getInstance().getCurrentUser()){
			nickNameText.setText(EconApplication.getInstance().getCurrentUser().getNickName());
			phoneNumText.setText(EconApplication.getInstance().getCurrentUser().getCellphone());
			lastPhone = EconApplication.getInstance().getCurrentUser().getCellphone();
			
			String imgPath = EconApplication.getInstance().getCurrentUser().getLocalPic();
			// A local picture path takes priority and is prefixed with the image host; otherwise
			// the network picture URL is used as it is. With neither, no image is loaded.
			if(android.text.TextUtils.isEmpty(imgPath)){
				imgPath = EconApplication.getInstance().getCurrentUser().getNetPic();
			}
			else{
				imgPath = "http://img.app-server.example" + EconApplication.getInstance().getCurrentUser().getLocalPic();
			}
			if(!android.text.TextUtils.isEmpty(imgPath)){
				Drawable imgDrawable = DrawableLoader.getInstance().loadDrawable(imgPath,
						"user/",EconApplication.getInstance().getCurrentUser().getId(),new UserInfoImageCallback(this));
				// The drawable is set here only when the loader returns one right away.
				if(null != imgDrawable){
					userImg.setImageDrawable(imgDrawable);
				}
			}
		}
	}
	
	void sendSmsCode(String phoneNum){
		String imgCode = imgCodeInput.getText().toString();
		// Without an image code, nothing is sent and no countdown starts.
		if(android.text.TextUtils.isEmpty(imgCode)){
			showToast(this, "请输入图形验证码！", 1);
		}
		else{
			SendSmsCodeTask task = new SendSmsCodeTask(this,phoneNum,imgCode,requestId);
			task.setListener(new PhoneCheckCallback(this));
			task.execute();
			
			// Queues a MSG_COUNTDOWN message holding 60 under countdownKey, delivered to
			// UserInfoHandler one second later.
			Message msg = new Message();
			msg.what = MSG_COUNTDOWN;
			Bundle bundle = new Bundle();
			bundle.putInt(countdownKey, 60);
			msg.setData(bundle);
			handler.sendMessageDelayed(msg, 1000);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Refreshed on every resume, so changes to the current user appear when the user returns
		// to this screen.
		refreshUserInfo();
	}
	
	/**
	 * 进入编辑状态
	 */
	final void enterEditMode(){
		userImgDetails.setVisibility(View.VISIBLE);
		nickNameDetails.setVisibility(View.VISIBLE);
		phoneNumDetails.setVisibility(View.VISIBLE);
		codeLayout.setVisibility(View.VISIBLE);
		imgCodeLayout.setVisibility(View.VISIBLE);
		nickNameText.setVisibility(View.INVISIBLE);
		phoneNumText.setVisibility(View.INVISIBLE);
		nickNameInput.setVisibility(View.VISIBLE);
		phoneNumInput.setVisibility(View.VISIBLE);
		// The inputs start from the values currently shown, so fields left unchanged are saved as
		// they were.
		nickNameInput.setText(nickNameText.getText().toString());
		phoneNumInput.setText(phoneNumText.getText().toString());
	}
	
	/**
	 * 退出编辑状态
	 */
	public void exitEditMode(){
		// The labels are not refreshed from the inputs here; they change only on the next
		// refreshUserInfo.
		nickNameText.setVisibility(View.VISIBLE);
		phoneNumText.setVisibility(View.VISIBLE);
		nickNameText.setPadding(10, 10, 10, 10);
		nickNameInput.setVisibility(View.INVISIBLE);
		phoneNumInput.setVisibility(View.INVISIBLE);
		codeLayout.setVisibility(View.INVISIBLE);
		imgCodeLayout.setVisibility(View.INVISIBLE);
		editButton.setImageResource(R.drawable.btn_edit_selector);
	}
	
	final void saveUserInfo(){
		String nickName = nickNameInput.getText().toString();
		if(android.text.TextUtils.isEmpty(nickName)){
			showToast(this,getString(R.string.nickNameIsNullStr), 1);
			return;
		}
		String cellphone = phoneNumInput.getText().toString();
		
		// 没有修改手机号码时验证码不用输入
		String code = "";
		// The code is required only when the phone differs from the one shown; keeping the same
		// number sends an empty code.
		if(!cellphone.equals(phoneNumText.getText().toString())){
			code = codeInput.getText().toString();
			if(android.text.TextUtils.isEmpty(code)){
				showToast(this,getString(R.string.codeIsNullStr), 1);
				return;
			}
		}
		
		lastPhone.equals(cellphone);
		String type = EconApplication.getInstance().getCurrentUser().getLoginType();
		String userId = EconApplication.getInstance().getCurrentUser().getId();
		// avatarBitmap is passed even when no new image was chosen and it is null.
		UserUpdateTask task = new UserUpdateTask(this,nickName,cellphone,code,avatarBitmap,type,userId);
		task.setListener(new LoginResultCallback(this));
		task.execute();
	}
	
	void onUpdateResult(LoginResultBean result){
		if(null != result){
			showToast(this, result.getContent(), 1);
			// Success needs both a user id and a success value equal to successCode.
			if(null != result.getUser().getId() && successCode.equals(result.getSuccess())){
				if(null != avatarBitmap){
					// 缓存头像
					String fileName = DrawableLoader.getBaseName(result.getUser().getLocalPic());
					// The bitmap is saved under the base name of the returned local path and
					// cached under the same host-prefixed URL that refreshUserInfo builds, so the
					// next load can find it.
					SdCardUtil.saveBitmap(avatarBitmap, "user/", fileName);
					DrawableLoader.getInstance().cacheBitmap("http://img.app-server.example" + result.getUser().getLocalPic(), avatarBitmap);
				}
				EconApplication.getInstance().setUser(result.getUser());
				// 保存用户登录信息
				UserPrefs.getInstance(this).saveUser(result.getUser());
				finish();
			}
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	private final int REQUEST_ALBUM = 100;
	private final int REQUEST_CAMERA = 101;
	private final int REQUEST_CROP = 103;
	
	@Override
	public void onDestroy() {
		if(codeObserver != null){
			codeObserver.unregister();
		}
		super.onDestroy();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Album picks that carry data and all camera results go to cropImage; a crop that carries
		// data holds the final bitmap.
		if (requestCode == REQUEST_ALBUM && resultCode == RESULT_OK && data != null) {
			cropImage(data.getData());
		} else if (requestCode == REQUEST_CAMERA) {
			// The camera branch reads a fixed temp.jpg path under external storage instead of the
			// returned intent.
			File file = new File(Environment.getExternalStorageDirectory() + "/econ/temp.jpg");
			cropImage(Uri.fromFile(file));
		} else if (requestCode == REQUEST_CROP && resultCode == RESULT_OK && data != null) {
			handleCropResult(data);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * What codes for the handler messages; countdownKey names the seconds value in the countdown
	 * bundle.
	 */
	int MSG_COUNTDOWN = 200;
	String countdownKey = "KEY_TIME";
	// 头像选择 相关视图更更新
	int MSG_AVATAR = 300;
	
	private String lastPhone = "";
	
	Handler handler = new UserInfoHandler(this);
	
	Runnable countdownTask = new UserInfoCaptchaRunnable(this);
	
	/**
	 * Passes a non-null avatar bitmap to the handler as MSG_AVATAR; a null bitmap is dropped.
	 */
	private void sendAvatarMessage(Bitmap avatarBitmap){
		if(null != avatarBitmap){
			Message msg = new Message();
			msg.what = MSG_AVATAR;
			msg.obj = avatarBitmap;
			handler.sendMessage(msg);
		}
	}
	
	private void handleCropResult(Intent data) {
		Bundle extras = data.getExtras();
		if (extras != null) {
			// The crop request asks for return-data, so the bitmap arrives under the extra named
			// data.
			sendAvatarMessage((Bitmap) extras.getParcelable("data"));
		}
	}

	public void cropImage(Uri uri) {
		// Requests a square crop scaled to 120 by 120 and returned inline in the result; the
		// answer comes back through onActivityResult as REQUEST_CROP.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 120);
		intent.putExtra("outputY", 120);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, REQUEST_CROP);
	}
	
	final void showImageSelectDialog(){
		// The dialog and its buttons are built once and reused, and all three buttons share the
		// activity's click listener.
		if(null == imageSelectDialog){
			dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_conversation_image_select, null);
			imageSelectDialog = DialogFactory.createBottomDialog(this, dialogView);
			
			albumSelectBtn = (Button) dialogView.findViewById(R.id.albumSelectBtn);
			takePictureBtn = (Button) dialogView.findViewById(R.id.takePictureBtn);
			cancelBtn = (Button) dialogView.findViewById(R.id.cancelBtn);
			albumSelectBtn.setOnClickListener(clickListener);
			takePictureBtn.setOnClickListener(clickListener);
			cancelBtn.setOnClickListener(clickListener);
		}
		imageSelectDialog.show();
	}
}
