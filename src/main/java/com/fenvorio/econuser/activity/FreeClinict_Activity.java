/*
 * Builds the free consult form for one patient, with text fields, a picture grid and a progress
 * dialog for picture uploads. onCreate reads the patient id, name, sex and doctor image from the
 * extras set by FreeClinicListActivity.openClinic and sets the greeting. Pictures come back
 * through onActivityResult, from the album under request 6000 or from the camera under request
 * 6001. Each picture is uploaded by its own UploadCoursePicTask while the shared upload dialog
 * counts progress in totalPicCount and uploadedCount. A long press deletes a picture through
 * deleteHealthPic. A single ConsultSubmitClickListener handles the title buttons, the picture
 * prompt and the three buttons of the image-select dialog.
 */
package com.fenvorio.econuser.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.adapter.FreeClinicPicAdapter;
import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.GalleryBean;
import com.fenvorio.econuser.bean.HealthFileDCPicBean;
import com.fenvorio.econuser.bean.SysAlbumPicBean;
import com.fenvorio.econuser.bean.SysAlbumPicListBean;
import com.fenvorio.econuser.task.DeleteTradeLeadsPicTask;
import com.fenvorio.econuser.task.UploadCoursePicTask;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.util.GridUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 义诊咨询：填写问题及图片，提交给选定的医生
 */
public class FreeClinict_Activity extends BaseActivity {
	ScrollView contentScroll;
	View leftButton;
	View rightButtonText;
	EditText searchInput;
	EditText beforeCareInput;
	EditText otherDiseaseInput;
	EditText questionInput;
	View selectPicText;
	GridView picGrid;
	/**
	 * The same list object backs picAdapter, so code that changes it must notify that adapter.
	 * openPicGallery and deleteHealthPic index into it.
	 */
	List<HealthFileDCPicBean> healthPics; // 图片列表
	FreeClinicPicAdapter picAdapter;
	String patientId;
	// 提交后的订单ID
	String patientIdFilter;
	/**
	 * Read from KEY_DOCTOR_IMG in onCreate.
	 */
	String doctorImageUrl;
	Dialog imageSelectDialog;
	View albumButton;
	View cameraButton;
	View cancelButton;

	// 上传图片
	Dialog uploadDialog;
	/**
	 * Shows uploadedCount inside the upload dialog; the total appears in that dialog's totalSize
	 * view.
	 */
	TextView uploadedCountText;
	/**
	 * Reset for each batch in onActivityResult. For example, picking 3 album photos sets it to 3
	 * and shows "0" out of "3".
	 */
	int totalPicCount;
	int uploadedCount;

	/**
	 * Request 6001 is ignored unless this file was set before the camera was opened.
	 */
	File cameraImageFile; // 照相机照片

	/**
	 * Created with the field initializer, so it exists before initView wires it to the title
	 * buttons, selectPicText and the dialog buttons.
	 */
	private View.OnClickListener clickListener = new ConsultSubmitClickListener(this);

	/**
	 * initView runs first because the greeting and name views are filled in right after it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_freeconsult);
		initView();
		patientId = getIntent().getStringExtra("KEY_PATIENT_ID");
		doctorImageUrl = getIntent().getStringExtra("KEY_DOCTOR_IMG");
		((TextView) findViewById(R.id.patientNameId)).setText(getIntent().getStringExtra("KEY_PATIENT_NAME"));
		// Only the exact value "男" gives the male greeting. Any other value, including a missing
		// extra, gives the female one.
		if ("男".equals(getIntent().getStringExtra("KEY_PATIENT_SEX"))) {
			((TextView) findViewById(R.id.sexTextView)).setText("先生，您好！");
		} else {
			((TextView) findViewById(R.id.sexTextView)).setText("女士 ，您好！");
		}
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initView() {
		contentScroll = (ScrollView) findViewById(R.id.freeconsultScroll);
		ImageView backButton = (ImageView) findViewById(R.id.title_bar_left);
		backButton.setImageResource(R.drawable.btn_back_selector);
		backButton.setVisibility(View.VISIBLE);
		leftButton = backButton;
		leftButton.setOnClickListener(clickListener);
		((TextView) findViewById(R.id.title_bar_title)).setText(getString(R.string.freeClinicStr));
		rightButtonText = findViewById(R.id.title_bar_right);
		rightButtonText.setOnClickListener(clickListener);

		searchInput = (EditText) findViewById(R.id.searchKey);
		beforeCareInput = (EditText) findViewById(R.id.beforeCareEt);
		otherDiseaseInput = (EditText) findViewById(R.id.otherDiseaseEt);
		questionInput = (EditText) findViewById(R.id.questionEt);
		selectPicText = findViewById(R.id.selectPicText);
		selectPicText.setOnClickListener(clickListener);
		picGrid = (GridView) findViewById(R.id.dCPicGridView);
		picGrid.setOnItemClickListener(new ConsultImageItemClickListener(this));
		// A long press on a grid item is the delete path, and an ordinary tap opens the gallery.
		picGrid.setOnItemLongClickListener(new FreeClinicPicLongClickListener(this));

		healthPics = new ArrayList<HealthFileDCPicBean>();
		picAdapter = new FreeClinicPicAdapter(healthPics, this, picGrid);
		picGrid.setAdapter(picAdapter);
		GridUtils.fixHeight(picGrid);

		// 上传进度对话框
		uploadDialog = new Dialog(this, R.style.econLittleProgressBar);
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_prograss_upload_pic, null);
		uploadDialog.setContentView(view);
		// The dialog cannot be closed by the back key or by a tap outside, so it stays up until
		// code dismisses it.
		uploadDialog.setCanceledOnTouchOutside(false);
		uploadDialog.setCancelable(false);
		Window window = uploadDialog.getWindow();
		window.setGravity(Gravity.CENTER);
		DisplayMetrics dm = getResources().getDisplayMetrics();
		// setLayout takes pixels. Screens with density 3.0 or more get a 600x200 window, and all
		// others get 400x120.
		if (dm.density >= 3.0) {
			window.setLayout(600, 200);
		} else {
			window.setLayout(400, 120);
		}
		uploadedCountText = (TextView) view.findViewById(R.id.uploadedSize);
	}

	/**
	 * 查看大图，从点击的图片开始
	 */
	void openPicGallery(HealthFileDCPicBean picBean) {
		// Builds one gallery entry per picture, holding its id and big image, in grid order.
		GalleryBean galleryBean = new GalleryBean();
		List<BaseBean> infoList = new ArrayList<BaseBean>();
		int currentIndex = 0;
		for (int i = 0; i < healthPics.size(); i++) {
			BaseBean pictureBean = new BaseBean();
			pictureBean.setId(healthPics.get(i).getId());
			pictureBean.setContent(healthPics.get(i).getBigImage());
			infoList.add(pictureBean);
			// Matches by reference, not equals. If the bean is not in the list, the gallery opens
			// at index 0. For example, tapping the third picture opens it at index 2.
			if (healthPics.get(i) == picBean) {
				currentIndex = i;
			}
		}
		galleryBean.setImgList(infoList);
		galleryBean.setCurrentItemIndex(currentIndex);
		Intent intent = new Intent(this, EconConversationGalleryActivity.class);
		intent.putExtra("galleryBean", galleryBean);
		startActivity(intent);
		// The zoom animation replaces the default enter transition, and 0 leaves the exit
		// animation unset.
		overridePendingTransition(R.anim.zoom_enter_gallery, 0);
	}

	/**
	 * 选择图片对话框
	 */
	void showImageSelectDialog() {
		// The dialog and its buttons are built once, on first use. Later calls only show it again.
		if (imageSelectDialog == null) {
			View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_conversation_image_select, null);
			imageSelectDialog = DialogFactory.createBottomDialog(this, dialogView);
			albumButton = dialogView.findViewById(R.id.albumSelectBtn);
			cameraButton = dialogView.findViewById(R.id.takePictureBtn);
			cancelButton = dialogView.findViewById(R.id.cancelBtn);
			((TextView) dialogView.findViewById(R.id.titleText)).setText("选择照片");
			albumButton.setOnClickListener(clickListener);
			cameraButton.setOnClickListener(clickListener);
			cancelButton.setOnClickListener(clickListener);
		}
		imageSelectDialog.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Stays empty for any other request code, a non-OK result or missing data, and then
		// nothing is uploaded.
		List<SysAlbumPicBean> pics = new ArrayList<SysAlbumPicBean>();
		if (requestCode == 6000 && resultCode == RESULT_OK && data != null) {// 相册返回
			SysAlbumPicListBean picBean = (SysAlbumPicListBean) data.getSerializableExtra("KEY_SYSALBUM");
			if (picBean != null) {
				pics.addAll(picBean.getAlbumPicList());
			}
		} else if (requestCode == 6001 && resultCode == RESULT_OK && cameraImageFile != null) {// 照相返回
			SysAlbumPicBean bean = new SysAlbumPicBean();
			bean.setPicPath(cameraImageFile.getAbsolutePath());
			pics.add(bean);
		}
		// Counters are reset before the dialog is shown, so a new batch never starts from an old
		// count.
		if (pics.size() > 0) {
			totalPicCount = pics.size();
			uploadedCount = 0;
			uploadedCountText.setText(String.valueOf(uploadedCount));
			((TextView) uploadDialog.findViewById(R.id.totalSize)).setText(String.valueOf(totalPicCount));
			uploadDialog.show();
			// Each picture gets its own task started right away. All of them report to a
			// FreeClinicUploadCallback bound to this activity.
			for (SysAlbumPicBean pic : pics) {
				UploadCoursePicTask task = new UploadCoursePicTask(this, pic.getPicPath(), "consult");
				// The task's own dialog is turned off because the shared upload dialog already
				// shows progress.
				task.setShowDialog(false);
				task.setListener(new FreeClinicUploadCallback(this));
				task.execute();
			}
		}
		// super is called for every result, whether or not pictures were handled.
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * position must be a valid index into healthPics. The callback gets the same position, and the
	 * item is removed from the list there only after the server replies.
	 */
	public void deleteHealthPic(int position) {
		DeleteTradeLeadsPicTask task = new DeleteTradeLeadsPicTask(this, healthPics.get(position).getId());
		task.setShowDialog(true);
		task.setListener(new FreeClinicDeleteCallback(this, position));
		task.execute();
	}

}
