/*
 * Drives the doctor screens end to end under Robolectric against the clinic API: the My doctors
 * tab, adding a doctor by scanning a QR code, a doctor's profile and its sub-screens, department
 * selection, and finding doctors by disease, filter and search. Tests log in through
 * TestSupport.login with a new phone number and add patients by posting forms through HttpHelper.
 * They then build each screen from the intent the previous one recorded and check list counts and
 * started intents. doctors() counts rows by leaving out the two pull-down views these lists carry.
 * lastStarted() reads the newest recorded intent and clears the rest, so each check sees only the
 * latest screen started.
 */
package com.fenvorio.econuser;

import static com.fenvorio.econuser.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.fenvorio.econuser.activity.AllDieseaseActivity;
import com.fenvorio.econuser.activity.ApplyMyDoctorActivity;
import com.fenvorio.econuser.activity.ConsultListActivity;
import com.fenvorio.econuser.activity.DepartmentsDoctorsActivity;
import com.fenvorio.econuser.activity.DepartmentsSelectActivity;
import com.fenvorio.econuser.activity.DoctorDetailsActivity;
import com.fenvorio.econuser.activity.DoctorDetailsIntroductionActivity;
import com.fenvorio.econuser.activity.DoctorVisitActivity;
import com.fenvorio.econuser.activity.DoctorVisitDetailsActivity;
import com.fenvorio.econuser.activity.EconConversationActivity;
import com.fenvorio.econuser.activity.ExpertActivity;
import com.fenvorio.econuser.activity.MainActivity;
import com.fenvorio.econuser.activity.MyDoctorFriends;
import com.fenvorio.econuser.activity.PatientManageActivity;
import com.fenvorio.econuser.activity.SearchDoctorActivity;
import com.fenvorio.econuser.bean.DepartmentBean;
import com.fenvorio.econuser.bean.DiseaseBean;
import com.fenvorio.econuser.bean.DoctorBean;
import com.fenvorio.econuser.bean.HospitalBean;
import com.fenvorio.econuser.bean.PatientBean;
import com.fenvorio.econuser.database.HospitalDao;
import com.fenvorio.econuser.util.HttpHelper;
import com.umeng.socialize.controller.UMSocialService;
import com.zxing.activity.CaptureActivity;
import com.zxing.encoding.EncodingHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DoctorsTest {

    @After
    public void finishTasks() throws Exception {
        // JUnit runs this after every test, failed ones included, handing the clean-up to
        // TestSupport.finishTasks.
        TestSupport.finishTasks();
    }

    private static final String API = "http://api.clinic.example";

    /** The My doctors tab lists the bound doctors, refreshes, loads more, opens and removes one. */
    @Test
    public void myDoctorsTab() throws Exception {
        login();
        // Invite code "I1001" binds one doctor. The loop binds ten more, d02 to d11, so the
        // patient has 11 doctors: a first page of 10 plus one more.
        String patientId = addPatient("张三", "I1001");
        for (int i = 2; i <= 11; i++) {
            // %02d pads to two digits, so i runs d02 through d11.
            post("/client/doctorPatient/bindDoctorPatient.do", "doctorId", String.format("d%02d", i), "patientId", patientId);
        }
        // A finger drives this list: in touch mode a list keeps no selection that scrolls its header away.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.bottomLayout)).getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        ListView list = main.findViewById(R.id.myDoctors);
        waitFor(() -> doctors(list) == 10);

        // Load more appends the 11th; a pull down starts again from page 0.
        list.findViewById(R.id.pulldown_footer).performClick();
        waitFor(() -> doctors(list) == 11);
        // A pull down reloads from page 0, so the 11 shrink back to one page of 10.
        pullDown(list);
        waitFor(() -> doctors(list) == 10);

        // An item opens the profile of that doctor for its patient.
        shadowOf(list).performItemClick(1);
        Intent details = lastStarted(main);
        assertEquals(DoctorDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(patientId, ((PatientBean) details.getSerializableExtra("KEY_PATIENT")).getId());
        String first = ((DoctorBean) details.getSerializableExtra("KEY_DOCTOR")).getId();

        // A long press asks first; OK removes the doctor at the server and from the list.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.dialogOk).performClick();
        // One doctor fewer after OK: 10 become 9 on the reloaded page.
        waitFor(() -> doctors(list) == 9);
        // Page 0 of the user's doctors with every filter at "0". The removed doctor's id must not
        // be among the returned rows.
        JSONArray left = new JSONArray(post("/client/doctorInfo/myDoctorList.do", "userId", userId(), "pageNumber", "0",
                "hospitalId", "0", "entityCategoryId", "0", "type", "0", "areaName", "0", "typeName", "0", "searchValue", ""));
        for (int i = 0; i < left.length(); i++) {
            assertTrue(!first.equals(left.getJSONObject(i).getString("doctorId")));
        }
    }

    /** "+" on the tab and the Home scan icon pick the patient, scan, and open the scanned doctor. */
    @Test
    public void addDoctorByScanning() throws Exception {
        login();
        addPatient("张三", "");
        String second = addPatient("李四", "");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the app holds both patients before the scan flow uses the second.
        waitFor(() -> EconApplication.getInstance().getPatientList().size() == 2);
        ((ViewGroup) main.findViewById(R.id.bottomLayout)).getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();

        // "+" on the My doctors tab starts the patient picker and then the scanner; scan() plays
        // both steps.
        main.findViewById(R.id.title_bar_right).performClick();
        // A text of the form "ttdoc_econDoctor:" plus an id names doctor d04. The profile then
        // opens for that doctor and the patient picked.
        scan(main, second, "ttdoc_econDoctor:d04");
        Intent details = lastStarted(main);
        assertEquals(DoctorDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("d04", ((DoctorBean) details.getSerializableExtra("KEY_DOCTOR")).getId());
        assertEquals(second, ((PatientBean) details.getSerializableExtra("KEY_PATIENT")).getId());

        // Another text is refused: nothing opens.
        ((ViewGroup) main.findViewById(R.id.bottomLayout)).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.searchDoctorIcon).performClick();
        // This text also ends in d04 but lacks that form, so nothing new opens. The newest
        // recorded intent stays the scanner's.
        scan(main, second, "http://example.com/ttdoc:d04");
        assertEquals(CaptureActivity.class.getName(), lastStarted(main).getComponent().getClassName());
    }

    /** A doctor's profile, timetable, introduction, share and bind; his visit, consult and apply screens. */
    @Test
    public void doctorProfile() throws Exception {
        login();
        String patientId = addPatient("张三", "");
        // Gives d01 at least one consult, so ConsultListActivity below has a row to open.
        post("/client/consultOrder/saveByFree.do", "patientId", patientId, "doctorId", "d01", "descriptorInfo", "头晕");
        DoctorDetailsActivity details = Robolectric.buildActivity(DoctorDetailsActivity.class,
                doctorIntent(DoctorDetailsActivity.class, "d01", patientId)).setup().get();
        // The name appears only once the profile has loaded from the server.
        waitFor(() -> "王建国".contentEquals(((TextView) details.findViewById(R.id.doctorName)).getText()));
        ListView visits = details.findViewById(R.id.visitListView);
        assertEquals(7, visits.getAdapter().getCount());

        // Monday morning's cell opens its details.
        View monday = visits.getAdapter().getView(1, null, visits);
        // The morning cell of the row at position 1 opens DoctorVisitDetailsActivity, whose time
        // range is checked.
        monday.findViewById(R.id.amLayout).performClick();
        Intent visitIntent = lastStarted(details);
        DoctorVisitDetailsActivity visit = Robolectric.buildActivity(DoctorVisitDetailsActivity.class, visitIntent)
                .setup().get();
        assertEquals("08:00-12:00", ((TextView) visit.findViewById(R.id.visitTime)).getText().toString());

        details.findViewById(R.id.doctorDetailsLayout).performClick();
        Intent intro = lastStarted(details);
        assertEquals(DoctorDetailsIntroductionActivity.class.getName(), intro.getComponent().getClassName());
        DoctorDetailsIntroductionActivity introduction = Robolectric.buildActivity(
                DoctorDetailsIntroductionActivity.class, intro).setup().get();
        assertEquals("王建国", ((TextView) introduction.findViewById(R.id.doctorName)).getText().toString());

        // The share button records its share in UMSocialService. The check reads the target
        // address and the title from the last share.
        details.findViewById(R.id.title_bar_right).performClick();
        assertEquals("http://s.healthapp.example/m/d.html?t=1001&type=1", UMSocialService.getLastShare().getTargetUrl());
        assertEquals("王建国", UMSocialService.getLastShare().getShareTitle());

        // Binding opens the conversation and closes the profile.
        details.findViewById(R.id.binding).performClick();
        waitFor(details::isFinishing);
        assertEquals(EconConversationActivity.class.getName(),
                lastStarted(details).getComponent().getClassName());

        Intent visitList = new Intent(RuntimeEnvironment.getApplication(), DoctorVisitActivity.class);
        // The timetable screen takes only the doctor id, as KEY_ID.
        visitList.putExtra("KEY_ID", "d01");
        DoctorVisitActivity schedule = Robolectric.buildActivity(DoctorVisitActivity.class, visitList).setup().get();
        ListView scheduleList = schedule.findViewById(R.id.visitListView);
        waitFor(() -> scheduleList.getAdapter().getCount() == 7);

        Intent consults = new Intent(RuntimeEnvironment.getApplication(), ConsultListActivity.class);
        consults.putExtra("KEY_DOCTOR_ID", "d01");
        ConsultListActivity consultList = Robolectric.buildActivity(ConsultListActivity.class, consults).setup().get();
        ListView consultRows = consultList.findViewById(R.id.consultListView);
        waitFor(() -> doctors(consultRows) >= 1); // newest first: this test's consult heads the doctor's list
        // Position 1 is the first consult after the header, the one created at the start of this
        // test.
        shadowOf(consultRows).performItemClick(1);
        assertEquals(EconConversationActivity.class.getName(),
                lastStarted(consultList).getComponent().getClassName());

        // Applying with an empty note only shows its toast; with a note the result dialog's OK returns.
        ApplyMyDoctorActivity apply = Robolectric.buildActivity(ApplyMyDoctorActivity.class,
                doctorIntent(ApplyMyDoctorActivity.class, "d02", patientId)).setup().get();
        // With an empty note the apply button only shows this toast.
        apply.findViewById(R.id.apply).performClick();
        assertEquals("请您填写申请说明！", ShadowToast.getTextOfLatestToast());
        ((EditText) apply.findViewById(R.id.applyMsg)).setText("请您做我的主治医");
        apply.findViewById(R.id.apply).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialogOk) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogOk).performClick();
        // OK in the result dialog sets KEY_BOOLEAN true in the result intent the screen returns.
        assertTrue(shadowOf(apply).getResultIntent().getBooleanExtra("KEY_BOOLEAN", false));
    }

    /** A city, hospital and department chosen come back as KEY_DEPARTMENT and KEY_HOSPITAL. */
    @Test
    public void chooseDepartment() throws Exception {
        // No login needed: the screen loads cities, hospitals and departments without a user.
        DepartmentsSelectActivity select = Robolectric.buildActivity(DepartmentsSelectActivity.class).setup().get();
        ListView hospitals = select.findViewById(R.id.hospitalListView);
        // Two hospitals before a city is chosen.
        waitFor(() -> hospitals.getAdapter().getCount() == 2);

        select.findViewById(R.id.citySelect).performClick();
        Dialog cities = ShadowDialog.getLatestDialog();
        ListView cityList = cities.findViewById(R.id.cityListView);
        // Finds the city row by its text rather than a fixed position. If none matched, shanghai
        // stays -1 and the click below gets an invalid position.
        int shanghai = -1;
        for (int i = 0; i < cityList.getAdapter().getCount(); i++) {
            if ("上海".equals(((TextView) cityList.getAdapter().getView(i, null, cityList)
                    .findViewById(R.id.itemContent)).getText().toString())) {
                shanghai = i;
            }
        }
        shadowOf(cityList).performItemClick(shanghai);
        // The chosen city has one hospital. It and its first department are picked at position 0,
        // as these lists have no header.
        waitFor(() -> hospitals.getAdapter().getCount() == 1);
        shadowOf(hospitals).performItemClick(0);
        ListView departments = select.findViewById(R.id.departmentListView);
        shadowOf(departments).performItemClick(0);

        // Choosing the department sets the screen's result right away. The ids come back in the
        // serialized beans, dp5 and h3.
        Intent result = shadowOf(select).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        assertEquals("dp5", ((DepartmentBean) result.getSerializableExtra("KEY_DEPARTMENT")).getId());
        assertEquals("h3", ((HospitalBean) result.getSerializableExtra("KEY_HOSPITAL")).getId());
    }

    /** Diseases to experts to a profile; doctors by filter and by search; the related doctors. */
    @Test
    public void findDoctors() throws Exception {
        login();
        // Invite code "I1004" gives this patient its bound doctor for the related-doctors check at
        // the end.
        String patientId = addPatient("张三", "I1004");
        Intent all = new Intent(RuntimeEnvironment.getApplication(), AllDieseaseActivity.class);
        // The disease list goes in as a serializable ArrayList, as the screen reads it from
        // KEY_DISEASELIST.
        all.putExtra("KEY_DISEASELIST", new ArrayList<DiseaseBean>(List.of(disease("t1", "高血压", "1"),
                disease("t4", "脑卒中", "2"))));
        AllDieseaseActivity diseases = Robolectric.buildActivity(AllDieseaseActivity.class, all).setup().get();
        // Position 1 is the first disease. Its name becomes the experts screen's title, and that
        // screen lists 5 doctors.
        shadowOf((ListView) diseases.findViewById(R.id.heartDiseaseListView)).performItemClick(1);
        Intent expertIntent = lastStarted(diseases);
        assertEquals("高血压", expertIntent.getStringExtra("KEY_EXPERT_TITLE"));
        ExpertActivity experts = Robolectric.buildActivity(ExpertActivity.class, expertIntent).setup().get();
        ListView expertList = experts.findViewById(R.id.expertListViewId);
        waitFor(() -> doctors(expertList) == 5);
        shadowOf(expertList).performItemClick(1);
        assertEquals(DoctorDetailsActivity.class.getName(),
                lastStarted(experts).getComponent().getClassName());

        // The hospital filter reads the local table and narrows the list to one hospital's doctors.
        EconApplication.getInstance().getResourceManager().insert(HospitalDao.TABLE_NAME,
                HospitalDao.toContentValues("h1", "北京第一人民医院", "海淀区"));
        EconApplication.getInstance().getResourceManager().insert(HospitalDao.TABLE_NAME,
                HospitalDao.toContentValues("h2", "北京东城中医院", "东城区"));
        Intent byFilter = new Intent(RuntimeEnvironment.getApplication(), DepartmentsDoctorsActivity.class);
        byFilter.putExtra("KEY_PATIENT", patient(patientId));
        DepartmentsDoctorsActivity filters = Robolectric.buildActivity(DepartmentsDoctorsActivity.class, byFilter)
                .setup().get();
        ListView doctorList = filters.findViewById(R.id.departmentDoctors);
        waitFor(() -> doctors(doctorList) == 10);
        filters.findViewById(R.id.allHosptialsTv).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView hospitals = popup.getContentView().findViewById(R.id.hospitalListView);
        // Three entries: the two inserted hospitals plus one more. Position 1 narrows the list
        // from 10 doctors to 5.
        assertEquals(3, hospitals.getAdapter().getCount());
        shadowOf(hospitals).performItemClick(1);
        waitFor(() -> doctors(doctorList) == 5);

        // The title bar's right button opens the search screen.
        filters.findViewById(R.id.title_bar_right).performClick();
        Intent searchIntent = lastStarted(filters);
        SearchDoctorActivity search = Robolectric.buildActivity(SearchDoctorActivity.class, searchIntent).setup().get();
        ListView found = search.findViewById(R.id.searchDoctorlistViewId);
        // After load more, a new keyword starts again at the first page.
        ((EditText) search.findViewById(R.id.searchKey)).setText("医院");
        search.findViewById(R.id.searchBtn).performClick();
        // The first keyword returns a full page of 10. Load more adds the 11th. The new keyword
        // then gives 1, not 11 + 1, because the search starts again from page 0.
        waitFor(() -> doctors(found) == 10);
        search.findViewById(R.id.pulldown_footer).performClick();
        waitFor(() -> doctors(found) == 11);
        ((EditText) search.findViewById(R.id.searchKey)).setText("刘芳");
        search.findViewById(R.id.searchBtn).performClick();
        waitFor(() -> doctors(found) == 1);

        MyDoctorFriends related = Robolectric.buildActivity(MyDoctorFriends.class).setup().get();
        ListView relatedList = related.findViewById(R.id.collectDoctorPlvId);
        // One related doctor for this user.
        waitFor(() -> doctors(relatedList) == 1);
    }

    /** Opens the scanner through the patient picker, decodes text from the frame file, hands the result back. */
    private static void scan(MainActivity main, String patientId, String text) throws Exception {
        // The first request is the patient picker. Handing a patient back makes the screen go on
        // to start the scanner for a result.
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(PatientManageActivity.class.getName(), pick.intent.getComponent().getClassName());
        Intent picked = new Intent();
        picked.putExtra("KEY_PATIENT", patient(patientId));
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        ShadowActivity.IntentForResult capture = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), capture.intent.getComponent().getClassName());

        // The text is encoded as a 240-pixel QR code and saved as a PNG under the name
        // CaptureActivity reads its frame from.
        Bitmap qr = EncodingHandler.createQRCode(text, 240);
        FileOutputStream out = new FileOutputStream(new File(main.getFilesDir(), CaptureActivity.FRAME_FILE));
        qr.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        // Only create() runs. That reads the frame file and sets the scanner's result, which is
        // passed to the caller's onActivityResult as a real scan would be.
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, capture.intent).create().get();
        shadowOf(main).receiveResult(capture.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    }

    /** The intent the activity started last (the earlier ones are dropped). */
    private static Intent lastStarted(Activity activity) {
        // Robolectric hands out recorded intents newest first, so the first call gets the latest.
        // The loop throws the older ones away so later checks start from an empty record.
        Intent last = shadowOf(activity).getNextStartedActivity();
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // drop the earlier ones
        }
        return last;
    }

    /** Rows of a list with a pull-down header and footer, not counting those. */
    private static int doctors(ListView list) {
        // -1 for a list with no adapter yet, so a wait for 0 is not met before loading. Otherwise
        // 12 entries minus header and footer give 10.
        return list.getAdapter() == null ? -1 : list.getAdapter().getCount() - 2;
    }

    private static void pullDown(ListView list) {
        // A drag from y 0 to y 600 at x 10, fed straight to the list, is enough for its pull-down
        // refresh. All three events share one timestamp.
        long t = SystemClock.uptimeMillis();
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 0, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 600, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 600, 0));
    }

    private static Intent doctorIntent(Class<?> screen, String doctorId, String patientId) {
        DoctorBean doctor = new DoctorBean();
        doctor.setId(doctorId);
        // Screens opened from this intent show this name; doctorProfile checks it on the
        // introduction screen.
        doctor.setDoctorName("王建国");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("KEY_DOCTOR", doctor);
        intent.putExtra("KEY_PATIENT", patient(patientId));
        return intent;
    }

    private static PatientBean patient(String id) {
        PatientBean patient = new PatientBean();
        patient.setId(id);
        patient.setPatientName("张三");
        return patient;
    }

    private static DiseaseBean disease(String id, String name, String type) {
        DiseaseBean disease = new DiseaseBean();
        disease.setDiseaseId(id);
        disease.setDiseaseName(name);
        disease.setDiseaseType(type);
        return disease;
    }

    /** Logs a new phone in through TestSupport; the stored user is the app's own. */
    private static void login() throws Exception {
        // "139" plus eight digits from microseconds mod 10^8. For example, nanoTime
        // 1234567890123456 gives 1234567890123, mod 10^8 67890123, so the phone is "13967890123".
        // Each run gets a different number.
        TestSupport.login(String.format("139%08d", (System.nanoTime() / 1000) % 100000000));
    }

    private static String userId() {
        return EconApplication.getInstance().getCurrentUser().getId();
    }

    /** Adds a patient for the user as another device would (an invite code binds its doctor); returns its id. */
    private static String addPatient(String name, String inviteCode) throws Exception {
        // The last entry of the returned patientList is taken as the patient just added.
        JSONArray patients = new JSONObject(post("/client/patient/save.do", "userId", userId(), "patientName", name,
                "sex", "男", "birthday", "1960-01-01", "inviteCode", inviteCode))
                .getJSONObject("map").getJSONArray("patientList");
        return patients.getJSONObject(patients.length() - 1).getString("id");
    }

    private static String post(String path, String... keyValues) {
        // TestSupport.params turns the alternating names and values into form pairs.
        return HttpHelper.postForm(API + path, TestSupport.params(keyValues));
    }

}
