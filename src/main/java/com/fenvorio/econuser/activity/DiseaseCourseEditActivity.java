/*
 * Edits an existing disease-course record passed in through the launching intent: it fills the
 * date, type, remark and picture grid from that record, lets the user change them, and sends them
 * to the server. Pictures picked from an album screen or taken with the camera come back through
 * onActivityResult, which fills albumPicList and starts one upload task per picture while a
 * non-cancelable progress dialog shows the counts. The year, month and day fields are shared by
 * the date picker, the date label and submitCourse, with month kept zero-based as Calendar gives
 * it. On submit the type is the first checked entry in typeList and the picture ids in picList
 * become the proof array. Listener and callback objects built with this activity handle clicks,
 * grid taps, date changes and task results.
 */
package com.fenvorio.econuser.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.adapter.ConsultTypeAdapter;
import com.fenvorio.econuser.adapter.HealthFileDcPicAdapter;
import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.DCTypeBean;
import com.fenvorio.econuser.bean.GalleryBean;
import com.fenvorio.econuser.bean.HealthFileDCBean;
import com.fenvorio.econuser.bean.HealthFileDCPicBean;
import com.fenvorio.econuser.bean.SysAlbumPicBean;
import com.fenvorio.econuser.bean.SysAlbumPicListBean;
import com.fenvorio.econuser.task.DeleteTradeLeadsPicTask;
import com.fenvorio.econuser.task.SaveCourseDiseaseTask;
import com.fenvorio.econuser.task.UploadCoursePicTask;
import com.fenvorio.econuser.util.DialogFactory;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

public class DiseaseCourseEditActivity extends BaseActivity{
	RelativeLayout dateLayout;
	RelativeLayout picLayout;
	RelativeLayout remarkLayout;
	
	TextView dateText;
	TextView remarkText;
	GridView picGridView;
	/**
	 * Separate list filled from the record's pictures, so adding or removing entries here leaves
	 * the record bean's own list object untouched; deletePic indexes into it by grid position and
	 * submitCourse sends its ids in this order.
	 */
	List<HealthFileDCPicBean> picList;
	HealthFileDcPicAdapter picAdapter;
	
	private GridView typeGridView;
	ConsultTypeAdapter typeAdapter;
	/**
	 * Four fixed entries built by initTypeList; at most one starts checked, the one whose name
	 * matches the record's stored type.
	 */
	List<DCTypeBean> typeList;
	
	Dialog imageSelectDialog;
	private View imageSelectView;
	private TextView imageSelectTitle;
	Button albumButton;
	Button cameraButton;
	Button cancelButton;
	
	Dialog uploadDialog;
	TextView uploadedSizeText;
	private TextView totalSizeText;
	/**
	 * Reset for each batch by uploadPics and written into the upload dialog's two text views.
	 */
	int totalCount;
	int uploadedCount;
	
	/**
	 * Request codes that onActivityResult uses to tell the album, camera and remark results apart.
	 */
	private final int ALBUM_REQUEST_CODE = 4000;
	private final int CAMERA_REQUEST_CODE = 4001;
	private final int REMARK_REQUEST_CODE = 4002;
	
	/**
	 * Read only in the camera branch of onActivityResult; its absolute path is what gets uploaded,
	 * and a null file means the result is ignored.
	 */
	File cameraFile;
	private List<SysAlbumPicBean> albumPicList;
	private DatePickerDialog datePicker;
	/**
	 * Month is zero-based as Calendar returns it (January is 0), so both the label and the
	 * submitted date add 1.
	 */
	int year;
	int month;
	int day;
	
	/**
	 * From the KEY_ID extra; sent to the save task together with the record's own id.
	 */
	String courseId;
	private HealthFileDCBean healthFile;
	
	private TextView titleBarText;
	ImageView titleBarLeft;
	ImageView titleBarRight;
	
	/**
	 * Created at field initialisation, so they already exist when initView and the lazily built
	 * dialogs attach them.
	 */
	private View.OnClickListener clickListener = new DiseaseCourseEditClickListener(this);
	private DatePickerDialog.OnDateSetListener dateSetListener = new DiseaseCourseEditDateSetListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_disease_course_add);
		courseId = getIntent().getStringExtra("KEY_ID");
		// The intent must carry this bean: initView reads its remark, pictures, date and type
		// without a null check.
		healthFile = (HealthFileDCBean)getIntent().getSerializableExtra("KEY_HEALTHFILE_DC");
		initView();
	}

	@Override
	protected void initView() {
		titleBarText = (TextView) findViewById(R.id.title_bar_title);
		titleBarText.setText("病程编辑");
		
		titleBarLeft = (ImageView) findViewById(R.id.title_bar_left);
		titleBarLeft.setImageResource(R.drawable.btn_back_selector);
		titleBarLeft.setVisibility(View.VISIBLE);
		titleBarLeft.setOnClickListener(clickListener);
		
		titleBarRight = (ImageView) findViewById(R.id.title_bar_right);
		titleBarRight.setImageResource(R.drawable.btn_done_selector);
		titleBarRight.setVisibility(View.VISIBLE);
		titleBarRight.setOnClickListener(clickListener);
		
		remarkText = (TextView) findViewById(R.id.remark);
		remarkText.setText(healthFile.getRemark());
		remarkText.setOnClickListener(clickListener);
		remarkLayout = (RelativeLayout) findViewById(R.id.remarkLayout);
		remarkLayout.setOnClickListener(clickListener);
		
		dateLayout = (RelativeLayout) findViewById(R.id.dateLayout);
		dateLayout.setOnClickListener(clickListener);
		
		picLayout = (RelativeLayout) findViewById(R.id.picLayout);
		picLayout.setOnClickListener(clickListener);
		
		dateText = (TextView) findViewById(R.id.dcDate);
		dateText.setOnClickListener(clickListener);
		// Runs only after dateText is found, because initDate ends by writing into it through
		// updateDateText.
		initDate();
		
		picGridView = (GridView) findViewById(R.id.dCPicGridView);
		picGridView.setOnItemClickListener(new DiseaseCourseEditPicItemClickListener(this));
		picGridView.setOnItemLongClickListener(new DiseaseCourseEditPicItemLongClickListener(this));
		picList = new ArrayList<HealthFileDCPicBean>();
		picList.addAll(healthFile.getDcPicList());
		picAdapter = new HealthFileDcPicAdapter(picList, this, picGridView);
		picGridView.setAdapter(picAdapter);
		
		typeGridView = (GridView) findViewById(R.id.dCTypeGridView);
		typeGridView.setOnItemClickListener(new DiseaseCourseTypeClickListener(this));
		// Must come before the adapter is built, since typeList stays null until initTypeList
		// creates it.
		initTypeList();
		typeAdapter = new ConsultTypeAdapter(typeList, this);
		typeGridView.setAdapter(typeAdapter);
		
		albumPicList = new ArrayList<SysAlbumPicBean>();
		
		// Built up front so uploadPics can show it and update its count views right away.
		initUploadDialog();
	}
	
	@Override
	public void onStop(){
		super.onStop();
		
	}
	
	@Override
	public void onDestroy(){
		super.onDestroy();
	}
	
	/**
	 * The dialog can only be closed by code: back presses and outside touches are disabled. Its
	 * window is sized in raw pixels, 600 by 200 when screen density is at least 3.0 and 400 by 120
	 * otherwise.
	 */
	private void initUploadDialog(){
		uploadDialog = new Dialog(this, R.style.econLittleProgressBar);
		LayoutInflater inflater = LayoutInflater.from(this);
		View dialogView = inflater.inflate(R.layout.dialog_prograss_upload_pic, null);
		uploadDialog.setContentView(dialogView);
		uploadDialog.setCanceledOnTouchOutside(false);
		uploadDialog.setCancelable(false);
		
		Window dialogWindow = uploadDialog.getWindow();
		
		dialogWindow.setGravity(Gravity.CENTER);
		DisplayMetrics d = getResources().getDisplayMetrics();
		if(d.density >= 3.0){
			dialogWindow.setLayout(600, 200);
		}else{
			dialogWindow.setLayout(400, 120);
		}
		
		uploadedSizeText = (TextView)dialogView.findViewById(R.id.uploadedSize);
		totalSizeText = (TextView)dialogView.findViewById(R.id.totalSize);
	}

	@Override
	protected void initData() {
	}

	final void submitCourse(){
		// Builds yyyy-MM-dd from the shared fields with zero padding; for example month 2 and day
		// 7 give the suffix "-03-07". The leading unary plus keeps year numeric before the string
		// joins start.
		String date = +year+
				"-"+(month+1 < 10?"0"+(month+1):(month+1))+
					"-"+(day < 10?"0"+day:day);
		// Stays empty when no type is checked; when several are checked, the first one in list
		// order wins.
		String type = "";
		for(int i=0; i<typeList.size(); i++){
			DCTypeBean bean = typeList.get(i);
			if(bean.isChecked()){
				type = bean.getTypeName();
				break;
			}
		}
		String remark = remarkText.getText().toString();
		// The proof is a JSON array of picture ids in grid order; an empty picture list gives
		// "[]".
		JSONArray array = new JSONArray();
		if(picList != null && picList.size() > 0){
			for(int i=0; i<picList.size(); i++){
				array.put(picList.get(i).getId());
			}
		}
		String proof = array.toString();
		
		SaveCourseDiseaseTask task = new SaveCourseDiseaseTask(this, healthFile.getId(), courseId, date, type, remark, proof);
		task.setListener(new DiseaseCourseSaveCallback(this));
		task.setShowDialog(true);
		task.execute();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// An album result replaces any earlier pending batch with the new selection; a missing
		// intent or missing extra leaves everything as it was.
		if(requestCode == ALBUM_REQUEST_CODE && resultCode == RESULT_OK){
			if(data != null){
				SysAlbumPicListBean albumListBean = (SysAlbumPicListBean) data.getSerializableExtra("KEY_SYSALBUM");
				if(albumListBean != null){
					albumPicList.clear();
					albumPicList.addAll(albumListBean.getAlbumPicList());
					uploadPics();
				}
				
			}
		}else if(requestCode == CAMERA_REQUEST_CODE && resultCode == RESULT_OK){
			if(cameraFile != null){
				String cameraFilePath = cameraFile.getAbsolutePath();
				SysAlbumPicBean bean = new SysAlbumPicBean();
				bean.setPicPath(cameraFilePath);
				albumPicList.clear();
				albumPicList.add(bean);
				uploadPics();
			}
		}else if(requestCode == REMARK_REQUEST_CODE && resultCode == RESULT_OK){
			if(data != null){
				String remark = data.getStringExtra("KEY_STRING");
				remarkText.setText(remark);
			}
		}
		
		// Runs after the request-code branches, for every code and result, including cancelled
		// ones.
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * Dismisses a dialog still open from an earlier batch, then resets both counters to 0 and the
	 * total to the batch size before showing it. Each path gets its own UploadCoursePicTask tagged
	 * "patient" with its own dialog turned off, so only the shared counter dialog is shown;
	 * results go to DiseaseCoursePicUploadCallback. An empty batch shows nothing.
	 */
	private void uploadPics(){
		if(uploadDialog.isShowing()){
			uploadDialog.dismiss();
		}
		
		if(albumPicList != null && albumPicList.size() > 0){
			totalCount = albumPicList.size();
			uploadedCount = 0;
			uploadedSizeText.setText(String.valueOf(uploadedCount));
			totalSizeText.setText(String.valueOf(totalCount));
			uploadDialog.show();
			for(int i=0; i<totalCount; i++){
				SysAlbumPicBean bean = albumPicList.get(i);
				UploadCoursePicTask task = new UploadCoursePicTask(this, bean.getPicPath(), "patient");
				task.setShowDialog(false);
				task.setListener(new DiseaseCoursePicUploadCallback(this));
				task.execute();
			}
			
		}
		
	}
	
	/**
	 * index must be a valid picList position. The server delete runs with a blocking dialog, and
	 * the same index is handed to DiseaseCoursePicDeleteCallback so the result can be matched to
	 * that grid position.
	 */
	public void deletePic(int index){
		HealthFileDCPicBean bean = picList.get(index);
		
		if(bean != null){
			
			DeleteTradeLeadsPicTask task = new DeleteTradeLeadsPicTask(this, bean.getId());
			task.setShowDialog(true);
			task.setListener(new DiseaseCoursePicDeleteCallback(this, index));
			task.execute();
		}
	}
	
	/**
	 * The picker is created once and reused; updateDate runs on every call so reopening it always
	 * starts from the current year, month and day fields.
	 */
	final void showDatePicker(){
		if (datePicker == null) {
			datePicker = new DatePickerDialog(this, dateSetListener,
					year, month, day);
		}
		datePicker.updateDate(year, month, day);
		datePicker.show();
	}
	
	@SuppressLint("SimpleDateFormat")
	private void initDate(){
		Calendar calendar = Calendar.getInstance();
		String date = healthFile.getCourseDiseaseTime();
		SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd");
		Date d = null;
		try {
			d = mFormat.parse(date);
		} catch (ParseException e) {
			d = new Date();
			e.printStackTrace();
		}
		calendar.setTime(d);
		
		year = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH);
		day = calendar.get(Calendar.DAY_OF_MONTH);
		updateDateText();
	}
	
	final void updateDateText() {
		// Shows the same values as the submitted date but with the label characters; for example
		// month 2 and day 7 give "03" and "07" after the year.
		dateText.setText(new StringBuilder()
				.append(year).append("年")
				.append((month + 1) < 10 ? "0" + (month + 1) : (month + 1)).append("月")
				.append((day < 10) ? "0" + day : day).append("日"));
	}
	
	/**
	 * Built on first use and then kept; the album, camera and cancel buttons all share
	 * clickListener, which tells them apart.
	 */
	final void showImageSelectDialog(){
		if(imageSelectDialog == null){
			LayoutInflater inflater = LayoutInflater.from(this);
			imageSelectView = inflater.inflate(R.layout.dialog_conversation_image_select, null);
			imageSelectDialog = DialogFactory.createBottomDialog(this, imageSelectView);
			albumButton = (Button) imageSelectView.findViewById(R.id.albumSelectBtn);
			cameraButton = (Button) imageSelectView.findViewById(R.id.takePictureBtn);
			cancelButton = (Button) imageSelectView.findViewById(R.id.cancelBtn);
			imageSelectTitle = (TextView) imageSelectView.findViewById(R.id.titleText);
			imageSelectTitle.setText("选择照片");
			albumButton.setOnClickListener(clickListener);
			cameraButton.setOnClickListener(clickListener);
			cancelButton.setOnClickListener(clickListener);
			
		}
		imageSelectDialog.show();
	}

	/**
	 * Sends every picture's big-image address to the gallery and opens it at the tapped one. The
	 * start index is the first entry whose address equals the tapped bean's: with three pictures
	 * and the tap on the third, tag is 2. With no match it stays 0.
	 */
	void openGallery(HealthFileDCPicBean bean){
		GalleryBean gallery = new GalleryBean();
		List<BaseBean> imgAddrs = new ArrayList<BaseBean>();
		String imgOrg = bean.getBigImage();
		int tag = 0;
		if(picList != null && picList.size() > 0){
			for(HealthFileDCPicBean data : picList){
				BaseBean img = new BaseBean();
				img.setId(data.getId());
				img.setContent(data.getBigImage());
				imgAddrs.add(img);
			}
			if(imgAddrs.size() > 0){
				for(int i=0; i<imgAddrs.size(); i++){
					if(imgOrg.equals(imgAddrs.get(i).getContent())){
						tag = i;
						break;
					}
				}
			}
		}
		gallery.setImgList(imgAddrs);
		gallery.setCurrentItemIndex(tag);
		
		Intent in=new Intent(this,EconConversationGalleryActivity.class);
		in.putExtra("galleryBean", gallery);
		this.startActivity(in);
	}
	
	/**
	 * The zoom entry animation runs only for intents carrying a galleryBean extra, which covers
	 * the gallery opened by openGallery and leaves other launches unchanged.
	 */
	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
		if(intent.getSerializableExtra("galleryBean") != null){
			overridePendingTransition(R.anim.zoom_enter_gallery,0);
		}
	}
	
	/**
	 * Builds the four types in a fixed order and checks one only on an exact string match with the
	 * stored type; a null or unknown stored type leaves all four unchecked.
	 */
	private void initTypeList(){
		String type = healthFile.getCourseDiseaseType();
		
		typeList = new ArrayList<DCTypeBean>();
		DCTypeBean shouzhen = new DCTypeBean();
		shouzhen.setTypeName("首诊");
		if(shouzhen.getTypeName().equals(type)){
			shouzhen.setChecked(true);
		}
		typeList.add(shouzhen);
		DCTypeBean fuzhen = new DCTypeBean();
		fuzhen.setTypeName("复诊");
		if(fuzhen.getTypeName().equals(type)){
			fuzhen.setChecked(true);
		}
		typeList.add(fuzhen);
		
		DCTypeBean enter = new DCTypeBean();
		enter.setTypeName("入院");
		if(enter.getTypeName().equals(type)){
			enter.setChecked(true);
		}
		typeList.add(enter);
		
		DCTypeBean out = new DCTypeBean();
		out.setTypeName("出院");
		if(out.getTypeName().equals(type)){
			out.setChecked(true);
		}
		typeList.add(out);
		
	}
	
}
