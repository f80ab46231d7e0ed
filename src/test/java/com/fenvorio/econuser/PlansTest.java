/*
 * These Robolectric tests drive the health plan screens one after another: each test logs in a
 * user with a random phone-like number, posts server state through HttpHelper, builds activities,
 * clicks their views and follows the intents they start into the next screen. Asynchronous loads
 * are awaited with TestSupport.waitFor polls instead of fixed sleeps. The private helpers post
 * form pairs, format day offsets, count plan rows without header and footer views, read a row's
 * text, and drain the started-activity queue to get the newest intent. The tests check the
 * adapter's data and the extras of started intents rather than on-screen child views.
 */
package com.fenvorio.econuser;

import static com.fenvorio.econuser.TestSupport.pull;
import static com.fenvorio.econuser.TestSupport.refreshing;
import static com.fenvorio.econuser.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenvorio.econuser.activity.BuyPhoneConsultActivity;
import com.fenvorio.econuser.activity.HealthPlanActivity;
import com.fenvorio.econuser.activity.HealthPlanListActivity;
import com.fenvorio.econuser.activity.HealthPlanTypeListActivity;
import com.fenvorio.econuser.activity.PlanDetaialsActivity;
import com.fenvorio.econuser.activity.TaskDetailsActivity;
import com.fenvorio.econuser.activity.TaskLogActivity;
import com.fenvorio.econuser.bean.HealthPlanADBean;
import com.fenvorio.econuser.bean.PlanBean;
import com.fenvorio.econuser.util.HttpHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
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
public class PlansTest {

    @After
    public void finishTasks() throws Exception {
        // Runs after every test. The plan tests keep no fields, so the only state one test leaves
        // for the next is the server data it posted.
        TestSupport.finishTasks();
    }

    /** Today's plan, the day arrows and the date dialog, the banner, pull to refresh, the rows. */
    @Test
    public void todaysPlan() throws Exception {
        // The random number makes it very likely that plans joined here belong only to this test's
        // user, so row counts are not affected by other tests.
        String userId = login();
        // Joining pl1 supplies the single row expected today, and the day-2 and day-8 rows checked
        // after the date is moved.
        join("pl1", userId);
        // An unpaid phone consultation tomorrow.
        String patientId = new JSONObject(post("http://api.healthservice.example/client/patient/save.do", "userId", userId,
                "patientName", "张三")).getJSONObject("map").getJSONArray("patientList").getJSONObject(0).getString("id");
        // The order is dated tomorrow, so it shows only after one step to the right, as the extra
        // row next to pl1's day-2 task.
        post("http://api.clinic.example/client/phoneOrder/save.do", "doctorId", "d01", "patientId", patientId,
                "ytdTime", day(1, "yyyy-MM-dd"), "tmTime", "09:00-09:30", "cellPhone", "13900000000", "consumeNum", "0");
        // The banner bean reaches the activity only through the KEY_PLAN_AD extra; its id pl2 is
        // what the details intent must carry later.
        PlanBean banner = new PlanBean();
        banner.setId("pl2");
        banner.setPicUrl("/plan/pl2.jpg");
        List<PlanBean> banners = new ArrayList<PlanBean>();
        banners.add(banner);
        HealthPlanADBean ad = new HealthPlanADBean();
        ad.setPlanList(banners);
        // setup() runs the lifecycle up to resume, but the day list loads in the background, which
        // is why the next step waits instead of asserting.
        HealthPlanActivity plan = Robolectric.buildActivity(HealthPlanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HealthPlanActivity.class).putExtra("KEY_PLAN_AD", ad))
                .setup().get();
        ListView list = plan.findViewById(R.id.healthPlanList);
        // rows() discounts the pull header, banner header and footer, so 1 means exactly one plan
        // row.
        waitFor(() -> rows(list) == 1);
        assertEquals("高血压21天控压计划：第1天：了解计划", rowText(list, 0));

        // Position 1 is the banner header, after the pull header at 0. For header positions the
        // list's wrapping adapter returns the attached header view itself, so clicks on it reach
        // the activity.
        View header = list.getAdapter().getView(1, null, list);
        ViewPager pager = header.findViewById(R.id.adPageIndex);
        pager.getChildAt(0).performClick();
        // The banner click opens the plan details, and lastStarted skips any earlier intents still
        // in the queue.
        Intent details = lastStarted(plan);
        assertEquals(PlanDetaialsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("pl2", ((PlanBean) details.getSerializableExtra("KEY_PLAN")).getId());

        // Moving one day right should give two rows: the consultation as row 0 and pl1's day-2
        // task as row 1.
        header.findViewById(R.id.dateRight).performClick();
        waitFor(() -> rows(list) == 2 && rowText(list, 1).endsWith("第2天：记录数据"));
        assertEquals(day(1, "yyyy年MM月dd日"), ((TextView) header.findViewById(R.id.dateText)).getText().toString());
        // Position 2 is row 0 after the two headers, which is the consultation row, so the click
        // must go to payment.
        shadowOf(list).performItemClick(2);
        Intent pay = lastStarted(plan);
        assertEquals(BuyPhoneConsultActivity.class.getName(), pay.getComponent().getClassName());
        // A delta of 0 demands the exact price.
        assertEquals(51.0, pay.getDoubleExtra("PHONE_PRISE", 0), 0);

        header.findViewById(R.id.dateText).performClick();
        // The date dialog is shown through the main looper, so it only exists after the looper is
        // idled.
        ShadowLooper.idleMainLooper();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar week = Calendar.getInstance();
        week.add(Calendar.DATE, 7);
        // Calendar months are zero-based in both get and updateDate, so the values pass straight
        // through; today plus 7 is plan day 8.
        dialog.updateDate(week.get(Calendar.YEAR), week.get(Calendar.MONTH), week.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Only pl1 has a task on that date, so a single row is expected.
        waitFor(() -> rows(list) == 1 && rowText(list, 0).endsWith("第8天：阶段复盘"));

        // A plan joined meanwhile shows after a pull down.
        join("pl3", userId);
        // The new join reaches the list only through the reload a pull triggers; without the pull
        // the count would stay at 1.
        pull(list);
        waitFor(() -> rows(list) == 2);

        // Position 2 is again row 0, still pl1's day-8 task, whose intent carries the page path
        // without a host.
        shadowOf(list).performItemClick(2);
        Intent task = lastStarted(plan);
        assertEquals(TaskDetailsActivity.class.getName(), task.getComponent().getClassName());
        // The path is relative; TaskDetailsActivity puts the page host in front of it, as
        // doRecoveryTask checks.
        assertEquals("/task/task.html?plan=pl1&stage=3", task.getStringExtra("KEY_URL"));
    }

    /** "+" opens the plan types; a plan of a type is added, reminded, its log read, then cancelled. */
    @Test
    public void addRecoveryPlan() throws Exception {
        login();
        HealthPlanActivity plan = Robolectric.buildActivity(HealthPlanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HealthPlanActivity.class)
                        .putExtra("KEY_PLAN_AD", new HealthPlanADBean())).setup().get();
        ListView days = plan.findViewById(R.id.healthPlanList);
        // Without joined plans the screen shows the default plan list, and its becoming visible
        // marks the end of the first load.
        waitFor(() -> plan.findViewById(R.id.defaultHealthPLanList).getVisibility() == View.VISIBLE);
        plan.findViewById(R.id.title_bar_right).performClick();
        Intent open = lastStarted(plan);
        assertEquals(HealthPlanTypeListActivity.class.getName(), open.getComponent().getClassName());

        HealthPlanTypeListActivity types = Robolectric.buildActivity(HealthPlanTypeListActivity.class, open).setup().get();
        ViewPager pager = types.findViewById(R.id.pager);
        // The type pager is filled asynchronously; three type tabs are expected.
        waitFor(() -> pager.getAdapter().getCount() == 3);
        assertEquals("心血管康复", pager.getAdapter().getPageTitle(0));
        types.findViewById(R.id.details).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        GridView grid = popup.getContentView().findViewById(R.id.titleGridView);
        // Picking grid item 2 must both move the pager to page 2 and dismiss the popup.
        shadowOf(grid).performItemClick(2);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(!popup.isShowing());
        pager.setCurrentItem(0);
        // Back on page 0, idling lets the pager attach that page's fragment before it is looked
        // up.
        ShadowLooper.idleMainLooper();

        // FragmentPagerAdapter tags its fragments as "android:switcher:<pager id>:<position>", so
        // this is the first type's page.
        Fragment page = types.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":0");
        ListView plans = page.getView().findViewById(R.id.healthPlanListView);
        waitFor(() -> rows(plans) == 4);
        pull(plans);
        // Waiting for the refresh to end ensures the click hits the reloaded adapter, not the one
        // being replaced.
        waitFor(() -> !refreshing(plans));
        shadowOf(plans).performItemClick(1);
        // The chosen plan's intent carries the name of its type, which is the first tab.
        Intent chosen = lastStarted(types);
        assertEquals("心血管康复", chosen.getStringExtra("planTypeName"));

        PlanDetaialsActivity details = Robolectric.buildActivity(PlanDetaialsActivity.class, chosen).setup().get();
        TextView oper = details.findViewById(R.id.operText);
        // The button reads "add plan" only after the details load, which also shows the plan is
        // not yet joined.
        waitFor(() -> "添加计划".equals(oper.getText().toString()));
        oper.performClick();
        waitFor(() -> "取消计划".equals(oper.getText().toString()));
        assertEquals("加入成功", ShadowToast.getTextOfLatestToast());
        // Adding shows a toast and also leaves a dialog open.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The older plan list screen: all plans, and through its title's popup the added one.
        HealthPlanListActivity lists = Robolectric.buildActivity(HealthPlanListActivity.class).setup().get();
        ListView all = lists.findViewById(R.id.healthPlanListView);
        waitFor(() -> rows(all) > 1);
        lists.findViewById(R.id.title_bar_arrow).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.addedPlanText).performClick();
        ListView added = lists.findViewById(R.id.addedPlanListView);
        waitFor(() -> rows(added) == 1);
        // Switching to the added-plans list hides the full list rather than reusing it.
        assertEquals(View.GONE, all.getVisibility());
        // The list of that type marks the plan as added.
        ShadowLooper.idleMainLooper();
        // Pending main-thread work runs first; the row is then rebuilt through getView, so the
        // added mark comes from the adapter's current data.
        assertEquals(View.VISIBLE, plans.getAdapter().getView(1, null, plans).findViewById(R.id.addedImg).getVisibility());

        details.findViewById(R.id.switchBtn).performClick();
        // The reminder switch reports its result only by toast, so the test waits on the toast
        // text.
        waitFor(() -> "已开启提醒".equals(ShadowToast.getTextOfLatestToast()));

        details.findViewById(R.id.title_bar_right).performClick();
        TaskLogActivity log = Robolectric.buildActivity(TaskLogActivity.class, lastStarted(details)).setup().get();
        ListView logs = log.findViewById(R.id.logListView);
        // The log opened from the details screen lists three entries for this plan.
        waitFor(() -> logs.getAdapter().getCount() == 3);

        // A second click on the same button leaves the plan and resets its label.
        oper.performClick();
        waitFor(() -> "添加计划".equals(oper.getText().toString()));
        assertEquals("已退出该计划", ShadowToast.getTextOfLatestToast());
    }

    /** Today's task is shown, completed and found done in its log; a later task cannot be completed yet. */
    @Test
    public void doRecoveryTask() throws Exception {
        String userId = login();
        join("pl1", userId);
        HealthPlanActivity plan = Robolectric.buildActivity(HealthPlanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HealthPlanActivity.class)
                        .putExtra("KEY_PLAN_AD", new HealthPlanADBean())).setup().get();
        ListView list = plan.findViewById(R.id.healthPlanList);
        waitFor(() -> rows(list) == 1);
        // With two headers, position 2 is row 0, pl1's task for today.
        shadowOf(list).performItemClick(2);

        TaskDetailsActivity task = Robolectric.buildActivity(TaskDetailsActivity.class, lastStarted(plan)).setup().get();
        TextView complete = task.findViewById(R.id.complete);
        waitFor(() -> "完成".equals(complete.getText().toString()));
        // The WebView loads the task path from the row with the page host in front of it.
        assertEquals("http://s.healthapp.example/task/task.html?plan=pl1&stage=1",
                shadowOf((android.webkit.WebView) task.findViewById(R.id.mWebView)).getLastLoadedUrl());
        assertEquals(View.VISIBLE, task.findViewById(R.id.videoLayout).getVisibility());
        // Completing today's task is accepted, so the label changes and a toast confirms it.
        complete.performClick();
        waitFor(() -> "已完成".equals(complete.getText().toString()));
        assertEquals("任务已完成", ShadowToast.getTextOfLatestToast());

        task.findViewById(R.id.title_bar_right).performClick();
        TaskLogActivity log = Robolectric.buildActivity(TaskLogActivity.class, lastStarted(task)).setup().get();
        ListView logs = log.findViewById(R.id.logListView);
        waitFor(() -> logs.getAdapter().getCount() == 3);
        // Log row 0 is today's task and must now show as completed.
        assertEquals("已完成", ((TextView) logs.getAdapter().getView(0, null, logs).findViewById(R.id.taskStatus)).getText());

        // Tomorrow's task keeps its button when the server refuses it.
        View header = list.getAdapter().getView(1, null, list);
        // No consultation was posted in this test, so tomorrow shows only pl1's day-2 task.
        header.findViewById(R.id.dateRight).performClick();
        waitFor(() -> rows(list) == 1 && rowText(list, 0).endsWith("第2天：记录数据"));
        shadowOf(list).performItemClick(2);
        TaskDetailsActivity later = Robolectric.buildActivity(TaskDetailsActivity.class, lastStarted(plan)).setup().get();
        TextView laterComplete = later.findViewById(R.id.complete);
        waitFor(() -> "完成".equals(laterComplete.getText().toString()));
        laterComplete.performClick();
        // The server refuses a task that has not begun; the refusal reaches the user only as a
        // toast.
        waitFor(() -> "该任务还没有开始".equals(ShadowToast.getTextOfLatestToast()));
        // The label must not change when the server refuses.
        assertEquals("完成", laterComplete.getText().toString());
    }

    private static String login() throws Exception {
        // 10000000 plus nextInt(90000000) lies in 10000000..99999999, always eight digits, so the
        // login number is always 11 characters.
        return TestSupport.login("139" + (10000000 + new Random().nextInt(90000000))).getId();
    }

    /** Joins a plan on the server, which makes its dated tasks (today, tomorrow, in a week). */
    private static void join(String planId, String userId) {
        // The flag is sent as false and the response body is discarded; the test relies only on
        // the server having created the plan for this user.
        post("http://api.service.example/client/recoveryplan/save.do", "planId", planId, "userId", userId,
                "recoveryPushFlag", "false");
    }

    /**
     * Arguments are key/value pairs in order. An odd count throws ArrayIndexOutOfBoundsException
     * on the last key. The raw response body is returned, which todaysPlan parses as JSON.
     */
    private static String post(String url, String... keyValues) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        for (int i = 0; i < keyValues.length; i += 2) {
            params.add(new BasicNameValuePair(keyValues[i], keyValues[i + 1]));
        }
        return HttpHelper.postForm(url, params);
    }

    private static String day(int offset, String format) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, offset);
        // Uses the default time zone and locale. For example, offset 1 with "yyyy-MM-dd" gives
        // tomorrow's date in that pattern, matching what the app sends or shows.
        return new SimpleDateFormat(format).format(calendar.getTime());
    }

    /** Plan rows of the day list: its pull header, the banner header and the footer are not. */
    private static int rows(ListView list) {
        // Returns -1 while there is no adapter, so waitFor conditions stay false instead of
        // throwing. For example, a count of 4 with 2 headers and 1 footer gives 1 row.
        return list.getAdapter() == null ? -1 : list.getAdapter().getCount() - list.getHeaderViewsCount()
                - list.getFooterViewsCount();
    }

    private static String rowText(ListView list, int row) {
        // Rows are counted from 0 after the headers, so row 0 is adapter position
        // getHeaderViewsCount().
        View view = list.getAdapter().getView(list.getHeaderViewsCount() + row, null, list);
        return ((TextView) view.findViewById(R.id.contentText)).getText().toString();
    }

    private static Intent lastStarted(Activity activity) {
        Intent last = null;
        // getNextStartedActivity removes each intent from the queue; the loop keeps the last one
        // and returns null when none was started.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            last = next;
        }
        return last;
    }

}
