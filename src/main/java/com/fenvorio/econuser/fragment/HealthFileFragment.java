/*
 * Shows one patient's health file: a list header with the patient's details, diagnosis, basic
 * illness and a doctor-visible switch, above a paged list of disease courses. initViews wires the
 * views to helper listeners and calls loadHealthFile, which picks the patient and calls
 * loadPatientData. That method starts one task for the header and one for the list, whose
 * callbacks call bindBasicInfo and applyDCList. The helper classes in this package read and write
 * the package-private fields directly. isRefreshing is shared between them: whoever starts a list
 * task sets it first, and applyDCList replaces the rows when it is true and appends when it is
 * false.
 */
package com.fenvorio.econuser.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.R;
import com.fenvorio.econuser.activity.MainActivity;
import com.fenvorio.econuser.adapter.HealthFileDcAdapter;
import com.fenvorio.econuser.bean.HealthFileBasicBean;
import com.fenvorio.econuser.bean.HealthFileDCBean;
import com.fenvorio.econuser.bean.HealthFileDCListBean;
import com.fenvorio.econuser.bean.PatientBean;
import com.fenvorio.econuser.callback.LoginResultListener;
import com.fenvorio.econuser.task.CourseDiseaseListTask;
import com.fenvorio.econuser.task.PatientDetailTask;
import com.fenvorio.econuser.task.PatientListTask;
import com.fenvorio.econuser.util.UserPrefs;
import com.fenvorio.econuser.view.PulldownListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康档案
 */
public class HealthFileFragment extends BaseFragment {

	/**
	 * Request code for choosing a patient. HealthFileClickListener and PatientManageListener also
	 * use it, so the chosen patient comes back to onActivityResult(int, int, Intent) here.
	 */
	public static final int REQUEST_PATIENT_SELECT = 10004;

	/**
	 * 默认显示图片,没有登录时显示 
	 */
	ImageView defaultImage;

	/**
	 * Carries headerView as a header row, so list positions are offset from dcList indexes, as
	 * HealthFileItemClickListener accounts for.
	 */
	PulldownListView listView;
	private View headerView;
	private HealthFileDcAdapter adapter;

	/**
	 * 健康档案详细信息
	 */
	HealthFileBasicBean healthFileBasic;

	//----------Begin UI VIEW-----------------
	private ImageView patientIcon;
	private TextView patientName;
	private TextView patientAge;
	private TextView patientDesc;
	TextView diagnosisText;
	TextView basicIllnessText;
	/**
	 * 添加诊疗历程
	 */
	TextView addDiseaseCourseText;
	ImageView switchBtn;
	private ImageView switchBg;
	RelativeLayout patientDataLayout;
	//-----------End UI VIEW-------------------

	List<HealthFileDCBean> dcList;

	/**
	 * 当前健康档案对应的用户
	 */
	PatientBean patient;

	/**
	 * 是否为第一页(和刷新按钮相关)
	 */
	boolean isRefreshing = true;
	/**
	 * 第几页,默认为1.
	 */
	int page = 1;
	/**
	 * 总记录数
	 */
	int records = 0;
	/**
	 * 每页记录数
	 */
	private final int pageSize = 10;
	/**
	 * onActivityResult(int, int, Intent) and HealthFileClickListener match these request codes by their literal
	 * values 10000 to 10003. Changing a constant alone does not change which branch handles the
	 * result.
	 */
	private final int requestDiagnosis = 10000;
	private final int requestBasicIllness = 10001;
	private final int requestAddDiseaseCourse = 10002;
	private final int requestEditDiseaseCourse = 10003;


	/**
	 * Android recreates fragments through a public no-argument constructor, so this one has to
	 * stay.
	 */
	public HealthFileFragment(){

	}

	/**
	 * The view is returned unattached; initViews finds defaultImage and listView through
	 * getActivity(), so they resolve only once this layout is in the activity's view tree.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, 
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_healthfile, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	protected void initViews() {
		defaultImage = (ImageView) getActivity().findViewById(R.id.healthFileDefault);
		listView = (PulldownListView) getActivity().findViewById(R.id.healthFileListView);
		headerView = LayoutInflater.from(getActivity()).inflate(R.layout.list_header_healthfile,null);
		// Loading more stays off until applyDCList sees more than pageSize records.
		listView.setPullLoadEnable(false);
		listView.addHeaderView(headerView);
		listView.setPulldownListViewListener(new HealthFileRefreshListener(this));
		listView.setOnItemClickListener(new HealthFileItemClickListener(this));
		patientIcon = (ImageView) headerView.findViewById(R.id.patientIcon);
		patientName = (TextView) headerView.findViewById(R.id.patientName);
		patientAge = (TextView) headerView.findViewById(R.id.patientAge);
		patientDesc = (TextView) headerView.findViewById(R.id.patientDesc);
		diagnosisText = (TextView) headerView.findViewById(R.id.diagnosis);
		diagnosisText.setOnClickListener(clickListener);
		basicIllnessText =  (TextView) headerView.findViewById(R.id.basicIllness);
		basicIllnessText.setOnClickListener(clickListener);
		addDiseaseCourseText = (TextView) headerView.findViewById(R.id.addDiseaseCourse);
		addDiseaseCourseText.setOnClickListener(clickListener);
		patientDataLayout = (RelativeLayout) headerView.findViewById(R.id.patientData);
		patientDataLayout.setOnClickListener(clickListener);
		switchBtn = (ImageView) headerView.findViewById(R.id.switchBtn);
		switchBtn.setOnClickListener(clickListener);
		switchBg = (ImageView) headerView.findViewById(R.id.switchBg);
		

		// applyDCList clears and fills this same list in place and then notifies the adapter built
		// on it; HealthFileItemClickListener also reads it by row position.
		dcList = new ArrayList<HealthFileDCBean>();
		adapter = new HealthFileDcAdapter(dcList, getActivity(),listView);
		listView.setAdapter(adapter);
	
		loadHealthFile();
		listView.setFocusable(false);

	}

	/**
	 * 加载健康档案。 
	 */
	public void loadHealthFile(){
		// Set before any task starts, so the first list result replaces rows instead of appending.
		isRefreshing = true;
		if(EconApplication.getInstance().getCurrentUser() != null){
			UserPrefs prefs = UserPrefs.getInstance(getActivity());
			// The id saved by an earlier loadPatientData wins; only the id is filled in, and the
			// rest of the header comes from PatientDetailTask.
			String id = prefs.getString("healthFile_patientId", null);
			if(!TextUtils.isEmpty(id)){
				patient = new PatientBean();
				patient.setId(id);
				loadPatientData();
			}
			else if(EconApplication.getInstance().getPatientList() != null 
					&& EconApplication.getInstance().getPatientList().size() > 0){
				patient = EconApplication.getInstance().getPatientList().get(0);
				loadPatientData();
			}
			else{
				// No saved id and no cached patients: the list is fetched, and PatientListCallback
				// continues from there.
				loadPatientList();		
			}
		}
		else{
			listView.setVisibility(View.GONE);
			defaultImage.setVisibility(View.VISIBLE);
		}
	}

	public void reloadIfShown(){
		// Reloads only while the default image is up, which loadHealthFile and PatientListCallback
		// set when there is no user or no patient; a file already on screen is left alone.
		if(defaultImage.getVisibility() == View.VISIBLE){
			loadHealthFile();
		}
	}

	/**
	 * 显示空状态
	 */
	public void showEmptyView(){
		listView.setVisibility(View.GONE);
		defaultImage.setVisibility(View.VISIBLE);
	}

	@Override
	public void onResume() {
		super.onResume();
		if(MainActivity.getCurrentFragment() instanceof HealthFileFragment){
		}
	}

	/**
	 * Built during construction; the listener only stores the fragment reference, and initViews
	 * attaches it to the header views.
	 */
	private View.OnClickListener clickListener = new HealthFileClickListener(this);

	/**
	 * HealthFileClickListener hands this to LoginLogic, so a login started from the add-course
	 * text goes on to the patient picker.
	 */
	LoginResultListener patientSelectListener = new PatientManageListener(this);

	/**
	 * 加载患者数据
	 */
	final void loadPatientData(){
		// Saving the id makes the next loadHealthFile return to this patient. The two tasks run
		// independently, and either may finish first; only the list task shows a progress dialog.
		// Offset 0 asks for the first page, which replaces the rows because callers set
		// isRefreshing to true beforehand.
		listView.setVisibility(View.VISIBLE);
		defaultImage.setVisibility(View.GONE);
		UserPrefs.getInstance(getActivity()).putString("healthFile_patientId", patient.getId());
		PatientDetailTask task = new PatientDetailTask(patient.getId(), getActivity());
		task.setShowDialog(false);
		task.setListener( new HealthFileBasicCallback(this));
		task.execute();
		CourseDiseaseListTask task1 = new CourseDiseaseListTask(0, patient.getId(), getActivity());
		task1.setShowDialog(true);
		task1.setListener(new HealthFileDCListCallback(this));
		task1.execute();
	}

	void applyDCList(HealthFileDCListBean bean) {
		// Both indicators are stopped, whichever gesture started the request.
		listView.stopLoadMore();
		listView.stopRefresh();
		// A refresh replaces the rows and works out again whether more pages exist: for example,
		// 25 records with a pageSize of 10 turns loading more on, while 10 records turns it off.
		if(isRefreshing){	
			dcList.clear();
			dcList.addAll(bean.getDcList());
			adapter.notifyDataSetChanged();
			records = Integer.valueOf(bean.getRecords());
			page = Integer.valueOf(bean.getPage());
			if(records > pageSize){
				listView.setPullLoadEnable(true);
			}
			else{
				listView.setPullLoadEnable(false);
			}
		}
		else{
			// Load more appends and updates page, which onLoadMore multiplies by 10 for the next
			// offset; records keeps the value from the last refresh.
			dcList.addAll(bean.getDcList());
			adapter.notifyDataSetChanged();
			page = Integer.valueOf(bean.getPage());
		}
	}

	final void bindBasicInfo() {
		Drawable d;
		// When the sex equals the string tested here, the male drawables are used; any other
		// value, null included, gets the female ones.
		if("男".equals(healthFileBasic.getSex())){
			d = getActivity().getResources().getDrawable(R.drawable.icon_male);
			patientIcon.setImageResource(R.drawable.pic_male);
		}
		else{
			d = getActivity().getResources().getDrawable(R.drawable.icon_female);
			patientIcon.setImageResource(R.drawable.pic_female);
		}
		//这一步必须要做,否则不会显示.
		d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight()); 
		patientName.setText(healthFileBasic.getPatientName());
		patientAge.setText(healthFileBasic.getAge());
		patientAge.setCompoundDrawables(d, null, null, null);
		patientDesc.setText(healthFileBasic.getGoodEntityName());
		diagnosisText.setText(healthFileBasic.getDiagnose());
		basicIllnessText.setText(healthFileBasic.getBaseIllness());
		// The switch follows the server's value each time the header is bound.
		doctorAvailable = healthFileBasic.isDoctorAvailableFlag();
		updateSwitchState();
	}

	/**
	 * 医生是否可查看(开关状态)
	 */
	boolean doctorAvailable;

	/**
	 * 更新switch状态
	 */
	final void updateSwitchState() {
		// True draws the green track with the knob aligned to its right edge; false draws the gray
		// track with the knob on the left. In both cases the knob stays level with patientName.
		if(doctorAvailable){
			switchBg.setBackgroundResource(R.drawable.switch_bg_green);
			
			android.widget.RelativeLayout.LayoutParams rl = new android.widget.RelativeLayout.LayoutParams(
					android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT,
					android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
			rl.addRule(RelativeLayout.ALIGN_RIGHT,R.id.switchBg);
			rl.addRule(RelativeLayout.ALIGN_TOP,R.id.patientName);			
			switchBtn.setLayoutParams(rl);
		}else{
			switchBg.setBackgroundResource(R.drawable.switch_bg_gray);
			
			android.widget.RelativeLayout.LayoutParams rl = new android.widget.RelativeLayout.LayoutParams(
					android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT,
					android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
			rl.addRule(RelativeLayout.ALIGN_LEFT,R.id.switchBg);
			rl.addRule(RelativeLayout.ALIGN_TOP,R.id.patientName);			
			switchBtn.setLayoutParams(rl);
		}
	}

	@Override
	public void loadData() {
	}

	/**
	 * Rows are replaced, not appended, and both the header and the list are fetched again for the
	 * new patient.
	 */
	public void selectPatient(PatientBean bean){
		isRefreshing = true;
		patient = bean;
		loadPatientData();
	}

	@Override
	public void clearData() {
	}

	private void loadPatientList() {
		// loadHealthFile calls this only after checking that getCurrentUser() is not null.
		PatientListTask task = new PatientListTask(getActivity(), EconApplication.getInstance().getCurrentUser().getId());
		task.setListener(new PatientListCallback(this));
		task.setShowDialog(false);
		task.execute();
	}

	/**
	 * Each branch acts only on RESULT_OK with non-null data. Diagnosis and basic illness edits are
	 * written straight into the header without a reload. Course add or edit reloads the list from
	 * offset 0 as a refresh, and only when KEY_BOOLEAN is true.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(requestCode == 10001 && resultCode == Activity.RESULT_OK){
			if(data != null){
				basicIllnessText.setText(data.getStringExtra("KEY_STRING"));
			}
		}
		else if(requestCode == 10000 && resultCode == Activity.RESULT_OK){
			if(data != null){
				diagnosisText.setText(data.getStringExtra("KEY_STRING"));
			}
		}
		else if((requestCode == 10002 || requestCode == 10003 ) && 
				resultCode == Activity.RESULT_OK){
			if(data != null){
				if(data.getBooleanExtra("KEY_BOOLEAN", false)){
					isRefreshing = true;
					// Offset 0 fetches just the first page again, so rows added by earlier
					// load-more calls are dropped.
					CourseDiseaseListTask task = new CourseDiseaseListTask(0, patient.getId(), getActivity());
					task.setShowDialog(true);
					task.setListener(new HealthFileDCListReloadCallback(this));
					task.execute();
				}
			}
		}
		else if(requestCode == REQUEST_PATIENT_SELECT && resultCode == Activity.RESULT_OK){
			if(data != null){
				// A missing KEY_PATIENT extra is ignored; otherwise the whole file is reloaded for
				// that patient.
				PatientBean bean = (PatientBean) data.getSerializableExtra("KEY_PATIENT");
				if(bean != null){
					selectPatient(bean);
				}
			}
		}
		else if(REQUEST_PATIENT_DETAIL == requestCode && resultCode == Activity.RESULT_OK){
			if(data != null){
				PatientBean bean = (PatientBean) data.getSerializableExtra("KEY_PATIENT");
				if(bean != null){
					// Only the header's patient fields are redrawn; patient, the list and the
					// switch are left as they were.
					bindPatient(bean);
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * An instance field, unlike REQUEST_PATIENT_SELECT; HealthFileClickListener reads it through
	 * its fragment reference.
	 */
	final int REQUEST_PATIENT_DETAIL = 10005;

	/**
	 * Uses the same drawable choice as bindBasicInfo, but takes its data from a PatientBean, and
	 * the description line shows getDisease() instead of getGoodEntityName().
	 */
	private void bindPatient(PatientBean bean) {
		Drawable d;
		if("男".equals(bean.getSex())){
			d = getActivity().getResources().getDrawable(R.drawable.icon_male);
			patientIcon.setImageResource(R.drawable.pic_male);
		}
		else{
			d = getActivity().getResources().getDrawable(R.drawable.icon_female);
			patientIcon.setImageResource(R.drawable.pic_female);
		}
		//这一步必须要做,否则不会显示.
		d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight()); 
		patientName.setText(bean.getPatientName());
		patientAge.setText(bean.getAge());
		patientAge.setCompoundDrawables(d, null, null, null);
		patientDesc.setText(bean.getDisease());

	}

}
