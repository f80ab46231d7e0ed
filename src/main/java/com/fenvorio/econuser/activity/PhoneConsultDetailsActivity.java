/*
 * Shows one phone consultation, passed in the intent under "KEY_PHONE_CONSULT", as text fields and
 * a row of coloured progress steps. On the first onResume, and on any later resume while needLoad
 * is set again, PhoneOrderTask reloads the consultation and hands the result to
 * ConsultDetailsLoadCallback. onConsultLoaded stores the returned ids and hides the evaluation
 * entry once a phone result exists. showConsultInfo fills the fields and colours the steps from
 * the status codes. initView also builds a reusable call dialog and a copy menu: a long press on
 * the detail text opens that menu, which copies the text to the clipboard. The back key can open
 * MainActivity before closing, depending on an intent flag.
 */
package com.fenvorio.econuser.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.ClipboardManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.bean.PhoneConsultBean;
import com.fenvorio.econuser.task.PhoneOrderTask;
import com.fenvorio.econuser.util.DateUtil;
import com.fenvorio.econuser.util.DialogFactory;

public class PhoneConsultDetailsActivity extends BaseActivity {

    String defaultText = "";

    private TextView titleText;
    TextView rightTitleText;

    ImageView backButton;

    private TextView serviceNameText;
    private TextView servicePriceText;
    private TextView serviceTimeText;
    private TextView phoneNumText;
    private TextView doctorNameText;
    private ImageView consultEndImg;
    private ImageView connectCallImg;
    private ImageView doctorConfirmImg;
    TextView detailText;
    RelativeLayout evaluateLayout;
    private RelativeLayout confirmLayout;

    private View doctorConfirmLine;
    private View consultEndLeftLine;
    private View connectCallLeftLine;
    private View connectCallRightLine;
    ImageView refuseImage;
    ImageView acceptImage;

    boolean hasPendingCall;
    boolean hasCallFlag;

    PhoneConsultBean phoneConsult;

    /**
     * Filled by onConsultLoaded from the loaded consultation; this class only assigns them.
     */
    String consultId;
    String consultBid;
    private String phoneResult;

    /**
     * Cleared after the first load. Opening the evaluation sets it again, so returning from there
     * reloads.
     */
    boolean needLoad = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phoneconsult_detail);

        initView();

        // Read after initView. onResume runs after onCreate, so loadConsultDetail sees this value;
        // when the extra is absent it stays null and nothing is loaded or shown.
        phoneConsult = (PhoneConsultBean) getIntent().getSerializableExtra("KEY_PHONE_CONSULT");

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (needLoad) {
            loadConsultDetail();
            // The flag is cleared as soon as the task starts, not when it finishes, so a resume
            // during loading does not start a second request.
            needLoad = false;
        }
    }

    public void onConsultLoaded(PhoneConsultBean phoneConsultBean) {
        phoneResult=phoneConsultBean.getPhoneResult();
        consultId=phoneConsultBean.getId();
        consultBid= phoneConsultBean.getBid();

        // Only an empty string leaves the evaluation entry as it is. Any other value, including
        // null, hides it, because "".equals(null) is false.
        if("".equals(phoneResult)){
            //未评价
        }else{
            //已评价
            evaluateLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The settings menu item is consumed without any action.
        if (item.getItemId() == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    final void loadConsultDetail() {
        if (phoneConsult != null) {
            // The task shows a progress dialog while loading, and ConsultDetailsLoadCallback
            // receives its result.
            PhoneOrderTask st = new PhoneOrderTask(this, phoneConsult.getId());
            st.setShowDialog(true);
            st.setListener(new ConsultDetailsLoadCallback(this));
            st.execute();
        }
    }

    final void showConsultInfo() {
        if (phoneConsult != null) {

            serviceNameText.setText(phoneConsult.getPatientName());
            // The price is followed by the yuan sign, so a price of 30 shows as "30元".
            servicePriceText.setText(phoneConsult.getPrice()+"元");
            doctorNameText.setText(phoneConsult.getDoctorName());
            // Joins the formatted date and the time text with two spaces.
            serviceTimeText.setText(DateUtil.formatDate(phoneConsult.getYtdTime())+"  "+phoneConsult.getTmTime());
            phoneNumText.setText(phoneConsult.getPhoneNum());
            detailText.setText(phoneConsult.getDetailInfo());

            String status=phoneConsult.getStatus();
            String bussinessStatus=phoneConsult.getBussinessStatus();

            // Status "2" turns only the first step and its links green. Status "4" turns every
            // step through the end of the consultation green and shows the evaluation entry. Any
            // other status, including null, leaves the layout's initial look.
            if("2".equals(status)){
                doctorConfirmImg.setImageResource(R.drawable.point_green);
                doctorConfirmLine.setBackgroundColor(getResources().getColor(R.color.econ_theme_green));
                connectCallLeftLine.setBackgroundColor(getResources().getColor(R.color.econ_theme_green));
            }else if("4".equals(status)){
                doctorConfirmImg.setImageResource(R.drawable.point_green);
                doctorConfirmLine.setBackgroundColor(getResources().getColor(R.color.econ_theme_green));
                connectCallLeftLine.setBackgroundColor(getResources().getColor(R.color.econ_theme_green));
                connectCallImg.setImageResource(R.drawable.point_green);
                connectCallRightLine.setBackgroundColor(getResources().getColor(R.color.econ_theme_green));

                consultEndImg.setImageResource(R.drawable.point_green);
                consultEndLeftLine.setBackgroundColor(getResources().getColor(R.color.econ_theme_green));
                evaluateLayout.setVisibility(View.VISIBLE);
            }

            // The accept and refuse panel is shown only for business status "7" and is hidden for
            // every other value, including null.
            if("7".equals(bussinessStatus)){
                //待确认
                confirmLayout.setVisibility(View.VISIBLE);
            }else{
                confirmLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initView() {
        titleText = (TextView) findViewById(R.id.title_bar_title);
        titleText.setText(getString(R.string.callConsultDetailStr));
        backButton = (ImageView) this.findViewById(R.id.title_bar_left);
        backButton.setImageResource(R.drawable.btn_back_selector);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(clickListener);

        rightTitleText = (TextView) findViewById(R.id.title_bar_right);
        rightTitleText.setOnClickListener(clickListener);
        rightTitleText.setVisibility(View.VISIBLE);

        serviceNameText = (TextView) findViewById(R.id.serviceName);
        servicePriceText=(TextView)findViewById(R.id.servicePrice);
        serviceTimeText=(TextView)findViewById(R.id.serviceTime);
        phoneNumText=(TextView)findViewById(R.id.phoneNum);
        doctorNameText=(TextView)findViewById(R.id.doctorName);
        doctorConfirmImg = (ImageView) findViewById(R.id.doctorConfirmationImg);
        consultEndImg = (ImageView) findViewById(R.id.consultEndImg);
        connectCallImg = (ImageView) findViewById(R.id.connectCallImg);
        doctorConfirmLine = (View) findViewById(R.id.doctorConfirmationRightLine);
        consultEndLeftLine= (View) findViewById(R.id.consultEndLeftLine);
        connectCallLeftLine= (View) findViewById(R.id.connectCallLeftLine);
        connectCallRightLine= (View) findViewById(R.id.connectCallRightLine);
        detailText = (TextView) findViewById(R.id.detailDescTextViewId);
        evaluateLayout = (RelativeLayout) findViewById(R.id.gotoEvaluateLayout);
        refuseImage=(ImageView)findViewById(R.id.refuseImageView);
        acceptImage=(ImageView)findViewById(R.id.acceptImageView);
        confirmLayout=(RelativeLayout)findViewById(R.id.patientAcceptOrRefuseLayout);

        refuseImage.setOnClickListener(clickListener);
        acceptImage.setOnClickListener(clickListener);
        evaluateLayout.setOnClickListener(clickListener);

        // The call dialog is inflated and built once here and then reused; its title is fixed, and
        // both of its buttons share dialogClickListener.
        callDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_callphone, null);
        dialogTitleText = (TextView) callDialogView.findViewById(R.id.dialogTitle);
        dialogContentText = (TextView) callDialogView.findViewById(R.id.dialogContent);
        dialogOkButton = (Button) callDialogView.findViewById(R.id.dialogOk);
        dialogCancelButton = (Button) callDialogView.findViewById(R.id.dialogCancel);
        callDialog = DialogFactory.createCenteredDialog(this, callDialogView, R.style.zoomStyle);

        dialogTitleText.setText(getString(R.string.dialogTitleStr));

        dialogOkButton.setOnClickListener(dialogClickListener);
        dialogCancelButton.setOnClickListener(dialogClickListener);

        copyMenuView = LayoutInflater.from(this).inflate(R.layout.copymenu_layout, null);
        copyLayout = (RelativeLayout) copyMenuView.findViewById(R.id.copyLayout);
        cancelLayout = (RelativeLayout) copyMenuView.findViewById(R.id.cancleLayout);

        // The copy menu uses the same dialog factory with a style of 0.
        copyMenuDialog = DialogFactory.createCenteredDialog(this, copyMenuView, 0);

        copyLayout.setOnClickListener(copyClickListener);
        cancelLayout.setOnClickListener(copyClickListener);

        // Any dismissal, whether from copy, cancel or another way, turns the detail text
        // background white again, undoing the long-press highlight.
        copyMenuDialog.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                detailText.setBackgroundColor(getResources().getColor(R.color.white));
            }
        });

        detailText.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A 100 ms vibration confirms the long press; on Android this needs the VIBRATE
                // permission.
                vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(100);

                // The text is captured when the long press happens, and copyClickListener later
                // copies this saved value.
                extraInfo = detailText.getText().toString();

                detailText.setBackgroundColor(getResources().getColor(R.color.lightgray));
                copyMenuDialog.show();
                // Returning false leaves the long-click event marked as not consumed.
                return false;
            }
        });
    }

    @Override
    protected void initData() {
    }

    /**
     * 主界面click
     */
    private OnClickListener clickListener = new ConsultDetailsClickListener(this);

    //显示拨打电话
    private View callDialogView;
    private TextView dialogTitleText;
    TextView dialogContentText;
    Button dialogOkButton;
    Button dialogCancelButton;
    Dialog callDialog;

    /**
     * Like the other listener fields, this is created during construction, so it exists when
     * initView attaches it.
     */
    private OnClickListener dialogClickListener = new ConsultActionDialogListener(this);

    Vibrator vibrator;

    Dialog copyMenuDialog;

    private View copyMenuView;
    RelativeLayout copyLayout;
    RelativeLayout cancelLayout;

    String extraInfo;
    private OnClickListener copyClickListener = new OnClickListener(){

        @Override
        public void onClick(View view) {
            switch(view.getId()){
                case R.id.copyLayout:
                    ClipboardManager cmb = (ClipboardManager) PhoneConsultDetailsActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                    // Leading and trailing whitespace is trimmed before the text goes to the
                    // clipboard.
                    cmb.setText(extraInfo.trim());
                    // Dismissing the menu also runs the dismiss listener that restores the text
                    // background.
                    if(copyMenuDialog!=null && copyMenuDialog.isShowing())copyMenuDialog.dismiss();
                    Toast.makeText(PhoneConsultDetailsActivity.this, "复制成功", Toast.LENGTH_SHORT).show();
                    break;
                case R.id.cancleLayout:
                    if(copyMenuDialog!=null && copyMenuDialog.isShowing())copyMenuDialog.dismiss();
                    break;
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = true;
        switch (keyCode){
            case KeyEvent.KEYCODE_BACK:
                // When the activity was opened with KEY_BACK_MAIN true, back opens MainActivity
                // before this screen finishes; returning true skips the default back handling.
                if(getIntent().getBooleanExtra("KEY_BACK_MAIN", false)){
                    startActivity(new Intent(PhoneConsultDetailsActivity.this,MainActivity.class));
                }
                finish();
                break;
            default:
                // Every key except back goes to the base class, and its result is returned.
                ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }
}
