/*
 * Screen for adding a disease-course entry to a record. The user picks a date, one of four fixed
 * visit types and a remark (edited on a separate input screen), and adds pictures from the album
 * or the camera. Each chosen picture path is handed at once to UploadCoursePicTask, and picList
 * holds the picture entries whose ids are sent as a JSON array when saving. Saving runs
 * SaveCourseDiseaseTask with the date, type, remark and ids, and showSaveResult handles a returned
 * GetTTBBean. Leaving with a remark or pictures asks for confirmation first, and confirming runs
 * DeleteTradeLeadsPicTask for every listed picture.
 */
package com.fenvorio.econuser.activity;

import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.adapter.ConsultTypeAdapter;
import com.fenvorio.econuser.adapter.DiseaseCoursePicAdapter;
import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.DCTypeBean;
import com.fenvorio.econuser.bean.GalleryBean;
import com.fenvorio.econuser.bean.GetTTBBean;
import com.fenvorio.econuser.bean.HealthFileDCPicBean;
import com.fenvorio.econuser.bean.SysAlbumPicBean;
import com.fenvorio.econuser.bean.SysAlbumPicListBean;
import com.fenvorio.econuser.task.DeleteTradeLeadsPicTask;
import com.fenvorio.econuser.task.SaveCourseDiseaseTask;
import com.fenvorio.econuser.task.UploadCoursePicTask;
import com.fenvorio.econuser.util.DialogFactory;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;

public class DiseaseCourseAddActivity extends BaseActivity {

    /**
     * Left is the back button and right is the save button; both share clickListener, which
     * branches on the view id.
     */
    ImageView titleBarLeft;
    ImageView titleBarRight;

    RelativeLayout dateLayout;
    RelativeLayout picLayout;
    RelativeLayout remarkLayout;

    TextView dcDateText;

    TextView remarkText;

    GridView picGridView;
    /**
     * This same list instance backs picAdapter and is read by saving, by the gallery and by the
     * exit check, so entries added or removed here are what all of them see.
     */
    List<HealthFileDCPicBean> picList;
    DiseaseCoursePicAdapter picAdapter;

    private GridView typeGridView;
    ConsultTypeAdapter typeAdapter;
    /**
     * Filled by initTypeList with four entries before the adapter is built; saving takes the first
     * entry whose checked flag is set.
     */
    List<DCTypeBean> typeList;

    private DatePickerDialog datePickerDialog;
    /**
     * The currently chosen date in Calendar terms, so month is zero-based; both the display text
     * and the saved string add one to it.
     */
    int year, month, dayOfMonth;

    Dialog imageSelectDialog;
    private View imageSelectView;
    Button albumSelectBtn;
    Button takePictureBtn;
    Button cancelBtn;
    private TextView imageSelectTitleText;
    /**
     * The three request codes tell apart the album, camera and remark results in onActivityResult.
     */
    private final int REQUEST_ALBUM = 2000;
    private final int REQUEST_CAMERA = 2001;
    private final int REQUEST_REMARK = 2002;
    /**
     * Set each time the camera is launched and read back when the camera result arrives; it always
     * points to the same fixed file path.
     */
    File cameraFile;

    /**
     * Holds only the current batch: it is cleared and refilled on each album or camera result
     * before uploadPics reads it.
     */
    private List<SysAlbumPicBean> sysAlbumPics;

    Dialog uploadDialog;
    TextView uploadedSizeText;
    private TextView totalSizeText;
    /**
     * Reset to the batch size and to zero at the start of every upload batch and shown as the
     * dialog's total and done counts.
     */
    int totalPicCount;
    int uploadedPicCount;

    Dialog exitDialog;
    private View callPhoneView;
    private TextView dialogTitleText;
    private TextView dialogContentText;
    Button dialogOkBtn;
    Button dialogCancelBtn;


    private TextView titleBarTitle;

    /**
     * Taken from the "KEY_ID" extra and passed unchanged to the save task; it is null if the extra
     * is absent.
     */
    String recordId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disease_course_add);
        // Must be read before initView, since nothing later reloads it.
        recordId = getIntent().getStringExtra("KEY_ID");
        initView();

    }

    @Override
    protected void initView() {

        titleBarTitle = (TextView) findViewById(R.id.title_bar_title);
        titleBarTitle.setText("新增病程");
        titleBarLeft = (ImageView) findViewById(R.id.title_bar_left);
        titleBarLeft.setImageResource(R.drawable.btn_back_selector);
        titleBarLeft.setVisibility(View.VISIBLE);
        titleBarLeft.setOnClickListener(clickListener);
        titleBarRight = (ImageView) findViewById(R.id.title_bar_right);
        titleBarRight.setImageResource(R.drawable.btn_done_selector);
        titleBarRight.setVisibility(View.VISIBLE);
        titleBarRight.setOnClickListener(clickListener);

        remarkText = (TextView) findViewById(R.id.remark);
        remarkText.setOnClickListener(clickListener);
        remarkLayout = (RelativeLayout) findViewById(R.id.remarkLayout);
        remarkLayout.setOnClickListener(clickListener);
        dateLayout = (RelativeLayout) findViewById(R.id.dateLayout);
        dateLayout.setOnClickListener(clickListener);
        picLayout = (RelativeLayout) findViewById(R.id.picLayout);
        picLayout.setOnClickListener(clickListener);

        dcDateText = (TextView) findViewById(R.id.dcDate);
        dcDateText.setOnClickListener(clickListener);
        // Sets the fields to today before any picker or save can read them.
        initDate();

        picGridView = (GridView) findViewById(R.id.dCPicGridView);
        picGridView.setOnItemClickListener(new DiseaseCourseAddPicItemClickListener(this));
        picGridView.setOnItemLongClickListener(new DiseaseCourseAddPicItemLongClickListener(this));
        picList = new ArrayList<HealthFileDCPicBean>();
        picAdapter = new DiseaseCoursePicAdapter(picList, this, picGridView);
        picGridView.setAdapter(picAdapter);

        typeGridView = (GridView) findViewById(R.id.dCTypeGridView);
        typeGridView.setOnItemClickListener(new DiseaseCourseAddTypeItemClickListener(this));
        // Must precede the adapter construction on the next line, because the adapter is given
        // typeList directly.
        initTypeList();
        typeAdapter = new ConsultTypeAdapter(typeList, this);
        typeGridView.setAdapter(typeAdapter);

        sysAlbumPics = new ArrayList<>();
        initUploadDialog();


        callPhoneView = LayoutInflater.from(this).inflate(
                R.layout.dialog_callphone, null);
        dialogTitleText = (TextView) callPhoneView
                .findViewById(R.id.dialogTitle);
        dialogContentText = (TextView) callPhoneView
                .findViewById(R.id.dialogContent);
        dialogOkBtn = (Button) callPhoneView.findViewById(R.id.dialogOk);
        dialogCancelBtn = (Button) callPhoneView.findViewById(R.id.dialogCancel);
        // The exit dialog's yes and no buttons route back into clickListener as dialogOk and
        // dialogCancel.
        exitDialog = DialogFactory.createCenteredDialog(this,
                callPhoneView, R.style.zoomStyle);

        dialogTitleText.setText(getString(R.string.dialogTitleStr));
        dialogCancelBtn.setText("否") ;
        dialogOkBtn.setText("是");
        dialogContentText.setText("您新建的病程未保存，确认要退出吗？") ;

        dialogOkBtn.setOnClickListener(clickListener);
        dialogCancelBtn.setOnClickListener(clickListener);
    }

    /**
     * Builds a non-cancelable progress dialog, so the user cannot dismiss it by touch or the back
     * key while pictures are being handed off.
     */
    private void initUploadDialog() {
        uploadDialog = new Dialog(this, R.style.econLittleProgressBar);
        View pView = LayoutInflater.from(this).inflate(
                R.layout.dialog_prograss_upload_pic, null);
        uploadDialog.setContentView(pView);
        uploadDialog.setCanceledOnTouchOutside(false);
        uploadDialog.setCancelable(false);

        Window dialogWindow = uploadDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();

        // setLayout takes pixels, so a fixed size is chosen by screen density: 600 by 200 at
        // density 3 or above, otherwise 400 by 120.
        if (d.density >= 3) {
            dialogWindow.setLayout(600, 200);
        } else {
            dialogWindow.setLayout(400, 120);
        }

        uploadedSizeText = (TextView) pView.findViewById(R.id.uploadedSize);
        totalSizeText = (TextView) pView.findViewById(R.id.totalSize);

    }

    /**
     * Left empty; this screen loads nothing and starts from today's date with no pictures.
     */
    @Override
    protected void initData() {


    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * A single listener serves the title bar, the form rows and the buttons of both dialogs. The
     * album, camera and cancel cases can only fire after showImageSelectDialog has built that
     * dialog.
     */
    private OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.remark:
                case R.id.remarkLayout:
                    Intent remarkIntent = new Intent(DiseaseCourseAddActivity.this, InputActivity.class);
                    // The hint texts and the 500-character limit are handed to InputActivity, and
                    // the current remark is passed so editing starts from it.
                    String hintStr = "总结（最多不超过500个字）";
                    String liveHintStr = "不要超过500个字";
                    int max = 500;
                    remarkIntent.putExtra("KEY_REMARK_HINT", hintStr);
                    remarkIntent.putExtra("KEY_REMARK_HINT_START", liveHintStr);
                    remarkIntent.putExtra("KEY_REMARK_TEXT", remarkText.getText().toString());
                    remarkIntent.putExtra("KEY_REMARK_MAX", max);
                    startActivityForResult(remarkIntent, REQUEST_REMARK);
                    break;
                case R.id.dateLayout:
                case R.id.dcDate:
                    showDatePicker();
                    break;
                case R.id.picLayout:
                    showImageSelectDialog();
                    break;
                case R.id.albumSelectBtn:
                    // The picker dialog is closed before leaving so it is not still open when this
                    // screen returns.
                    if (imageSelectDialog.isShowing()) {
                        imageSelectDialog.dismiss();
                    }
                    Intent listIntent = new Intent(DiseaseCourseAddActivity.this,
                            EconSelectPicActivity.class);
                    startActivityForResult(listIntent, REQUEST_ALBUM);
                    break;
                case R.id.takePictureBtn:
                    if (imageSelectDialog.isShowing()) {
                        imageSelectDialog.dismiss();
                    }
                    // A fixed file under external storage, so every capture overwrites the
                    // previous temporary image.
                    String cameraPath = Environment.getExternalStorageDirectory() + File.separator + "cameraTemp";
                    cameraFile = new File(cameraPath);
                    //指定拍照后存放位置的方法
                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                            Uri.fromFile(cameraFile));
                    startActivityForResult(cameraIntent, REQUEST_CAMERA);
                    break;
                case R.id.cancelBtn:
                    if (imageSelectDialog.isShowing()) {
                        imageSelectDialog.dismiss();
                    }
                    break;
                case R.id.title_bar_right:
                    // No field is checked before saving; an empty remark, no type and no pictures
                    // are all sent as they are.
                    saveDiseaseCourse();
                    break;
                case R.id.title_bar_left:
                    onBackClick();
                    break;
                case R.id.dialogCancel:
                    if (exitDialog.isShowing()) {
                        exitDialog.dismiss();
                    }
                    break;
                case R.id.dialogOk:
                    if (exitDialog.isShowing()) {
                        exitDialog.dismiss();
                    }
                    // Confirming exit deletes the uploaded pictures and finishes without saving.
                    deleteAllPics();
                    DiseaseCourseAddActivity.this.finish();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Builds the request values from the current fields and starts the save with a progress dialog
     * shown.
     */
    final void saveDiseaseCourse(){
        // Pads month and day to two digits. For example, Calendar month 2 and day 5 give "-03-05".
        String dateStr = year + "-" + (month + 1 < 10 ? "0" + (month + 1) : month + 1) +
                "-" + (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth);
        String typeName = "";
        // Only the first checked type is used; if none is checked typeName stays empty and is sent
        // empty.
        for (int i = 0; i < typeList.size(); i++) {
            DCTypeBean typeBean = typeList.get(i);
            if (typeBean.isChecked()) {
                typeName = typeBean.getTypeName();
                break;
            }
        }
        final String typeShowStr;
        // The fallback label is only for the callback's display; the request itself still carries
        // the empty typeName.
        if (TextUtils.isEmpty(typeName)) {
            typeShowStr = "病历类型";
        } else {
            typeShowStr = typeName;
        }

        String remarkStr = remarkText.getText().toString();
        // Ids go in list order, for example ["a","b"], and an empty picture list gives "[]".
        JSONArray picIdJsonArr = new JSONArray();
        if (picList != null && picList.size() > 0) {
            for (int i = 0; i < picList.size(); i++) {
                HealthFileDCPicBean picBean = picList.get(i);
                picIdJsonArr.put(picBean.getId());
            }
        }
        String picIds = picIdJsonArr.toString();
        SaveCourseDiseaseTask saveCourseDiseaseTask = new SaveCourseDiseaseTask(DiseaseCourseAddActivity.this, "",
                recordId, dateStr, typeName, remarkStr, picIds);
        saveCourseDiseaseTask.setListener(new DiseaseCourseAddSaveCallback(this, typeShowStr));
        saveCourseDiseaseTask.setShowDialog(true);
        saveCourseDiseaseTask.execute();
    }

    /**
     * A reward dialog is shown only when both the consume number and the integral sum are
     * non-empty. Any other result, including null, returns RESULT_OK with "KEY_BOOLEAN" true and
     * closes the screen at once.
     */
    void showSaveResult(GetTTBBean getTTBBean) {
        if (getTTBBean != null && !TextUtils.isEmpty(getTTBBean.getConsumeNum())
                && !TextUtils.isEmpty(getTTBBean.getIntegralSum())) {
            final Dialog dialog = DialogFactory.createRewardDialog(DiseaseCourseAddActivity.this,
                    "新建病程成功" ,
                    getTTBBean.getConsumeNum(), getTTBBean.getIntegralSum());
            dialog.show();
            // The listener is attached after show(); closing the reward dialog is left to
            // DiseaseCourseAddDismissListener.
            dialog.setOnDismissListener(new DiseaseCourseAddDismissListener(this));
        } else {
            Intent data = new Intent();
            data.putExtra("KEY_BOOLEAN", true);
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An album result replaces the whole pending batch with the returned list. A result
        // without the "KEY_SYSALBUM" extra does nothing.
        if (requestCode == REQUEST_ALBUM && resultCode == RESULT_OK && data != null) {
            SysAlbumPicListBean sysAlbumList = (SysAlbumPicListBean) data
                    .getSerializableExtra("KEY_SYSALBUM");
            if (sysAlbumList != null) {
                sysAlbumPics.clear();
                sysAlbumPics.addAll(sysAlbumList.getAlbumPicList());
                uploadPics();
            }
        } else if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
            // The camera result does not read the Intent, because the image was written to
            // cameraFile; a null cameraFile skips the upload.
            if(cameraFile!=null){
                String cameraPath = cameraFile.getAbsolutePath();
                SysAlbumPicBean sysAlbumPicBean = new SysAlbumPicBean();
                sysAlbumPicBean.setPicPath(cameraPath);
                sysAlbumPics.clear();
                sysAlbumPics.add(sysAlbumPicBean);
                uploadPics();
            }
        } else if (requestCode == REQUEST_REMARK && resultCode == RESULT_OK && data !=null) {
            // The remark is replaced by whatever InputActivity returned, which can be null if the
            // extra is missing.
            String remarkStr = data.getStringExtra("KEY_STRING");
            remarkText.setText(remarkStr);
        }

        // The base class is called after handling, for every request code.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows the progress dialog for the batch and then starts one upload task per picture in list
     * order, without waiting for earlier ones. Progress display beyond the initial counts is left
     * to the per-picture callback.
     */
    private void uploadPics() {
        // Any dialog left over from a previous batch is closed first, so the count text is reset
        // cleanly.
        if (uploadDialog.isShowing()) {
            uploadDialog.dismiss();
        }
        // An empty batch returns before the dialog is shown, so nothing stays on screen.
        if (sysAlbumPics == null || sysAlbumPics.size() <= 0) {
            return;
        }

        // 上传图片
        totalPicCount = sysAlbumPics.size();
        uploadedPicCount = 0;
        uploadedSizeText.setText(String.valueOf(uploadedPicCount));
        totalSizeText.setText(String.valueOf(totalPicCount));
        uploadDialog.show();

        for (int i = 0; i < totalPicCount; i++) {
            SysAlbumPicBean sysAlbumPicBean = sysAlbumPics.get(i);
            UploadCoursePicTask uploadCoursePicTask = new UploadCoursePicTask(
                    DiseaseCourseAddActivity.this, sysAlbumPicBean.getPicPath(), "patient");
            // The per-task dialog is turned off because the shared progress dialog already covers
            // the whole batch.
            uploadCoursePicTask.setShowDialog(false);
            uploadCoursePicTask.setListener(new DiseaseCourseAddPicUploadCallback(this));
            uploadCoursePicTask.execute();
        }
    }

    /**
     * The server delete runs first, and the local entry is removed only on success "true". The
     * list therefore keeps pictures that failed to delete. The removal uses the position captured
     * when this method was called.
     */
    public void deletePic(final int index) {
        // The index must be valid in picList at call time; a null entry at that position starts no
        // task.
        HealthFileDCPicBean picBean = picList.get(index);
        if(picBean!=null){
            DeleteTradeLeadsPicTask deleteTradeLeadsPicTask = new DeleteTradeLeadsPicTask(DiseaseCourseAddActivity.this,
                    picBean.getId());
            deleteTradeLeadsPicTask.setShowDialog(true);
            deleteTradeLeadsPicTask.setListener(new DiseaseCourseAddPicDeleteCallback(this, index));
            deleteTradeLeadsPicTask.execute();
        }

    }

    /**
     * Starts one delete task per listed picture with no dialog and a no-op callback, so results
     * are ignored and picList itself is left unchanged. It is used just before the screen
     * finishes.
     */
    public void deleteAllPics() {
        if (picList != null && picList.size() > 0) {
            for (HealthFileDCPicBean picBean : picList) {
                DeleteTradeLeadsPicTask deleteTradeLeadsPicTask = new DeleteTradeLeadsPicTask(DiseaseCourseAddActivity.this,
                        picBean.getId());
                deleteTradeLeadsPicTask.setShowDialog(false);
                deleteTradeLeadsPicTask.setListener(new DiseaseCourseAddNoOpCallback(this));
                deleteTradeLeadsPicTask.execute();
            }
        }
    }

    /**
     * Writing the chosen date back into year, month and dayOfMonth, and refreshing the text, is up
     * to DiseaseCourseAddDateSetListener.
     */
    private OnDateSetListener dateSetListener = new DiseaseCourseAddDateSetListener(this);

    /**
     * The picker is built once and then re-synced on every open, so it always starts from the
     * currently chosen date rather than from the date it was built with.
     */
    final void showDatePicker() {
        if (datePickerDialog == null) {
            datePickerDialog = new DatePickerDialog(this, dateSetListener, year,
                    month, dayOfMonth);
        }
        datePickerDialog.updateDate(year, month, dayOfMonth);
        datePickerDialog.show();
    }

    /**
     * Uses the device's default time zone and locale through Calendar.getInstance().
     */
    private void initDate() {
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        updateDateText();
    }

    /**
     * Same zero-padding as the saved string but with the Chinese year, month and day markers;
     * month 2 and day 5 show as "03月05日".
     */
    final void updateDateText() {
        StringBuilder builder = new StringBuilder();
        builder.append(year)
                .append("年")
                .append((month + 1 < 10) ? ("0" + (month + 1)) : (month + 1))
                .append("月").append((dayOfMonth < 10) ? ("0" + dayOfMonth) : dayOfMonth).append("日");
        dcDateText.setText(builder);
    }

    /**
     * The dialog and its buttons are built only on first use and reused after that; its buttons
     * are wired to clickListener here, not in initView.
     */
    final void showImageSelectDialog() {
        if (imageSelectDialog == null) {
            imageSelectView = LayoutInflater.from(this).inflate(
                    R.layout.dialog_conversation_image_select, null);
            imageSelectDialog = DialogFactory.createBottomDialog(this,
                    imageSelectView);
            albumSelectBtn = (Button) imageSelectView.findViewById(R.id.albumSelectBtn);
            takePictureBtn = (Button) imageSelectView.findViewById(R.id.takePictureBtn);
            cancelBtn = (Button) imageSelectView.findViewById(R.id.cancelBtn);
            imageSelectTitleText = (TextView) imageSelectView.findViewById(R.id.titleText);
            imageSelectTitleText.setText("选择照片");

            albumSelectBtn.setOnClickListener(clickListener);
            takePictureBtn.setOnClickListener(clickListener);
            cancelBtn.setOnClickListener(clickListener);
        }

        imageSelectDialog.show();
    }

    /**
     * Public entry point for the picture item listeners; it just forwards to openPicGallery.
     */
    public void showGallery(final HealthFileDCPicBean dcPic){
        openPicGallery(dcPic);
    }

    /**
     * Copies every listed picture into BaseBean entries (id plus big-image URL) and opens the
     * gallery at the picture whose big image matches dcPic.
     */
    void openPicGallery(HealthFileDCPicBean dcPic) {
        GalleryBean galleryBean = new GalleryBean();
        List<BaseBean> baseBeans = new ArrayList<BaseBean>();
        String dcPicStr = dcPic.getBigImage();
        int index = 0;
        if (picList != null && picList.size() > 0) {
            for (HealthFileDCPicBean picBean1 : picList) {
                BaseBean baseBean = new BaseBean();
                baseBean.setId(picBean1.getId());
                baseBean.setContent(picBean1.getBigImage());
                baseBeans.add(baseBean);
            }

            if (baseBeans.size() > 0) {
                for (int i = 0; i < baseBeans.size(); i++) {
                    BaseBean baseBean1 = baseBeans.get(i);
                    // The first entry with an equal big-image string wins; if none matches, index
                    // stays 0 and the gallery opens at the first picture.
                    if (dcPicStr.equals(baseBean1.getContent())) {
                        index = i;
                        break;
                    }
                }

            }
        }

        galleryBean.setImgList(baseBeans);
        galleryBean.setCurrentItemIndex(index);
        Intent intent = new Intent(DiseaseCourseAddActivity.this, EconConversationGalleryActivity.class);
        intent.putExtra("galleryBean", galleryBean);
        startActivity(intent);
    }

    /**
     * The remark and the picture list are the only things checked; a changed date or type alone
     * still closes the screen without asking.
     */
    final void onBackClick() {
        String remarkStr = remarkText.getText().toString();
        if (TextUtils.isEmpty(remarkStr) &&
                (picList == null || picList.size() <= 0)) {
            DiseaseCourseAddActivity.this.finish();
        } else {
            exitDialog.show();
        }
    }

    /**
     * Builds the four visit types in a fixed order, which is the order they appear in the grid;
     * none starts checked unless DCTypeBean defaults otherwise.
     */
    private void initTypeList() {
        typeList = new ArrayList<DCTypeBean>();

        DCTypeBean type1 = new DCTypeBean();
        type1.setTypeName("首诊");
        typeList.add(type1);

        DCTypeBean type2 = new DCTypeBean();
        type2.setTypeName("复诊");
        typeList.add(type2);

        DCTypeBean type3 = new DCTypeBean();
        type3.setTypeName("入院");
        typeList.add(type3);

        DCTypeBean type4 = new DCTypeBean();
        type4.setTypeName("出院");
        typeList.add(type4);
    }

    /**
     * Applies the zoom-in transition only for Intents carrying a "galleryBean" extra; all other
     * launches keep the default animation. It must run after super.startActivity for the override
     * to take effect.
     */
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        Serializable serializable = intent.getSerializableExtra("galleryBean");
        if (serializable != null) {
            overridePendingTransition(R.anim.zoom_enter_gallery, 0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and sent through the same unsaved-changes check as the
        // title-bar back button, so the system never closes the screen directly.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            onBackClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
