/*
 * Robolectric tests that drive the chat, consultation and purchase screens against the server at
 * API, checking each outcome both in the views and by reading the messages back from the server.
 * The helpers post forms through HttpHelper to create a user, patients and messages the way
 * another device would, and only then build the activities under test. login() has to run first in
 * every test, because addPatient and the screens read the current user from the application.
 * Separately built activities are linked by taking the intent one shadow started and building the
 * next from it, and by passing result intents back with receiveResult. Server calls finish
 * asynchronously, so the checks wait through TestSupport.waitFor or idle.
 */
package com.fenvorio.econuser;

import static com.fenvorio.econuser.TestSupport.pull;
import static com.fenvorio.econuser.TestSupport.refreshing;
import static com.fenvorio.econuser.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenvorio.econuser.activity.BuyImageTextConsultActivity;
import com.fenvorio.econuser.activity.EconConversationActivity;
import com.fenvorio.econuser.activity.EconConversationGalleryActivity;
import com.fenvorio.econuser.activity.FreeClinicListActivity;
import com.fenvorio.econuser.activity.FreeClinict_Activity;
import com.fenvorio.econuser.activity.FreeConsultActivity;
import com.fenvorio.econuser.activity.FristBuyImageTextConsultActivity;
import com.fenvorio.econuser.activity.MainActivity;
import com.fenvorio.econuser.activity.MyServiceActivity;
import com.fenvorio.econuser.activity.PatientManageActivity;
import com.fenvorio.econuser.activity.PayDetailsActivity;
import com.fenvorio.econuser.activity.SelectDoctorActivity;
import com.fenvorio.econuser.bean.DoctorBean;
import com.fenvorio.econuser.bean.PatientBean;
import com.fenvorio.econuser.bean.UserBean;
import com.fenvorio.econuser.database.EntityDao;
import com.fenvorio.econuser.util.HttpHelper;
import com.fenvorio.econuser.util.UserPrefs;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /**
     * JUnit runs this after each test, whether the test passed or failed.
     */
    @After
    public void finishTasks() throws Exception {
        TestSupport.finishTasks();
    }

    /** The chat list loads, pages, opens a chat, and "+" picks a doctor for a new chat. */
    @Test
    public void chatList() throws Exception {
        // Three patients, each sending one text message to each of six doctors, give 3 × 6 = 18
        // chats. Only the first patient has an invite code, so only that patient has a bound
        // doctor.
        login();
        String[] patients = {addPatient("张三", "I1001"), addPatient("李四", ""), addPatient("王五", "")};
        for (String p : patients) {
            for (int d = 1; d <= 6; d++) {
                send("", p, "d0" + d, "2", "您好", "");
            }
        }
        // The Online chat tab lists the first page.
        ReflectionHelpers.setStaticField(MainActivity.class, "currentTag", null);
        // Static fields outlive each test in the same JVM, so they are cleared here to make
        // MainActivity start without a tab chosen by an earlier test.
        ReflectionHelpers.setStaticField(MainActivity.class, "currentFragment", null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((LinearLayout) main.findViewById(R.id.bottomLayout)).getChildAt(1).performClick();
        // The list view is looked up again on each poll because it only exists once the chat tab's
        // content has been created.
        waitFor(() -> main.findViewById(R.id.imgTextConsultListView) != null
                && rows(main.findViewById(R.id.imgTextConsultListView)) == 15);

        MyServiceActivity service = Robolectric.buildActivity(MyServiceActivity.class).setup().get();
        ListView list = service.findViewById(R.id.imgTextConsultListView);
        waitFor(() -> rows(list) == 15);

        // 18 chats make two pages: load more adds the second one below the first.
        service.findViewById(R.id.pulldown_footer).performClick();
        waitFor(() -> rows(list) == 18);

        // Clicking row 1 should open a chat whose id comes from the server, so the started intent
        // is checked rather than an activity being built from it.
        shadowOf(list).performItemClick(1);
        Intent chat = shadowOf(service).getNextStartedActivity();
        assertEquals(EconConversationActivity.class.getName(), chat.getComponent().getClassName());
        assertTrue(chat.getStringExtra("KEY_CONSULT_ID").startsWith("chat"));

        // "+" picks one of my doctors, whose chat then opens.
        service.findViewById(R.id.title_bar_right).performClick();
        // The result request is popped from the shadow's queue here, and the same request intent
        // is then used to build the picker and to deliver its answer.
        ShadowActivity.IntentForResult pick = shadowOf(service).getNextStartedActivityForResult();
        assertEquals(SelectDoctorActivity.class.getName(), pick.intent.getComponent().getClassName());
        SelectDoctorActivity select = Robolectric.buildActivity(SelectDoctorActivity.class, pick.intent).setup().get();
        ListView doctors = select.findViewById(R.id.myDoctors);
        // Only one doctor is listed, d01, because only the first patient's invite code bound a
        // doctor to this user.
        waitFor(() -> rows(doctors) == 1);
        shadowOf(doctors).performItemClick(1);
        assertTrue(select.isFinishing());
        // Robolectric does not pass results between activities that were built separately, so the
        // picker's result intent is handed back to the list by hand.
        shadowOf(service).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        Intent doctorChat = shadowOf(service).getNextStartedActivity();
        assertEquals(EconConversationActivity.class.getName(), doctorChat.getComponent().getClassName());
        assertEquals("d01", doctorChat.getStringExtra("KEY_DOCTOR_ID"));
        assertEquals(patients[0], doctorChat.getStringExtra("KEY_PATIENT_ID"));
    }

    /** History, sending text and a camera picture, copy, full-size picture, new-message reload. */
    @Test
    public void chatWithDoctor() throws Exception {
        login();
        // Registers the fake scanner under the media authority before the camera flow below asks
        // it for a uri.
        Robolectric.setupContentProvider(MediaScanner.class, "media");
        String patientId = addPatient("张三", "I1001");
        // Before the first message there is no history: a pull only ends.
        ListView none = openChat("", patientId).findViewById(R.id.conversationListView);
        // With an empty chat id there is no history to fetch, so after the pull the list should no
        // longer be refreshing.
        pull(none);
        assertFalse(refreshing(none));
        // A text message (type "2") followed by an image message (type "1") gives the chat two
        // rows of history.
        String chatId = send("", patientId, "d01", "2", "医生您好", "");
        send(chatId, patientId, "d01", "1", "", PNG_BASE64);
        EconConversationActivity chat = openChat(chatId, patientId);
        ListView list = chat.findViewById(R.id.conversationListView);
        waitFor(() -> rows(list) == 2);

        ((EditText) chat.findViewById(R.id.inputEdit)).setText("请问血压偏高怎么办");
        // The row is appended at once, giving 3 rows, while the server copy arrives asynchronously
        // and is waited for on the next line.
        chat.findViewById(R.id.send).performClick();
        assertEquals(3, rows(list));
        waitFor(() -> messages(chatId).length() == 3);
        assertEquals("请问血压偏高怎么办", messages(chatId).getJSONObject(2).getString("content"));

        // A camera picture is sent as an image message.
        chat.findViewById(R.id.plusImg).performClick();
        GridView picker = ShadowDialog.getLatestDialog().findViewById(R.id.otherOperGridView);
        // Grid item 1 is the camera entry; the test only works with that position.
        shadowOf(picker).performItemClick(1);
        ShadowActivity.IntentForResult camera = shadowOf(chat).getNextStartedActivityForResult();
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera would write its picture to the EXTRA_OUTPUT path, so the test writes the
        // picture bytes there itself and then reports RESULT_OK with no data intent.
        writePng(new File(output.getPath()));
        shadowOf(chat).receiveResult(camera.intent, Activity.RESULT_OK, null);
        waitFor(() -> messages(chatId).length() == 4);
        assertEquals("1", messages(chatId).getJSONObject(3).getString("type"));

        // A long press copies a text message.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.copyLayout).performClick();
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("医生您好", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // A picture opens full size.
        list.getAdapter().getView(2, null, list).findViewById(R.id.msgImg).performClick();
        Intent gallery = shadowOf(chat).getNextStartedActivity();
        assertEquals(EconConversationGalleryActivity.class.getName(), gallery.getComponent().getClassName());

        // The new-message broadcast, with the chat and patient as the push receiver sends them, reloads the history.
        send(chatId, patientId, "d01", "2", "另一台设备发送", "");
        chat.sendBroadcast(new Intent("com.fenvorio.econuser.util.EconBroadcastContent.ACTION_NEW_MSG_NOTIFY")
                .putExtra("KEY_CONSULT_ID", chatId).putExtra("KEY_PATIENT_ID", patientId));
        waitFor(() -> rows(list) == 5);
    }

    /** A doctor's reply raises the Online chat badge and Home's service point, and shows on his side. */
    @Test
    public void doctorReply() throws Exception {
        login();
        String patientId = addPatient("张三", "");
        String chatId = send("", patientId, "d01", "2", "医生您好", "");
        // Client "1" with fromId d01 posts the reply as the doctor, while send(...) always posts
        // with client "2".
        post("/client/im/send.do", "chatId", chatId, "fromId", "d01", "toId", patientId, "client", "1", "type", "2",
                "content", "请按时服药");
        ReflectionHelpers.setStaticField(MainActivity.class, "currentTag", null);
        ReflectionHelpers.setStaticField(MainActivity.class, "currentFragment", null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup chatTab = (ViewGroup) ((LinearLayout) main.findViewById(R.id.bottomLayout)).getChildAt(1);
        // Both the Home service point and the badge (child 1 of the chat tab) must show before the
        // test goes on.
        waitFor(() -> main.findViewById(R.id.myServiceRedPoint).getVisibility() == View.VISIBLE
                && chatTab.getChildAt(1).getVisibility() == View.VISIBLE);

        ListView list = openChat(chatId, patientId).findViewById(R.id.conversationListView);
        waitFor(() -> rows(list) == 2);
        // The header count is added because getView works on adapter positions, which include
        // header views; +1 selects the second message, the doctor's reply.
        View reply = list.getAdapter().getView(list.getHeaderViewsCount() + 1, null, list);
        assertEquals("王建国", ((TextView) reply.findViewById(R.id.msgSenderName)).getText().toString());
        // The inflated reply row has no send-failure view, which marks it as a received message
        // rather than one of the user's own.
        assertNull(reply.findViewById(R.id.sendFailImg));
    }

    /** An empty message is not sent. */
    @Test
    public void emptyMessageIsNotSent() throws Exception {
        login();
        String patientId = addPatient("张三", "I1001");
        String chatId = send("", patientId, "d01", "2", "医生您好", "");
        EconConversationActivity chat = openChat(chatId, patientId);
        ListView list = chat.findViewById(R.id.conversationListView);
        waitFor(() -> rows(list) == 1);
        chat.findViewById(R.id.send).performClick();
        // Waits half a second so that any send started by the click would have reached the list
        // and the server before the two counts are checked.
        idle(500);
        assertEquals(1, rows(list));
        assertEquals(1, messages(chatId).length());
    }

    /** Free consultation with a photo; an empty complaint only shows its toast. */
    @Test
    public void freeConsultation() throws Exception {
        login();
        Robolectric.setupContentProvider(MediaScanner.class, "media");
        String patientId = addPatient("张三", "");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), FreeConsultActivity.class)
                .putExtra("KEY_PATIENT_ID", patientId).putExtra("KEY_PATIENT_NAME", "张三").putExtra("KEY_PATIENT_SEX", "男");
        FreeConsultActivity consult = Robolectric.buildActivity(FreeConsultActivity.class, start).setup().get();
        // Pressing submit with an empty complaint only shows the toast; the activity must stay
        // open.
        consult.findViewById(R.id.title_bar_right).performClick();
        assertEquals("请输入你要提交的问题!", ShadowToast.getTextOfLatestToast());
        assertFalse(consult.isFinishing());

        consult.findViewById(R.id.selectPicText).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.takePictureBtn).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(consult).getNextStartedActivityForResult();
        // As in the chat test, the picture is written to the camera's output path before the
        // result is delivered.
        writePng(new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(consult).receiveResult(camera.intent, Activity.RESULT_OK, null);
        GridView pics = consult.findViewById(R.id.dCPicGridView);
        waitFor(() -> pics.getAdapter().getCount() == 1);

        ((EditText) consult.findViewById(R.id.searchKey)).setText("头晕");
        ((EditText) consult.findViewById(R.id.questionEt)).setText("需要换药吗");
        consult.findViewById(R.id.title_bar_right).performClick();
        waitFor(consult::isFinishing);
        Intent chat = shadowOf(consult).getNextStartedActivity();
        assertEquals(EconConversationActivity.class.getName(), chat.getComponent().getClassName());
        String chatId = chat.getStringExtra("KEY_CONSULT_ID");
        // The complaint and the question are joined into one text message, separated by CRLF; the
        // photo then follows as a second message of type "1".
        assertEquals("主诉:头晕\r\n本次咨询:需要换药吗", messages(chatId).getJSONObject(0).getString("content"));
        assertEquals("1", messages(chatId).getJSONObject(1).getString("type"));
    }

    /** The free-clinic list with its filter, a doctor, the patient, the question. */
    @Test
    public void freeClinic() throws Exception {
        login();
        String patientId = addPatient("张三", "");
        // A local entity row gives the filter exactly one department and one entity to list.
        EconApplication.getInstance().getResourceManager().insert(EntityDao.TABLE_NAME,
                EntityDao.toContentValues("t1", "高血压", "心血管"));
        FreeClinicListActivity clinics = Robolectric.buildActivity(FreeClinicListActivity.class).setup().get();
        ListView list = clinics.findViewById(R.id.freeClinicDoctors);
        waitFor(() -> rows(list) == 3);

        // The filter lists the local departments; a disease reloads the doctors.
        clinics.findViewById(R.id.title_bar_right).performClick();
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(filter.isShowing());
        ListView departments = filter.getContentView().findViewById(R.id.departmentListView);
        ListView entities = filter.getContentView().findViewById(R.id.hospitalListView);
        assertEquals(1, departments.getAdapter().getCount());
        assertEquals(1, entities.getAdapter().getCount());
        shadowOf(entities).performItemClick(0);
        // Choosing the entity reloads the doctors, 3 rows down to 2, and closes the popup.
        waitFor(() -> rows(list) == 2);
        assertFalse(filter.isShowing());

        // A doctor, then the patient, then the question opens the chat with that doctor.
        shadowOf(list).performItemClick(1);
        // The doctor click may start the patient picker asynchronously, so the request is polled
        // for instead of read once.
        ShadowActivity.IntentForResult pick = waitForResultRequest(clinics);
        assertEquals(PatientManageActivity.class.getName(), pick.intent.getComponent().getClassName());
        PatientBean patient = new PatientBean();
        patient.setId(patientId);
        patient.setPatientName("张三");
        // Stands in for PatientManageActivity's answer by returning a PatientBean that holds only
        // the id and name.
        shadowOf(clinics).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("KEY_PATIENT", patient));
        Intent form = shadowOf(clinics).getNextStartedActivity();
        FreeClinict_Activity clinic = Robolectric.buildActivity(FreeClinict_Activity.class, form).setup().get();
        ((EditText) clinic.findViewById(R.id.searchKey)).setText("胸闷");
        clinic.findViewById(R.id.title_bar_right).performClick();
        waitFor(clinic::isFinishing);
        Intent chat = shadowOf(clinic).getNextStartedActivity();
        assertEquals(EconConversationActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("d01", chat.getStringExtra("KEY_DOCTOR_ID"));
    }

    /** Buy a consultation and pay on the page; a 0-yuan one asks for the first question. */
    @Test
    public void buyImageTextConsultation() throws Exception {
        login();
        String patientId = addPatient("张三", "");
        BuyImageTextConsultActivity buy = openBuy("d01", 22, patientId);
        // The coin option is checked by default when the page opens.
        assertTrue(((CheckBox) buy.findViewById(R.id.useTTB)).isChecked());
        buy.findViewById(R.id.payZfbBtn).performClick();
        Intent pay = waitForStarted(buy);
        assertEquals(PayDetailsActivity.class.getName(), pay.getComponent().getClassName());
        String orderId = pay.getStringExtra("KEY_ORDER_ID");

        // The page loads in the WebView; the order is paid only through the page's own call.
        PayDetailsActivity details = Robolectric.buildActivity(PayDetailsActivity.class, pay).setup().get();
        WebView web = details.findViewById(R.id.mWebView);
        // The address loaded into the WebView ends with the order id from the started intent.
        assertEquals("https://pay.service.example/pay/send.jsp?businessId=" + orderId, shadowOf(web).getLastLoadedUrl());
        assertFalse(details.isFinishing());
        Object bridge = shadowOf(web).getJavascriptInterface("payListener");
        // The bridge object is found through reflection, and setAccessible lets the call go
        // through even if its class is not public.
        Method handle = bridge.getClass().getMethod("onHandlePayResult", String.class);
        handle.setAccessible(true);
        // Passing "1" makes the page finish and sends the finish-purchase broadcast as the last
        // broadcast so far.
        handle.invoke(bridge, "1");
        assertTrue(details.isFinishing());
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals("com.fenvorio.econuser.util.EconBroadcastContent.ACTION_FINISH_BUYIMGTEXTCONSULT",
                sent.get(sent.size() - 1).getAction());

        // A free doctor: "first question?" yes leads to the first-question form, which opens the chat.
        BuyImageTextConsultActivity free = openBuy("d06", 0, patientId);
        free.findViewById(R.id.payZfbBtn).performClick();
        // The confirm dialog is shown asynchronously, so the wait also requires it to be visible
        // and to contain the OK button.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialogOk) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogOk).performClick();
        Intent first = shadowOf(free).getNextStartedActivity();
        assertEquals(FristBuyImageTextConsultActivity.class.getName(), first.getComponent().getClassName());
        FristBuyImageTextConsultActivity question = Robolectric.buildActivity(FristBuyImageTextConsultActivity.class, first)
                .setup().get();
        ((EditText) question.findViewById(R.id.searchKey)).setText("血糖高");
        question.findViewById(R.id.title_bar_right).performClick();
        Intent chat = waitForStarted(question);
        assertEquals(EconConversationActivity.class.getName(), chat.getComponent().getClassName());
        assertNotEquals("", chat.getStringExtra("KEY_CONSULT_ID"));
        // With only a complaint entered, the first message holds the complaint line alone, with no
        // question part.
        assertEquals("主诉:血糖高", messages(chat.getStringExtra("KEY_CONSULT_ID")).getJSONObject(0).getString("content"));
    }

    // ---- helpers ----

    private static final String API = "http://api.clinic.example";

    /**
     * Picture bytes in Base64, sent as an image message and written out as the camera's output
     * file.
     */
    private static final String PNG_BASE64 = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

    /** Logs in as the app stores a login: the user in the prefs and the application. */
    private static void login() throws Exception {
        // The nanoTime suffix gives every test a new user with no patients or chats left over from
        // earlier runs.
        String reply = post("/client/user/save.do", "userName", "chat-" + System.nanoTime(), "loginType", "3",
                "nickName", "病人", "sex", "男", "netPic", "");
        UserBean user = new UserBean();
        // Only the id from the reply's map.user object is kept, so every screen sees a user that
        // carries an id and nothing else.
        user.setId(new JSONObject(reply).getJSONObject("map").getJSONObject("user").getString("id"));
        UserPrefs.getInstance(RuntimeEnvironment.getApplication()).saveUser(user);
        UserPrefs.getInstance(RuntimeEnvironment.getApplication()).putBoolean("login", true);
        EconApplication.loggedIn = true;
        // Stores the login in three places (the prefs, the static flag and the application's
        // current user) because screens may read any of them.
        EconApplication.getInstance().setUser(user);
    }

    /** Adds a patient of the user as another device would; an invite code binds its doctor. */
    private static String addPatient(String name, String inviteCode) throws Exception {
        // Needs login() to have run first, since the user id is read from the application.
        String reply = post("/client/patient/save.do", "userId", EconApplication.getInstance().getCurrentUser().getId(),
                "patientName", name, "sex", "男", "birthday", "1960-01-01", "inviteCode", inviteCode);
        JSONArray list = new JSONObject(reply).getJSONObject("map").getJSONArray("patientList");
        // Takes the last entry of the returned patient list as the new patient; after the third
        // call that is index 2.
        return list.getJSONObject(list.length() - 1).getString("id");
    }

    /** Sends a message as another device would; returns the chat id. */
    private static String send(String chatId, String from, String to, String type, String content, String base64)
            throws Exception {
        // An empty chatId opens a new chat. The file fields are always sent, with an empty
        // fileBase64 for text messages.
        String reply = post("/client/im/send.do", "chatId", chatId, "fromId", from, "toId", to, "client", "2", "type", type,
                "content", content, "fileSuffix", "png", "fileBase64", base64, "fileName", "p.png");
        // Reads message.chatId from the reply, so a first message also returns the id of the chat
        // it created.
        return new JSONObject(reply).getJSONObject("message").getString("chatId");
    }

    private static JSONArray messages(String chatId) throws Exception {
        // Asks for up to 50 messages with an empty id; the tests only read the rows array and its
        // length.
        return new JSONObject(post("/client/im/message_list.do", "chatId", chatId, "id", "", "size", "50"))
                .getJSONArray("rows");
    }

    private static String post(String path, String... pairs) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // pairs alternate name and value, so its length must be even; for example "a","1","b","2"
        // gives two pairs, and an odd count throws ArrayIndexOutOfBoundsException at pairs[i + 1].
        for (int i = 0; i < pairs.length; i += 2) {
            params.add(new BasicNameValuePair(pairs[i], pairs[i + 1]));
        }
        return HttpHelper.postForm(API + path, params);
    }

    private static EconConversationActivity openChat(String chatId, String patientId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EconConversationActivity.class)
                .putExtra("KEY_CONSULT_ID", chatId).putExtra("KEY_PATIENT_ID", patientId).putExtra("KEY_DOCTOR_ID", "d01");
        return Robolectric.buildActivity(EconConversationActivity.class, intent).setup().get();
    }

    private static BuyImageTextConsultActivity openBuy(String doctorId, double price, String patientId) throws Exception {
        DoctorBean doctor = new DoctorBean();
        doctor.setId(doctorId);
        // The price is cast to int for the doctor's price string (22.0 gives "22"), while the
        // double itself goes into the IMAGE_PRISE extra.
        doctor.setImgTextConsultPrice(String.valueOf((int) price));
        PatientBean patient = new PatientBean();
        patient.setId(patientId);
        patient.setPatientName("张三");
        patient.setSex("男");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuyImageTextConsultActivity.class)
                .putExtra("KEY_DOCTOR", doctor).putExtra("KEY_PATIENT", patient).putExtra("IMAGE_PRISE", price);
        BuyImageTextConsultActivity buy = Robolectric.buildActivity(BuyImageTextConsultActivity.class, intent).setup().get();
        // Returns only after the total is filled in, so the page's data has loaded before the test
        // presses pay.
        waitFor(() -> ((TextView) buy.findViewById(R.id.ttbTotal)).getText().length() > 0);
        return buy;
    }

    /**
     * The device's media scanner: for an app targeting SDK 22 the platform has it turn a camera's file output
     * into a media uri; this one answers with the file's own uri.
     */
    public static class MediaScanner extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            // Returns the scanned path as a file uri under EXTRA_STREAM, so the camera flow goes
            // on with the file it wrote.
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports that the provider loaded, so Robolectric can register it.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The tests only use call, so the remaining methods give empty answers: null uris and
            // cursors, and 0 rows changed.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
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

    private static int rows(ListView list) {
        // Counts data rows only: an adapter count of 17 with one header and one footer gives 15.
        // With no adapter yet it gives 0, so a waiting check simply fails until loading finishes.
        return list.getAdapter() == null ? 0
                : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static void writePng(File file) throws Exception {
        // Creates the parent folders first, since the camera path may point into a folder that
        // does not exist yet.
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        out.write(android.util.Base64.decode(PNG_BASE64, android.util.Base64.DEFAULT));
        out.close();
    }

    private static Intent waitForStarted(Activity activity) throws Exception {
        final Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the value seen in the lambda is
        // kept in a one-element array; a lambda cannot assign a local variable.
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    private static ShadowActivity.IntentForResult waitForResultRequest(Activity activity) throws Exception {
        final ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // Same as waitForStarted, for intents started with a request for a result.
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivityForResult()) != null);
        return started[0];
    }

    private static void idle(long millis) throws InterruptedException {
        // Keeps running the main looper every 20 ms until the time is up, so 500 ms gives about 25
        // passes. Unlike waitFor, it has no condition to wait for.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

}
