/*
 * Exercises the article, saved-items, web page and rehabilitation screens under Robolectric. Each
 * test builds an activity, clicks views or list rows, replays started intents into the next
 * activity and checks list rows, loaded WebView URLs and local tables. Lists arrive
 * asynchronously, so counts are polled with TestSupport.waitFor. The rows helper subtracts the
 * pull-down header and footer, so adapter position 1 is the first data row throughout. Local
 * tables are read through the application's resource manager by name, and some expected counts
 * come from direct form posts through HttpHelper.
 */
package com.fenvorio.econuser;

import static com.fenvorio.econuser.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenvorio.econuser.activity.BrowserActivity;
import com.fenvorio.econuser.activity.DoctorDetailsActivity;
import com.fenvorio.econuser.activity.MainActivity;
import com.fenvorio.econuser.activity.MyCollectActivity;
import com.fenvorio.econuser.activity.NCDRecoveredActivity;
import com.fenvorio.econuser.activity.NewsInfoDetailsBrowserActivity;
import com.fenvorio.econuser.activity.RecoveredInstitutionDetailsActivity;
import com.fenvorio.econuser.activity.RecoveredInstitutionListActivity;
import com.fenvorio.econuser.activity.RecoveredVideoActivity;
import com.fenvorio.econuser.activity.RecoveredVideoDetailsBrowserActivity;
import com.fenvorio.econuser.activity.SearchArticleActivity;
import com.fenvorio.econuser.activity.ShowTextViewActivity;
import com.fenvorio.econuser.bean.DoctorBean;
import com.fenvorio.econuser.bean.NewsBean;
import com.fenvorio.econuser.database.DoctorDao;
import com.fenvorio.econuser.database.NewsCollectDao;
import com.fenvorio.econuser.database.NewsTable;
import com.fenvorio.econuser.jsapi.ShowShareJSInterface;
import com.fenvorio.econuser.task.CommonListTask;
import com.fenvorio.econuser.util.HttpHelper;
import com.umeng.socialize.controller.UMSocialService;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {

    @After
    public void finishTasks() throws Exception {
        // Hands cleanup to TestSupport.finishTasks after every test in this class.
        TestSupport.finishTasks();
    }

    /** The Recovery classroom tab lists each article type's articles, loads more, opens, saves and unsaves one. */
    @Test
    public void readArticlesByCategory() throws Exception {
        // Only this test starts from freshInstall. The cleared MainActivity statics make the
        // following build behave like a first start, with no fragment left over from another test.
        TestSupport.freshInstall();
        ReflectionHelpers.setStaticField(MainActivity.class, "currentTag", null);
        ReflectionHelpers.setStaticField(MainActivity.class, "currentFragment", null);
        TestSupport.login("13800002600");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The article types come with the dictionaries the app fetches at its start.
        CommonListTask types = new CommonListTask("0", "0", "0", "0", "0", main);
        // The task is built with five "0" arguments and no progress dialog, then run by hand.
        // Waiting for three news_type rows confirms the article types are stored before the tab
        // that pages over them is opened.
        types.setShowDialog(false);
        types.execute();
        waitFor(() -> count("news_type", null) == 3);
        ((ViewGroup) main.findViewById(R.id.bottomLayout)).getChildAt(4).performClick();
        // Idling lets the tab's fragment transaction run, so the pager exists with one page per
        // stored type: 3 types, 3 pages, the first titled 健康资讯.
        ShadowLooper.idleMainLooper();
        ViewPager pager = main.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("健康资讯", pager.getAdapter().getPageTitle(0));
        // The tab's title button searches the articles.
        main.findViewById(R.id.title_bar_right).performClick();
        // lastStarted pops the search intent here, so it is gone from the started record before
        // the article click below is read.
        assertEquals(SearchArticleActivity.class.getName(), lastStarted(main).getComponent().getClassName());
        ListView list = main.findViewById(R.id.newsList);
        // newsList is the first page's list; 10 data rows is one page from the server.
        waitFor(() -> rows(list) == 10);
        // The page is kept in the local tables for the next start.
        assertEquals(10, count("news", "1"));
        // Read back for the next start, a stored row keeps the id that saving it keys on.
        Cursor stored = EconApplication.getInstance().getResourceManager().query("news", null, null, null, null, null, null);
        // The query with all nulls returns every news row. The first one is converted back with
        // NewsTable.toNewsList and the cursor closed. Its id must be set and equal to newsId,
        // because saving an article keys on the id.
        NewsBean kept = NewsTable.toNewsList(stored).get(0);
        stored.close();
        assertNotNull(kept.getId());
        assertEquals(kept.getNewsId(), kept.getId());
        // Load more adds the 11th row; the earlier ten remain.
        loadMore(list);
        waitFor(() -> rows(list) == 11);

        // The pull-down header row is no article and opens nothing.
        shadowOf(list).performItemClick(0);
        // The header click at position 0 started nothing, so the intent popped after position 1 is
        // the article's.
        shadowOf(list).performItemClick(1);
        Intent open = lastStarted(main);
        assertEquals(NewsInfoDetailsBrowserActivity.class.getName(), open.getComponent().getClassName());
        // The NewsBean travels as a Serializable in NEWS_BUNDLE. The details screen loads the page
        // host followed by its singleUrl.
        NewsBean first = (NewsBean) open.getSerializableExtra("NEWS_BUNDLE");
        NewsInfoDetailsBrowserActivity details = Robolectric.buildActivity(NewsInfoDetailsBrowserActivity.class, open)
                .setup().get();
        WebView web = details.findViewById(R.id.mWebView);
        assertEquals("http://s.healthapp.example" + first.getSingleUrl(), shadowOf(web).getLastLoadedUrl());
        // The title button toggles saving: the first click adds one news_collect row and the
        // second removes it, back to 0.
        details.findViewById(R.id.title_bar_right).performClick();
        assertEquals(1, count("news_collect", null));
        details.findViewById(R.id.title_bar_right).performClick();
        assertEquals(0, count("news_collect", null));

        // Home tiles and pushes open an article by its id.
        Intent byId = new Intent(main, NewsInfoDetailsBrowserActivity.class).putExtra("KEY_NES_ID", "a2");
        // Only KEY_NES_ID is given, with no NEWS_BUNDLE. The screen therefore reaches
        // /article/detail.html?id=a2 asynchronously, so the URL is polled rather than read once.
        NewsInfoDetailsBrowserActivity pushed = Robolectric.buildActivity(NewsInfoDetailsBrowserActivity.class, byId)
                .setup().get();
        WebView pushedWeb = pushed.findViewById(R.id.mWebView);
        waitFor(() -> ("http://s.healthapp.example/article/detail.html?id=a2").equals(shadowOf(pushedWeb).getLastLoadedUrl()));
    }

    /** Hot tags and keywords search the articles, with load more; an empty keyword only asks for one. */
    @Test
    public void searchArticles() throws Exception {
        // The five hot tags load into the grid asynchronously, and the adapter is null until they
        // do, so both are checked in the wait.
        SearchArticleActivity search = Robolectric.buildActivity(SearchArticleActivity.class).setup().get();
        GridView tags = search.findViewById(R.id.searchKeyGridView);
        waitFor(() -> tags.getAdapter() != null && tags.getAdapter().getCount() == 5);

        // With the keyword box still empty, the search button only toasts and starts no search.
        search.findViewById(R.id.searchBtn).performClick();
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());

        // Tapping tag 0 searches for 高血压. The result count is compared with a direct listBySearch
        // call for page 0 and type 0, whose JSON array length is the row count. The hot-tag panel
        // is hidden and the keyword copied into the search box.
        shadowOf(tags).performItemClick(0);
        ListView list = search.findViewById(R.id.searchDoctorlistViewId);
        int hypertension = new JSONArray(post("http://api.service.example/client/videoLectures/listBySearch.do",
                "pageNumber", "0", "type", "0", "searchValue", "高血压")).length();
        waitFor(() -> rows(list) == hypertension);
        assertEquals(View.GONE, search.findViewById(R.id.keyWorldLayoutId).getVisibility());
        assertEquals("高血压", ((EditText) search.findViewById(R.id.searchKey)).getText().toString());

        ((EditText) search.findViewById(R.id.searchKey)).setText("医生");
        // A typed keyword gives one full page of 10; load more adds the remaining 4, giving 14.
        search.findViewById(R.id.searchBtn).performClick();
        waitFor(() -> rows(list) == 10);
        loadMore(list);
        waitFor(() -> rows(list) == 14);

        // Position 1 is the first data row. The intent opens the article details with its NewsBean
        // attached.
        shadowOf(list).performItemClick(1);
        Intent open = lastStarted(search);
        assertEquals(NewsInfoDetailsBrowserActivity.class.getName(), open.getComponent().getClassName());
        assertNotNull(open.getSerializableExtra("NEWS_BUNDLE"));

        // A new keyword starts at the first page; a row shows the summary and date. No result empties the list.
        ((EditText) search.findViewById(R.id.searchKey)).setText("糖尿病");
        // Three rows rather than 14 plus more shows that a new keyword replaces the list and
        // starts from the first page instead of appending.
        search.findViewById(R.id.searchBtn).performClick();
        waitFor(() -> rows(list) == 3);
        // getView(1) builds the first data row after the header. It shows the article summary, and
        // only the end of its date text is checked.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("糖尿病饮食的五个误区，专家为您解答。", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.date)).getText().toString().endsWith("4月26日"));
        ((EditText) search.findViewById(R.id.searchKey)).setText("哮喘");
        // A keyword with no results empties the list to 0 rows and makes the no-result view
        // visible.
        search.findViewById(R.id.searchBtn).performClick();
        waitFor(() -> rows(list) == 0);
        assertEquals(View.VISIBLE, search.findViewById(R.id.no_research_resultId).getVisibility());
    }

    /** Saved articles and doctors, each tab with its own list and a long-press delete after the confirm. */
    @Test
    public void savedArticlesAndDoctors() throws Exception {
        // Saved doctors are kept per user.
        TestSupport.login("13800002601");
        // One article and one doctor are written straight into news_collect and doctor_table
        // through the DAOs' ContentValues, so the screen has something to list without going
        // through the save buttons.
        NewsBean article = new NewsBean();
        article.setId("a1");
        article.setNewsTitle("春季血压波动怎么办");
        article.setSingleUrl("/article/detail.html?id=a1");
        EconApplication.getInstance().getResourceManager().insert("news_collect", NewsCollectDao.toContentValues(article));
        DoctorBean doctor = new DoctorBean();
        doctor.setId("d01");
        doctor.setDoctorName("王建国");
        doctor.setDisease("高血压");
        EconApplication.getInstance().getResourceManager().insert("doctor_table", DoctorDao.toContentValues(doctor));

        // MyCollectActivity opens on the article tab, listing the single saved article.
        MyCollectActivity collect = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        ListView articles = collect.findViewById(R.id.collectAriticlePlvId);
        assertEquals(1, rows(articles));
        shadowOf(articles).performItemClick(0);
        // Clicking the saved row starts no activity, so the started-activity record stays empty.
        assertNull(shadowOf(collect).getNextStartedActivity());
        // After the confirmed delete, both the table and the list are empty.
        deleteFirst(collect, MyCollectActivity.TAG_ARTICLE, articles);
        assertEquals(0, count("news_collect", null));
        assertEquals(0, rows(articles));

        // The doctor tab shows its own fragment, not the article one again.
        collect.findViewById(R.id.mycollectDectorId).performClick();
        // Idling runs the tab switch's fragment transaction. The article fragment stays added but
        // hidden, so both fragments are still found by tag.
        ShadowLooper.idleMainLooper();
        Fragment doctors = collect.getSupportFragmentManager().findFragmentByTag(MyCollectActivity.TAG_DOCTOR);
        assertTrue(!doctors.isHidden());
        assertTrue(collect.getSupportFragmentManager().findFragmentByTag(MyCollectActivity.TAG_ARTICLE).isHidden());
        ListView doctorList = collect.findViewById(R.id.collectDoctorPlvId);
        assertEquals(1, rows(doctorList));
        // The doctor row is deleted the same way, through the doctor fragment's own context-menu
        // handler.
        deleteFirst(collect, MyCollectActivity.TAG_DOCTOR, doctorList);
        assertEquals(0, count("doctor_table", null));
    }

    /** The web page screen titles, goes back, dials and joins the page's bridges; the text pages show theirs. */
    @Test
    public void webPages() throws Exception {
        Intent terms = new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class)
                .putExtra("KEY_FROM_SOURCE", "SERVICE_TERM").putExtra("KEY_URL", "/useragreement.html");
        // KEY_FROM_SOURCE SERVICE_TERM selects the terms page's title, and the relative KEY_URL is
        // loaded behind the page host.
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, terms).setup().get();
        WebView web = browser.findViewById(R.id.mWebView);
        assertEquals("http://s.healthapp.example/useragreement.html", shadowOf(web).getLastLoadedUrl());
        // The chrome client is driven to 100% progress by hand; the title bar is checked only
        // after that call.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals("服务条款", ((TextView) browser.findViewById(R.id.title_bar_title)).getText().toString());

        // A tel: link is taken over by the client, returning true, and turned into an ACTION_DIAL
        // intent instead of being loaded.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:01066000001"));
        assertEquals(Intent.ACTION_DIAL, lastStarted(browser).getAction());

        // The page calls the bridges by these names; each called method is exposed to it.
        String[][] bridges = { { "doctorInfoDetailsInterface", "showDoctorInfoDetails" },
                { "showShareJSInterface", "showShare" }, { "showTTBDialogJSInterface", "showTTBDialog" } };
        // For each name pair, the exposed object is fetched and every public method of that name
        // must carry @JavascriptInterface; getMethods includes inherited public methods, so every
        // overload is checked.
        for (String[] bridge : bridges) {
            Object js = shadowOf(web).getJavascriptInterface(bridge[0]);
            for (Method m : js.getClass().getMethods()) {
                if (m.getName().equals(bridge[1])) {
                    assertNotNull(bridge[1], m.getAnnotation(JavascriptInterface.class));
                }
            }
        }
        Object doctorBridge = shadowOf(web).getJavascriptInterface("doctorInfoDetailsInterface");
        // The doctor bridge is called by reflection with d01 and must start DoctorDetailsActivity.
        // The share bridge is cast and called directly, and its title must reach the last share.
        doctorBridge.getClass().getMethod("showDoctorInfoDetails", String.class).invoke(doctorBridge, "d01");
        assertEquals(DoctorDetailsActivity.class.getName(), lastStarted(browser).getComponent().getClassName());
        ((ShowShareJSInterface) shadowOf(web).getJavascriptInterface("showShareJSInterface")).showShare("标题", "内容", "/a");
        assertEquals("标题", UMSocialService.getLastShare().getShareTitle());

        // Back steps through the page history before it closes the screen.
        shadowOf(web).setCanGoBack(true);
        // With history available, back calls goBack once and keeps the screen open; with none, the
        // same click finishes it.
        browser.findViewById(R.id.title_bar_left).performClick();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertTrue(!browser.isFinishing());
        shadowOf(web).setCanGoBack(false);
        browser.findViewById(R.id.title_bar_left).performClick();
        assertTrue(browser.isFinishing());

        Intent text = new Intent(RuntimeEnvironment.getApplication(), ShowTextViewActivity.class)
                .putExtra("KEY_TITLE", "课程信息").putExtra("KEY_STRING", "每周二上课");
        // The content view shows KEY_STRING indented by two U+3000 ideographic spaces. With the
        // title 课程信息, the class title view is visible and the info title view is gone.
        ShowTextViewActivity page = Robolectric.buildActivity(ShowTextViewActivity.class, text).setup().get();
        assertEquals("\u3000\u3000每周二上课", ((TextView) page.findViewById(R.id.content)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_slow_titleclass).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.tv_slow_titleinfo).getVisibility());
    }

    /** The rehabilitation institutions, with load more, one's details, its intro and the call button. */
    @Test
    public void rehabInstitutions() throws Exception {
        NCDRecoveredActivity hub = Robolectric.buildActivity(NCDRecoveredActivity.class).setup().get();
        // The institution icon starts the list screen, whose intent is replayed into a real
        // activity.
        hub.findViewById(R.id.ncdInstitutionIcon).performClick();
        Intent open = lastStarted(hub);
        assertEquals(RecoveredInstitutionListActivity.class.getName(), open.getComponent().getClassName());
        RecoveredInstitutionListActivity institutions = Robolectric.buildActivity(RecoveredInstitutionListActivity.class, open)
                .setup().get();
        ListView list = institutions.findViewById(R.id.slowcase_pull);
        // The first page holds 10 institutions; load more adds an 11th.
        waitFor(() -> rows(list) == 10);
        loadMore(list);
        waitFor(() -> rows(list) == 11);

        shadowOf(list).performItemClick(1);
        Intent item = lastStarted(institutions);
        RecoveredInstitutionDetailsActivity details = Robolectric.buildActivity(RecoveredInstitutionDetailsActivity.class, item)
                .setup().get();
        TextView phone = details.findViewById(R.id.phoneTextView);
        // The details load asynchronously. Waiting for a non-empty phone number makes sure they
        // arrived before the name is checked.
        waitFor(() -> phone.getText().length() > 0);
        assertEquals("海淀康复中心", ((TextView) details.findViewById(R.id.tv_doctor_Name)).getText().toString());

        // The more-info view opens ShowTextViewActivity titled 团队简介, with the intro text beginning
        // with the institution's name.
        details.findViewById(R.id.tv_slow_moreinfo).performClick();
        Intent intro = lastStarted(details);
        assertEquals(ShowTextViewActivity.class.getName(), intro.getComponent().getClassName());
        assertEquals("团队简介", intro.getStringExtra("KEY_TITLE"));
        assertTrue(intro.getStringExtra("KEY_STRING").startsWith("海淀康复中心"));
        // The call icon starts an intent whose data is tel: followed by the phone number shown on
        // screen.
        details.findViewById(R.id.callIcon).performClick();
        assertEquals("tel:" + phone.getText(), lastStarted(details).getDataString());
    }

    /** Rehabilitation videos by category, the category popup, and a video whose play is counted and returned. */
    @Test
    public void rehabVideos() throws Exception {
        NCDRecoveredActivity hub = Robolectric.buildActivity(NCDRecoveredActivity.class).setup().get();
        hub.findViewById(R.id.ncdVideoIcon).performClick();
        Intent open = lastStarted(hub);
        assertEquals(RecoveredVideoActivity.class.getName(), open.getComponent().getClassName());
        RecoveredVideoActivity videos = Robolectric.buildActivity(RecoveredVideoActivity.class, open).setup().get();
        ViewPager pager = videos.findViewById(R.id.pager);
        // The category pager fills asynchronously to three pages; the list found by id then fills
        // to one page of 10.
        waitFor(() -> pager.getAdapter().getCount() == 3);
        ListView list = videos.findViewById(R.id.recoveredVideoListView);
        waitFor(() -> rows(list) == 10);

        // The arrow drops the category grid down; a category there turns the pager to it.
        videos.findViewById(R.id.details).performClick();
        // The arrow shows a popup grid holding the same three categories. Picking item 1 turns the
        // pager to page 1 and dismisses the popup.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        GridView grid = popup.getContentView().findViewById(R.id.titleGridView);
        assertEquals(3, grid.getAdapter().getCount());
        shadowOf(grid).performItemClick(1);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(!popup.isShowing());
        // The pager is returned to page 0 and idled before the row click, so the row clicked is on
        // the first category's list.
        pager.setCurrentItem(0);
        ShadowLooper.idleMainLooper();

        shadowOf(list).performItemClick(1);
        // Video rows start their details for result, which is how the new play count gets back to
        // the list.
        Intent started = shadowOf(videos).getNextStartedActivityForResult().intent;
        assertEquals(RecoveredVideoDetailsBrowserActivity.class.getName(), started.getComponent().getClassName());
        RecoveredVideoDetailsBrowserActivity details = Robolectric.buildActivity(RecoveredVideoDetailsBrowserActivity.class,
                started).setup().get();
        TextView plays = details.findViewById(R.id.playNum);
        // The play count starts at 20. Tapping the image starts the video URL as intent data, and
        // the count turns to 21 once the play has been counted asynchronously.
        assertEquals("20次播放", plays.getText().toString());
        details.findViewById(R.id.videoImg).performClick();
        assertEquals("http://video.example/vd1.mp4", lastStarted(details).getDataString());
        waitFor(() -> "21次播放".equals(plays.getText().toString()));

        // Back hands the new count to the list.
        details.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The back key sets RESULT_OK with a result intent. Feeding that intent back to the list
        // screen updates row 1's view count to 21 and keeps its content text.
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
        shadowOf(videos).receiveResult(started, Activity.RESULT_OK, shadowOf(details).getResultIntent());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("21次", ((TextView) row.findViewById(R.id.viewNum)).getText().toString());
        assertEquals("康复训练视频第1课的动作要点与注意事项。", ((TextView) row.findViewById(R.id.newsContent)).getText().toString());
    }

    // ---- helpers ----

    /** Long-presses the first row, picks the menu's delete and confirms it. */
    private static void deleteFirst(FragmentActivity activity, String tag, ListView list) {
        // The fragment handling the menu is looked up by tag. The menu info points at list child 1
        // with position and id 1, the first row after the header, as a long press on it would
        // give.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        final AdapterView.AdapterContextMenuInfo info = new AdapterView.AdapterContextMenuInfo(list.getChildAt(1), 1, 1);
        // getMenuInfo is overridden so the fragment's handler reads the row from the item, as it
        // would on a real context-menu click.
        RoboMenuItem delete = new RoboMenuItem(R.id.deleteSingle) {
            @Override
            public ContextMenu.ContextMenuInfo getMenuInfo() {
                return info;
            }
        };
        fragment.onContextItemSelected(delete);
        // Selecting delete only shows a confirm dialog. Its OK button performs the delete, and
        // idling lets the list refresh before the caller counts rows.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.dialogOk).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static int count(String table, String typeId) {
        // A null typeId reads the whole table; otherwise only rows whose type_id matches are
        // counted. A null cursor counts as 0, and a cursor that is returned is closed before the
        // count is given back.
        Cursor c = EconApplication.getInstance().getResourceManager().query(table, null,
                typeId == null ? null : "type_id=?", typeId == null ? null : new String[] { typeId }, null, null, null);
        int n = c == null ? 0 : c.getCount();
        if (c != null) {
            c.close();
        }
        return n;
    }

    /** Taps the list's load-more footer. */
    private static void loadMore(ListView list) {
        // The load-more footer is the adapter's last item. A fresh view of it is built and its
        // pulldown_footer clicked.
        int footer = list.getAdapter().getCount() - 1;
        list.getAdapter().getView(footer, null, list).findViewById(R.id.pulldown_footer).performClick();
    }

    /** Rows of a list with a pull-down header and footer, not counting those. */
    private static int rows(ListView list) {
        // Returns -1 while no adapter is set, so a wait for 0 rows cannot pass before the list has
        // loaded. Otherwise the header and footer are subtracted, e.g. 12 items give 10 rows.
        return list.getAdapter() == null ? -1 : list.getAdapter().getCount() - 2;
    }

    /** The intent started last. */
    private static Intent lastStarted(Activity activity) {
        // Pops one intent from Robolectric's started-activity record, so each started intent is
        // read at most once; it gives null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String post(String url, String... keyValues) {
        // keyValues is read two at a time as key and value pairs. An odd count makes keyValues[i +
        // 1] throw ArrayIndexOutOfBoundsException.
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        for (int i = 0; i < keyValues.length; i += 2) {
            params.add(new BasicNameValuePair(keyValues[i], keyValues[i + 1]));
        }
        return HttpHelper.postForm(url, params);
    }

}
