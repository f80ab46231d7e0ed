/*
 * Drives the patient screens end to end under Robolectric. Each test logs in a fresh user and
 * seeds server data through HttpHelper form posts. Robolectric never opens the next screen on its
 * own, so each test builds every activity from the intent the previous screen started. It then
 * passes that activity's result back with receiveResult. Loads that finish later are awaited with
 * TestSupport.waitFor on adapter counts or view text. The helpers share a static phone counter and
 * an in-memory media provider that serves album pictures.
 */
package com.fenvorio.econuser;

import static com.fenvorio.econuser.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.ContextMenu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fenvorio.econuser.activity.DiseaseCourseAddActivity;
import com.fenvorio.econuser.activity.DiseaseCourseEditActivity;
import com.fenvorio.econuser.activity.DiseaseListActivity;
import com.fenvorio.econuser.activity.EconConversationGalleryActivity;
import com.fenvorio.econuser.activity.EconSelectPicActivity;
import com.fenvorio.econuser.activity.HealthFileBasicEditActivity;
import com.fenvorio.econuser.activity.InputActivity;
import com.fenvorio.econuser.activity.InputEditActivity;
import com.fenvorio.econuser.activity.MainActivity;
import com.fenvorio.econuser.activity.PatientAddActivity;
import com.fenvorio.econuser.activity.PatientDetailsActivity;
import com.fenvorio.econuser.activity.PatientManageActivity;
import com.fenvorio.econuser.activity.SysAlbumPicSelectActivity;
import com.fenvorio.econuser.bean.HealthFileDCBean;
import com.fenvorio.econuser.bean.HealthFileDCPicBean;
import com.fenvorio.econuser.bean.PatientBean;
import com.fenvorio.econuser.database.EntityDao;
import com.fenvorio.econuser.util.HttpHelper;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PatientsTest {

    /**
     * JUnit runs this after every test, failed ones included, so TestSupport.finishTasks is
     * reached even when an assertion stops a test early.
     */
    @After
    public void finishTasks() throws Exception {
        TestSupport.finishTasks();
    }

    /** List, add (date dialog, main diseases), view and edit, delete, and pick mode. */
    @Test
    public void managePatients() throws Exception {
        // A fresh login gives a user with no patients, so after one server-side add the manager
        // list is expected to hold exactly one row.
        login();
        addPatientThroughServer("张三");
        // The drawer's patient item (second row) opens the patient manager.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // performItemClick(1) is the second drawer row, which must start PatientManageActivity.
        shadowOf((ListView) main.findViewById(R.id.setListView)).performItemClick(1);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(PatientManageActivity.class.getName(), open.getComponent().getClassName());
        // The started intent is only recorded, so the manager is built from it here to get the
        // screen it would open.
        PatientManageActivity manage = Robolectric.buildActivity(PatientManageActivity.class, open).setup().get();
        ListView list = manage.findViewById(R.id.patientListView);
        // The list is filled after a server round trip, so the test polls until the patient added
        // through the server appears.
        waitFor(() -> list.getAdapter().getCount() == 1);

        // "+" opens the add screen; its disease row opens the local disease list.
        manage.findViewById(R.id.title_bar_right).performClick();
        // The for-result form keeps the request so the same intent can later be paired with
        // receiveResult.
        ShadowActivity.IntentForResult addRequest = shadowOf(manage).getNextStartedActivityForResult();
        assertEquals(PatientAddActivity.class.getName(), addRequest.intent.getComponent().getClassName());
        PatientAddActivity add = Robolectric.buildActivity(PatientAddActivity.class, addRequest.intent).setup().get();
        ((EditText) add.findViewById(R.id.nameInput)).setText("李四");
        ((RadioButton) add.findViewById(R.id.girl)).setChecked(true);
        add.findViewById(R.id.birthdayLayout).performClick();
        Dialog dateDialog = ShadowDialog.getLatestDialog();
        ((DatePicker) dateDialog.findViewById(R.id.datePickerId)).updateDate(1980, 4, 6);
        dateDialog.findViewById(R.id.done).performClick();
        assertEquals("1980-05-06", ((TextView) add.findViewById(R.id.birthday)).getText().toString());

        // Two diseases go into the local table before the disease list opens, because that list
        // reads them from there; this is why it waits for a count of 2.
        EconApplication.getInstance().getResourceManager().insert(EntityDao.TABLE_NAME,
                EntityDao.toContentValues("11", "高血压", "心内科"));
        EconApplication.getInstance().getResourceManager().insert(EntityDao.TABLE_NAME,
                EntityDao.toContentValues("12", "冠心病", "心内科"));
        add.findViewById(R.id.treatmentDiseaseLayout).performClick();
        ShadowActivity.IntentForResult diseaseRequest = shadowOf(add).getNextStartedActivityForResult();
        DiseaseListActivity diseases = Robolectric.buildActivity(DiseaseListActivity.class, diseaseRequest.intent)
                .setup().get();
        ListView diseaseList = diseases.findViewById(R.id.diseaseListView);
        waitFor(() -> diseaseList.getAdapter().getCount() == 2);
        // Position 1 picks the second inserted disease, whose name the done button returns under
        // KEY_STRING.
        shadowOf(diseaseList).performItemClick(1);
        diseases.findViewById(R.id.title_bar_right).performClick();
        assertEquals("冠心病", shadowOf(diseases).getResultIntent().getStringExtra("KEY_STRING"));
        // The add screen gets the disease screen's own result intent, as if that screen had
        // finished with RESULT_OK.
        shadowOf(add).receiveResult(diseaseRequest.intent, Activity.RESULT_OK, shadowOf(diseases).getResultIntent());

        // Saving goes through the server, so the test waits for the screen to finish instead of
        // checking at once.
        add.findViewById(R.id.title_bar_right).performClick();
        waitFor(add::isFinishing);
        Intent added = shadowOf(add).getResultIntent();
        // The count is checked right after receiveResult with no wait, so the manager adds the
        // returned patient to its list from the result intent itself; the new row lands at
        // position 1, after the server-added one.
        shadowOf(manage).receiveResult(addRequest.intent, Activity.RESULT_OK, added);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("李四", rowText(list, 1, R.id.patientName));
        // The row's description line shows the main disease chosen on the add screen.
        assertEquals("冠心病", rowText(list, 1, R.id.patientDesc));

        // An item opens the details, which edit and save.
        shadowOf(list).performItemClick(1);
        // Details are opened for a result, so the edit made there can flow back to the manager's
        // row.
        ShadowActivity.IntentForResult detailsRequest = shadowOf(manage).getNextStartedActivityForResult();
        PatientDetailsActivity details = Robolectric.buildActivity(PatientDetailsActivity.class,
                detailsRequest.intent).setup().get();
        TextView birthday = details.findViewById(R.id.birthday);
        // Details load from the server; the birthday set on the add screen shows that this is the
        // same record.
        waitFor(() -> "1980-05-06".contentEquals(birthday.getText()));
        // The first tap on the right title button turns on editing; the second tap, below, saves.
        details.findViewById(R.id.title_bar_right).performClick();
        ((EditText) details.findViewById(R.id.nameInput)).setText("李四四");
        ((EditText) details.findViewById(R.id.phoneNumInput)).setText("13900000000");
        details.findViewById(R.id.title_bar_right).performClick();
        waitFor(details::isFinishing);
        shadowOf(manage).receiveResult(detailsRequest.intent, Activity.RESULT_OK,
                shadowOf(details).getResultIntent());
        assertEquals("李四四", rowText(list, 1, R.id.patientName));

        // A long press deletes after the confirm dialog.
        manage.onContextItemSelected(deleteMenuItem(0));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // Deletion starts only after the confirm button, and the list shrinks once the server
        // replies, hence the wait.
        confirm.findViewById(R.id.dialogOk).performClick();
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("李四四", rowText(list, 0, R.id.patientName));

        // In pick mode an item returns KEY_PATIENT.
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), PatientManageActivity.class)
                .putExtra("KEY_IS_FORRESULT", true);
        PatientManageActivity picker = Robolectric.buildActivity(PatientManageActivity.class, pick).setup().get();
        ListView pickList = picker.findViewById(R.id.patientListView);
        waitFor(() -> pickList.getAdapter().getCount() == 1);
        shadowOf(pickList).performItemClick(0);
        // In pick mode a tap finishes the screen at once, so no wait is needed before reading
        // KEY_PATIENT.
        assertTrue(picker.isFinishing());
        assertEquals("李四四", ((PatientBean) shadowOf(picker).getResultIntent()
                .getSerializableExtra("KEY_PATIENT")).getPatientName());
    }

    /** With no patient the add screen is forced; a missing name only toasts; back offers to leave. */
    @Test
    public void noPatientForcesAddAndEmptyNameOnlyToasts() throws Exception {
        // No patient is added here, so the manager's empty load must start the add screen by
        // itself.
        login();
        PatientManageActivity manage = Robolectric.buildActivity(PatientManageActivity.class).setup().get();
        // peek leaves the request queued, so the get below still returns it once the empty list
        // has come back.
        waitFor(() -> shadowOf(manage).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult forced = shadowOf(manage).getNextStartedActivityForResult();
        assertEquals(PatientAddActivity.class.getName(), forced.intent.getComponent().getClassName());

        PatientAddActivity add = Robolectric.buildActivity(PatientAddActivity.class, forced.intent).setup().get();
        ((RadioButton) add.findViewById(R.id.boy)).setChecked(true);
        add.findViewById(R.id.title_bar_right).performClick();
        // An empty name must raise the string resource's toast rather than a server call.
        assertEquals(add.getString(R.string.patientNameIsNullToastStr), ShadowToast.getTextOfLatestToast());
        // Any posted work runs first, so the following check proves the screen really stays open.
        ShadowLooper.idleMainLooper();
        assertTrue(!add.isFinishing());

        // The left title button asks before leaving instead of finishing the screen.
        add.findViewById(R.id.title_bar_left).performClick();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertTrue(!add.isFinishing());
        // Cancel only closes the dialog; the screen must stay open.
        exit.findViewById(R.id.dialogCancel).performClick();
        assertTrue(!exit.isShowing());
    }

    /** The Health file tab: header, diagnosis, doctor-may-view switch, course list with more rows. */
    @Test
    public void healthFileTab() throws Exception {
        login();
        // Eleven records are one more than a page of ten, so the footer has a row left to load.
        // Days are zero-padded: i = 3 gives 2024-01-03, i = 11 gives 2024-01-11.
        String patientId = addPatientThroughServer("赵六");
        for (int i = 1; i <= 11; i++) {
            saveCourseThroughServer(patientId, "2024-01-" + (i < 10 ? "0" + i : i));
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fourth tab of the bottom bar (MainActivity's layout) is the Health file.
        ((android.view.ViewGroup) main.findViewById(R.id.bottomLayout)).getChildAt(3).performClick();
        // Runs the tab switch posted to the main looper before the header and list are read.
        ShadowLooper.idleMainLooper();
        TextView name = main.findViewById(R.id.patientName);
        waitFor(() -> "赵六".contentEquals(name.getText()));
        ListView courses = main.findViewById(R.id.healthFileListView);
        // two header rows, the footer and ten records
        waitFor(() -> courses.getAdapter().getCount() == 13);

        // The diagnosis is edited in HealthFileBasicEditActivity.
        main.findViewById(R.id.diagnosis).performClick();
        ShadowActivity.IntentForResult editRequest = shadowOf(main).getNextStartedActivityForResult();
        HealthFileBasicEditActivity edit = Robolectric.buildActivity(HealthFileBasicEditActivity.class,
                editRequest.intent).setup().get();
        ((EditText) edit.findViewById(R.id.content)).setText("高血压二级");
        edit.findViewById(R.id.title_bar_right).performClick();
        waitFor(edit::isFinishing);
        shadowOf(main).receiveResult(editRequest.intent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        assertEquals("高血压二级", ((TextView) main.findViewById(R.id.diagnosis)).getText().toString());

        // The doctor-may-view switch (on for a new patient) turns off once the server accepts it.
        View switchBg = main.findViewById(R.id.switchBg);
        // getCreatedFromResId tells which drawable set the background, so green means the switch
        // starts on.
        assertEquals(R.drawable.switch_bg_green, shadowOf(switchBg.getBackground()).getCreatedFromResId());
        main.findViewById(R.id.switchBtn).performClick();
        waitFor(() -> shadowOf(switchBg.getBackground()).getCreatedFromResId() == R.drawable.switch_bg_gray);

        // More rows come with the footer.
        courses.findViewById(R.id.pulldown_footer).performClick();
        // 14 is the 13 rows above plus the eleventh record, which is the only one beyond the first
        // page.
        waitFor(() -> courses.getAdapter().getCount() == 14);
        // Saving a record reloads the list's first page in place of the rows shown.
        main.findViewById(R.id.addDiseaseCourse).performClick();
        ShadowActivity.IntentForResult addRequest = shadowOf(main).getNextStartedActivityForResult();
        // The add screen is not built; a result intent with KEY_BOOLEAN true is enough to make the
        // tab reload. The count drops back to 13 because the first page of ten replaces the eleven
        // records shown.
        shadowOf(main).receiveResult(addRequest.intent, Activity.RESULT_OK, new Intent().putExtra("KEY_BOOLEAN", true));
        waitFor(() -> courses.getAdapter().getCount() == 13);

        // The header opens the patient's details.
        main.findViewById(R.id.patientData).performClick();
        // The header must open PatientDetailsActivity for a result, not as a plain start.
        assertEquals(PatientDetailsActivity.class.getName(),
                shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    /** A new record with date, type, note, album photos (uploaded, shown, deleted), saved; then edited. */
    @Test
    public void addAndEditDiseaseCourse() throws Exception {
        login();
        String patientId = addPatientThroughServer("王五");
        // The fake media provider must be registered before the album screen queries the device's
        // pictures.
        putAlbumPictures();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), DiseaseCourseAddActivity.class)
                .putExtra("KEY_ID", patientId);
        DiseaseCourseAddActivity add = Robolectric.buildActivity(DiseaseCourseAddActivity.class, start).setup().get();

        add.findViewById(R.id.dateLayout).performClick();
        android.app.DatePickerDialog dateDialog = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month 2 is March because DatePickerDialog counts months from zero, so the label must
        // read 2024年03月05日.
        dateDialog.updateDate(2024, 2, 5);
        dateDialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Runs the date callback posted by the dialog's button before the label is read.
        ShadowLooper.idleMainLooper();
        assertEquals("2024年03月05日", ((TextView) add.findViewById(R.id.dcDate)).getText().toString());
        GridView types = add.findViewById(R.id.dCTypeGridView);
        // Position 1 picks the second record type in the grid.
        shadowOf(types).performItemClick(1);

        // The note is written in InputActivity.
        add.findViewById(R.id.remarkLayout).performClick();
        ShadowActivity.IntentForResult noteRequest = shadowOf(add).getNextStartedActivityForResult();
        InputActivity input = Robolectric.buildActivity(InputActivity.class, noteRequest.intent).setup().get();
        ((EditText) input.findViewById(R.id.inputContent)).setText("复查血压");
        input.findViewById(R.id.title_bar_right).performClick();
        // The note screen's result intent goes back to the add screen, which copies the note into
        // its remark field.
        shadowOf(add).receiveResult(noteRequest.intent, Activity.RESULT_OK, shadowOf(input).getResultIntent());
        assertEquals("复查血压", ((TextView) add.findViewById(R.id.remark)).getText().toString());

        // Photos: album list -> album pictures -> back to the record, uploaded at once.
        add.findViewById(R.id.picLayout).performClick();
        // The picture row opens a chooser dialog; its album button starts the album list for a
        // result.
        ShadowDialog.getLatestDialog().findViewById(R.id.albumSelectBtn).performClick();
        ShadowActivity.IntentForResult albumRequest = shadowOf(add).getNextStartedActivityForResult();
        EconSelectPicActivity albums = Robolectric.buildActivity(EconSelectPicActivity.class, albumRequest.intent)
                .setup().get();
        ListView albumList = albums.findViewById(R.id.sysAlbumListView);
        // Both seeded pictures share one bucket, so the album list shows one album.
        waitFor(() -> albumList.getAdapter().getCount() == 1);
        shadowOf(albumList).performItemClick(0);
        ShadowActivity.IntentForResult picsRequest = shadowOf(albums).getNextStartedActivityForResult();
        SysAlbumPicSelectActivity pics = Robolectric.buildActivity(SysAlbumPicSelectActivity.class,
                picsRequest.intent).setup().get();
        GridView picGrid = pics.findViewById(R.id.sysAlbumPicGridView);
        // The album's screen finds both pictures through the fake provider.
        waitFor(() -> picGrid.getAdapter().getCount() == 2);
        shadowOf(picGrid).performItemClick(0);
        shadowOf(picGrid).performItemClick(1);
        pics.findViewById(R.id.title_bar_right).performClick();
        // The picture result goes first to the album list, which must then finish itself; its own
        // result intent then carries the pictures to the add screen.
        shadowOf(albums).receiveResult(picsRequest.intent, Activity.RESULT_OK, shadowOf(pics).getResultIntent());
        assertTrue(albums.isFinishing());
        shadowOf(add).receiveResult(albumRequest.intent, Activity.RESULT_OK, shadowOf(albums).getResultIntent());
        GridView dcPics = add.findViewById(R.id.dCPicGridView);
        // The pictures are uploaded as soon as they come back, so the grid fills later and is
        // awaited.
        waitFor(() -> dcPics.getAdapter().getCount() == 2);

        // A tap shows the photos full size; a long press and the badge delete one.
        shadowOf(dcPics).performItemClick(1);
        Intent gallery = shadowOf(add).getNextStartedActivity();
        assertEquals(EconConversationGalleryActivity.class.getName(), gallery.getComponent().getClassName());
        // The gallery is only built, to check that the intent it was given starts it.
        Robolectric.buildActivity(EconConversationGalleryActivity.class, gallery).setup();
        // The long-press listener is called directly with a null view, at position 0, so the grid
        // shows delete badges. A fresh row view is then made to reach its badge.
        dcPics.getOnItemLongClickListener().onItemLongClick(dcPics, null, 0, 0);
        dcPics.getAdapter().getView(0, null, dcPics).findViewById(R.id.deleteImg).performClick();
        // Deleting the badge's picture leaves one of the two.
        waitFor(() -> dcPics.getAdapter().getCount() == 1);

        // Back with unsaved changes asks first.
        add.findViewById(R.id.title_bar_left).performClick();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.dialogCancel).performClick();
        assertTrue(!add.isFinishing());

        // Save: the first record earns coins, shown before the screen closes.
        add.findViewById(R.id.title_bar_right).performClick();
        // The coin dialog is known by its getTTBSize view. The wait lasts until it is the newest
        // dialog and showing, since the save reply comes later.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.getTTBSize) != null
                && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(!add.isFinishing());
        // The screen closes only once the coin dialog is dismissed, which the idle looper then
        // carries out.
        ShadowDialog.getLatestDialog().dismiss();
        ShadowLooper.idleMainLooper();
        assertTrue(add.isFinishing());
        // KEY_BOOLEAN true in the result is what tells the caller that a record was saved.
        assertTrue(shadowOf(add).getResultIntent().getBooleanExtra("KEY_BOOLEAN", false));

        // Edit: the note through InputEditActivity, then save.
        HealthFileDCBean record = new HealthFileDCBean();
        // The record's id is read back from the server, because the add screen's result carries
        // only a flag.
        record.setId(savedCourseId(patientId));
        record.setCourseDiseaseTime("2024-03-05");
        record.setCourseDiseaseType("复诊");
        record.setRemark("复查血压");
        // An empty picture list keeps the editor from meeting a null list.
        record.setDcPicList(new ArrayList<HealthFileDCPicBean>());
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), DiseaseCourseEditActivity.class)
                .putExtra("KEY_HEALTHFILE_DC", record).putExtra("KEY_ID", patientId);
        DiseaseCourseEditActivity editor = Robolectric.buildActivity(DiseaseCourseEditActivity.class, edit)
                .setup().get();
        // Tapping the remark opens InputEditActivity filled with the current note, as the
        // assertion below checks.
        editor.findViewById(R.id.remark).performClick();
        ShadowActivity.IntentForResult editNote = shadowOf(editor).getNextStartedActivityForResult();
        InputEditActivity inputEdit = Robolectric.buildActivity(InputEditActivity.class, editNote.intent)
                .setup().get();
        EditText content = inputEdit.findViewById(R.id.inputContent);
        assertEquals("复查血压", content.getText().toString());
        content.setText("血压正常");
        inputEdit.findViewById(R.id.title_bar_right).performClick();
        shadowOf(editor).receiveResult(editNote.intent, Activity.RESULT_OK, shadowOf(inputEdit).getResultIntent());
        editor.findViewById(R.id.title_bar_right).performClick();
        waitFor(editor::isFinishing);
        assertTrue(shadowOf(editor).getResultIntent().getBooleanExtra("KEY_BOOLEAN", false));
        // The new note is checked on the server, not on screen, which proves the editor saved it.
        assertEquals("血压正常", courseRemark(patientId));
    }

    // ---------------------------------------------------------------- helpers

    private static final String API = "http://api.clinic.example";

    /**
     * One counter for all tests in the JVM, so every login uses a new phone number and so a new
     * user.
     */
    private static int phones;

    /** A new user, logged in as the app does. */
    private static void login() throws Exception {
        TestSupport.freshInstall();
        // %06d zero-pads the counter, so the first call gives 13723 followed by 000001.
        TestSupport.login(String.format("13723%06d", ++phones));
    }

    /** Adds a patient for the logged-in user as another device would; returns its id. */
    private static String addPatientThroughServer(String name) throws Exception {
        // The patient is posted straight to the server, so the screens must find it by loading and
        // not from a local insert.
        String reply = HttpHelper.postForm(API + "/client/patient/save.do", TestSupport.params(
                "userId", EconApplication.getInstance().getCurrentUser().getId(), "patientName", name, "sex", "男",
                "birthday", "1960-01-01", "goodEntityName", "高血压", "goodEntityIds", "11"));
        // The id is taken from the first entry of map.patientList in the reply.
        return new JSONObject(reply).getJSONObject("map").getJSONArray("patientList").getJSONObject(0).getString("id");
    }

    private static void saveCourseThroughServer(String patientId, String date) throws Exception {
        // relationType patient ties the record to the patient id; picIdString as an empty JSON
        // array saves it without pictures.
        HttpHelper.postForm(API + "/client/courseDisease/save.do", TestSupport.params("id", "", "relationId", patientId,
                "courseDiseaseTime", date, "courseDiseaseType", "复诊", "remark", "记录" + date, "picIdString", "[]",
                "relationType", "patient"));
    }

    private static JSONObject firstCourse(String patientId) throws Exception {
        // Reads the first page of ten from offset 0 and returns its first row, so the result
        // depends on the server's row order.
        return new JSONObject(HttpHelper.postForm(API + "/client/courseDisease/list.do", TestSupport.params(
                "pageSize", "10", "start", "0", "relationId", patientId))).getJSONArray("rows").getJSONObject(0);
    }

    private static String savedCourseId(String patientId) throws Exception {
        return firstCourse(patientId).getString("id");
    }

    private static String courseRemark(String patientId) throws Exception {
        return firstCourse(patientId).getString("remark");
    }

    private static String rowText(ListView list, int position, int id) {
        // Builds a fresh row through the adapter with no recycled view, so it reads what the
        // adapter would show without waiting for layout.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    /** The context-menu item "delete" on a list row. */
    private static RoboMenuItem deleteMenuItem(int position) {
        // onContextItemSelected reads the row position from this menu info; the target view is
        // null and the id is 0.
        final AdapterView.AdapterContextMenuInfo info = new AdapterView.AdapterContextMenuInfo(null, position, 0);
        // The subclass overrides getMenuInfo, so the menu item can carry the chosen row.
        return new RoboMenuItem(R.id.deleteSingle) {
            @Override
            public ContextMenu.ContextMenuInfo getMenuInfo() {
                return info;
            }
        };
    }

    /** Two pictures in one album of the device's MediaStore, as files on its storage. */
    private static void putAlbumPictures() throws Exception {
        // onCreate is called by hand because registerProviderInternal does not create the table.
        MediaStoreProvider provider = new MediaStoreProvider();
        provider.onCreate();
        // Registered under the media authority, so the app's MediaStore queries reach this
        // provider.
        ShadowContentResolver.registerProviderInternal("media", provider);
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "DCIM");
        dir.mkdirs();
        for (String name : new String[] {"a.jpg", "b.jpg"}) {
            File f = new File(dir, name);
            // Real 40 by 30 JPEG files are written, so code that opens the paths finds decodable
            // images.
            javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 30,
                    java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", f);
            ContentValues v = new ContentValues();
            // Both rows share one bucket id and name, so they form a single album.
            v.put("bucket_id", "77");
            v.put("bucket_display_name", "Camera");
            v.put("_data", f.getAbsolutePath());
            v.put("_display_name", name);
            v.put("mime_type", "image/jpeg");
            // Rows go straight into the table, because insert through the resolver returns null
            // and stores nothing.
            provider.db.insert("images", null, v);
        }
    }

    /** The device's image table; like the platform's provider it wraps the selection in brackets. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * An in-memory database set only in onCreate, so it is null until onCreate has run.
         */
        SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, bucket_id TEXT, bucket_display_name TEXT,"
                    + " _data TEXT, _display_name TEXT, mime_type TEXT)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The uri is ignored and every query reads the images table. For example, projection
            // _data and bucket_id with selection bucket_id=? gives SELECT _data,bucket_id FROM
            // images WHERE (bucket_id=?).
            return db.rawQuery("SELECT " + String.join(",", projection) + " FROM images WHERE (" + selection + ")"
                    + (sortOrder == null ? "" : " ORDER BY " + sortOrder), args);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * Writes through the resolver change nothing here, and the test never relies on them.
         */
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

}
