package com.fenvorio.econuser;

import android.os.AsyncTask;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvorio.econuser.bean.LoginResultBean;
import com.fenvorio.econuser.bean.UserBean;
import com.fenvorio.econuser.parser.LoginLogic;
import com.fenvorio.econuser.util.HttpHelper;
import com.fenvorio.econuser.util.UserPrefs;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/** Shared test steps: a user logged in through the stand-in server. */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * The state of a fresh install for the next test: the app's static singletons outlive a test's
     * application in Robolectric, so the stored prefs, the login flag and the login callback are dropped.
     */
    public static void freshInstall() {
        ReflectionHelpers.setStaticField(UserPrefs.class, "instance", null);
        EconApplication.loggedIn = false;
        LoginLogic.getInstance().setLoginCallback(null);
    }

    /**
     * Logs the phone in as LoginActivity does (captcha, SMS code, /client/user/save.do) and stores
     * the user as LoginTask does after a login. A new phone becomes a new user without patients.
     */
    public static UserBean login(String phone) throws Exception {
        String captchaId = UUID.randomUUID().toString();
        HttpHelper.downloadBitmap("http://s.app.example/client/messageAuthentication/captcha.do?captchaId=" + captchaId);
        HttpHelper.postForm("http://api.clinic.example/client/messageAuthentication/send.do",
                params("mobileNumber", phone, "captcha", captcha(captchaId), "captchaId", captchaId));
        String body = HttpHelper.postForm("http://s.clinic.example/client/user/save.do",
                params("userName", phone, "code", smsCode(phone), "loginType", "1"));
        LoginResultBean result = (LoginResultBean) LoginLogic.getInstance().parse(body);
        UserBean user = result.getUser();
        EconApplication.loggedIn = true;
        EconApplication.getInstance().setUser(user);
        UserPrefs.getInstance(EconApplication.getInstance()).saveUser(user);
        return user;
    }

    /** The text of the captcha the stand-in server made for captchaId. */
    public static String captcha(String captchaId) throws Exception {
        return read("target/stub-server/captcha/" + captchaId + ".txt");
    }

    /** The last SMS code the stand-in server sent to the phone. */
    public static String smsCode(String phone) throws Exception {
        return read("target/stub-server/sms/" + phone + ".txt").replaceAll("\\D*(\\d{6}).*", "$1");
    }

    public static List<NameValuePair> params(String... keysAndValues) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            params.add(new BasicNameValuePair(keysAndValues[i], keysAndValues[i + 1]));
        }
        return params;
    }

    /** Runs the main looper until the condition holds, for 10 s at most. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("condition not met in 10 s");
    }

    /** Drags the list down past its refresh threshold and lets go. */
    public static void pull(ListView list) {
        long now = SystemClock.uptimeMillis();
        list.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 1000, 0));
        list.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 1000, 0));
    }

    /** Whether the list's pull header still shows anything but its resting text. */
    public static boolean refreshing(ListView list) {
        ViewGroup header = (ViewGroup) list.getAdapter().getView(0, null, list);
        TextView text = (TextView) ((ViewGroup) header.getChildAt(0)).getChildAt(0);
        return !list.getContext().getString(R.string.pulldown_normal).equals(text.getText().toString());
    }

    /**
     * Lets the AsyncTasks a test started finish and hand over their results within the test: a result
     * left on the main looper runs while Robolectric sets up the next test, before there is an app.
     */
    public static void finishTasks() throws Exception {
        FutureTask<Void> last = new FutureTask<Void>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(last);
        last.get(10, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
    }

    private static String read(String path) throws Exception {
        return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8).trim();
    }
}
