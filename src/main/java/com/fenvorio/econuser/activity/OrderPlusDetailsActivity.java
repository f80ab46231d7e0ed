/*
 * Shows one plus-service order: patient, price, time, phone, doctor, a progress strip and the
 * detail text. onCreate builds the views and both dialogs, then reads the order from
 * KEY_ORDER_PLUS. onResume starts PlusOrderFetchTask for that order's id, with
 * OrderPlusDataCallback as listener, only while firstLoad is set. bindData paints the fields and
 * the progress strip from orderPlus, and applyOrder stores the order and bid ids and may hide the
 * evaluation entry. The click, dialog, copy-menu, dismiss and long-press listeners get the
 * activity and use its package-private fields.
 */
package com.fenvorio.econuser.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.bean.OrderPlusBean;
import com.fenvorio.econuser.task.PlusOrderFetchTask;
import com.fenvorio.econuser.util.DateUtil;
import com.fenvorio.econuser.util.DialogFactory;

/**
 * 加号详情：进度、接受或拒绝医生的变更、评价医生、服务日志，长按复制变更说明
 */
public class OrderPlusDetailsActivity extends BaseActivity {

    OrderPlusBean orderPlus;

    String orderId;
    String bidId;
    String plusNote = "";
    String copyText;

    boolean acceptedFlag;
    boolean refusedFlag;

    /**
     * Cleared after the first load. Opening the evaluation sets it again, so returning from there
     * reloads.
     */
    boolean firstLoad = true;

    View titleBarLeft;
    View titleBarRight;
    View gotoEvaluateLayout;
    View refuseImage;
    View acceptImage;

    private TextView serviceNameText;
    private TextView servicePriceText;
    private TextView serviceTimeText;
    private TextView phoneNumText;
    private TextView doctorNameText;
    private ImageView doctorConfirmImg;
    private ImageView connectCallImg;
    private ImageView consultEndImg;
    private View doctorConfirmLine;
    private View connectCallLeftLine;
    private View connectCallRightLine;
    private View consultEndLeftLine;
    private View confirmLayout;
    TextView detailDescText;

    /**
     * Built once in initView and reused; only its content text and two buttons are kept, and the
     * title is fixed there.
     */
    Dialog callPhoneDialog;
    TextView dialogContentText;
    Button dialogOkButton;
    Button dialogCancelButton;

    /**
     * A copy menu whose copy and cancel rows share one listener; dismissal goes to
     * OrderPlusDismissListener.
     */
    Dialog copyMenuDialog;
    View copyLayout;
    View cancelLayout;

    Vibrator vibrator;

    private View.OnClickListener clickListener = new OrderPlusClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phoneconsult_detail);
        initView();
        // Read after initView; onResume runs later, so loadDetail sees this value.
        orderPlus = (OrderPlusBean) getIntent().getSerializableExtra("KEY_ORDER_PLUS");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared right after the async task starts, so later resumes skip the request
        // until firstLoad is set again.
        if (firstLoad) {
            loadDetail();
            firstLoad = false;
        }
    }

    final void loadDetail() {
        // Without the order extra, nothing is requested.
        if (orderPlus != null) {
            PlusOrderFetchTask task = new PlusOrderFetchTask(this, orderPlus.getId());
            // A progress dialog is requested while the fetch runs.
            task.setShowDialog(true);
            task.setListener(new OrderPlusDataCallback(this));
            task.execute();
        }
    }

    final void bindData() {
        // Requires orderPlus to be set; if it is null, this throws NullPointerException.
        serviceNameText.setText(orderPlus.getPatientName());
        // The price gets a yuan suffix, so "50" becomes "50元".
        servicePriceText.setText(orderPlus.getPrice() + "元");
        doctorNameText.setText(orderPlus.getDoctorName());
        // The formatted date, two spaces, then the real time string.
        serviceTimeText.setText(DateUtil.formatDate(orderPlus.getPlusTime()) + "  " + orderPlus.getPlusRealTime());
        phoneNumText.setText(orderPlus.getPhoneNum());
        detailDescText.setText(orderPlus.getDetailInfo());

        String status = orderPlus.getStatus();
        // Statuses only ever turn steps green; nothing here resets them, so a later call with a
        // lower status keeps the earlier greens. For example, "2" greens the confirm point and the
        // two lines around it and leaves the call and end steps as laid out, while "4" greens all
        // three points and shows the evaluation entry.
        if ("2".equals(status) || "4".equals(status)) {
            doctorConfirmImg.setImageResource(R.drawable.point_green);
            doctorConfirmLine.setBackgroundColor(getResources().getColor(R.color.econ_theme_green));
            connectCallLeftLine.setBackgroundColor(getResources().getColor(R.color.econ_theme_green));
        }
        if ("4".equals(status)) {
            connectCallImg.setImageResource(R.drawable.point_green);
            connectCallRightLine.setBackgroundColor(getResources().getColor(R.color.econ_theme_green));
            consultEndImg.setImageResource(R.drawable.point_green);
            consultEndLeftLine.setBackgroundColor(getResources().getColor(R.color.econ_theme_green));
            gotoEvaluateLayout.setVisibility(View.VISIBLE);
        }

        // Business status "7": the doctor's change waits for the patient to accept or refuse.
        confirmLayout.setVisibility("7".equals(orderPlus.getBussinessStatus()) ? View.VISIBLE : View.GONE);
    }

    /**
     * Keeps the ids the confirm dialog sends, and hides the evaluation entry once rated.
     */
    final void applyOrder(OrderPlusBean bean) {
        // The ids come from the bean passed in, which need not be orderPlus.
        orderId = bean.getId();
        bidId = bean.getBid();
        // A null plusResult also hides the entry, since "".equals(null) is false. This method only
        // hides the entry and bindData only shows it (for status "4"), so whichever runs last
        // wins.
        if (!"".equals(bean.getPlusResult())) {
            gotoEvaluateLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title_bar_title)).setText(getString(R.string.orderPlusDetailStr));
        titleBarLeft = findViewById(R.id.title_bar_left);
        ((ImageView) titleBarLeft).setImageResource(R.drawable.btn_back_selector);
        // The back and right title buttons share the activity-wide clickListener with the
        // evaluation, refuse and accept views.
        titleBarLeft.setOnClickListener(clickListener);
        titleBarRight = findViewById(R.id.title_bar_right);
        titleBarRight.setOnClickListener(clickListener);

        serviceNameText = (TextView) findViewById(R.id.serviceName);
        servicePriceText = (TextView) findViewById(R.id.servicePrice);
        serviceTimeText = (TextView) findViewById(R.id.serviceTime);
        phoneNumText = (TextView) findViewById(R.id.phoneNum);
        doctorNameText = (TextView) findViewById(R.id.doctorName);
        doctorConfirmImg = (ImageView) findViewById(R.id.doctorConfirmationImg);
        connectCallImg = (ImageView) findViewById(R.id.connectCallImg);
        consultEndImg = (ImageView) findViewById(R.id.consultEndImg);
        doctorConfirmLine = findViewById(R.id.doctorConfirmationRightLine);
        connectCallLeftLine = findViewById(R.id.connectCallLeftLine);
        connectCallRightLine = findViewById(R.id.connectCallRightLine);
        consultEndLeftLine = findViewById(R.id.consultEndLeftLine);
        confirmLayout = findViewById(R.id.patientAcceptOrRefuseLayout);
        gotoEvaluateLayout = findViewById(R.id.gotoEvaluateLayout);
        refuseImage = findViewById(R.id.refuseImageView);
        acceptImage = findViewById(R.id.acceptImageView);
        gotoEvaluateLayout.setOnClickListener(clickListener);
        refuseImage.setOnClickListener(clickListener);
        acceptImage.setOnClickListener(clickListener);

        // Both dialogs are inflated with no parent and built once here; the call dialog uses
        // zoomStyle and the copy menu uses style 0.
        View callDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_callphone, null);
        ((TextView) callDialogView.findViewById(R.id.dialogTitle)).setText(getString(R.string.dialogTitleStr));
        dialogContentText = (TextView) callDialogView.findViewById(R.id.dialogContent);
        dialogOkButton = (Button) callDialogView.findViewById(R.id.dialogOk);
        dialogCancelButton = (Button) callDialogView.findViewById(R.id.dialogCancel);
        // One OrderPlusDialogClickListener serves both buttons.
        View.OnClickListener dialogClickListener = new OrderPlusDialogClickListener(this);
        dialogOkButton.setOnClickListener(dialogClickListener);
        dialogCancelButton.setOnClickListener(dialogClickListener);
        callPhoneDialog = DialogFactory.createCenteredDialog(this, callDialogView, R.style.zoomStyle);

        View copyMenuView = LayoutInflater.from(this).inflate(R.layout.copymenu_layout, null);
        copyLayout = copyMenuView.findViewById(R.id.copyLayout);
        cancelLayout = copyMenuView.findViewById(R.id.cancleLayout);
        View.OnClickListener copyClickListener = new OrderPlusCopyClickListener(this);
        copyLayout.setOnClickListener(copyClickListener);
        cancelLayout.setOnClickListener(copyClickListener);
        copyMenuDialog = DialogFactory.createCenteredDialog(this, copyMenuView, 0);
        copyMenuDialog.setOnDismissListener(new OrderPlusDismissListener(this));

        detailDescText = (TextView) findViewById(R.id.detailDescTextViewId);
        // A long press on the detail text opens the copy flow.
        detailDescText.setOnLongClickListener(new OrderPlusLongClickListener(this));
    }

    @Override
    protected void initData() {
    }
}
