/*
 * Builds and fills the app's home screen. initViews finds the pull-down list in the host activity,
 * inflates one header holding shortcut icons, four news thumbnails and an embedded message list,
 * wires their listeners, and then calls refreshData. refreshData and pull-to-refresh start
 * background tasks; their callbacks refill newsList and msgList in place, and loadNewsImages then
 * maps the first four news items onto the four thumbnails. Clicks go through two shared listener
 * objects that branch on which view field was tapped. Picking a patient and scanning a doctor's
 * code run as a chain of activity results handled in onActivityResult.
 */
package com.fenvorio.econuser.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.R;
import com.fenvorio.econuser.activity.AllMessageActivity;
import com.fenvorio.econuser.activity.BrowserActivity;
import com.fenvorio.econuser.activity.DoctorDetailsActivity;
import com.fenvorio.econuser.activity.FreeConsultActivity;
import com.fenvorio.econuser.activity.HealthPlanActivity;
import com.fenvorio.econuser.activity.HealthSelfRatedActivity;
import com.fenvorio.econuser.activity.MainActivity;
import com.fenvorio.econuser.activity.MyQuestionnaireActivity;
import com.fenvorio.econuser.activity.MyServiceActivity;
import com.fenvorio.econuser.activity.NCDRecoveredActivity;
import com.fenvorio.econuser.activity.NewsInfoDetailsBrowserActivity;
import com.fenvorio.econuser.activity.PatientManageActivity;
import com.fenvorio.econuser.activity.SlowCaseActivity;
import com.fenvorio.econuser.adapter.MsgCenterAdapter;
import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.DoctorBean;
import com.fenvorio.econuser.bean.HealthPlanADBean;
import com.fenvorio.econuser.bean.IndexDataBean;
import com.fenvorio.econuser.bean.IndexNoticeListBean;
import com.fenvorio.econuser.bean.MsgCenterBean;
import com.fenvorio.econuser.bean.NewsBean;
import com.fenvorio.econuser.bean.PatientBean;
import com.fenvorio.econuser.callback.ResultCallback;
import com.fenvorio.econuser.task.AnnouncementListTask;
import com.fenvorio.econuser.task.HomePageTask;
import com.fenvorio.econuser.task.VideoListTask;
import com.fenvorio.econuser.util.DrawableLoader;
import com.fenvorio.econuser.util.DrawableLoader.LoadCallback;
import com.fenvorio.econuser.util.EconLog;
import com.fenvorio.econuser.util.GridUtils;
import com.fenvorio.econuser.view.PulldownListView;
import com.fenvorio.econuser.view.PulldownListView.PulldownListener;
import com.zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * initViews, loadData and clearData are overrides. All view fields are assigned in initViews, so
 * the public red-point and message methods assume it has already run.
 */
public class IndexFragment extends BaseFragment {

  /**
   * Extra key used both to read a chosen patient out of returned intents and to pass a patient on
   * to SlowCaseActivity and DoctorDetailsActivity.
   */
  private static final String KEY_PATIENT = "KEY_PATIENT";

  /**
   * Index i of this list backs thumbnail newsIcon(i+1), both for images and for clicks, so only
   * the first four items are ever shown. Callbacks clear and refill this same list rather than
   * replacing the field.
   */
  List<NewsBean> newsList = new ArrayList<NewsBean>();

  ImageView serviceIcon;
  ImageView questionsIcon;
  ImageView allMsgIcon;

  /**
   * date holds the current day as year-MM-dd. It is built in initViews and rebuilt on every pull
   * refresh, and it is passed as both the start and end of the HomePageTask range.
   */
  Calendar calendar;
  String date;

  PulldownListView pulldownListView;
  private ImageView myServiceRedPoint;
  private ImageView myQuestionsRedPoint;

  private TextView titleText;
  TextView allMsgText;
  private View headerView;
  private PatientBean patient;
  private String patientId;
  ImageView searchDoctorIcon;
  ImageView zipingIcon;
  ImageView planIcon;
  ImageView ncdRecoveredIcon;
  ImageView newsIcon4;
  ImageView newsIcon3;
  ImageView newsIcon2;

  /**
   * The callbacks and clearMsgCenter mutate this list in place and then notify msgAdapter, instead
   * of assigning a new list to the field.
   */
  List<MsgCenterBean> msgList;
  MsgCenterBean selectedMsg;
  MsgCenterAdapter msgAdapter;

  ListView msgListView;

  private boolean loading = false;

  TextView moreNewsText;
  ImageView newsIcon1;

  /**
   * Each onActivityResult branch keys on exactly one of these codes.
   */
  private final int consultRequestCode = 20002;
  private final int scanRequestCode = 20003;
  private final int recordRequestCode = 20004;
  private final int qrScanRequestCode = 20005;

  /**
   * Starts as an empty bean, so HealthPlanActivity receives an object even before any plan list
   * has arrived. onIndexDataLoaded later sets its plan list.
   */
  HealthPlanADBean healthPlanAd = new HealthPlanADBean();

  public IndexFragment() {}

  @Override
  protected void initViews() {

    // Calendar.MONTH is zero-based, so month 2 becomes "03" after the +1, and day 5 becomes "05".
    this.calendar = Calendar.getInstance();
    int day = calendar.get(Calendar.DAY_OF_MONTH);
    int month = calendar.get(Calendar.MONTH);
    int year = calendar.get(Calendar.YEAR);
    this.date =
        year + "-" + formatTwoDigits(month + 1) + "-" + formatTwoDigits(day);

    // The view is looked up through the activity, so this only finds it once the fragment's view
    // is part of the activity's hierarchy.
    pulldownListView =
        ((PulldownListView) getActivity().findViewById(R.id.indexListView));

    // The whole page content lives in this header, which is inflated without a parent and added to
    // the list below.
    headerView =
        LayoutInflater.from(getActivity()).inflate(
            R.layout.list_header_index_new, null);

    searchDoctorIcon = (ImageView) headerView
        .findViewById(R.id.searchDoctorIcon);
    searchDoctorIcon.setOnClickListener(iconClickListener);
    
    zipingIcon=(ImageView)headerView.findViewById(R.id.zipingIcon);
    zipingIcon.setOnClickListener(iconClickListener);

    planIcon = (ImageView) headerView.findViewById(R.id.planIcon);
    planIcon.setOnClickListener(iconClickListener);

    ncdRecoveredIcon = (ImageView) headerView
        .findViewById(R.id.NCDRecoveredIcon);
    ncdRecoveredIcon.setOnClickListener(iconClickListener);

    serviceIcon = (ImageView) headerView.findViewById(R.id.serviceListImg);
    serviceIcon.setOnClickListener(iconClickListener);

    questionsIcon = (ImageView) headerView.findViewById(R.id.questionsImg);
    questionsIcon.setOnClickListener(iconClickListener);

    moreNewsText = (TextView) headerView.findViewById(R.id.moreNews);
    moreNewsText.setOnClickListener(moreNewsClickListener);

    newsIcon1 = (ImageView) headerView.findViewById(R.id.newsIcon1);
    newsIcon1.setOnClickListener(moreNewsClickListener);

    newsIcon2 = (ImageView) headerView.findViewById(R.id.newsIcon2);
    newsIcon2.setOnClickListener(moreNewsClickListener);

    newsIcon3 = (ImageView) headerView.findViewById(R.id.newsIcon3);
    newsIcon3.setOnClickListener(moreNewsClickListener);

    newsIcon4 = (ImageView) headerView.findViewById(R.id.newsIcon4);
    newsIcon4.setOnClickListener(moreNewsClickListener);

    // Only pull-down refresh is used. Load-more stays off, which matches the empty onLoadMore.
    pulldownListView.setPullLoadEnable(false);
    pulldownListView.addHeaderView(headerView);
    pulldownListView
        .setPulldownListViewListener(new PulldownRefreshListener());
    // With a null adapter, the list shows nothing but the header.
    pulldownListView.setAdapter(null);

    titleText = (TextView) getActivity().findViewById(R.id.title_bar_title);
    titleText.setText(getString(R.string.indexStr));

    // 显示消息未读
    myServiceRedPoint = (ImageView) headerView
        .findViewById(R.id.myServiceRedPoint);
    myQuestionsRedPoint = (ImageView) headerView
        .findViewById(R.id.myQuestionsRedPoint);

    // The text and icon that open all messages share iconClickListener, which treats both the same
    // way.
    allMsgText = (TextView) headerView.findViewById(R.id.allMsgText);
    allMsgIcon = (ImageView) headerView.findViewById(R.id.allMsgImg);
    msgListView = (ListView) headerView.findViewById(R.id.msgList);

    allMsgText.setOnClickListener(iconClickListener);
    allMsgIcon.setOnClickListener(iconClickListener);
    msgListView.setOnItemClickListener(new MsgItemClickListener());

    msgList = new ArrayList<MsgCenterBean>();
    msgAdapter = new MsgCenterAdapter(msgList, getActivity());
    msgListView.setAdapter(msgAdapter);
    // The height is recomputed here and again after every later change to msgList.
    GridUtils.setListViewHeight(msgListView);

    // This runs last because its callbacks write into newsIcon1-4, msgAdapter and msgListView,
    // which must already be assigned.
    refreshData();
  }

  /**
   * For each of the first four items, a non-empty relative image path is prefixed with the image
   * host and handed to DrawableLoader with the "hotNews/" argument and the item id. If
   * loadDrawable returns a drawable right away, it is shown. If it returns null, the placeholder
   * is shown and the matching NewsIconNImageCallback sets the image if one arrives later. With two
   * items, only icons 1 and 2 change, and icons 3 and 4 keep whatever they showed before. An empty
   * list changes nothing.
   */
  final void loadNewsImages() {
    if (newsList != null && newsList.size() > 0) {
      String imgUrl = newsList.get(0).getImgUrl();
      if (!TextUtils.isEmpty(imgUrl)) {
        imgUrl = "http://img.medapp.example" + imgUrl;
        Drawable drawable = DrawableLoader.getInstance().loadDrawable(imgUrl,
            "hotNews/", newsList.get(0).getId(), new NewsIcon1ImageCallback());
        if (drawable != null) {
          newsIcon1.setImageDrawable(drawable);
        } else {
          newsIcon1.setImageResource(R.drawable.no_research_result);
        }
      } else {
        newsIcon1.setImageResource(R.drawable.no_research_result);
      }
      if (newsList.size() > 1) {
        String imgUrl2 = newsList.get(1).getImgUrl();
        if (!TextUtils.isEmpty(imgUrl2)) {
          imgUrl2 = "http://img.medapp.example" + imgUrl2;
          Drawable drawable2 = DrawableLoader.getInstance().loadDrawable(
              imgUrl2, "hotNews/", newsList.get(1).getId(),
              new NewsIcon2ImageCallback());
          if (drawable2 != null) {
            newsIcon2.setImageDrawable(drawable2);
          } else {
            newsIcon2.setImageResource(R.drawable.no_research_result);
          }
        } else {
          newsIcon2.setImageResource(R.drawable.no_research_result);

        }
      }
      if (newsList.size() > 2) {
        String imgUrl3 = newsList.get(2).getImgUrl();
        if (!TextUtils.isEmpty(imgUrl3)) {
          imgUrl3 = "http://img.medapp.example" + imgUrl3;
          Drawable drawable3 = DrawableLoader.getInstance().loadDrawable(
              imgUrl3, "hotNews/", newsList.get(2).getId(),
              new NewsIcon3ImageCallback());
          if (drawable3 != null) {
            newsIcon3.setImageDrawable(drawable3);
          } else {
            newsIcon3.setImageResource(R.drawable.no_research_result);
          }
        } else {
          newsIcon3.setImageResource(R.drawable.no_research_result);
        }
      }
      if (newsList.size() > 3) {
        String imgUrl4 = newsList.get(3).getImgUrl();
        if (!TextUtils.isEmpty(imgUrl4)) {
          imgUrl4 = "http://img.medapp.example" + imgUrl4;
          Drawable drawable4 = DrawableLoader.getInstance().loadDrawable(
              imgUrl4, "hotNews/", newsList.get(3).getId(),
              new NewsIcon4ImageCallback());
          if (drawable4 != null) {
            newsIcon4.setImageDrawable(drawable4);
          } else {
            newsIcon4.setImageResource(R.drawable.no_research_result);
          }
        } else {
          newsIcon4.setImageResource(R.drawable.no_research_result);
        }
      }
    }
  }

  /**
   * A single listener instance is shared by every view it is set on, and it branches by comparing
   * the clicked view with the fields.
   */
  private OnClickListener moreNewsClickListener = new NewsClickListener();

  private OnClickListener iconClickListener = new IndexIconClickListener();

  // 下拉刷新
  class PulldownRefreshListener implements PulldownListener {

    /**
     * The date is rebuilt here, so a refresh after the day has changed asks for the new day. Both
     * tasks run without a dialog. Without a logged-in user, no task starts, so the pull indicator
     * is stopped here directly.
     */
    @Override
    public void onRefresh() {
      if (EconApplication.getInstance().getCurrentUser() != null) {
        calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);
        date = year + "-" + formatTwoDigits(month + 1) + "-"
            + formatTwoDigits(day);
        HomePageTask homePageTask = new HomePageTask(date, date, EconApplication
            .getInstance().getCurrentUser().getId(), getActivity());
        homePageTask.setShowDialog(false);
        homePageTask.setListener(new RefreshDataCallback());
        homePageTask.execute();
        AnnouncementListTask announcementListTask = new AnnouncementListTask(
            getActivity());
        announcementListTask.setShowDialog(false);
        announcementListTask.setListener(new RefreshMsgCenterCallback());
        announcementListTask.execute();
      } else {
        pulldownListView.stopLoading();
      }
    }

    /**
     * Goes through onIndexDataLoaded, which also ends the pull indicator.
     */
    class RefreshDataCallback implements ResultCallback {
      @Override
      public void onResult(BaseBean result) {
        onIndexDataLoaded((IndexDataBean) result);
      }
    }

    /**
     * Handles results the same way as MsgCenterDataCallback. A null result leaves the previous
     * messages on screen.
     */
    class RefreshMsgCenterCallback implements ResultCallback {

      @Override
      public void onResult(BaseBean result) {
        if (result != null) {
          IndexNoticeListBean msgResult = (IndexNoticeListBean) result;
          msgList.clear();
          msgList.addAll(msgResult.getMsgCenterList());
          msgAdapter.notifyDataSetChanged();
          GridUtils.setListViewHeight(msgListView);
        }
      }
    }

    /**
     * Left empty because load-more is disabled in initViews.
     */
    @Override
    public void onLoadMore() {
    }
  }

  /**
   * The pull indicator is stopped before the null check, so a failed request still ends the
   * refresh animation. A non-null result replaces the news, reloads the thumbnails and updates the
   * plan list passed to HealthPlanActivity.
   */
  private void onIndexDataLoaded(IndexDataBean indexData) {
    pulldownListView.stopLoading();
    if (indexData != null) {
      newsList.clear();
      newsList.addAll(indexData.getNewsList());
      loadNewsImages();
      healthPlanAd.setPlanList(indexData.getPlanList());
    }
  }

  /**
   * 格式化0-9的两位数
   */
  private String formatTwoDigits(int value) {
    // Pads single digits: 7 gives "07", and 12 gives "12". It is only called with month+1 and day
    // of month, so inputs are 1 to 31.
    if (value < 10) {
      return "0" + value;
    } else {
      return value + "";
    }
  }

  /**
   * Used only for the no-user path in refreshData. Unlike onIndexDataLoaded, it updates only the
   * news and leaves the plan list and the pull indicator alone.
   */
  private class IndexDataCallback implements ResultCallback {

    @Override
    public void onResult(BaseBean result) {
      if (result != null) {
        IndexDataBean indexData = (IndexDataBean) result;
        newsList.clear();
        newsList.addAll(indexData.getNewsList());
        loadNewsImages();
      }
    }
  }

  /**
   * Kept empty because initViews already starts loading through refreshData.
   */
  @Override
  public void loadData() {
  }

  /**
   * 加载首页数据
   */
  public void refreshData() {
    // Reads the date field set in initViews, so it must run after initViews. A logged-in user gets
    // today's home data and the announcement list. Otherwise VideoListTask runs, and its result is
    // read as an IndexDataBean for the news only.
    if (EconApplication.getInstance().getCurrentUser() != null) {
      HomePageTask homePageTask = new HomePageTask(date, date, EconApplication
          .getInstance().getCurrentUser().getId(), getActivity());
      homePageTask.setShowDialog(false);
      homePageTask.setListener(new IndexDataReloadCallback());
      homePageTask.execute();
      AnnouncementListTask announcementListTask = new AnnouncementListTask(
          getActivity());
      announcementListTask.setShowDialog(false);
      announcementListTask.setListener(new MsgCenterDataCallback());
      announcementListTask.execute();
    } else {
      VideoListTask videoListTask = new VideoListTask(getActivity());
      videoListTask.setShowDialog(false);
      videoListTask.setListener(new IndexDataCallback());
      videoListTask.execute();
    }
  }

  /**
   * A non-null result replaces the message list and recomputes the embedded list's height. A null
   * result keeps the old messages.
   */
  private class MsgCenterDataCallback implements ResultCallback {

    @Override
    public void onResult(BaseBean result) {
      if (result != null) {
        IndexNoticeListBean msgResult = (IndexNoticeListBean) result;
        msgList.clear();
        msgList.addAll(msgResult.getMsgCenterList());
        msgAdapter.notifyDataSetChanged();
        GridUtils.setListViewHeight(msgListView);
      }
    }
  }

  /**
   * Empties the embedded message list for outside callers and shrinks its height to match.
   */
  public void clearMsgCenter() {
    msgList.clear();
    msgAdapter.notifyDataSetChanged();
    GridUtils.setListViewHeight(msgListView);
  }

  @Override
  public void clearData() {};

  /**
   * These four methods only toggle visibility of the red dots in the header. Showing or hiding
   * them is left to callers outside this class.
   */
  public void showServiceRedPoint() {
    myServiceRedPoint.setVisibility(View.VISIBLE);
  }

  public void showQuestionsRedPoint() {
    myQuestionsRedPoint.setVisibility(View.VISIBLE);
  }

  public void hideServiceRedPoint() {
    myServiceRedPoint.setVisibility(View.GONE);
  }

  public void hideQuestionsRedPoint() {
    myQuestionsRedPoint.setVisibility(View.GONE);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager attaches the returned view itself.
    return inflater.inflate(R.layout.fragment_index_scroll, container, false);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  /**
   * Launches that need a result use the fragment's startActivityForResult, so onActivityResult
   * here receives them. Plain navigation goes through either the activity or the fragment.
   */
  private class IndexIconClickListener implements OnClickListener {
    @Override
    public void onClick(View v) {
      if (v == serviceIcon) {
        // Records an analytics event under the given event name before opening the screen.
        com.umeng.analytics.MobclickAgent.onEvent(getActivity(), "wodefuwu");
        Intent serviceIntent = new Intent(getActivity(),
            MyServiceActivity.class);
        getActivity().startActivity(serviceIntent);
      } else if (v == questionsIcon) {
        Intent recoveryIntent = new Intent(getActivity(),
            MyQuestionnaireActivity.class);
        getActivity().startActivity(recoveryIntent);
      } else if (v == allMsgIcon || v == allMsgText) {
        Intent allMsgIntent = new Intent(getActivity(),
            AllMessageActivity.class);
        // Tells AllMessageActivity which content to show via the "KEY_STRING" extra.
        allMsgIntent.putExtra("KEY_STRING", "message");
        getActivity().startActivity(allMsgIntent);
      } else if (v == searchDoctorIcon) {
        // 扫描医生二维码，多位就诊人时先选择就诊人
        if (EconApplication.getInstance().getPatientList().size() == 1) {
          PatientBean patient = EconApplication.getInstance().getPatientList()
              .get(0);
          Intent intent = new Intent(getActivity(), CaptureActivity.class);
          intent.putExtra("patientId", patient.getId());
          startActivityForResult(intent, qrScanRequestCode);
        } else {
          Intent intent = new Intent(getActivity(), PatientManageActivity.class);
          intent.putExtra("KEY_IS_FORRESULT", true);
          startActivityForResult(intent, scanRequestCode);
        }
      } else if (v == planIcon) {
        Intent planIntent = new Intent(getActivity(), HealthPlanActivity.class);
        // Hands over the plan data gathered by onIndexDataLoaded.
        planIntent.putExtra("KEY_PLAN_AD", healthPlanAd);
        startActivity(planIntent);
      } else if (v == ncdRecoveredIcon) {
        Intent recoveryIntent = new Intent(getActivity(),
            NCDRecoveredActivity.class);
        startActivity(recoveryIntent);
      }else if(v==zipingIcon){
        // Logs an analytics event under the given name before opening the self-rating screen.
        com.umeng.analytics.MobclickAgent.onEvent(getActivity(), "jiankangziping");
        Intent ziping = new Intent(getActivity(),
        		HealthSelfRatedActivity.class);
        getActivity().startActivity(ziping);
      }
    }
  };

  private class NewsClickListener implements OnClickListener {
    @Override
    public void onClick(View v) {
      if (v == moreNewsText) {
        // The cast means "more news" assumes the host is MainActivity, which then switches to the
        // named fragment.
        MainActivity homeActivity = (MainActivity) getActivity();
        homeActivity.switchFragment("recoveryClassroom");
      } else if (v == newsIcon1) {
        // Each size check makes tapping a thumbnail that has no news item behind it do nothing.
        if (newsList != null && newsList.size() > 0) {
          Intent intent = new Intent(getActivity(),
              NewsInfoDetailsBrowserActivity.class);
          intent.putExtra("KEY_NES_ID", newsList
              .get(0).getId());
          getActivity().startActivity(intent);
        }
      } else if (v == newsIcon2) {
        if (newsList != null && newsList.size() > 1) {
          Intent intent = new Intent(getActivity(),
              NewsInfoDetailsBrowserActivity.class);
          intent.putExtra("KEY_NES_ID", newsList
              .get(1).getId());
          getActivity().startActivity(intent);
        }
      } else if (v == newsIcon3) {
        if (newsList != null && newsList.size() > 2) {
          Intent intent = new Intent(getActivity(),
              NewsInfoDetailsBrowserActivity.class);
          intent.putExtra("KEY_NES_ID", newsList
              .get(2).getId());
          getActivity().startActivity(intent);
        }
      } else if (v == newsIcon4) {
        if (newsList != null && newsList.size() > 3) {
          Intent intent = new Intent(getActivity(),
              NewsInfoDetailsBrowserActivity.class);
          intent.putExtra("KEY_NES_ID", newsList
              .get(3).getId());
          getActivity().startActivity(intent);
        }
      }
    }
  };

  /**
   * Requires patient to be non-null. It is reached only from the consultRequestCode branch after
   * that check, and it also copies the id into the patientId field.
   */
  private void startFreeConsult() {
    patientId = patient.getId();
    String patientSex = patient.getSex();
    Intent consultIntent = new Intent(getActivity(), FreeConsultActivity.class);
    consultIntent.putExtra("KEY_PATIENT_ID", patientId);
    consultIntent.putExtra("KEY_PATIENT_NAME",
        patient.getPatientName());
    consultIntent.putExtra("KEY_PATIENT_SEX", patientSex);
    startActivity(consultIntent);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Every branch requires RESULT_OK and non-null data. Otherwise nothing is launched, and super
    // is still called at the end.
    if (requestCode == consultRequestCode && resultCode == Activity.RESULT_OK
        && data != null) {
      patient = (PatientBean) data.getSerializableExtra(KEY_PATIENT);
      if (patient != null) {
        startFreeConsult();
      }
    } else if (requestCode == scanRequestCode
        && resultCode == Activity.RESULT_OK && data != null) {
      // 选择就诊人后扫码
      PatientBean patient = (PatientBean) data
          .getSerializableExtra(KEY_PATIENT);
      if (patient != null) {
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        intent.putExtra("patientId", patient.getId());
        startActivityForResult(intent, qrScanRequestCode);
      }
    } else if (requestCode == recordRequestCode
        && resultCode == Activity.RESULT_OK && data != null) {
      // 慢病查询
      PatientBean patient = (PatientBean) data
          .getSerializableExtra(KEY_PATIENT);
      if (patient != null) {
        Intent intent = new Intent(getActivity(), SlowCaseActivity.class);
        intent.putExtra(KEY_PATIENT, patient);
        startActivity(intent);
      }
    } else if (requestCode == qrScanRequestCode
        && resultCode == Activity.RESULT_OK && data != null) {
      // The scanner returns the patientId it was given along with the scanned text. The text is
      // logged with + "" so a null value still prints.
      String patientId = data.getStringExtra("patientId");
      String result = data.getStringExtra("result");
      EconLog.logDebug("ScanResult---", result + "");
      // A matching text must split on ':' into exactly two parts. For example,
      // "ttdoc_econDoctor:42" gives doctorId "42". Text with further colons gives more parts and
      // is ignored.
      if (result.contains("ttdoc_econDoctor:")) {
        String[] results = result.split(":");
        if (results.length == 2) {
          String doctorId = results[1];
          Intent intent = new Intent(getActivity(), DoctorDetailsActivity.class);
          // Only the ids are set on these beans, so the details screen receives just a doctor id
          // and a patient id.
          DoctorBean doctor = new DoctorBean();
          doctor.setId(doctorId);
          PatientBean patient = new PatientBean();
          patient.setId(patientId);
          intent.putExtra("KEY_DOCTOR", doctor);
          intent.putExtra(KEY_PATIENT, patient);
          startActivity(intent);
        }
      }
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  private class MsgItemClickListener implements OnItemClickListener {

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
        long id) {
      // The embedded list has no header views, so the click position indexes msgList directly.
      selectedMsg = msgList.get(position);
      Intent intent = new Intent(getActivity(), BrowserActivity.class);
      intent.putExtra("KEY_FROM_SOURCE",
          "MSGCENTER_MSG");
      // The URL is a relative path carrying the message id and the current user's id separated by
      // '&', so a logged-in user is required.
      intent.putExtra(
          "KEY_URL",
          "/announcement/announcement.html?"
              + selectedMsg.getId() + "&"
              + EconApplication.getInstance().getCurrentUser().getId());
      getActivity().startActivity(intent);
      // The item is marked read locally after opening, and the adapter is notified only when that
      // state actually changed.
      if (!selectedMsg.isPatientreadEnable()) {
        selectedMsg.setPatientreadEnable(true);
        msgAdapter.notifyDataSetChanged();
      }
    }
  }

  /** 首页图片1的下载回调 */
  private class NewsIcon1ImageCallback implements LoadCallback {
    /**
     * Runs when a delayed load finishes. A null drawable is ignored, so the placeholder set in
     * loadNewsImages stays.
     */
    @Override
    public void onDrawableLoaded(Drawable drawable, String imgUrl) {
      if (newsIcon1 != null && drawable != null) {
        newsIcon1.setImageDrawable(drawable);
      }
    }
  }

  /** 首页图片2的下载回调 */
  private class NewsIcon2ImageCallback implements LoadCallback {
    /**
     * Same as the first callback, but for the second thumbnail.
     */
    @Override
    public void onDrawableLoaded(Drawable drawable, String imgUrl) {
      if (newsIcon2 != null && drawable != null) {
        newsIcon2.setImageDrawable(drawable);
      }
    }
  }

  /** 首页图片3的下载回调 */
  private class NewsIcon3ImageCallback implements LoadCallback {
    /**
     * Same handling for the third thumbnail: only a non-null drawable replaces what is shown.
     */
    @Override
    public void onDrawableLoaded(Drawable drawable, String imgUrl) {
      if (newsIcon3 != null && drawable != null) {
        newsIcon3.setImageDrawable(drawable);
      }
    }
  }

  /** 首页图片4的下载回调 */
  private class NewsIcon4ImageCallback implements LoadCallback {
    /**
     * Fourth thumbnail; this is reached only when newsList had at least four items at load time.
     */
    @Override
    public void onDrawableLoaded(Drawable drawable, String imgUrl) {
      if (newsIcon4 != null && drawable != null) {
        newsIcon4.setImageDrawable(drawable);
      }
    }
  }

  /**
   * Used by refreshData for a logged-in user, so the initial load goes through the same
   * onIndexDataLoaded path as a pull refresh.
   */
  private class IndexDataReloadCallback implements ResultCallback {
    @Override
    public void onResult(BaseBean result) {
      onIndexDataLoaded((IndexDataBean) result);
    }
  }
}
