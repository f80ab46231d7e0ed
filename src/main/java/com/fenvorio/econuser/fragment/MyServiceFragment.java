/*
 * Shows the user's consultations page by page and opens a chat with a chosen doctor. initViews
 * sets up the list and listeners, then loadConsults runs a PatientChatListTask for the current
 * pageIndex. showConsults replaces or appends results according to refreshing, and turns load-more
 * on only while total exceeds pageIndex. reloadFirstPage goes back to page 1 in replace mode
 * without a progress dialog. startSelectDoctor and onActivityResult lead from a picked doctor to
 * EconConversationActivity.
 */
package com.fenvorio.econuser.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.R;
import com.fenvorio.econuser.activity.EconConversationActivity;
import com.fenvorio.econuser.activity.SelectDoctorActivity;
import com.fenvorio.econuser.adapter.ConsultAdapter;
import com.fenvorio.econuser.bean.ConsultBean;
import com.fenvorio.econuser.bean.DoctorBean;
import com.fenvorio.econuser.bean.ImgTextConsultListResultBean;
import com.fenvorio.econuser.task.PatientChatListTask;
import com.fenvorio.econuser.view.PulldownListView;

import java.util.ArrayList;
import java.util.List;

public class MyServiceFragment extends  BaseFragment
		  {
	private PulldownListView listView;
	List<ConsultBean> consults;
	private ImageView emptyImage;
	
	private ConsultAdapter adapter;
	ConsultBean selectedConsult;
	/**
	 * Pages here start at 1, and reloadFirstPage resets the page to 1.
	 */
	int pageIndex = 1;
	/**
	 * True means the next showConsults call replaces the list, and false means it appends.
	 */
	boolean refreshing = true;
	
	private static final int REQUEST_SELECT_DOCTOR = 60001;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_myservice, container, false);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	protected void initViews() {
		emptyImage = (ImageView)getActivity().findViewById(R.id.no_service_resultId);
		listView = (PulldownListView) getActivity().findViewById(R.id.imgTextConsultListView);
		// Load-more stays off until showConsults sees a total larger than pageIndex.
		listView.setPullLoadEnable(false);
		listView.setEmptyView(emptyImage);
		initListeners();
		
		consults = new ArrayList<ConsultBean>();
		adapter = new ConsultAdapter(consults, getActivity(), listView);
		listView.setAdapter(adapter);
		loadConsults();
	}
	
	/**
	 * Requests the current pageIndex without resetting pageIndex or refreshing, so the result is
	 * merged according to whatever mode is set. No request is made when no user is signed in.
	 */
	public void loadConsults() {
		if (EconApplication.getInstance().getCurrentUser() == null) {
			return;
		}
		PatientChatListTask task = new PatientChatListTask(getActivity(),
				EconApplication.getInstance().getCurrentUser().getId(), pageIndex+"");
		task.setListener(new ImgTextConsultCallback(this));
		task.execute();
	}
	
	//事件
	private void initListeners() {
		listView.setPulldownListViewListener(new ConsultPulldownListener(this));
		listView.setOnItemClickListener(new ConsultItemClickListener(this));
	}

	public void reloadFirstPage() {
		if (EconApplication.getInstance().getCurrentUser() == null) {
			return;
		}
		refreshing = true;
		pageIndex = 1;
		PatientChatListTask task = new PatientChatListTask(getActivity(),
				EconApplication.getInstance().getCurrentUser().getId(), pageIndex+"");
		// No progress dialog for this reload, unlike loadConsults, which keeps the task's default.
		task.setShowDialog(false);
		task.setListener(new ConsultRefreshCallback(this));
		task.execute();
	}
	
	/**
	 * A null result changes nothing. For example, with total "3" and pageIndex 1 load-more is
	 * enabled, with total "3" and pageIndex 3 it is disabled, and an empty total disables it.
	 */
	void showConsults(ImgTextConsultListResultBean consultList) {
		if (consultList != null) {
			if (refreshing) {
				consults.clear();
				consults.addAll(consultList.getConsultList());
				adapter.notifyDataSetChanged();
			} else {
				consults.addAll(consultList.getConsultList());
				adapter.notifyDataSetChanged();
			}

			String total = consultList.getTotal();
			if (TextUtils.isEmpty(total)) {
				listView.setPullLoadEnable(false);
			} else {
				// total must be numeric text when it is not empty.
				int t = Integer.valueOf(total);
				if (t > pageIndex) {
					listView.setPullLoadEnable(true);
				} else {
					listView.setPullLoadEnable(false);
				}
			}
		}
	}

	final void stopRefreshing() {
		listView.stopRefresh();
		listView.stopLoadMore();
	}
	
	/**
	 * Same as reloadFirstPage, including the early return when no user is signed in.
	 */
	public void refresh() {
		reloadFirstPage();
	}
	
	public void startSelectDoctor() {
		Intent toDoctor = new Intent(getActivity(), SelectDoctorActivity.class);
		// The result comes back through onActivityResult(int, int, Intent) under REQUEST_SELECT_DOCTOR.
		startActivityForResult(toDoctor, REQUEST_SELECT_DOCTOR);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(requestCode == REQUEST_SELECT_DOCTOR) {
			if(resultCode == Activity.RESULT_OK && data != null) {
				// The chosen doctor carries the chat id, the patient's id and name, and the
				// doctor's id, name and image URL, all of which are copied into the conversation
				// intent.
				DoctorBean db = (DoctorBean)data.getSerializableExtra("KEY_DOCTOR");
				if(db != null) {
					Intent intent = new Intent(getActivity(), EconConversationActivity.class);
					intent.putExtra("KEY_CONSULT_ID", db.getChatId());
					intent.putExtra("KEY_PATIENT_ID", db.getPatientId());
					intent.putExtra("KEY_PATIENT_NAME", db.getPatientName());
					intent.putExtra("KEY_DOCTOR_ID", db.getId());
					intent.putExtra("KEY_DOCTOR_NAME", db.getDoctorName());
					intent.putExtra("KEY_DOCTOR_IMG", db.getDoctorImageUrl());
					startActivity(intent);
				}
			}
		}
	}

	/**
	 * Empties the list in place and refreshes the adapter.
	 */
	public void clearConsults() {
		consults.clear();
		adapter.notifyDataSetChanged();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void loadData() {
		
	}

	@Override
	public void clearData() {
		
	}
}
