/*
 * Drives the account screens end to end under Robolectric. Each test logs in a random 139 number
 * through TestSupport, starts MainActivity or another screen, clicks through drawer items and
 * views, then reads back toasts, list rows, UserPrefs values and the current user. Server-side
 * effects such as patients, orders and status updates are made with direct form posts through
 * HttpHelper. Codes the server leaves as files under target/stub-server are read back to feed the
 * UI. Asynchronous results are polled with waitFor, which alternates idling the main looper and
 * sleeping.
 */
package com.fenvorio.econuser;

import static com.fenvorio.econuser.TestSupport.pull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvorio.econuser.activity.BrowserActivity;
import com.fenvorio.econuser.activity.MainActivity;
import com.fenvorio.econuser.activity.PayRecordForTTBActivity;
import com.fenvorio.econuser.activity.PayRecordListActivity;
import com.fenvorio.econuser.activity.SetActivity;
import com.fenvorio.econuser.activity.UserInfoActivity;
import com.fenvorio.econuser.activity.pushSetActivity;
import com.fenvorio.econuser.bean.UserBean;
import com.fenvorio.econuser.util.HttpHelper;
import com.fenvorio.econuser.util.UserPrefs;
import com.fenvorio.econuser.view.SwitchButton;
import com.umeng.fb.FeedbackAgent;
import com.umeng.socialize.controller.UMSocialService;

import cn.jpush.android.api.JPushInterface;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Account: profile, settings, coins and sharing, each from the drawer, through the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void setUp() {
        TestSupport.freshInstall();
        Robolectric.buildContentProvider(SmsInbox.class).create("sms");
    }

    /**
     * Hands cleanup to TestSupport.finishTasks after every test, whether it passed or failed.
     */
    @After
    public void finishTasks() throws Exception {
        TestSupport.finishTasks();
    }

    /** The drawer's avatar opens the profile: a cropped album picture, a nickname and a new phone whose SMS code fills itself in. */
    @Test
    public void editProfile() throws Exception {
        // The logged-in user's avatar row in the drawer starts UserInfoActivity; the started
        // intent is replayed into a real activity, whose title-bar right button is clicked once
        // before editing and once more at the end to submit.
        TestSupport.login(phone());
        MainActivity main = startMain();
        main.findViewById(R.id.iconLayout).performClick();
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, next(main, UserInfoActivity.class)).setup().get();
        info.findViewById(R.id.title_bar_right).performClick();

        info.findViewById(R.id.userImgLayout).performClick();
        // The album button starts an activity for result. Answering it with a media content URI
        // makes the screen start a second request for result, the crop, which is recognised by its
        // action string.
        ShadowDialog.getLatestDialog().findViewById(R.id.albumSelectBtn).performClick();
        ShadowActivity shadow = shadowOf(info);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // A 300x300 ARGB_8888 bitmap in the "data" extra answers the crop; the final assert
        // expects the user's local picture path to start with /avatar/ after saving.
        shadow.receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)));

        String newPhone = phone();
        type(info, R.id.nickName, "小王");
        type(info, R.id.phoneNum, newPhone);
        // requestId is a private field of UserInfoActivity, read by reflection. It names the
        // captcha file, and TestSupport.captcha turns the same id into the code to type. The
        // waitFor holds until that file exists, so the code is not read before the server has
        // produced it.
        String captchaId = ReflectionHelpers.getField(info, "requestId");
        waitFor(() -> Files.exists(stubFile("captcha/" + captchaId + ".txt")));
        type(info, R.id.imgCodeInput, TestSupport.captcha(captchaId));
        TextView codeTime = info.findViewById(R.id.codeTime);
        // With a number and captcha filled in, tapping the code button requests an SMS for
        // newPhone; the server writes the message text to sms/<phone>.txt.
        codeTime.performClick();
        // The phone gets the SMS; its inbox provider tells the observer, which fills the code in.
        waitFor(() -> Files.exists(stubFile("sms/" + newPhone + ".txt")));
        // The file's text is delivered as a new inbox message; the observer is then expected to
        // pull the code out of it.
        deliverSms(info, new String(Files.readAllBytes(stubFile("sms/" + newPhone + ".txt")), StandardCharsets.UTF_8));
        // Filled means codeInput equals TestSupport.smsCode for the same number. The countdown
        // text starting with 剩余 confirms the resend timer began after the request succeeded.
        waitFor(() -> TestSupport.smsCode(newPhone).equals(text(info, R.id.codeInput)));
        waitFor(() -> codeTime.getText().toString().startsWith("剩余"));

        // Submitting should finish the screen only after a successful save. Both the in-memory
        // current user and the user stored through UserPrefs must then carry the new phone, so
        // either copy being stale fails the test.
        info.findViewById(R.id.title_bar_right).performClick();
        waitFor(() -> info.isFinishing());
        UserBean user = EconApplication.getInstance().getCurrentUser();
        assertEquals("小王", user.getNickName());
        assertEquals(newPhone, user.getCellphone());
        assertTrue(user.getLocalPic().startsWith("/avatar/"));
        assertEquals(newPhone, UserPrefs.getInstance(info).loadUser().getCellphone());
    }

    /** The rules: a missing number, captcha, nickname or SMS code, or a wrong code, only shows its toast. */
    @Test
    public void profileNeedsItsCodes() throws Exception {
        // The logged-in number is kept so the last assert can show that a rejected save left the
        // user's phone as it was.
        String phone = phone();
        TestSupport.login(phone);
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        info.findViewById(R.id.title_bar_right).performClick();
        TextView codeTime = info.findViewById(R.id.codeTime);

        // The code button's checks run in order: an empty number toasts the phone hint first; a
        // number with no captcha toasts the captcha message. After either rejection the button
        // still shows its normal getStr label, so no countdown started.
        type(info, R.id.phoneNum, "");
        codeTime.performClick();
        assertEquals(info.getString(R.string.phoneNumberHintStr), ShadowToast.getTextOfLatestToast());
        type(info, R.id.phoneNum, phone());
        codeTime.performClick();
        assertEquals("请输入图形验证码！", ShadowToast.getTextOfLatestToast());
        assertEquals(info.getString(R.string.getStr), codeTime.getText().toString());

        // Saving checks the nickname before the SMS code, so an empty nickname toasts
        // nickNameIsNullStr even though the code is also empty; once a nickname is set, the empty
        // code toasts codeIsNullStr.
        type(info, R.id.nickName, "");
        info.findViewById(R.id.title_bar_right).performClick();
        assertEquals(info.getString(R.string.nickNameIsNullStr), ShadowToast.getTextOfLatestToast());
        type(info, R.id.nickName, "小李");
        info.findViewById(R.id.title_bar_right).performClick();
        assertEquals(info.getString(R.string.codeIsNullStr), ShadowToast.getTextOfLatestToast());
        // A well-formed but wrong code passes the local checks and reaches the server. Its error
        // toast arrives asynchronously, hence the waitFor. The screen must stay open and the
        // current user's phone must be unchanged.
        type(info, R.id.codeInput, "000000");
        info.findViewById(R.id.title_bar_right).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(info.isFinishing());
        assertEquals(phone, EconApplication.getInstance().getCurrentUser().getCellphone());
    }

    /** Settings from the drawer: the push switch (kept by MainActivity at its next start), terms, feedback, rating, about. */
    @Test
    public void settings() throws Exception {
        // Drawer position 4 opens SetActivity; its list positions 0 to 4 are then clicked in turn,
        // each passing the position as the id.
        TestSupport.login(phone());
        MainActivity main = startMain();
        drawerItem(main, 4);
        SetActivity set = Robolectric.buildActivity(SetActivity.class, next(main, SetActivity.class)).setup().get();
        ListView items = set.findViewById(R.id.setListView);

        // Item 0 opens the push settings, whose switch starts checked after a fresh install.
        items.performItemClick(null, 0, 0);
        pushSetActivity push = Robolectric.buildActivity(pushSetActivity.class, next(set, pushSetActivity.class)).setup().get();
        SwitchButton pushSwitch = push.findViewById(R.id.switchButton);
        assertTrue(pushSwitch.isChecked());
        // Turning it off toasts, stores is_stop_push as false and leaves android_tt_stopPush as
        // the single tag. The getBoolean default is the opposite of the expected value, so the
        // assert passes only if the preference was actually written.
        pushSwitch.performClick();
        assertEquals("文章推送已关闭", ShadowToast.getTextOfLatestToast());
        assertFalse(UserPrefs.getInstance(push).getBoolean("is_stop_push", true));
        assertEquals(Collections.singleton("android_tt_stopPush"), JPushInterface.getTags());
        // Turning it back on stores true, again read with the opposite default, and swaps the tag
        // set to just "article".
        pushSwitch.performClick();
        assertTrue(UserPrefs.getInstance(push).getBoolean("is_stop_push", false));
        assertEquals(Collections.singleton("article"), JPushInterface.getTags());
        // A new MainActivity start re-applies tags from the stored setting; the set is still only
        // "article", not reset to the stop tag.
        startMain();
        assertEquals(Collections.singleton("article"), JPushInterface.getTags());

        // Item 1 opens BrowserActivity with the relative terms URL in KEY_URL; item 2 opens
        // feedback with SetActivity as its context.
        items.performItemClick(null, 1, 1);
        assertEquals("/useragreement.html", next(set, BrowserActivity.class).getStringExtra("KEY_URL"));
        items.performItemClick(null, 2, 2);
        assertSame(set, FeedbackAgent.getLastOpened().getContext());
        items.performItemClick(null, 3, 3);
        // Item 3 starts an implicit market intent with no component, so next is asked for any
        // started activity (null target) and its data string is checked.
        assertEquals("market://details?id=com.fenvorio.econuser", next(set, null).getDataString());
        items.performItemClick(null, 4, 4);
        Intent about = next(set, BrowserActivity.class);
        assertEquals("/about.html", about.getStringExtra("KEY_URL"));
        // The about page's BrowserActivity prefixes the relative KEY_URL with the page host and
        // appends versionNum and channelNum; the loaded URL, including the doubled ampersand, must
        // match exactly.
        BrowserActivity page = Robolectric.buildActivity(BrowserActivity.class, about).setup().get();
        assertEquals("http://s.healthapp.example/about.html?versionNum=1.0&&channelNum=default",
                shadowOf((WebView) page.findViewById(R.id.mWebView)).getLastLoadedUrl());
    }

    /** The drawer's coin item: the balance, the income and spending tabs, load more and refresh. */
    @Test
    public void coins() throws Exception {
        // The day's first start signs in for coins in the background. Waiting until sign_date is
        // no longer empty keeps that sign-in from racing the orders and the balance read below.
        UserBean user = TestSupport.login(phone());
        MainActivity main = startMain();
        // The day's first start signs in for coins.
        waitFor(() -> !UserPrefs.getInstance(main).getString("sign_date", "").isEmpty());
        // A patient is saved for the user and its id read from map.patientList[0]; each consult
        // order below needs it.
        String patientId = new JSONObject(post("http://api.healthservice.example/client/patient/save.do", "userId", user.getId(),
                "patientName", "张三")).getJSONObject("map").getJSONArray("patientList").getJSONObject(0).getString("id");
        // Eleven orders of one coin each, one more than the ten the spending tab shows per page,
        // so load more can be checked to add the 11th.
        for (int i = 0; i < 11; i++) {
            // Coins are spent when the order is paid.
            String orderId = new JSONObject(post("http://api.clinic.example/client/consultOrder/save.do", "patientId", patientId,
                    "doctorId", "d01", "consumeNum", "1")).getJSONObject("map").getJSONObject("consultOrder").getString("id");
            // Each order is updated with status 1 right after it is saved; the spending tab later
            // lists one row per order.
            post("http://api.clinic.example/doctor/order/update.do", "orderId", orderId, "status", "1");
        }
        // The balance is read from the server only after all eleven orders, so the screen must
        // show exactly this showIntegralSum string, not a value from before the spending.
        String balance = new JSONObject(post("http://s.health-app.example/client/integralConsume/getIntegralByUserId.do",
                "userId", user.getId())).getJSONObject("integralBean").getString("showIntegralSum");

        // Drawer position 3 opens the coin record screen, replayed from its started intent.
        drawerItem(main, 3);
        PayRecordForTTBActivity coins = Robolectric.buildActivity(PayRecordForTTBActivity.class,
                next(main, PayRecordForTTBActivity.class)).setup().get();
        TextView balanceText = coins.findViewById(R.id.TTAccountBalance);
        ListView income = coins.findViewById(R.id.incomeRecordListView);
        // Balance and income rows are checked in one condition because both load asynchronously.
        // Three income rows are expected, with the daily sign-in at data index 1.
        waitFor(() -> balance.equals(balanceText.getText().toString()) && rows(income) == 3);
        assertEquals("每日签到", ((TextView) row(income, 1).findViewById(R.id.incomeDesc)).getText().toString());

        // The payRecord tab switches to the spending list. Its first page holds 10 of the 11
        // orders; row 0 shows doctor d01's name, the one-coin price and the consult service text.
        coins.findViewById(R.id.payRecord).performClick();
        ListView pay = coins.findViewById(R.id.payRecordListView);
        waitFor(() -> rows(pay) == 10);
        assertEquals("王建国", ((TextView) row(pay, 0).findViewById(R.id.doctorName)).getText().toString());
        assertEquals("1", ((TextView) row(pay, 0).findViewById(R.id.pay)).getText().toString());
        assertEquals("在线交流服务", ((TextView) row(pay, 0).findViewById(R.id.serviceDesc)).getText().toString());
        // The footer tap loads the 11th row. The pull through TestSupport refreshes from the first
        // page, dropping back to 10 rows instead of appending.
        pay.findViewById(R.id.pulldown_footer).performClick();
        waitFor(() -> rows(pay) == 11);
        pull(pay);
        waitFor(() -> rows(pay) == 10);
    }

    /** The money records: a doctor refusing a paid order refunds it; the income tab lists 10 refunds, load more the 11th. */
    @Test
    public void moneyRecords() throws Exception {
        // Logs in and saves one patient whose id every plus order below reuses.
        UserBean user = TestSupport.login(phone());
        String patientId = new JSONObject(post("http://api.healthservice.example/client/patient/save.do", "userId", user.getId(),
                "patientName", "李四")).getJSONObject("map").getJSONArray("patientList").getJSONObject(0).getString("id");
        // dateList holds the doctor d01's bookable dates; the loop below indexes it from the end.
        JSONArray days = new JSONObject(post("http://api.clinic.example/client/plusOrder/getPlusDetail.do", "doctorId", "d01"))
                .getJSONArray("dateList");
        // The last days' sessions, which the other tests leave free.
        for (int made = 0, day = days.length() - 1; made < 11; ) {
            // made counts orders created and day only moves back when a save returns no map. A
            // successful save stays on the same date, so one date can take several orders. If all
            // dates are used before 11 orders exist, day reaches -1 and getJSONObject throws,
            // failing the test.
            JSONObject map = new JSONObject(post("http://api.clinic.example/client/plusOrder/save.do", "patientId", patientId,
                    "doctorId", "d01", "price", "20", "costway", "2", "plusTime", days.getJSONObject(day).getString("date"),
                    "descriptorInfo", "头疼", "cellPhone", "13800000000", "plusRealTime", "", "consumeNum", "0",
                    "remindMoney", "20")).optJSONObject("map");
            if (map == null) {
                day--;
                continue;
            }
            String orderId = map.getJSONObject("plusOrder").getString("id");
            // Each order is updated twice, status 1 and then status 3, in that order; the income
            // tab is then expected to list it as a refund.
            post("http://api.clinic.example/doctor/order/update.do", "orderId", orderId, "status", "1");
            post("http://api.clinic.example/doctor/order/update.do", "orderId", orderId, "status", "3");
            made++;
        }

        // The records screen is built directly rather than from the drawer. Its income tab must be
        // clicked before its list is read; the first row names the plus-order service.
        PayRecordListActivity records = Robolectric.buildActivity(PayRecordListActivity.class).setup().get();
        records.findViewById(R.id.incomeRecord).performClick();
        ListView income = records.findViewById(R.id.incomeRecordListView);
        waitFor(() -> rows(income) == 10);
        assertEquals("预约加号服务", ((TextView) row(income, 0).findViewById(R.id.serviceDesc)).getText().toString());
        income.findViewById(R.id.pulldown_footer).performClick();
        waitFor(() -> rows(income) == 11);
    }

    /** The drawer's share item hands the app's share text and page to the share panel. */
    @Test
    public void shareApp() throws Exception {
        // Drawer position 0 shares the app. getLastShare returns the share service used last,
        // whose content and target URL are compared with fixed strings.
        TestSupport.login(phone());
        MainActivity main = startMain();
        drawerItem(main, 0);
        UMSocialService shared = UMSocialService.getLastShare();
        assertEquals("把三甲医院带回家", shared.getShareContent());
        assertEquals("http://s.sampleapp.example/share/usershare.html", shared.getTargetUrl());
    }

    /** The phone's SMS inbox: a new message is stored and announced as the telephony provider does. */
    public static class SmsInbox extends ContentProvider {
        /**
         * Stored newest first because insert adds at index 0; each entry is {_id, address, body,
         * date}, matching the cursor columns in query.
         */
        private final List<Object[]> messages = new ArrayList<Object[]>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // _id is the size before adding plus one, and the returned URI uses the size after
            // adding, so both are the same number. For example, the third insert gets _id 3 and
            // the URI .../3, with ids rising in insert order.
            messages.add(0, new Object[] {messages.size() + 1, values.getAsString("address"), values.getAsString("body"),
                    values.getAsLong("date")});
            Uri row = Uri.withAppendedPath(uri, String.valueOf(messages.size()));
            // notifyChange on the new row's URI is what tells ContentObservers watching the inbox,
            // such as the profile screen's code reader, that a message arrived.
            getContext().getContentResolver().notifyChange(row, null);
            return row;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Projection, selection, arguments and sort order are all ignored. Every query returns
            // the four columns for all messages, newest first, so a reader taking the first row
            // gets the latest SMS.
            MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "address", "body", "date"});
            for (Object[] message : messages) {
                cursor.addRow(message);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // No MIME types and no deletes or updates: the tests only insert and query.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    // ---- helpers ----

    private static void deliverSms(Activity activity, String body) {
        // The sender is a fixed number and date is the current time in milliseconds. The insert
        // goes through the activity's resolver to the SmsInbox registered in setUp.
        ContentValues sms = new ContentValues();
        sms.put("address", "106900000000");
        sms.put("body", body);
        sms.put("date", System.currentTimeMillis());
        activity.getContentResolver().insert(Uri.parse("content://sms/inbox"), sms);
    }

    private static String phone() {
        // Builds 11 digits from 139 plus nextInt(100000000) zero-padded to 8. For example, 42
        // gives 13900000042. Each call most likely yields a number no earlier test used, so logins
        // get a new account.
        return "139" + String.format("%08d", new Random().nextInt(100000000));
    }

    private static Path stubFile(String name) {
        // The path is relative to the working directory the tests run in.
        return Paths.get("target/stub-server", name);
    }

    /** A new start of the main screen, whose statics start empty. */
    private static MainActivity startMain() throws Exception {
        // Both fields are static, so building a new activity does not clear them; they are reset
        // by reflection before every start.
        ReflectionHelpers.setStaticField(MainActivity.class, "currentTag", null);
        ReflectionHelpers.setStaticField(MainActivity.class, "currentFragment", null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs 200 ms of main-looper time so delayed posts from the start have run before the test
        // clicks anything.
        idle(200);
        return main;
    }

    /**
     * Clicks the drawer list at a position with a null view, passing the position as the item id
     * as well.
     */
    private static void drawerItem(MainActivity main, int position) {
        ((ListView) main.findViewById(R.id.setListView)).performItemClick(null, position, position);
    }

    /** The next started activity of that class (or any, for null), skipping the others. */
    private static Intent next(Activity activity, Class<?> target) throws Exception {
        // A one-slot array carries the match out of the lambda, which can only capture effectively
        // final locals.
        final Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent i;
            // Each poll drains the started-activity record. Intents that don't match are dropped
            // for good, so a later next call cannot find them. An intent without a component, such
            // as an implicit market link, matches only when target is null.
            while ((i = shadowOf(activity).getNextStartedActivity()) != null) {
                if (target == null || (i.getComponent() != null && target.getName().equals(i.getComponent().getClassName()))) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * keysAndValues alternates key, value. TestSupport.params turns them into form fields, and the
     * response comes back as a string that the callers parse as JSON.
     */
    private static String post(String url, String... keysAndValues) {
        return HttpHelper.postForm(url, TestSupport.params(keysAndValues));
    }

    private static int rows(ListView list) {
        // getCount includes header and footer views, which are subtracted. For example, 12 items
        // with one header and one footer give 10 data rows.
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static View row(ListView list, int index) {
        // index counts data rows only, so the header count is added to get the adapter position. A
        // new row view is built on each call rather than the one on screen.
        return list.getAdapter().getView(index + list.getHeaderViewsCount(), null, list);
    }

    private static void idle(long millis) {
        // Advances the main looper's clock by the given milliseconds, running tasks that come due
        // in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // Up to 500 rounds. Posted work is idled before each check, so results posted back from
        // background threads are seen. Between checks the thread sleeps 20 ms of real time for
        // background threads and advances the looper 20 ms for delayed posts; 500 × 20 ms of sleep
        // is the 10 s in the error.
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
            idle(20);
        }
        throw new AssertionError("condition not met in 10 s");
    }
}
