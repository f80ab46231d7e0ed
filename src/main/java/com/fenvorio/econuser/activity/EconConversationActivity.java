/*
 * Runs the chat screen for one consultation. onCreate registers a receiver for new-message
 * broadcasts, reads consult, patient and doctor details from the launching intent, and publishes
 * the open consult in EconApplication's static fields. It then builds the list and, when a consult
 * id is present, loads the message history through ImMessageListTask. Outgoing text and images are
 * appended locally with send status 1 before SendMessageTask runs, and each send callback gets
 * that same bean so it can update the row. onStop broadcasts the newest message, and onDestroy
 * clears the shared fields and unregisters the receiver.
 */
package com.fenvorio.econuser.activity;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.R;
import com.fenvorio.econuser.adapter.ConversationAdapter;
import com.fenvorio.econuser.adapter.GridImageAdapter;
import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.EconConversationBean;
import com.fenvorio.econuser.bean.EconConversationMsgListResultBean;
import com.fenvorio.econuser.bean.GetTTBBean;
import com.fenvorio.econuser.bean.ImageHandleBean;
import com.fenvorio.econuser.bean.SendMessageResultBean;
import com.fenvorio.econuser.task.ImMessageListTask;
import com.fenvorio.econuser.task.SendMessageTask;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.util.DisplayUtil;
import com.fenvorio.econuser.view.PulldownListView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 问诊会话界面
 * 
 */

public class EconConversationActivity extends BaseActivity
{
    /**
     * Built in initReceiver with a single action. It must exist before registerReceiver runs in
     * onCreate.
     */
    private IntentFilter intentFilter;
    
    /**
     * Registered in onCreate. onDestroy unregisters it only when it is non-null.
     */
    private BroadcastReceiver receiver;
    
    private TextView titleText;
    
    ImageView sendImage;
    
    ImageView backImage;
    
    /**
     * onActivityResult compares both request codes against the returned code to choose the gallery
     * branch or the camera branch. Either branch also needs RESULT_OK.
     */
    private final int REQUEST_PICK_IMAGE = 100;// 图片选择返回码
    
    private final int REQUEST_TAKE_PHOTO = 101;// 拍照返回码
    
    /**
     * Starts as "" but is overwritten by the intent extra, which can be null. A null or empty
     * value skips the history load in onCreate and is also what EconApplication.currentConsultId
     * receives.
     */
    String consultId = "";
    
    /**
     * Passed as the last argument to ImMessageListTask when the history is loaded.
     */
    String fromId = "";
    
    /**
     * Read from the intent here. Every SendMessageTask in this class receives it.
     */
    private String doctorId;
    
    /**
     * If this or doctorImg is empty after a load, both are filled from the received messages that
     * were not sent by the local user.
     */
    private String doctorName;
    
    private String doctorImg;
    
    String patientId = "";
    
    /**
     * Comes from the intent, is handed once to the adapter as the user name, and is stamped on
     * every locally added message. The message scans in loadConversation and addHistoryMessages
     * can overwrite it later.
     */
    private String patientName = "";
    
    private View otherOperView;
    
    private List<BaseBean> otherOperItems;
    
    private GridImageAdapter otherOperAdapter;
    
    private GridView otherOperGrid;
    
    /**
     * onActivityResult uses its absolute path after a successful photo capture. When it is null
     * the photo result is dropped.
     */
    File cameraFile; // 拍照保存的文件
    
    // 其他操作对话框
    
    Dialog otherOperDialog, copyMenuDialog;
    
    // 输入框
    
    EditText inputEdit;
    
    // 会话列表
    
    PulldownListView listView;
    
    // 会话适配器
    
    ConversationAdapter conversationAdapter;
    
    // 更多操作按钮
    
    ImageView plusImage;
    
    // 会话消息列表
    
    List<EconConversationBean> conversationMessages;
    
    // 复制菜单项布局
    
    RelativeLayout copyLayout, cancelLayout;
    
    // 复制菜单布局
    
    private View copyMenuView;
    
    String pendingText;
    
    Button leftButton, middleButton, rightButton;
    
    Vibrator vibrator;
    
    /**
     * A single listener instance handles the back, send and plus views, so clicks on all three
     * reach the same object.
     */
    private View.OnClickListener backClickListener = new EconConversationClickListener(this);
    
    /**
     * Shared by the copy row and the cancel row of the copy menu.
     */
    private View.OnClickListener copyMenuClickListener = new EconConversationCopyClickListener(this);
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_conversation);
        
        // 初始化广播接收器
        initReceiver();
        
        // Must come after initReceiver, because receiver and intentFilter are null until that
        // call.
        registerReceiver(receiver, intentFilter);
        
        // 读取传入的参数
        readIntentExtras();
        
        // 标记会话界面已打开及当前会话ID
        EconApplication.isConversationShowing = true;
        
        // Set after readIntentExtras so it holds the value from the intent, which may be null.
        // onDestroy sets it back to null.
        EconApplication.currentConsultId = consultId;
        
        // 初始化界面
        initView();
        
        // 初始化聊天记录，获取历史消息记录
        if (!TextUtils.isEmpty(consultId))
        {
            // 加载消息记录
            ImMessageListTask task = new ImMessageListTask(EconConversationActivity.this, consultId, patientId, fromId);
            // The callback receives the loaded list, and loadConversation can then fill
            // conversationMessages, which initView has just created. History must therefore load
            // only after initView.
            task.setListener(new EconConversationLoadCallback(this));
            task.execute();
        }
    }
    
    /**
     * 读取传入的参数
     */
    private void readIntentExtras()
    {
        // Each missing extra yields null and replaces the field's default. For example, with no
        // KEY_CONSULT_ID, consultId becomes null and TextUtils.isEmpty skips the history load.
        patientName = getIntent().getStringExtra("KEY_PATIENT_NAME");
        doctorImg = getIntent().getStringExtra("KEY_DOCTOR_IMG");
        consultId = getIntent().getStringExtra("KEY_CONSULT_ID");
        patientId = getIntent().getStringExtra("KEY_PATIENT_ID");
        doctorId = getIntent().getStringExtra("KEY_DOCTOR_ID");
        doctorName = getIntent().getStringExtra("KEY_DOCTOR_NAME");
    }
    
    /**
     * 初始化广播接收器
     */
    private void initReceiver()
    {
        intentFilter = new IntentFilter();
        
        // This is the only action the receiver is registered for.
        intentFilter.addAction("com.fenvorio.econuser.util.EconBroadcastContent.ACTION_NEW_MSG_NOTIFY");
        
        // 接收新消息推送
        receiver = new EconConversationNewMessageReceiver(this);
    }
    
    /**
     * 加载历史消息记录
     * 
     * @param result
     */
    void loadConversation(EconConversationMsgListResultBean result)
    {
        // A null result or a null list leaves the messages already shown untouched.
        if (result == null || result.getConversationMsgList() == null)
        {
            return;
        }
        // Clearing and refilling keeps the same list object that initView passed to the adapter,
        // so a single notifyDataSetChanged is enough to redraw the full history.
        conversationMessages.clear();
        conversationMessages.addAll(result.getConversationMsgList());
        conversationAdapter.notifyDataSetChanged();
        // 滚动至最后一条
        listView.setSelection(conversationAdapter.getCount() - 1);
        // 判断保存医生信息
        if (TextUtils.isEmpty(doctorName) || TextUtils.isEmpty(doctorImg))
        {
            // Runs only while a doctor field is missing. Later messages overwrite earlier ones, so
            // the last message in list order wins. For example, [doctor A, patient, doctor B]
            // leaves doctorName set to B's sender name.
            if (conversationMessages != null && conversationMessages.size() > 0)
            {
                for (EconConversationBean bean : conversationMessages)
                {
                    if (bean.isSender())
                    {
                        patientName = bean.getMsgSenderName();
                    }
                    if (!bean.isSender())
                    {
                        doctorName = bean.getMsgSenderName();
                        doctorImg = bean.getMsgSenderImg();
                    }
                }
            }
        }
    }
    
    /**
     * 加载新的消息后的处理，要加载到最前面
     * 
     * @param result
     */
    void addHistoryMessages(EconConversationMsgListResultBean result)
    {
        // An empty page also returns early, so a pull-down with no older messages changes nothing.
        if (result == null || result.getConversationMsgList() == null || result.getConversationMsgList().size() <= 0)
        {
            return;
        }
        // Inserting at index 0 places the older messages above the ones already loaded.
        conversationMessages.addAll(0, result.getConversationMsgList());
        // The next line positions the list at the count of inserted messages plus one, 45dp from
        // the top. For example, 20 older messages put position 21 there, which keeps the reader
        // near the message that was on top before the load.
        conversationAdapter.notifyDataSetChanged();
        // 定位到新加载的消息之后，保持原来的阅读位置
        listView.setSelectionFromTop(result.getConversationMsgList().size() + 1, DisplayUtil.dipToPx(this, 45.0F));
        // 判断保存医生信息
        if (TextUtils.isEmpty(doctorName) || TextUtils.isEmpty(doctorImg))
        {
            // Applies the same scan as loadConversation, but over the combined old and new
            // messages.
            if (conversationMessages != null && conversationMessages.size() > 0)
            {
                for (EconConversationBean bean : conversationMessages)
                {
                    if (bean.isSender())
                    {
                        patientName = bean.getMsgSenderName();
                    }
                    if (!bean.isSender())
                    {
                        doctorName = bean.getMsgSenderName();
                        doctorImg = bean.getMsgSenderImg();
                    }
                }
            }
        }
    }
    
    @Override
    protected void onResume()
    {
        super.onResume();
    }
    
    @Override
    protected void onPause()
    {
        super.onPause();
    }
    
    /**
     * 发送文本消息 文本消息不显示进度对话框
     * 
     * @param content
     */
    void sendTextMessage(final String content)
    {
        // 发送即清空
        inputEdit.setText("");
        
        // 先在本地添加会话
        final EconConversationBean bean = addLocalTextMessage(content, 1);
        
        // 发送网络请求
        SendMessageTask task =
            new SendMessageTask(this, consultId, patientId, doctorId, "2", content, "");
        // No progress dialog appears for text. The task receives message type "2" with an empty
        // image path, which matches msgType 2 on the local bean.
        task.setShowDialog(false);
        // The callback holds the bean that was added locally, so it can change that row's send
        // status once the request finishes.
        task.setListener(new EconConversationSendCallback(this, bean));
        task.execute();
    }
    
    /**
     * 显示首次咨询成功的积分提示
     * 
     * @param result
     */
    @Deprecated
    private void showFirstConsultToast(GetTTBBean result)
    {
        if (result == null)
        {
            return;
        }
        // The reward dialog appears only when both the consume number and the integral sum are
        // non-empty. A null result or either empty value shows nothing.
        if (TextUtils.isEmpty(result.getConsumeNum()) || TextUtils.isEmpty(result.getIntegralSum()))
        {
            return;
        }
        else
        {
            Dialog rewardDialog = DialogFactory.createRewardDialog(EconConversationActivity.this, "首次咨询成功", result.getConsumeNum(), result.getIntegralSum());
            rewardDialog.show();
        }
    }
    
    /**
     * 重新发送文本消息
     * 
     * @param bean
     */
    public void resendTextMessage(EconConversationBean bean)
    {
        // 发送即清空
        inputEdit.setText("");
        
        // 更新为发送中状态
        bean.setSendStatus(1);
        // The existing bean is reused rather than a new row being added. Setting its status back
        // to 1 before notifying redraws it as sending.
        conversationAdapter.notifyDataSetChanged();
        listView.setSelection(conversationAdapter.getCount() - 1);
        
        // The text is taken from the bean, because the input box was cleared just above.
        SendMessageTask task = new SendMessageTask(this, consultId, patientId, doctorId, "2", bean.getMsgText(), "");
        task.setShowDialog(false);
        task.setListener(new ConversationTextSendCallback(this, bean));
        task.execute();
    }
    
    /**
     * 发送图片消息
     * 
     * @param picturePath
     * @param bitmap
     */
    private void sendImageMessage(final String picturePath, final Bitmap bitmap)
    {
        // 发送即清空
        inputEdit.setText("");
        // 判断图片路径
        if (TextUtils.isEmpty(picturePath))
        {
            // An empty path is also what the gallery branch of onActivityResult passes when the
            // media query returns no row. That case ends here with a toast and nothing is sent.
            showToast(this, "图片上传失败，请重新选择图片，可能原因是：该图片为云相册图片！", Toast.LENGTH_LONG);
            
            return;
        }
        else
        {
            // 添加本地图片发送消息
            SendMessageResultBean localResult = new SendMessageResultBean();
            // 只要图片路径
            localResult.setLocalImg(picturePath);
            
            // Only the local path is set on localResult, so the id and image URLs that
            // addLocalImageMessage copies come from a freshly built result bean.
            final EconConversationBean bean = addLocalImageMessage(localResult, 1);
            // 发送网络请求
            
            SendMessageTask task =
                new SendMessageTask(this, consultId, patientId, doctorId, "1", "", picturePath);
            // Type "1" marks an image: the text is empty and the local file path goes in the last
            // argument.
            task.setShowDialog(false);
            task.setListener(new ConversationImageSendCallback(this, bean));
            task.execute();
        }
    }
    
    /**
     * 重发图片请求服务器
     * 
     * @param bean
     */
    public void resendImageMessage(EconConversationBean bean)
    {
        // 发送即清空
        inputEdit.setText("");
        // 更新为发送中状态
        bean.setSendStatus(1);
        conversationAdapter.notifyDataSetChanged();
        listView.setSelection(conversationAdapter.getCount() - 1);
        
        // Sends again from the local path that addLocalImageMessage stored on the bean.
        SendMessageTask task = new SendMessageTask(this, consultId, patientId, doctorId, "1", "", bean.getLocalImgPath());
        task.setShowDialog(false);
        task.setListener(new ConversationImageSendRetryCallback(this, bean));
        task.execute();
    }
    
    /**
     * 本地添加文字消息
     * 
     * @param msgContent
     * @param sendStatus
     */
    private EconConversationBean addLocalTextMessage(String msgContent, int sendStatus)
    {
        // Builds a text message from the local user: type 2, sender true, the current user's
        // picture, and this consult id. It appends the message, scrolls to the last row and
        // returns the bean so the send callback can update it.
        EconConversationBean bean = new EconConversationBean();
        
        bean.setSendStatus(sendStatus);
        bean.setMsgSenderName(patientName);
        bean.setMsgText(msgContent);
        bean.setMsgType(2);
        // 本地用户消息
        bean.setSender(true);
        bean.setMsgSenderImg(EconApplication.getInstance().getCurrentUser().getLocalPic());
        // 单次会话ID
        bean.setMasterConsultId(consultId);
        // 添加消息到列表
        conversationMessages.add(bean);
        conversationAdapter.notifyDataSetChanged();
        listView.setSelection(conversationAdapter.getCount() - 1);
        return bean;
    }
    
    /**
     * 添加本地图片消息
     * 
     * @param imageReponseBean
     * @param sendStatus
     */
    private EconConversationBean addLocalImageMessage(SendMessageResultBean imageReponseBean, int sendStatus)
    {
        EconConversationBean bean = new EconConversationBean();
        bean.setSendStatus(sendStatus);
        // 消息ID
        bean.setId(imageReponseBean.getId());
        bean.setBigImage(imageReponseBean.getBigImg());
        bean.setSmallImage(imageReponseBean.getSmallImg());
        bean.setLocalImgPath(imageReponseBean.getLocalImg());
        bean.setMsgSenderName(patientName);
        bean.setMsgType(1);
        bean.setSender(true);
        bean.setMsgSenderImg(EconApplication.getInstance().getCurrentUser().getLocalPic());
        conversationMessages.add(bean);
        conversationAdapter.notifyDataSetChanged();
        // Scrolls to the newly added row, which is always the last one because add appends.
        listView.setSelection(conversationAdapter.getCount() - 1);
        return bean;
    }
    
    @Override
    protected void initData()
    {
    }
    
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    protected void initView()
    {
        titleText = (TextView)findViewById(R.id.title_bar_title);
        titleText.setText(getString(R.string.addConsultStr));
        
        // 初始化titleBar
        backImage = (ImageView)findViewById(R.id.title_bar_left);
        backImage.setVisibility(View.VISIBLE);
        backImage.setImageResource(R.drawable.btn_back_selector);
        
        // The same listener goes on the back image here, and on the send and plus images below.
        backImage.setOnClickListener(backClickListener);
        sendImage = (ImageView)findViewById(R.id.send);
        sendImage.setOnClickListener(backClickListener);
        inputEdit = (EditText)findViewById(R.id.inputEdit);
        listView = (PulldownListView)findViewById(R.id.conversationListView);
        // 不可上拉加载更多
        listView.setPullLoadEnable(false);
        
        plusImage = (ImageView)findViewById(R.id.plusImg);
        plusImage.setOnClickListener(backClickListener);
        
        // 复制菜单
        copyMenuView = LayoutInflater.from(this).inflate(R.layout.copymenu_layout, null);
        copyLayout = (RelativeLayout)copyMenuView.findViewById(R.id.copyLayout);
        cancelLayout = (RelativeLayout)copyMenuView.findViewById(R.id.cancleLayout);
        // The copy menu dialog is built once here and reused for every long press.
        copyMenuDialog = DialogFactory.createCenteredDialog(this, copyMenuView, 0);
        copyLayout.setOnClickListener(copyMenuClickListener);
        cancelLayout.setOnClickListener(copyMenuClickListener);
        
        // 初始化适配器
        conversationMessages = new ArrayList<EconConversationBean>();
        // The adapter gets the same list instance that the load, history and local-add methods
        // change, and each of those methods calls notifyDataSetChanged afterwards.
        conversationAdapter = new ConversationAdapter(EconConversationActivity.this, conversationMessages, listView);
        // 设置聊天消息用户名称
        conversationAdapter.setUserName(patientName);
        listView.setAdapter(conversationAdapter);
        // The copy menu's dismiss is handled by its own listener class that holds this activity.
        copyMenuDialog.setOnDismissListener(new ConversationDialogDismissListener(this));
        // 下拉刷新
        listView.setPulldownListViewListener(new EconConversationRefreshListener(this));
        // 长按
        listView.setOnItemLongClickListener(new EconConversationItemLongClickListener(this));
        
    }
    
    /**
     * Fills the picker with two items, album and camera, and stores each drawable resource id as
     * text in the item id. otherOperGrid must already be found, which showOtherOperDialog does
     * before calling this.
     */
    private void initOtherOperations()
    {
        otherOperItems = new ArrayList<BaseBean>();
        // 图片相册
        BaseBean item = new BaseBean();
        item.setContent("图片");
        item.setId(String.valueOf(R.drawable.consult_picture));
        otherOperItems.add(item);
        // 拍照
        item = new BaseBean();
        item.setContent("拍照");
        item.setId(String.valueOf(R.drawable.consult_camera));
        otherOperItems.add(item);
        
        otherOperAdapter = new GridImageAdapter(otherOperItems, this);
        otherOperGrid.setOnItemClickListener(new EconConversationPickerItemClickListener(this));
        otherOperGrid.setAdapter(otherOperAdapter);
        
    }
    
    @Override
    public void onDestroy()
    {
        // Clears the shared flags so other code no longer sees this consult as open.
        EconApplication.isConversationShowing = false;
        EconApplication.currentConsultId = null;
        if (receiver != null)
        {
            // Pairs with the registerReceiver call in onCreate.
            unregisterReceiver(receiver);
        }
        super.onDestroy();
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK)
        {
            if (data != null)
            {
                Uri uri = data.getData();
                String[] proj = {MediaStore.Images.Media.DATA};
                // Reads the MediaStore DATA column for the picked uri. A null cursor or an empty
                // result leaves imagePath as "".
                Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
                
                String imagePath = "";
                
                if (cursor != null)
                {
                    if (cursor.moveToFirst())
                    {
                        int column_index = cursor.getColumnIndex(proj[0]);
                        // 文件路径
                        imagePath = cursor.getString(column_index);
                    }
                    cursor.close();
                }
                
                // The bean carries only the path when it is passed on.
                ImageHandleBean imageHandler = new ImageHandleBean();
                imageHandler.setPicturePath(imagePath);
                
                // 图片结果处理
                handleImageResult(imageHandler);
            }
        }
        else if (requestCode == REQUEST_TAKE_PHOTO && resultCode == RESULT_OK)
        {
            // Taking the path from cameraFile means this field has to be set before the camera is
            // launched.
            if (cameraFile != null)
            {
                ImageHandleBean imageHandler = new ImageHandleBean();
                imageHandler.setPicturePath(cameraFile.getAbsolutePath());
                
                // 拍照结果处理
                handleImageResult(imageHandler);
            }
        }
        
        // super runs after this activity has handled either result.
        super.onActivityResult(requestCode, resultCode, data);
    }
    
    /**
     * 图片结果处理
     * 
     * @param bean
     */
    private void handleImageResult(ImageHandleBean bean)
    {
        if (bean != null)
        {
            // 读取图片
            Bitmap bitmap = bean.getBitmap();
            sendImageMessage(bean.getPicturePath(), bitmap);
        }
    }
    
    /*
     * (non-Javadoc)
     * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean result;
        // Back always finishes and consumes the key. If the launching intent set KEY_BACK_MAIN to
        // true, MainActivity is started first. Other keys go to the default handling.
        if (KeyEvent.KEYCODE_BACK == keyCode)
        {
            
            Boolean fromMain = getIntent().getBooleanExtra("KEY_BACK_MAIN", false);
            if (fromMain)
            {
                // This goes through the overridden startActivity below. The intent has no
                // galleryBean extra, so no zoom animation plays.
                Intent intent = new Intent(EconConversationActivity.this, MainActivity.class);
                startActivity(intent);
            }
            finish();
            result = true;
        }
        else
        {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }
    
    @Override
    public void onStop()
    {
        super.onStop();
        // 停止时，发送广播通知列表更新最后一条消息
        if (conversationMessages != null && conversationMessages.size() > 0)
        {
            Intent intent = new Intent("com.fenvorio.econuser.util.EconBroadcastContent.ACTION_UPDATE_CONVERSATION");
            intent.putExtra("KEY_CONVERSATION", conversationMessages.get(conversationMessages.size() - 1));
            sendBroadcast(intent);
        }
    }
    
    /**
     * 显示图片、拍照选择对话框
     */
    final void showOtherOperDialog()
    {
        // The dialog, its view and the grid are created on the first call and reused afterwards.
        // The grid must be looked up before initOtherOperations, which sets its listener and
        // adapter.
        if (otherOperDialog == null)
        {
            otherOperView = LayoutInflater.from(this).inflate(R.layout.dialog_conversation_other, null);
            otherOperDialog = DialogFactory.createBottomDialog(this, otherOperView);
            otherOperGrid = (GridView)otherOperView.findViewById(R.id.otherOperGridView);
            initOtherOperations();
        }
        otherOperDialog.show();
    }
    
    @Override
    public void startActivity(Intent intent)
    {
        super.startActivity(intent);
        // Only intents that carry a serializable galleryBean get the zoom-in transition, which
        // EconConversationGalleryActivity reverses with its zoom-out in finish.
        if (null != intent.getSerializableExtra("galleryBean"))
        {
            overridePendingTransition(R.anim.zoom_enter_gallery, 0);
        }
    }
}
