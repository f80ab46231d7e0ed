/*
 * Robolectric tests of MainActivity and the screens it opens: AllMessageActivity, SignActivity and
 * AppLauncherActivity. The tests run against a backend that is reached through HttpHelper. Most
 * tests first register a new user with login(), which stores the user the way the app does after
 * logging in. They then build MainActivity, click its views and check text, visibility, toasts,
 * dialogs and started intents. The app starts other screens only as intents, so a test that needs
 * one builds it from the intent that nextStarted finds. Asynchronous work is awaited with waitFor,
 * and app statics are reset before every test.
 */
package com.fenvorio.econuser;

import static com.fenvorio.econuser.TestSupport.pull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvorio.econuser.activity.AllMessageActivity;
import com.fenvorio.econuser.activity.AppLauncherActivity;
import com.fenvorio.econuser.activity.BrowserActivity;
import com.fenvorio.econuser.activity.LoginActivity;
import com.fenvorio.econuser.activity.MainActivity;
import com.fenvorio.econuser.activity.NewsInfoDetailsBrowserActivity;
import com.fenvorio.econuser.activity.SignActivity;
import com.fenvorio.econuser.bean.UserBean;
import com.fenvorio.econuser.util.HttpHelper;
import com.fenvorio.econuser.util.UserPrefs;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /** A new process: the app's statics start empty. */
    @Before
    public void freshProcess() {
        // Statics can outlive a test in the same class loader, so without this reset a previous
        // test's prefs instance, shown fragment tag or pending exit flag would carry over.
        // ReflectionHelpers fails if a field name no longer matches.
        ReflectionHelpers.setStaticField(UserPrefs.class, "instance", null);
        ReflectionHelpers.setStaticField(MainActivity.class, "currentTag", null);
        ReflectionHelpers.setStaticField(MainActivity.class, "currentFragment", null);
        // With the flag false, the first back press outside the drawer in tabsAndDrawer only warns
        // instead of exiting.
        ReflectionHelpers.setStaticField(MainActivity.class, "exitPending", false);
        // Tests that skip login(), such as guestHome and appUpdate, depend on this to see the
        // logged-out state.
        EconApplication.loggedIn = false;
    }

    @After
    public void finishTasks() throws Exception {
        TestSupport.finishTasks();
    }

    /** The tabs switch fragments and title, the avatar opens the drawer, back closes it or warns. */
    @Test
    public void tabsAndDrawer() throws Exception {
        login();
        MainActivity main = startMain();
        TextView title = main.findViewById(R.id.title_bar_title);
        LinearLayout bar = main.findViewById(R.id.bottomLayout);
        // tags[i] and titles[i] describe the tab at bottom-bar child i, so the two arrays must
        // stay in the same order as the layout.
        String[] tags = {"index", "communication", "myDoctor", "healthFile", "recoveryClassroom"};
        int[] titles = {R.string.indexStr, R.string.comOnlineStr, R.string.myDepartmentsStr, R.string.myEconStr,
                R.string.recoveryClassroomStr};
        assertEquals(5, bar.getChildCount());
        // The loop walks from the last tab to the first, so every click moves away from the tab
        // shown before it, and the test ends back on the first tab.
        for (int i = tags.length - 1; i >= 0; i--) {
            bar.getChildAt(i).performClick();
            // Advancing the simulated clock 300 ms lets the fragment transaction and the title
            // update run before the checks.
            idle(300);
            assertEquals(main.getString(titles[i]), title.getText().toString());
            assertTrue(tags[i], main.getSupportFragmentManager().findFragmentByTag(tags[i]).isVisible());
        }

        DrawerLayout drawer = main.findViewById(R.id.mainDrawerLayout);
        main.findViewById(R.id.title_bar_left).performClick();
        // The drawer slides on the frames a screen draws; here each check draws one.
        waitFor(() -> slid(drawer, true));
        // When the drawer is fully open, its first child is expected to be scaled to 0.8, within a
        // tolerance of 0.01.
        assertEquals(0.8f, drawer.getChildAt(0).getScaleX(), 0.01f);
        // On a touch screen the drawer layout holds the focus, so its key listener sees back first.
        View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.getField(drawer, "mListenerInfo"),
                "mOnKeyListener");
        // Both back presses must be consumed, and the drawer still reports open before the second
        // one, because the close only shows after the frames drawn at the next waitFor.
        for (int press = 0; press < 2; press++) {
            assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
            assertTrue(keys.onKey(drawer, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
            assertTrue(keys.onKey(drawer, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        }
        waitFor(() -> slid(drawer, false));

        // The first back outside the drawer only warns; a second one would end the process.
        assertFalse(keys.onKey(drawer, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        pressBack(main);
        assertEquals(main.getString(R.string.exitBy2Click), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    /** Home shows the news tiles, the latest announcements and the unread badges, and pulls to refresh. */
    @Test
    public void homeDashboard() throws Exception {
        login();
        MainActivity main = startMain();
        ListView messages = main.findViewById(R.id.msgList);
        // A new logged-in user is expected to get three latest announcements from the backend.
        waitFor(() -> messages.getCount() == 3);
        // A new user has unanswered questionnaires and no unread chat.
        View questionsPoint = main.findViewById(R.id.myQuestionsRedPoint);
        waitFor(() -> questionsPoint.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.myServiceRedPoint).getVisibility());
        ViewGroup homeTab = (ViewGroup) ((LinearLayout) main.findViewById(R.id.bottomLayout)).getChildAt(0);
        // Child 1 of the home tab is its unread badge.
        assertEquals(View.VISIBLE, homeTab.getChildAt(1).getVisibility());

        // Each news tile opens the article of its own news id, so the second tile gives "a2".
        main.findViewById(R.id.newsIcon2).performClick();
        Intent article = nextStarted(main, NewsInfoDetailsBrowserActivity.class);
        assertEquals("a2", article.getStringExtra("KEY_NES_ID"));

        ListView list = main.findViewById(R.id.indexListView);
        // The header text is read before the pull, so it can be compared both while refreshing and
        // after.
        TextView pullText = pullText(list);
        pull(list);
        assertEquals(main.getString(R.string.pulldown_refreshing), pullText.getText().toString());
        waitFor(() -> main.getString(R.string.pulldown_normal).equals(pullText.getText().toString()));
        // The count is still 3 after the refresh, which shows the list was replaced and not
        // appended to.
        assertEquals(3, messages.getCount());
    }

    /** Logged out: the tiles come from the guest news list and there are no announcements. */
    @Test
    public void guestHome() throws Exception {
        // No login() happens here, so freshProcess leaves the app logged out.
        MainActivity main = startMain();
        main.findViewById(R.id.newsIcon1).performClick();
        Intent article = nextStarted(main, NewsInfoDetailsBrowserActivity.class);
        assertEquals("a1", article.getStringExtra("KEY_NES_ID"));
        assertEquals(0, ((ListView) main.findViewById(R.id.msgList)).getCount());
    }

    /** All announcements page by 10, refresh to the first page and open the announcement page. */
    @Test
    public void announcements() throws Exception {
        UserBean user = login();
        MainActivity main = startMain();
        main.findViewById(R.id.allMsgImg).performClick();
        Intent intent = nextStarted(main, AllMessageActivity.class);
        // This extra selects the announcement mode of AllMessageActivity.
        assertEquals("message", intent.getStringExtra("KEY_STRING"));

        AllMessageActivity all = Robolectric.buildActivity(AllMessageActivity.class, intent).setup().get();
        ListView list = all.findViewById(R.id.msgListView);
        // rows() leaves out the pull-down header and footer, so 10 is exactly one page.
        waitFor(() -> rows(list) == 10);
        TextView pullText = pullText(list);
        pull(list);
        assertEquals(all.getString(R.string.pulldown_refreshing), pullText.getText().toString());
        waitFor(() -> all.getString(R.string.pulldown_normal).equals(pullText.getText().toString()));
        // Refreshing reloads only the first page, so there are 10 rows, not 20.
        assertEquals(10, rows(list));
        all.findViewById(R.id.pulldown_footer).performClick();
        // Tapping the footer loads the next page, and the 11 rows expected here mean that page
        // holds a single announcement.
        waitFor(() -> rows(list) == 11);

        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent page = nextStarted(all, BrowserActivity.class);
        // The page URL is expected to be a relative path ending in "n", then digits, then "&" and
        // the user's id.
        assertTrue(page.getStringExtra("KEY_URL").matches("/announcement/announcement\\.html\\?n\\d+&" + user.getId()));
    }

    /** The home title button asks to call customer service; OK dials. */
    @Test
    public void serviceCall() throws Exception {
        login();
        MainActivity main = startMain();
        main.findViewById(R.id.title_bar_right).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialogOk).performClick();
        // The number is dialled straight from the OK click, so the intent is already queued and no
        // wait is needed.
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());
        assertFalse(dialog.isShowing());
    }

    /** An older app offers the update, OK opens the download; the launcher's forced update quits on Cancel. */
    @Test
    public void appUpdate() throws Exception {
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        // Setting the installed versionCode to 0 on the shadow package info makes any version the
        // server reports newer, which brings up the update dialog.
        info.versionCode = 0;
        MainActivity main = startMain();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) update.findViewById(R.id.dialogContent)).getText().toString().contains("优化了医生列表"));
        update.findViewById(R.id.dialogOk).performClick();
        // The download is an implicit ACTION_VIEW intent with no component, so null is passed to
        // accept any started activity.
        Intent download = nextStarted(main, null);
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://s.app.example/apk/econ-2.apk", download.getDataString());

        // Without this reset, getLatestDialog could still return MainActivity's update dialog
        // instead of the launcher's.
        ShadowDialog.reset();
        AppLauncherActivity launcher = Robolectric.buildActivity(AppLauncherActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogCancel).performClick();
        assertTrue(launcher.isFinishing());
    }

    /** The day's first start awards the sign-in once; SignActivity does it by hand the same way. */
    @Test
    public void dailySignIn() throws Exception {
        login();
        MainActivity main = startMain();
        // rewardShown matches only the reward dialog, because it checks for the view that shows
        // the amount.
        waitFor(() -> rewardShown());
        Dialog reward = ShadowDialog.getLatestDialog();
        assertFalse(((TextView) reward.findViewById(R.id.getTTBSize)).getText().toString().isEmpty());
        String today = UserPrefs.getInstance(main).getString("sign_date", "");
        // The stored sign_date shows the sign-in was recorded, and its value is reused as today's
        // date below.
        assertFalse(today.isEmpty());

        // The drawer's sign icon opens SignActivity; today is signed already, so it only says so.
        main.findViewById(R.id.signImg).performClick();
        Intent intent = nextStarted(main, SignActivity.class);
        SignActivity sign = Robolectric.buildActivity(SignActivity.class, intent).setup().get();
        sign.findViewById(R.id.signBtn).performClick();
        assertEquals("今日已签到成功，不可重复签到！", ShadowToast.getTextOfLatestToast());

        // Another user who has not signed today gets the reward dialog; closing it closes the screen.
        login();
        UserPrefs.getInstance(sign).putString("sign_date", "");
        ShadowDialog.reset();
        sign.findViewById(R.id.signBtn).performClick();
        waitFor(() -> rewardShown());
        // The same date is written again, so both users signed on the same day.
        assertEquals(today, UserPrefs.getInstance(sign).getString("sign_date", ""));
        ShadowDialog.getLatestDialog().dismiss();
        // Idling lets the dismiss listener run, which finishes the screen.
        idle(100);
        assertTrue(sign.isFinishing());
    }

    /** Log-off clears the user and prefs, resets the home screen and opens the login screen. */
    @Test
    public void logOff() throws Exception {
        login();
        MainActivity main = startMain();
        ListView messages = main.findViewById(R.id.msgList);
        // Waiting for the announcements first means the later count of 0 really comes from the
        // log-off.
        waitFor(() -> messages.getCount() == 3);
        main.findViewById(R.id.logoff).performClick();
        idle(100);

        assertNull(EconApplication.getInstance().getCurrentUser());
        // The default is true, so reading false proves that log-off wrote the flag.
        assertFalse(UserPrefs.getInstance(main).getBoolean("login", true));
        assertEquals("", UserPrefs.getInstance(main).loadUser().getId());
        assertEquals(0, messages.getCount());
        // The call only needs the LoginActivity intent to exist; its result is not used.
        nextStarted(main, LoginActivity.class);

        // Back on the login screen shows Main logged out; its chat tab then asks for nothing.
        ((LinearLayout) main.findViewById(R.id.bottomLayout)).getChildAt(1).performClick();
        idle(300);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("communication").isVisible());
    }

    // ---- helpers ----

    /** Logs a new user in and stores it the way the app does after a login. */
    private static UserBean login() throws Exception {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // A nanoTime suffix gives every call a user name not used before, so each call registers a
        // new account.
        params.add(new BasicNameValuePair("userName", "main-" + System.nanoTime()));
        params.add(new BasicNameValuePair("loginType", "3"));
        String reply = HttpHelper.postForm("http://s.clinic.example/client/user/save.do", params);
        UserBean user = new UserBean();
        // The user id is read from map.user.id in the save reply.
        user.setId(new JSONObject(reply).getJSONObject("map").getJSONObject("user").getString("id"));
        // Prefs, the loggedIn flag and the application's user are set together, as the app does
        // after a login, because the screens read all three.
        UserPrefs.getInstance(RuntimeEnvironment.getApplication()).saveUser(user);
        EconApplication.loggedIn = true;
        EconApplication.getInstance().setUser(user);
        return user;
    }

    private static MainActivity startMain() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 200 ms of simulated time lets the work posted during start-up run before the test
        // touches the screen.
        idle(200);
        return main;
    }

    /** The next started activity of that class (or any, for null), skipping the others. */
    private static Intent nextStarted(Activity activity, Class<?> target) throws Exception {
        // A one-element array holds the result, because the lambda cannot assign a local variable.
        final Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent i;
            // getNextStartedActivity removes each intent it returns, so intents that do not match
            // are dropped for good, and a later call cannot see them.
            while ((i = shadowOf(activity).getNextStartedActivity()) != null) {
                // Implicit intents have no component, so they match only when target is null.
                if (target == null || (i.getComponent() != null && target.getName().equals(i.getComponent().getClassName()))) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static boolean rewardShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.getTTBSize) != null;
    }

    private static boolean slid(DrawerLayout drawer, boolean open) {
        // computeScroll moves the drawer's slide one step. The check then needs open and visible
        // to agree, because a drawer part-way through sliding is visible but not open.
        drawer.computeScroll();
        return drawer.isDrawerOpen(Gravity.LEFT) == open && drawer.isDrawerVisible(Gravity.LEFT) == open;
    }

    private static int rows(ListView list) {
        // For example, a count of 12 with one header and one footer gives 10 data rows.
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static TextView pullText(ListView list) {
        // This depends on the pull-down header layout, where the status text is the first child of
        // the header's first child.
        return (TextView) ((ViewGroup) ((ViewGroup) list.findViewById(R.id.pulldown_header)).getChildAt(0)).getChildAt(0);
    }

    private static void pressBack(Activity activity) {
        // A real press sends DOWN and then UP, and the app's back handling may act on either one.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle(50);
    }

    private static void idle(long millis) {
        // This runs every main-looper task that falls due within the given simulated time, without
        // sleeping in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The loop runs 500 rounds of 20 ms of real sleep, about 10 seconds in all. Each round runs
     * the due main-looper tasks before testing the condition. The sleep lets background threads
     * progress, and the extra 20 ms of simulated time releases delayed posts.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        throw new AssertionError("condition not met in 10 s");
    }
}
