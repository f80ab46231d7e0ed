/*
 * Tests that the push receiver routes JPush broadcasts and that the QR screen makes and scans a
 * code. `push` builds each broadcast as a JPush one and idles the main looper, so the receiver has
 * run before the test inspects the activities started or, through `broadcastSent`, the broadcasts
 * sent. Login state comes from `TestSupport`, and each test starts from `freshInstall`. The QR
 * test writes the generated bitmap to a file that `CaptureActivity` decodes, then hands its result
 * back to the QR screen by hand.
 */
package com.fenvorio.econuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvorio.econuser.activity.AppLauncherActivity;
import com.fenvorio.econuser.activity.EconConversationActivity;
import com.fenvorio.econuser.activity.MainActivity;
import com.galtevik.QrCodeActivity;
import com.zxing.activity.CaptureActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import cn.jpush.android.api.JPushInterface;

/** Push notifications through EconJPushReceiver, and the QR code screen. */
@RunWith(RobolectricTestRunner.class)
public class PushQrTest {

    /**
     * Runs after every test so background tasks started by the receiver or the screens finish and
     * deliver their results inside this test.
     */
    @After
    public void finishTasks() throws Exception {
        TestSupport.finishTasks();
    }

    /**
     * Exact action strings of the broadcasts the receiver sends; `broadcastSent` compares with
     * `equals`, so any difference makes the assertion fail.
     */
    private static final String UPDATE_LIST = "com.fenvorio.econuser.util.EconBroadcastContent.ACTION_UPDATE_CONVERSATION_LIST";
    private static final String UNREAD = "com.fenvorio.econuser.util.EconBroadcastContent.ACTION_MYSERVICE_UNREAD_MSG_NOTIFY";

    /**
     * Sends one JPush-shaped broadcast with a JSON payload and delivers it before returning.
     */
    private static void push(String action, String extra) {
        Application app = RuntimeEnvironment.getApplication();
        // The app's package name is added as a category, as JPush broadcasts carry it, so a
        // receiver whose filter names that category accepts the intent.
        Intent intent = new Intent(action).addCategory(app.getPackageName());
        intent.putExtra(JPushInterface.EXTRA_EXTRA, extra);
        // Any notification id works; the tests read nothing back from it.
        intent.putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 7);
        app.sendBroadcast(intent);
        // Robolectric delivers `sendBroadcast` through the main looper, so without this idle the
        // receiver would not yet have started an activity.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Robolectric records every broadcast sent since the test began, so this is true if any of
     * them had the action, whatever its extras or order.
     */
    private static boolean broadcastSent(String action) {
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (action.equals(sent.getAction())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void openedNotificationRoutesByLogin() throws Exception {
        // Drops any stored login, so the first push is handled as if logged out.
        TestSupport.freshInstall();
        Application app = RuntimeEnvironment.getApplication();
        // The assertions below show the mapping: nid becomes KEY_CONSULT_ID, cmd becomes
        // KEY_DOCTOR_ID and tid becomes KEY_PATIENT_ID.
        String chat = "{\"cat\":\"chat\",\"nid\":\"c1\",\"cmd\":\"d1\",\"tid\":\"p1\"}";

        // Logged out, the receiver opens the launcher and passes the notification along in extras
        // instead of opening the chat.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, chat);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AppLauncherActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("KEY_NOTIFY_START", false));
        assertEquals("chat", started.getStringExtra("KEY_CONSULT_WAY"));
        assertEquals("c1", started.getStringExtra("KEY_CONSULT_ID"));

        // Logging in sets `EconApplication.loggedIn`, so the same push now opens the conversation
        // directly.
        TestSupport.login("13900000301");
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, chat);
        started = shadowOf(app).getNextStartedActivity();
        assertEquals(EconConversationActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("c1", started.getStringExtra("KEY_CONSULT_ID"));
        assertEquals("d1", started.getStringExtra("KEY_DOCTOR_ID"));
        assertEquals("p1", started.getStringExtra("KEY_PATIENT_ID"));

        // A phone notification opens the main screen, which keeps one instance (its tab state is static).
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"cat\":\"phone\",\"nid\":\"ph1\"}");
        started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // The launch mode is read from the manifest through the package manager.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app.getPackageManager().getActivityInfo(started.getComponent(), 0).launchMode);
    }

    @Test
    public void receivedChatNotificationUpdatesTheShowingConversation() throws Exception {
        TestSupport.freshInstall();
        TestSupport.login("13900000302");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), EconConversationActivity.class);
        open.putExtra("KEY_CONSULT_ID", "c2");
        // `setup` runs create, start and resume, so conversation c2 is the one showing when the
        // push arrives.
        Robolectric.buildActivity(EconConversationActivity.class, open).setup();

        // Received rather than opened: nothing is started, and the receiver only sends broadcasts.
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"cat\":\"chat\",\"nid\":\"c2\",\"tid\":\"p2\"}");
        // The list update is sent while the broadcast is handled. The unread counts come from a
        // server call, so they are polled for up to 200 × 50 ms, about 10 s, advancing the looper
        // 100 ms each turn.
        assertTrue(broadcastSent(UPDATE_LIST));
        for (int i = 0; i < 200 && !broadcastSent(UNREAD); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue("the unread counts were not fetched", broadcastSent(UNREAD));
    }

    @Test
    public void qrCodeGenerateAndScan() throws Exception {
        QrCodeActivity qr = Robolectric.setupActivity(QrCodeActivity.class);
        ImageView image = qr.findViewById(com.galtevik.R.id.iv_qr_image);

        // With the text field empty, the screen shows a toast and sets no image.
        qr.findViewById(com.galtevik.R.id.btn_add_qrcode).performClick();
        assertEquals("Text can not be empty", ShadowToast.getTextOfLatestToast());
        assertNull(image.getDrawable());

        ((EditText) qr.findViewById(com.galtevik.R.id.et_qr_string)).setText("ttdoc_econDoctor:42");
        qr.findViewById(com.galtevik.R.id.btn_add_qrcode).performClick();
        Bitmap code = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // The generated code is a 350-pixel-wide bitmap.
        assertEquals(350, code.getWidth());

        // The scanner's camera frame is a picture of that code.
        File frame = new File(qr.getFilesDir(), CaptureActivity.FRAME_FILE);
        // The quality argument is ignored for PNG, which is lossless, so the file holds the exact
        // pixels to decode.
        FileOutputStream out = new FileOutputStream(frame);
        code.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        // The scan button starts `CaptureActivity` for a result; its intent is taken from the QR
        // screen's shadow.
        qr.findViewById(com.galtevik.R.id.btn_scan_barcode).performClick();
        Intent scan = shadowOf(qr).getNextStartedActivityForResult().intent;
        // Set up with that intent, `CaptureActivity` decodes the frame file and sets RESULT_OK
        // before the test looks.
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
        // Robolectric does not return the result on its own, so it is handed to the QR screen as
        // `onActivityResult` would receive it. The screen then shows the decoded text.
        shadowOf(qr).receiveResult(scan, Activity.RESULT_OK, shadowOf(capture).getResultIntent());
        assertEquals("ttdoc_econDoctor:42", ((TextView) qr.findViewById(com.galtevik.R.id.tv_scan_result)).getText().toString());
        assertNotNull(capture);
    }
}
