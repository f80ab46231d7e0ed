/*
 * Robolectric tests of the self-assessment and questionnaire screens reached from MainActivity's
 * home icons, walking from the icon through lists, a WebView page and the coin reward dialog.
 * @Before restores a fresh install and clears three static MainActivity fields, so each test
 * starts the home screen without tab or exit state set by an earlier one. Page bridges are reached
 * through the shadow WebView's registered JavaScript interfaces and called by fromPage off the
 * main thread, as a WebView would call them. After each such call, and after clicks, the main
 * looper is idled so posted UI work runs before assertions.
 */
package com.fenvorio.econuser;

import static com.fenvorio.econuser.TestSupport.pull;
import static com.fenvorio.econuser.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenvorio.econuser.activity.BrowserActivity;
import com.fenvorio.econuser.activity.HealthSelfRatedActivity;
import com.fenvorio.econuser.activity.MainActivity;
import com.fenvorio.econuser.activity.MyQuestionnaireActivity;
import com.fenvorio.econuser.activity.MyQuestionnaireDetailsActivity;
import com.fenvorio.econuser.bean.UserBean;
import com.fenvorio.econuser.fragment.SelfRatedHealthFragment;

import java.lang.reflect.Method;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SelfRatedTest {

    @Before
    public void fresh() {
        TestSupport.freshInstall();
        // Static fields keep their values across activity instances, so they are reset here rather
        // than relying on a new MainActivity.
        ReflectionHelpers.setStaticField(MainActivity.class, "currentTag", null);
        ReflectionHelpers.setStaticField(MainActivity.class, "currentFragment", null);
        ReflectionHelpers.setStaticField(MainActivity.class, "exitPending", false);
    }

    @After
    public void finishTasks() throws Exception {
        TestSupport.finishTasks();
    }

    /** Home's self-assessment icon: type tabs, the type grid, a type's list with load more, an assessment page and its reward. */
    @Test
    public void selfAssessment() throws Exception {
        // The user id is needed later because the assessment URL must end with it.
        UserBean user = TestSupport.login("13800002901");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.zipingIcon).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(HealthSelfRatedActivity.class.getName(), open.getComponent().getClassName());
        HealthSelfRatedActivity rated = Robolectric.buildActivity(HealthSelfRatedActivity.class, open).setup().get();
        ViewPager pager = rated.findViewById(R.id.pager);
        // Three self-assessment types are expected once the pager has loaded them.
        waitFor(() -> pager.getAdapter().getCount() == 3);
        assertEquals("心血管", pager.getAdapter().getPageTitle(0));

        // The popup grid lists the types; a type moves the tabs to it.
        rated.findViewById(R.id.details).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        GridView grid = popup.getContentView().findViewById(R.id.titleGridView);
        waitFor(() -> grid.getCount() == 3);
        // The null-free click passes grid child 1 with position 1 and id 1, the same values a real
        // tap would send.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        // The page change and the popup dismissal are posted work, so the looper is idled before
        // checking them.
        ShadowLooper.idleMainLooper();
        assertEquals(1, pager.getCurrentItem());
        assertFalse(popup.isShowing());
        pager.setCurrentItem(0);
        ShadowLooper.idleMainLooper();

        // The page is found by the fragment's type id, not by tab position.
        ListView list = page(rated, "s1").getView().findViewById(R.id.selfRatedHealthPlvId);
        // The first page holds ten rows, and one more page adds a single row, giving 11.
        waitFor(() -> rows(list) == 10);
        loadMore(list);
        waitFor(() -> rows(list) == 11);

        // Position 1 is the first row after the pull header.
        list.performItemClick(null, 1, 1);
        Intent assess = shadowOf(rated).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), assess.getComponent().getClassName());
        assertEquals("HEALTHY_EVALUATION", assess.getStringExtra("KEY_FROM_SOURCE"));
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, assess).setup().get();
        WebView web = browser.findViewById(R.id.mWebView);
        String loaded = shadowOf(web).getLastLoadedUrl();
        // The URL is given as the failure message, so a mismatch prints what was loaded; the
        // number in the page name may vary, hence the pattern.
        assertTrue(loaded, loaded.matches("http://s\\.healthapp\\.example/selfrated/sh\\d+\\.html\\?version=v20&userId=" + user.getId()));
        // Reporting 100% progress stands for the end of loading, after which the screen sets its
        // title.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(browser.getString(R.string.healthyOwnEvaluateStr),
                ((TextView) browser.findViewById(R.id.title_bar_title)).getText().toString());
        Object coins = shadowOf(web).getJavascriptInterface("showTTBDialogJSInterface");
        // The dialog shows the first of the two arguments as the coin count.
        fromPage(coins.getClass().getMethod("showTTBDialog", String.class, String.class), coins, "5", "25");
        assertEquals("5", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.getTTBSize)).getText().toString());
    }

    /** Home's questionnaire icon: the list with refresh and load more; answering one gives coins and marks its row. */
    @Test
    public void questionnaires() throws Exception {
        TestSupport.login("13800002902");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.questionsImg).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(MyQuestionnaireActivity.class.getName(), open.getComponent().getClassName());
        MyQuestionnaireActivity mine = Robolectric.buildActivity(MyQuestionnaireActivity.class, open).setup().get();
        ListView list = mine.findViewById(R.id.myQuestionnairePlvId);
        // Two questionnaires are expected, the first still to be answered and carrying a red
        // point.
        waitFor(() -> rows(list) == 2);
        assertEquals(mine.getString(R.string.questionnaireTodoStr), state(list, 0));
        assertEquals(View.VISIBLE, redPoint(list, 0));

        // The header's status label is the first child of its first child; it is read to follow
        // the refresh states.
        TextView pullText = (TextView) ((ViewGroup) ((ViewGroup) list.findViewById(R.id.pulldown_header)).getChildAt(0)).getChildAt(0);
        pull(list);
        // Right after the pull the label must already read "refreshing", before any response
        // arrives.
        assertEquals(mine.getString(R.string.pulldown_refreshing), pullText.getText().toString());
        waitFor(() -> mine.getString(R.string.pulldown_normal).equals(pullText.getText().toString()));
        assertEquals(2, rows(list));
        // The second page is empty: load more appends nothing and keeps the first page.
        loadMore(list);
        // Nothing changes if load more works, so there is nothing to poll for; idle() pumps the
        // looper for a fixed time instead.
        idle();
        assertEquals(2, rows(list));

        list.performItemClick(null, 1, 1);
        // The row is opened for a result, which is how the list later learns that it was answered.
        ShadowActivity.IntentForResult answer = shadowOf(mine).getNextStartedActivityForResult();
        assertEquals(MyQuestionnaireActivity.REQUEST_QUESTIONNAIRE, answer.requestCode);
        String url = answer.intent.getStringExtra("KEY_MYQUESTIONNARIURL");
        MyQuestionnaireDetailsActivity details = Robolectric.buildActivity(MyQuestionnaireDetailsActivity.class, answer.intent)
                .setup().get();
        WebView web = details.findViewById(R.id.mWebView);
        // The extra is a path that already has a query, and the details screen appends type=0 with
        // an ampersand.
        assertEquals("https://s.healthapp.example" + url + "&type=0", shadowOf(web).getLastLoadedUrl());

        // The page reports its submission; the coins come once.
        Object page = shadowOf(web).getJavascriptInterface("questionnaireListener");
        Method submitted = page.getClass().getMethod("onHandleResult", String.class);
        // WebView exposes only methods carrying @JavascriptInterface to pages, so a missing
        // annotation would make the bridge unreachable from the page.
        assertTrue(submitted.isAnnotationPresent(JavascriptInterface.class));
        submitted.setAccessible(true);
        fromPage(submitted, page, "1");
        // Other dialogs may show first, so the wait is for the one that has the coin count view.
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.getTTBSize) != null;
        });
        Dialog reward = ShadowDialog.getLatestDialog();
        assertEquals("10", ((TextView) reward.findViewById(R.id.getTTBSize)).getText().toString());
        reward.findViewById(R.id.close).performClick();
        ShadowLooper.idleMainLooper();
        // Closing the reward finishes the screen with RESULT_OK and the answered flag as its
        // result.
        assertTrue(details.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
        assertEquals("1", shadowOf(details).getResultIntent().getStringExtra("MYQUESTIONAIRE_KEY"));

        // Back on the list, that row is reloaded as answered.
        shadowOf(mine).receiveResult(answer.intent, Activity.RESULT_OK, shadowOf(details).getResultIntent());
        waitFor(() -> mine.getString(R.string.questionnaireDoneStr).equals(state(list, 0)));
        assertEquals(mine.getString(R.string.questionnaireTodoStr), state(list, 1));
        // Reloaded, the answered one has no red point and the other keeps its own.
        pull(list);
        // After the reload only the answered row loses its red point.
        waitFor(() -> redPoint(list, 0) == View.INVISIBLE);
        assertEquals(View.VISIBLE, redPoint(list, 1));
    }

    // ---- helpers ----

    /** The tab page of that type. */
    private static SelfRatedHealthFragment page(HealthSelfRatedActivity rated, String typeId) {
        // Searches all attached fragments; throws AssertionError naming the id when no page of
        // that type is attached.
        for (Fragment f : rated.getSupportFragmentManager().getFragments()) {
            if (f instanceof SelfRatedHealthFragment && typeId.equals(((SelfRatedHealthFragment) f).getEconType().getId())) {
                return (SelfRatedHealthFragment) f;
            }
        }
        throw new AssertionError("no page " + typeId);
    }

    private static String state(ListView list, int row) {
        // Rows are counted after the pull header, as in rows().
        View v = list.getAdapter().getView(row + list.getHeaderViewsCount(), null, list);
        return ((TextView) v.findViewById(R.id.questionnaireState)).getText().toString();
    }

    private static int redPoint(ListView list, int row) {
        return list.getAdapter().getView(row + list.getHeaderViewsCount(), null, list).findViewById(R.id.redPointImg).getVisibility();
    }

    private static int rows(ListView list) {
        // list.getCount() equals the wrapping adapter's count, so headers and footers are
        // subtracted the same way as in PlansTest; -1 means no adapter yet.
        return list.getAdapter() == null ? -1 : list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static void loadMore(ListView list) {
        // The last adapter position is the footer. For footer positions the list's wrapping
        // adapter returns the attached footer view, so the click reaches the real load-more
        // control.
        int footer = list.getAdapter().getCount() - 1;
        list.getAdapter().getView(footer, null, list).findViewById(R.id.pulldown_footer).performClick();
    }

    /** Calls a page's bridge method as a WebView does, on a thread of its own; what it throws fails the test. */
    private static void fromPage(Method method, Object bridge, Object... args) throws Exception {
        // FutureTask wraps anything the bridge throws in an ExecutionException that get rethrows;
        // get also throws TimeoutException after 10 seconds.
        FutureTask<Object> call = new FutureTask<Object>(() -> method.invoke(bridge, args));
        new Thread(call).start();
        call.get(10, TimeUnit.SECONDS);
        // UI work the bridge posted to the main thread runs only when the looper is idled.
        ShadowLooper.idleMainLooper();
    }

    private static void idle() throws Exception {
        // 25 rounds of 20 ms give background responses about half a second to arrive, and their
        // posted callbacks run after each sleep.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }
}
