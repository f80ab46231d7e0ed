/*
 * Robolectric tests of the order screens for phone consultations, plus orders and image-text
 * consults: buying, paying, following a doctor's change, the service log, the health plan and
 * rating. Each test logs in a new user and creates a patient. It prepares orders by posting forms
 * to the API through post(), then builds screens with open() from intents made by buyIntent or
 * taken from the previous screen. Results are checked in the UI and also by reading the order back
 * from the API. On buy screens, the date dialog is used in a fixed order: openDateDialog,
 * optionally pickSlot, then the done button.
 */
package com.fenvorio.econuser;

import static com.fenvorio.econuser.TestSupport.pull;
import static com.fenvorio.econuser.TestSupport.refreshing;
import static com.fenvorio.econuser.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.fenvorio.econuser.activity.BuyImageTextConsultActivity;
import com.fenvorio.econuser.activity.BuyOrderPlusActivity;
import com.fenvorio.econuser.activity.BuyPhoneConsultActivity;
import com.fenvorio.econuser.activity.DoctorEvaluationActivity;
import com.fenvorio.econuser.activity.HealthPlanActivity;
import com.fenvorio.econuser.activity.MyServiceActivity;
import com.fenvorio.econuser.activity.OrderPlusDetailsActivity;
import com.fenvorio.econuser.activity.PayDetailsActivity;
import com.fenvorio.econuser.activity.PhoneConsultDetailsActivity;
import com.fenvorio.econuser.activity.ServiceLogActivity;
import com.fenvorio.econuser.bean.DoctorBean;
import com.fenvorio.econuser.bean.HealthPlanADBean;
import com.fenvorio.econuser.bean.OrderPlusBean;
import com.fenvorio.econuser.bean.PatientBean;
import com.fenvorio.econuser.bean.PhoneConsultBean;
import com.fenvorio.econuser.bean.UserBean;
import com.fenvorio.econuser.util.HttpHelper;


import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    @After
    public void finishTasks() throws Exception {
        TestSupport.finishTasks();
    }

    /** Pick a day and slot, pay: the order is made, the reward shows, then the pay page; the plan row pays it. */
    @Test
    public void buyPhoneConsultation() throws Exception {
        String patientId = login();
        BuyPhoneConsultActivity buy = open(BuyPhoneConsultActivity.class, buyIntent(BuyPhoneConsultActivity.class,
                patientId, "PHONE_PRISE", 51));
        // Buy screens are expected to open with coin use already ticked.
        assertTrue(((CheckBox) buy.findViewById(R.id.useTTB)).isChecked());
        Dialog dates = openDateDialog(buy);
        pickSlot(dates);
        dates.findViewById(R.id.done).performClick();
        // Idling lets the done handler write the chosen day and slot onto the form before it is
        // read.
        ShadowLooper.idleMainLooper();
        // The dialog's date text is the day it was stepped to, and the form shows that day, two
        // spaces, then the slot.
        String day = text(dates, R.id.date);
        assertTrue(text(buy, R.id.phoneConsultDate).startsWith(day + "  "));
        ((EditText) buy.findViewById(R.id.phoneNumInput)).setText("13800000000");
        buy.findViewById(R.id.payZfbBtn).performClick();

        // The reward dialog is dismissed before the wait, because the pay page follows it.
        rewardDialog().dismiss();
        Intent pay = waitForStarted(buy);
        assertEquals(PayDetailsActivity.class.getName(), pay.getComponent().getClassName());
        // KEY_FROM_BUY is 2 for a phone order here and 3 for a plus order in bookOrderPlus.
        assertEquals(2, pay.getIntExtra("KEY_FROM_BUY", 0));
        String orderId = pay.getStringExtra("KEY_ORDER_ID");
        JSONObject order = new JSONObject(post("/client/phoneOrder/getPatientPhoneOrder.do", "phoneOrderId", orderId));
        // Status "0" is the unpaid state that the reopened row below depends on.
        assertEquals("0", order.getString("status"));
        assertEquals("13800000000", order.getString("cellPhone"));

        // The unpaid row reopens the order with its id: the form is locked and pay goes to the pay page.
        Intent row = buyIntent(BuyPhoneConsultActivity.class, patientId, "PHONE_PRISE", 51).putExtra("KEY_ORDER_ID", orderId);
        ((DoctorBean) row.getSerializableExtra("KEY_DOCTOR")).setPhoneNum("13800000000");
        BuyPhoneConsultActivity again = open(BuyPhoneConsultActivity.class, row);
        // The coin-usage line appears once the existing order has loaded, and only then are the
        // locked fields checked.
        waitFor(() -> text(again, R.id.ttbTotal).startsWith("使用嗵嗵币"));
        assertFalse(again.findViewById(R.id.phoneNumInput).isEnabled());
        again.findViewById(R.id.payZfbBtn).performClick();
        assertEquals(orderId, waitForStarted(again).getStringExtra("KEY_ORDER_ID"));
    }

    /** No slot chosen, then no phone number: each only shows its toast and no order is made. */
    @Test
    public void buyPhoneConsultationWithoutSlotOrPhone() throws Exception {
        String patientId = login();
        BuyPhoneConsultActivity buy = open(BuyPhoneConsultActivity.class, buyIntent(BuyPhoneConsultActivity.class,
                patientId, "PHONE_PRISE", 51));
        Dialog dates = openDateDialog(buy);
        // Pressing done without picking a slot leaves the time empty.
        dates.findViewById(R.id.done).performClick();
        ShadowLooper.idleMainLooper();
        ((EditText) buy.findViewById(R.id.phoneNumInput)).setText("13800000000");
        buy.findViewById(R.id.payZfbBtn).performClick();
        assertEquals(buy.getString(R.string.timeIsNullToastStr), ShadowToast.getTextOfLatestToast());

        dates = openDateDialog(buy);
        pickSlot(dates);
        dates.findViewById(R.id.done).performClick();
        ShadowLooper.idleMainLooper();
        ((EditText) buy.findViewById(R.id.phoneNumInput)).setText("");
        buy.findViewById(R.id.payZfbBtn).performClick();
        assertEquals(buy.getString(R.string.phoneNumIsNullStr), ShadowToast.getTextOfLatestToast());
        // Waiting half a second of real time gives any stray save request the chance to land
        // before the list is read.
        idle(500);
        // An empty patientId and page 0 list every phone order of the user, and the list must be
        // empty.
        assertEquals(0, new JSONArray(post("/client/phoneOrder/patientPhoneList.do", "userId", userId(), "patientId", "",
                "pageNumber", "0")).length());
    }

    /** A paid phone order: accept the doctor's new time, copy it, see the service log, go rate. */
    @Test
    public void followPhoneConsultation() throws Exception {
        String patientId = login();
        String orderId = savePhoneOrder(patientId);
        // The doctor-side update with status 4 and a note is what the details screen shows as the
        // doctor's change.
        post("/doctor/order/update.do", "orderId", orderId, "status", "4", "detailInfo", "改到明天上午十点");
        PhoneConsultBean row = new PhoneConsultBean();
        row.setId(orderId);
        // The row bean carries only the id, and the details screen loads the rest itself.
        PhoneConsultDetailsActivity details = open(PhoneConsultDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PhoneConsultDetailsActivity.class).putExtra("KEY_PHONE_CONSULT", row));
        waitFor(() -> "改到明天上午十点".equals(text(details, R.id.detailDescTextViewId)));
        assertCopies(details);

        View choice = details.findViewById(R.id.patientAcceptOrRefuseLayout);
        assertEquals(View.VISIBLE, choice.getVisibility());
        details.findViewById(R.id.acceptImageView).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogOk).performClick();
        waitFor(() -> choice.getVisibility() == View.GONE);
        assertEquals("已同意", ShadowToast.getTextOfLatestToast());
        // Accepting hides the choice buttons but keeps the doctor's note on screen.
        assertEquals("改到明天上午十点", text(details, R.id.detailDescTextViewId));

        details.findViewById(R.id.title_bar_right).performClick();
        Intent log = shadowOf(details).getNextStartedActivity();
        assertEquals(ServiceLogActivity.class.getName(), log.getComponent().getClassName());
        ServiceLogActivity logs = open(ServiceLogActivity.class, log);
        ListView list = logs.findViewById(R.id.logListView);
        // The prepared order is expected to have three log entries.
        waitFor(() -> rows(list) == 3);
        // A pull that brings no log back ends as well.
        ListView none = open(ServiceLogActivity.class, new Intent(log).putExtra("KEY_ORDER_ID", "o-none"))
                .findViewById(R.id.logListView);
        pull(none);
        waitFor(() -> !refreshing(none));

        details.findViewById(R.id.gotoEvaluateLayout).performClick();
        Intent rate = shadowOf(details).getNextStartedActivity();
        assertEquals(DoctorEvaluationActivity.class.getName(), rate.getComponent().getClassName());
        // The consult way sent to rating is "2" for phone, "3" for plus and "1" for an image-text
        // consult.
        assertEquals("2", rate.getStringExtra("KEY_CONSULT_WAY"));
        assertEquals(orderId, rate.getStringExtra("KEY_ORDER_ID"));
    }

    /** Pick a morning, describe the illness, pay: the order is made, then the pay page; the plan row pays it. */
    @Test
    public void bookOrderPlus() throws Exception {
        String patientId = login();
        BuyOrderPlusActivity buy = open(BuyOrderPlusActivity.class, buyIntent(BuyOrderPlusActivity.class, patientId,
                "ORDER_PRISE", 20));
        assertTrue(((CheckBox) buy.findViewById(R.id.useTTB)).isChecked());
        Dialog dates = openDateDialog(buy);
        ListView days = dates.findViewById(R.id.dateListView);
        // The loop scans days from the top until a morning cell has a click listener, meaning it
        // can be booked. Each row is built afresh by the adapter, and the test relies on the
        // listener set in getView to record the choice.
        for (int i = 0; ; i++) {
            View morning = days.getAdapter().getView(i, null, days).findViewById(R.id.AmStatusId);
            if (morning.hasOnClickListeners()) {
                morning.performClick();
                break;
            }
        }
        dates.findViewById(R.id.done).performClick();
        ShadowLooper.idleMainLooper();
        // The date label must no longer hold its placeholder text.
        assertFalse("请选择".equals(text(buy, R.id.phoneConsultDate)));
        ((EditText) buy.findViewById(R.id.phoneNumInput)).setText("13800000000");
        ((EditText) buy.findViewById(R.id.illnessDescInput)).setText("膝盖疼");
        buy.findViewById(R.id.payZfbBtn).performClick();

        rewardDialog().dismiss();
        Intent pay = waitForStarted(buy);
        assertEquals(PayDetailsActivity.class.getName(), pay.getComponent().getClassName());
        // Plus orders reach the pay page with 3, while phone orders use 2.
        assertEquals(3, pay.getIntExtra("KEY_FROM_BUY", 0));
        String orderId = pay.getStringExtra("KEY_ORDER_ID");
        JSONObject order = new JSONObject(post("/client/plusOrder/getPatientPlusOrder.do", "plusOrderId", orderId));
        assertEquals("膝盖疼", order.getString("descriptorInfo"));
        assertEquals("0", order.getString("status"));

        Intent row = buyIntent(BuyOrderPlusActivity.class, patientId, "ORDER_PRISE", 20).putExtra("KEY_ORDER_ID", orderId);
        BuyOrderPlusActivity again = open(BuyOrderPlusActivity.class, row);
        waitFor(() -> text(again, R.id.ttbTotal).startsWith("使用嗵嗵币"));
        // An existing order locks the illness description as well.
        assertFalse(again.findViewById(R.id.illnessDescInput).isEnabled());
        again.findViewById(R.id.payZfbBtn).performClick();
        assertEquals(orderId, waitForStarted(again).getStringExtra("KEY_ORDER_ID"));
    }

    /** Each buy screen's help button shows an icon and opens its help page. */
    @Test
    public void buyScreensHelp() throws Exception {
        String patientId = login();
        for (Class<? extends Activity> screen : Arrays.asList(BuyPhoneConsultActivity.class, BuyOrderPlusActivity.class,
                BuyImageTextConsultActivity.class)) {
            // All three screens are given the same price key and price, since only the help button
            // is under test.
            Activity buy = open(screen, buyIntent(screen, patientId, "IMAGE_PRISE", 20));
            ImageView help = buy.findViewById(R.id.title_bar_right);
            assertNotNull(help.getDrawable());
            help.performClick();
            // Each screen labels its help page with a source ending in _HELP.
            assertTrue(shadowOf(buy).getNextStartedActivity().getStringExtra("KEY_FROM_SOURCE").endsWith("_HELP"));
        }
    }

    /** A paid plus order: refuse the doctor's change, copy it, see the service log, go rate. */
    @Test
    public void followOrderPlus() throws Exception {
        String patientId = login();
        String orderId = savePlusOrder(patientId);
        post("/doctor/order/update.do", "orderId", orderId, "status", "4", "detailInfo", "改到下午");
        OrderPlusBean row = new OrderPlusBean();
        row.setId(orderId);
        OrderPlusDetailsActivity details = open(OrderPlusDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderPlusDetailsActivity.class).putExtra("KEY_ORDER_PLUS", row));
        waitFor(() -> "改到下午".equals(text(details, R.id.detailDescTextViewId)));
        assertCopies(details);

        View choice = details.findViewById(R.id.patientAcceptOrRefuseLayout);
        assertEquals(View.VISIBLE, choice.getVisibility());
        details.findViewById(R.id.refuseImageView).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogOk).performClick();
        waitFor(() -> choice.getVisibility() == View.GONE);
        assertEquals("已拒绝", ShadowToast.getTextOfLatestToast());
        assertEquals("改到下午", text(details, R.id.detailDescTextViewId));

        details.findViewById(R.id.title_bar_right).performClick();
        Intent log = shadowOf(details).getNextStartedActivity();
        // The log screen is opened for this order's id.
        assertEquals(orderId, log.getStringExtra("KEY_ORDER_ID"));
        ListView list = open(ServiceLogActivity.class, log).findViewById(R.id.logListView);
        waitFor(() -> rows(list) == 3);

        details.findViewById(R.id.gotoEvaluateLayout).performClick();
        Intent rate = shadowOf(details).getNextStartedActivity();
        assertEquals(DoctorEvaluationActivity.class.getName(), rate.getComponent().getClassName());
        assertEquals("3", rate.getStringExtra("KEY_CONSULT_WAY"));
    }

    /** An unpaid plus order that spends all the coins, opened from its day's plan: its price, then the pay page. */
    @Test
    public void payPlusOrderFromPlan() throws Exception {
        String patientId = login();
        post("/client/consultOrder/save.do", "patientId", patientId, "doctorId", "d01", "consumeNum", "0");
        // Entry 2 of dateList is the day the unpaid plus order is booked for.
        String day = new JSONObject(post("/client/plusOrder/getPlusDetail.do", "doctorId", "d01"))
                .getJSONArray("dateList").getJSONObject(2).getString("date");
        // consumeNum 40 sets the coins this order spends, which later shows as 40.0 on the buy
        // screen.
        post("/client/plusOrder/save.do", "patientId", patientId, "doctorId", "d01", "costway", "2", "plusTime", day,
                "descriptorInfo", "膝盖疼", "cellPhone", "13800000000", "plusRealTime", "", "consumeNum", "40");
        HealthPlanActivity plan = open(HealthPlanActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                HealthPlanActivity.class).putExtra("KEY_PLAN_AD", new HealthPlanADBean()));
        ListView list = plan.findViewById(R.id.healthPlanList);
        // The date row's right arrow is tapped twice to step the plan forward two days, onto the
        // day taken from dateList entry 2.
        View next = list.getAdapter().getView(1, null, list).findViewById(R.id.dateRight);
        next.performClick();
        next.performClick();
        // That day must list exactly the one plus order.
        waitFor(() -> rows(list) == 1);
        shadowOf(list).performItemClick(2);
        BuyOrderPlusActivity buy = open(BuyOrderPlusActivity.class, waitForStarted(plan));
        // The price comes from the doctor in the plan row, and the coin line from the order's
        // consumeNum.
        assertEquals("20元", text(buy, R.id.servicePrice));
        waitFor(() -> text(buy, R.id.ttbTotal).equals("使用嗵嗵币40.0"));
        buy.findViewById(R.id.payZfbBtn).performClick();
        assertEquals(PayDetailsActivity.class.getName(), waitForStarted(buy).getComponent().getClassName());
    }

    /** No star only toasts; each way saves the stars and remark on its own order. */
    @Test
    public void rateDoctor() throws Exception {
        String patientId = login();
        String phoneId = savePhoneOrder(patientId);
        post("/doctor/order/update.do", "orderId", phoneId, "status", "4");
        // With 0 stars, submitting only shows the empty-rating toast, and the screen stays open.
        DoctorEvaluationActivity phone = rate("2", phoneId, 0, "");
        assertEquals(phone.getString(R.string.evaluationIsNullStr), ShadowToast.getTextOfLatestToast());
        assertFalse(phone.isFinishing());
        ((RatingBar) phone.findViewById(R.id.evaluationRatingBarId)).setRating(4);
        phone.findViewById(R.id.title_bar_right).performClick();
        // A rated submit finishes the screen, and the stars are then read back from the order.
        waitFor(phone::isFinishing);
        assertEquals("4", new JSONObject(post("/client/phoneOrder/getPatientPhoneOrder.do", "phoneOrderId", phoneId))
                .getString("phoneResult"));

        String plusId = savePlusOrder(patientId);
        post("/doctor/order/update.do", "orderId", plusId, "status", "4");
        // rate returns the activity, and its isFinishing is polled until the plus rating is saved.
        waitFor(rate("3", plusId, 5, "很好")::isFinishing);
        JSONObject plus = new JSONObject(post("/client/plusOrder/getPatientPlusOrder.do", "plusOrderId", plusId));
        assertEquals("5", plus.getString("plusResult"));

        // Way 1, an image-text consult with a free doctor: success opens My services.
        String consultId = new JSONObject(post("/client/consultOrder/save.do", "patientId", patientId, "doctorId", "d06",
                "price", "0", "costway", "2", "consumeNum", "0", "remindMoney", "0", "descriptorInfo", "头晕"))
                .getJSONObject("map").getJSONObject("consultOrder").getString("id");
        DoctorEvaluationActivity consult = rate("1", consultId, 3, "");
        // A successful image-text rating opens My services instead of only finishing.
        assertEquals(MyServiceActivity.class.getName(), waitForStarted(consult).getComponent().getClassName());
    }

    // ---- helpers ----

    private static final String API = "http://api.clinic.example";

    /** Logs a new user in; returns a new patient of the user. */
    private static String login() throws Exception {
        // The user name is "139" followed by the last 8 digits of nanoTime, zero-padded; for
        // example, 123456789012 gives 56789012, so the name is "13956789012".
        UserBean user = TestSupport.login(String.format("139%08d", System.nanoTime() % 100000000));
        JSONArray patients = new JSONObject(post("/client/patient/save.do", "userId", user.getId(), "patientName", "张三",
                "sex", "男", "birthday", "1960-01-01", "inviteCode", "")).getJSONObject("map").getJSONArray("patientList");
        // The new patient is taken to be the last entry of the returned patient list.
        return patients.getJSONObject(patients.length() - 1).getString("id");
    }

    private static String userId() {
        return EconApplication.getInstance().getCurrentUser().getId();
    }

    /** The extras a buy screen gets for doctor d01 and the patient, as the plan row puts them (the order id aside). */
    private static Intent buyIntent(Class<? extends Activity> screen, String patientId, String priceKey, double price) {
        DoctorBean doctor = new DoctorBean();
        doctor.setId("d01");
        doctor.setDoctorName("王建国");
        // The price is cut to an int for the doctor's price strings, so 51.0 becomes "51", and
        // both the phone price and the plus price are set.
        doctor.setPhoneConsultPrice(String.valueOf((int) price));
        doctor.setOrderPlusPrice(String.valueOf((int) price));
        doctor.setServiceTime("明天  09:00-09:30");
        doctor.setIllnessDesc("膝盖疼");
        PatientBean patient = new PatientBean();
        patient.setId(patientId);
        patient.setPatientName("张三");
        // The price goes in under the given key and as the order money, and the order's coins are
        // 0.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("KEY_DOCTOR", doctor)
                .putExtra("KEY_PATIENT", patient).putExtra(priceKey, price).putExtra("KEY_ORDER_MONEY", price)
                .putExtra("KEY_ORDER_TTB", 0d);
    }

    /** A phone order of d01 on its first free slot, as SavePhoneOrderTask posts it. */
    private static String savePhoneOrder(String patientId) throws Exception {
        JSONArray days = new JSONObject(post("/client/phoneOrder/getPhoneDetail.do", "doctorId", "d01", "version", "v3"))
                .getJSONArray("dateList");
        // The search takes the first slot whose flag is "1", scanning day by day.
        for (int i = 0; i < days.length(); i++) {
            JSONArray times = days.getJSONObject(i).getJSONArray("timeList");
            for (int j = 0; j < times.length(); j++) {
                if ("1".equals(times.getJSONObject(j).getString("flag"))) {
                    // remindMoney equals the price because no coins are spent.
                    return new JSONObject(post("/client/phoneOrder/save.do", "patientId", patientId, "doctorId", "d01",
                            "price", "51", "costway", "2", "ytdTime", days.getJSONObject(i).getString("date"),
                            "tmTime", times.getJSONObject(j).getString("time"), "cellPhone", "13800000000",
                            "consumeNum", "0", "remindMoney", "51")).getJSONObject("map").getJSONObject("phoneOrder")
                            .getString("id");
                }
            }
        }
        throw new AssertionError("no free slot");
    }

    /** A plus order of d01 tomorrow, as SavePlusOrderTask posts it. */
    private static String savePlusOrder(String patientId) throws Exception {
        // Entry 1 of dateList is taken as tomorrow.
        String tomorrow = new JSONObject(post("/client/plusOrder/getPlusDetail.do", "doctorId", "d01"))
                .getJSONArray("dateList").getJSONObject(1).getString("date");
        return new JSONObject(post("/client/plusOrder/save.do", "patientId", patientId, "doctorId", "d01", "price", "20",
                "costway", "2", "plusTime", tomorrow, "descriptorInfo", "膝盖疼", "cellPhone", "13800000000",
                "plusRealTime", "", "consumeNum", "0", "remindMoney", "20")).getJSONObject("map")
                .getJSONObject("plusOrder").getString("id");
    }

    /**
     * The helper submits and returns at once, so callers check the toast or wait for isFinishing
     * themselves.
     */
    private static DoctorEvaluationActivity rate(String way, String orderId, int stars, String remark) {
        DoctorBean doctor = new DoctorBean();
        doctor.setId("d01");
        doctor.setDoctorName("王建国");
        DoctorEvaluationActivity rate = open(DoctorEvaluationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DoctorEvaluationActivity.class).putExtra("KEY_DOCTOR", doctor)
                        .putExtra("KEY_CONSULT_WAY", way).putExtra("KEY_ORDER_ID", orderId));
        ((RatingBar) rate.findViewById(R.id.evaluationRatingBarId)).setRating(stars);
        ((EditText) rate.findViewById(R.id.remarksInput)).setText(remark);
        rate.findViewById(R.id.title_bar_right).performClick();
        return rate;
    }

    /** A long press on the doctor's note opens the copy menu; copy puts the note on the clipboard. */
    private static void assertCopies(Activity details) {
        TextView note = details.findViewById(R.id.detailDescTextViewId);
        note.performLongClick();
        // The copy option sits in the dialog that the long press opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.copyLayout).performClick();
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(note.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** Taps the time row until the dates have arrived and their dialog shows. */
    private static Dialog openDateDialog(Activity buy) throws Exception {
        waitFor(() -> {
            // The row is tapped again on every round, because a tap before the dates have loaded
            // shows no dialog, and a dialog without a done button does not count.
            buy.findViewById(R.id.serviceTimeLayout).performClick();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(R.id.done) != null;
        });
        return ShadowDialog.getLatestDialog();
    }

    /** Steps to the last day, whose slots no other test books, and picks its first free one. */
    private static void pickSlot(Dialog dates) {
        GridView slots = dates.findViewById(R.id.timeGridView);
        // Seven taps on the right arrow reach the last day.
        for (int i = 0; i < 7; i++) {
            dates.findViewById(R.id.rightSelect).performClick();
        }
        // Grid positions are clicked from 0 upward until a cell shows its selection mark, so
        // booked slots that do not select are skipped.
        for (int i = 0; !selected(slots); i++) {
            slots.performItemClick(null, i, i);
        }
    }

    private static boolean selected(GridView slots) {
        for (int i = 0; i < slots.getAdapter().getCount(); i++) {
            // Each cell is built fresh from the adapter to read its current selection mark.
            if (slots.getAdapter().getView(i, null, slots).findViewById(R.id.timeSelected).getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }

    /** The order's toast comes first, then the first-order reward dialog. */
    private static Dialog rewardDialog() throws Exception {
        // The reward dialog is only checked once the order-success toast has appeared, since the
        // toast comes first.
        waitFor(() -> "下单成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Object parent, int id) {
        View view = parent instanceof Activity ? ((Activity) parent).findViewById(id) : ((Dialog) parent).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    private static int rows(ListView list) {
        // Before an adapter is set, the count is 0; otherwise header and footer views are
        // subtracted.
        return list.getAdapter() == null ? 0
                : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static String post(String path, String... pairs) {
        // The pairs are given as key, value, key, value, and are posted as a form under the API
        // base.
        return HttpHelper.postForm(API + path, TestSupport.params(pairs));
    }

    private static Intent waitForStarted(Activity activity) throws Exception {
        final Intent[] started = new Intent[1];
        // The assignment inside the condition keeps the intent, and getNextStartedActivity removes
        // it from the queue.
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    private static void idle(long millis) throws InterruptedException {
        // This waits in real time, running the main looper every 20 ms, instead of advancing the
        // simulated clock.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

}
