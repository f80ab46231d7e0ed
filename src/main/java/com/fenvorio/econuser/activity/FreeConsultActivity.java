/*
 * Collects a free-consultation form for the patient whose id, name and sex arrive as intent
 * extras, and lets the user attach pictures to it. Tapping the picture button opens a bottom
 * dialog for album or camera, and the chosen pictures come back through onActivityResult. Each
 * picture then gets its own UploadCoursePicTask while one progress dialog shows the done and total
 * counts. picList backs the grid adapter. Tapping a grid item opens a gallery at its index, and
 * deletePic sends a server delete by id. Clicks and task results go to separate listener and
 * callback classes that are handed this activity and use its package-private fields.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.adapter.FreeConsultPicAdapter;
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

public class FreeConsultActivity extends BaseActivity {
	ScrollView scrollView;
	private TextView titleText;
	ImageView backButton;
	TextView rightButton;

	private TextView patientNameText;
	private TextView sexText;
	EditText searchEdit;
	EditText beforeCareEdit;
	EditText otherDiseaseEdit;
	EditText questionEdit;
	TextView selectPicText;
	GridView picGrid;
	List<HealthFileDCPicBean> picList; // 图片列表
	FreeConsultPicAdapter picAdapter;
	String consultId;
	String patientId;
	private String patientName;
	private String patientSex;
	Dialog selectDialog;
	private TextView selectDialogTitle;
	private View selectDialogView;
	Button albumSelectBtn;
	Button takePictureBtn;
	Button cancelBtn;
	
	// 上传图片
	Dialog uploadDialog;
	TextView uploadedSizeText;
	private TextView totalSizeText;
	/**
	 * Set by uploadSelectedPics: totalCount is the size of the current batch and uploadedCount
	 * restarts at zero for every batch, both shown in the upload dialog.
	 */
	int totalCount;
	int uploadedCount;

	
	
	/**
	 * Read when the camera request returns; if it is still null, that camera result is ignored.
	 */
	File photoFile; // 照相机照片
	/**
	 * Holds only the current batch, because each album or camera result clears it before adding
	 * its pictures.
	 */
	private List<SysAlbumPicBean> selectedPics;

	/**
	 * Matched against requestCode in onActivityResult to tell album results from camera results.
	 */
	private final int albumRequestCode = 5000;
	private final int cameraRequestCode = 5001;

	/**
	 * A field initializer, so it already exists before onCreate calls initView and wires the
	 * buttons to it.
	 */
	private View.OnClickListener clickListener = new FreeConsultClickListener(
			this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_freeconsult);
		// Runs before the extras are read, so patientNameText and sexText exist when they are
		// filled below.
		initView();
		patientId = getIntent().getStringExtra("KEY_PATIENT_ID");
		patientName = getIntent().getStringExtra("KEY_PATIENT_NAME");
		patientSex = getIntent().getStringExtra("KEY_PATIENT_SEX");
		patientNameText.setText(patientName);
		// Only the exact value "男" gives the 先生 greeting; a null, empty or any other value gets
		// the 女士 greeting.
		if("男".equals(patientSex)){
			sexText.setText("先生，您好！");
		}else{
			sexText.setText("女士 ，您好！");
		}
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initView() {
		// 滚动控件
		scrollView = (ScrollView)findViewById(R.id.freeconsultScroll);
		
		backButton = (ImageView)findViewById(R.id.title_bar_left);
		backButton.setImageResource(R.drawable.btn_back_selector);
		titleText = (TextView) findViewById(R.id.title_bar_title);
		titleText.setText(getResources().getString(R.string.freeConsultStr));
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(clickListener);

		patientNameText = (TextView)findViewById(R.id.patientNameId);
		searchEdit = (EditText)findViewById(R.id.searchKey);
		rightButton = (TextView)findViewById(R.id.title_bar_right);
		sexText = (TextView)findViewById(R.id.sexTextView);
		rightButton.setOnClickListener(clickListener);

		beforeCareEdit = (EditText)findViewById(R.id.beforeCareEt);
		otherDiseaseEdit = (EditText)findViewById(R.id.otherDiseaseEt);
		questionEdit = (EditText)findViewById(R.id.questionEt);
		selectPicText = (TextView)findViewById(R.id.selectPicText);
		selectPicText.setOnClickListener(clickListener);
		picGrid = (GridView)findViewById(R.id.dCPicGridView);
		picGrid.setOnItemClickListener(new FreeConsultItemClickListener(this));
		picGrid.setOnItemLongClickListener(new FreeConsultItemLongClickListener(this));
		
		picList = new ArrayList<HealthFileDCPicBean>();
		picAdapter = new FreeConsultPicAdapter(picList,this,picGrid);
		picGrid.setAdapter(picAdapter);
		GridUtils.fixHeight(picGrid);
		
		selectedPics = new ArrayList<SysAlbumPicBean>();
		// Only builds the progress dialog and does not show it; uploadSelectedPics relies on
		// uploadDialog and its two count views already existing.
		showUploadDialog();
	}


	/**
	 * Back and outside touches cannot close the dialog, so it stays up until code dismisses it.
	 */
	private void showUploadDialog() {
		uploadDialog = new Dialog(this,R.style.econLittleProgressBar);
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_prograss_upload_pic, null);
		uploadDialog.setContentView(view);
		uploadDialog.setCanceledOnTouchOutside(false);
		uploadDialog.setCancelable(false);
		Window window = uploadDialog.getWindow();
		window.setGravity(Gravity.CENTER);
		DisplayMetrics dm = this.getResources().getDisplayMetrics();
		// Sizes are raw pixels: a density of 3.0 or more gets 600x200, while a density of 2.0
		// falls to 400x120.
		if (dm.density >= 3.0) {
			window.setLayout(600, 200);
		} else {
			window.setLayout(400, 120);
		}
		
		uploadedSizeText = (TextView)view.findViewById(R.id.uploadedSize);
		totalSizeText = (TextView)view.findViewById(R.id.totalSize);
	}

	
	/**
	 * Copies each picture's id and big-image URL into BaseBeans, then takes the index of the first
	 * entry whose URL equals the tapped picture's. For example, tapping the third of three
	 * pictures opens the gallery at index 2. With no match or an empty list, the index stays 0.
	 */
	void showGallery(HealthFileDCPicBean picBean) {
		GalleryBean galleryBean = new GalleryBean();
		List<BaseBean> infoList = new ArrayList<BaseBean>();
		String currentUrl = picBean.getBigImage();
		int currentIndex = 0;
		if (picList != null && picList.size() > 0) {
			for (HealthFileDCPicBean pic : picList) {
				BaseBean pictureBean = new BaseBean();
				pictureBean.setId(pic.getId());
				pictureBean.setContent(pic.getBigImage());
				infoList.add(pictureBean);
			}
			if (infoList.size() > 0) {
				for (int i = 0; i < infoList.size(); i++) {
					BaseBean tempBaseBean = infoList.get(i);
					if (currentUrl.equals(tempBaseBean.getContent())) {
						currentIndex = i;
						break;
					}
				}
			}
		}
		galleryBean.setImgList(infoList);
		galleryBean.setCurrentItemIndex(currentIndex);
		Intent intent = new Intent(this, EconConversationGalleryActivity.class);
		// The startActivity override below checks for this same extra key to pick the zoom-in
		// transition.
		intent.putExtra("galleryBean", galleryBean);
		this.startActivity(intent);
	}

	
	/**
	 * 选择图片对话框
	 */
	final void showImageSelectDialog() {
		// Built and wired only on the first call; later calls reuse the same dialog and just show
		// it.
		if (selectDialog == null) {
			selectDialogView = LayoutInflater.from(this).inflate(
					R.layout.dialog_conversation_image_select, null);
			selectDialog = DialogFactory.createBottomDialog(this,
					selectDialogView);
			albumSelectBtn = (Button) selectDialogView
					.findViewById(R.id.albumSelectBtn);
			takePictureBtn = (Button) selectDialogView
					.findViewById(R.id.takePictureBtn);
			cancelBtn = (Button) selectDialogView.findViewById(R.id.cancelBtn);
			selectDialogTitle = (TextView) selectDialogView
					.findViewById(R.id.titleText);
			selectDialogTitle.setText("选择照片");
			// 按钮
			albumSelectBtn.setOnClickListener(clickListener);
			takePictureBtn.setOnClickListener(clickListener);
			cancelBtn.setOnClickListener(clickListener);
		}
		selectDialog.show();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The album branch needs a non-null data intent for its picture list. The camera branch
		// ignores data and uses the file at photoFile.
		if (requestCode == albumRequestCode && resultCode == RESULT_OK
				&& data != null) {// 相册返回
			SysAlbumPicListBean picBean = (SysAlbumPicListBean) data
					.getSerializableExtra("KEY_SYSALBUM");
			if (picBean != null) {
				selectedPics.clear();
				selectedPics.addAll(picBean.getAlbumPicList());
				uploadSelectedPics();
			}
		} else if (requestCode == cameraRequestCode && resultCode == RESULT_OK) {// 照相返回
			if (photoFile != null) {
				String picPath = photoFile.getAbsolutePath();
				SysAlbumPicBean bean = new SysAlbumPicBean();
				bean.setPicPath(picPath);
				selectedPics.clear();
				selectedPics.add(bean);
				uploadSelectedPics();
			}
		}
		// Called for every request code, after this class has handled its own two codes.
		super.onActivityResult(requestCode, resultCode, data);

	}

	private void uploadSelectedPics() {
		// A dialog still showing from an earlier batch is closed before the counts reset; an empty
		// batch then returns with no dialog showing.
		if (uploadDialog.isShowing()) {
			uploadDialog.dismiss();
		}
		if (selectedPics == null || selectedPics.size() <= 0) {
			return;
		}
		totalCount = selectedPics.size();
		uploadedCount = 0;
		uploadedSizeText.setText(String.valueOf(uploadedCount));
		totalSizeText.setText(String.valueOf(totalCount));
		uploadDialog.show();
		// Each picture gets its own task and callback, so the uploads are separate requests. For
		// example, three album pictures show "0" and "3" and start three tasks.
		for (int i = 0; i < totalCount; i++) {
			SysAlbumPicBean detailBean = selectedPics.get(i);
			UploadCoursePicTask task = new UploadCoursePicTask(this,
					detailBean.getPicPath(), "consult");
			// The per-task dialog is switched off because the shared upload dialog already shows
			// progress.
			task.setShowDialog(false);
			task.setListener(new FreeConsultUploadCallback(this));
			task.execute();
		}
	}

	/**
	 * position must be a valid index into picList; the callback receives it along with this
	 * activity.
	 */
	public void deletePic(int position){
		HealthFileDCPicBean pic = picList.get(position);
		if(pic != null){
			DeleteTradeLeadsPicTask task = new DeleteTradeLeadsPicTask(this, pic.getId());
			task.setShowDialog(true);
			task.setListener(new FreeConsultDeleteCallback(this,position));
			task.execute();
		}
	}
	
	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
		if (null != intent.getSerializableExtra("galleryBean")) {
			overridePendingTransition(R.anim.zoom_enter_gallery, 0);
		}
	}

}
