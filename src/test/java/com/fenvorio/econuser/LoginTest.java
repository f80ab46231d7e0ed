/*
 * Drives the app's start-up, first-run guide and sign-in screens under Robolectric against the
 * HTTP backend the app calls, checking which screen each path opens and what login state it leaves
 * behind. Each test starts from TestSupport.freshInstall and ends by finishing tasks and clearing
 * both social accounts, so no test inherits a session or a signed-in profile. Tests click real
 * views, then poll with TestSupport.waitFor until a toast, dialog or started intent shows up,
 * because the login work completes asynchronously. The private helpers carry the shared steps:
 * phoneLogin repeats the whole captcha and SMS flow, closeRewardDialog gets past the first-login
 * dialog, and next reads the started intent from the activity's shadow.
 */
package com.fenvorio.econuser;

import static com.fenvorio.econuser.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvorio.econuser.activity.AppLauncherActivity;
import com.fenvorio.econuser.activity.EconConversationActivity;
import com.fenvorio.econuser.activity.GuidePageActivity;
import com.fenvorio.econuser.activity.LoginActivity;
import com.fenvorio.econuser.activity.MainActivity;
import com.fenvorio.econuser.activity.MyQuestionnaireDetailsActivity;
import com.fenvorio.econuser.activity.NewsInfoDetailsBrowserActivity;
import com.fenvorio.econuser.activity.PatientAddActivity;
import com.fenvorio.econuser.bean.UserBean;
import com.fenvorio.econuser.callback.LoginResultListener;
import com.fenvorio.econuser.parser.LoginLogic;
import com.fenvorio.econuser.util.HttpHelper;
import com.fenvorio.econuser.util.UserPrefs;
import com.tencent.tauth.Tencent;
import com.umeng.socialize.controller.UMSocialService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

/** Start, first-run guide and log in, each through the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        TestSupport.freshInstall();
    }

    @After
    public void signOut() throws Exception {
        TestSupport.finishTasks();
        // Both accounts go back to null so a later test sees no signed-in QQ or WeChat profile;
        // weixinLogin relies on this for its cancel case.
        Tencent.setAccount(null, null, null, null);
        UMSocialService.setAccount(null, null, null, null);
    }

    /** The guide's three pages swipe; the last one stores is_first=false and opens login. */
    @Test
    public void guideLastPageOpensLogin() {
        GuidePageActivity guide = Robolectric.setupActivity(GuidePageActivity.class);
        ViewPager pager = guide.findViewById(R.id.pager);
        // The guide must have exactly three pages; the swipes below move to the last one, index 2.
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        pager.setCurrentItem(2);
        // Runs the posted page changes so the pager has laid out its pages before they are
        // searched.
        ShadowLooper.idleMainLooper();
        View experience = null;
        // The pager keeps neighbouring pages as children, so several pages carry an experience
        // view; the loop keeps the last visible one, which is the last page's button.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View v = pager.getChildAt(i).findViewById(R.id.experience);
            if (v.getVisibility() == View.VISIBLE) experience = v;
        }
        experience.performClick();
        // The default of true means the assertion fails unless the click really wrote is_first as
        // false.
        assertFalse(UserPrefs.getInstance(guide).getBoolean("is_first", true));
        assertEquals(LoginActivity.class.getName(), next(guide).getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    /** Captcha, SMS code with countdown, login; a new user gets the coin dialog, then adds a patient. */
    @Test
    public void phoneLoginOfNewUserOpensPatientAdd() throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // The captcha is keyed by the activity's private deviceUuid, read by reflection so the
        // right code can be looked up.
        String captchaId = ReflectionHelpers.getField(login, "deviceUuid");
        // The captcha image loads asynchronously; typing before it arrives would pair the input
        // with a captcha that is not yet issued.
        waitFor(() -> ((android.widget.ImageView) login.findViewById(R.id.imageCode)).getDrawable() != null);
        type(login, R.id.phoneNum, "13800000001");
        type(login, R.id.imgCodeInput, TestSupport.captcha(captchaId));
        TextView getCode = login.findViewById(R.id.getCode);
        getCode.performClick();
        // The checkPhoneHintStr toast marks that the SMS code request went through.
        waitFor(() -> login.getString(R.string.checkPhoneHintStr).equals(ShadowToast.getTextOfLatestToast()));
        // One second of looper time lets the countdown tick once, so the button label reflects the
        // running countdown.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("剩余60秒", getCode.getText().toString());

        type(login, R.id.codeInput, TestSupport.smsCode("13800000001"));
        login.findViewById(R.id.loginBtn).performClick();
        Intent next = closeRewardDialog(login);
        assertEquals(PatientAddActivity.class.getName(), next.getComponent().getClassName());
        // The default of false makes the test fail when the extra is missing, not only when it is
        // false.
        assertTrue(next.getBooleanExtra("KEY_BOOLEAN", false));
        assertTrue(login.isFinishing());
        assertTrue(EconApplication.loggedIn);
        assertEquals("13800000001", EconApplication.getInstance().getCurrentUser().getCellphone());
        assertTrue(UserPrefs.getInstance(login).getBoolean("login", false));
    }

    /** A user with a patient goes on to the LoginLogic callback, or else to the main screen. */
    @Test
    public void phoneLoginWithPatientRunsCallbackOrOpensMain() throws Exception {
        UserBean user = TestSupport.login("13800000002");
        // Saving a patient for this user first is what makes this login skip the patient-add
        // screen.
        HttpHelper.postForm("http://api.healthservice.example/client/patient/save.do",
                TestSupport.params("userId", user.getId(), "patientName", "张三"));
        // A one-element array lets the anonymous listener set a flag the lambda below can read.
        final boolean[] called = new boolean[1];
        LoginLogic.getInstance().setLoginCallback(new LoginResultListener() {
            @Override
            public void onLoginSuccess() {
                called[0] = true;
            }

            @Override
            public void onLoginFailed() {
            }
        });
        LoginActivity login = phoneLogin("13800000002");
        waitFor(() -> called[0]);
        // With a callback registered, LoginLogic runs it in place of opening another screen.
        assertNull(Shadows.shadowOf(login).getNextStartedActivity());
        // The callback is cleared after use, so the second login below takes the default path.
        assertNull(LoginLogic.getInstance().getLoginCallback());

        // Same user, no callback now: the login opens MainActivity.
        login = phoneLogin("13800000002");
        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
    }

    /** The error paths: an empty or malformed phone only toasts; a wrong code shows the server's message. */
    @Test
    public void badPhoneOrCodeOnlyToasts() throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // With an empty phone the code request stops at a toast, before any network call.
        login.findViewById(R.id.getCode).performClick();
        assertEquals(login.getString(R.string.phoneNumberHintStr), ShadowToast.getTextOfLatestToast());
        // A four-digit phone fails the format check on login.
        type(login, R.id.phoneNum, "1234");
        login.findViewById(R.id.loginBtn).performClick();
        assertEquals(login.getString(R.string.phoneNumErrorStr), ShadowToast.getTextOfLatestToast());
        // The getCode label is unchanged, so neither bad-input click started the countdown.
        assertEquals(login.getString(R.string.getVerificationCodeStr),
                ((TextView) login.findViewById(R.id.getCode)).getText().toString());

        type(login, R.id.phoneNum, "13800000003");
        // The phone is valid but no code was ever requested for it, so the server rejects the
        // login and its message is toasted.
        type(login, R.id.codeInput, "000000");
        login.findViewById(R.id.loginBtn).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A failed login leaves the screen open and the app logged out.
        assertFalse(login.isFinishing());
        assertFalse(EconApplication.loggedIn);
    }

    /** QQ sign-in logs in with loginType 2 and the QQ profile. */
    @Test
    public void qqLogin() throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // Sets the profile the QQ sign-in returns; without it the click would have no account to
        // log in with.
        Tencent.setAccount("qq-openid-1", "小明", "男", "http://img.example/qq.png");
        login.findViewById(R.id.qqLogin).performClick();
        assertEquals(PatientAddActivity.class.getName(), closeRewardDialog(login).getComponent().getClassName());
        UserBean user = EconApplication.getInstance().getCurrentUser();
        // loginType is kept as a string: 2 for QQ here, 3 for WeChat below.
        assertEquals("2", user.getLoginType());
        assertEquals("小明", user.getNickName());
    }

    /** WeChat sign-in is cancelled without an account; with one it logs in with loginType 3. */
    @Test
    public void weixinLogin() throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // No account is set yet (signOut cleared it), so the WeChat authorisation is cancelled and
        // only toasts.
        login.findViewById(R.id.weixinLogin).performClick();
        assertEquals("授权取消", ShadowToast.getTextOfLatestToast());
        UMSocialService.setAccount("wx-openid-1", "小红", "2", "http://img.example/wx.png");
        login.findViewById(R.id.weixinLogin).performClick();
        assertEquals(PatientAddActivity.class.getName(), closeRewardDialog(login).getComponent().getClassName());
        UserBean user = EconApplication.getInstance().getCurrentUser();
        assertEquals("3", user.getLoginType());
        // A WeChat login stores the openid as the user name.
        assertEquals("wx-openid-1", user.getUserName());
    }

    /** At start, no login opens login, a stored login the main screen, a notification its target. */
    @Test
    public void launcherRoutes() throws Exception {
        // Marking the guide as seen makes the launcher skip GuidePageActivity and route on login
        // state alone.
        UserPrefs.getInstance(EconApplication.getInstance()).putBoolean("is_first", false);
        assertEquals(LoginActivity.class.getName(), launch(new Intent()).getComponent().getClassName());

        TestSupport.login("13800000004");
        assertEquals(MainActivity.class.getName(), launch(new Intent()).getComponent().getClassName());
        // Each row pairs a KEY_CONSULT_WAY value, spelled exactly as the launcher expects, with
        // the screen it must open; plus falls back to MainActivity.
        Object[][] ways = { { "chat", EconConversationActivity.class }, { "quession", MyQuestionnaireDetailsActivity.class },
                { "article", NewsInfoDetailsBrowserActivity.class }, { "plus", MainActivity.class } };
        for (Object[] way : ways) {
            Intent intent = new Intent().putExtra("KEY_NOTIFY_START", true).putExtra("KEY_CONSULT_WAY", (String) way[0])
                    .putExtra("KEY_CONSULT_ID", "p1;c1");
            Intent next = launch(intent);
            // way[0] is the failure message, so a wrong route names the way that broke.
            assertEquals(way[0].toString(), ((Class<?>) way[1]).getName(), next.getComponent().getClassName());
        }
    }

    private static Intent launch(Intent intent) throws Exception {
        // The launcher reads this intent as its own, so the notification extras set by the caller
        // reach it.
        intent.setClass(EconApplication.getInstance(), AppLauncherActivity.class);
        AppLauncherActivity launcher = Robolectric.buildActivity(AppLauncherActivity.class, intent).setup().get();
        final Intent[] next = new Intent[1];
        waitFor(() -> {
            // Each poll advances 100 ms of looper time, so a start the launcher posts with a delay
            // still fires within the wait.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            next[0] = Shadows.shadowOf(launcher).getNextStartedActivity();
            return next[0] != null;
        });
        return next[0];
    }

    /** Logs the phone in on a new LoginActivity, as a user types it. */
    private static LoginActivity phoneLogin(String phone) throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        String captchaId = ReflectionHelpers.getField(login, "deviceUuid");
        // The login waits until the captcha file for this device id has been written, so the code
        // looked up next belongs to this activity.
        waitFor(() -> new java.io.File("target/stub-server/captcha/" + captchaId + ".txt").exists());
        type(login, R.id.phoneNum, phone);
        type(login, R.id.imgCodeInput, TestSupport.captcha(captchaId));
        // Clears earlier toasts so the wait below cannot match the checkPhoneHintStr toast left by
        // a previous login in the same test.
        ShadowToast.reset();
        login.findViewById(R.id.getCode).performClick();
        waitFor(() -> login.getString(R.string.checkPhoneHintStr).equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.codeInput, TestSupport.smsCode(phone));
        login.findViewById(R.id.loginBtn).performClick();
        // A successful login finishes the screen; returning earlier would let the caller read the
        // started intent before it exists.
        waitFor(() -> login.isFinishing());
        return login;
    }

    /** Waits for the first-login coin dialog, closes it, and returns the screen the login opens. */
    private static Intent closeRewardDialog(Activity activity) throws Exception {
        // Waits until the shown dialog is the one with a close button, so a dialog without it is
        // not mistaken for the reward dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.close) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.close).performClick();
        // Runs the work the close click posts, which is when the login starts its next screen.
        ShadowLooper.idleMainLooper();
        return next(activity);
    }

    private static Intent next(Activity activity) {
        Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        // Fails with a clear message instead of a NullPointerException when nothing was started.
        assertNotNull("nothing was started", intent);
        return intent;
    }

    /**
     * Sets text directly, without key events, which is enough for the screens that read the field
     * on click.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

}
