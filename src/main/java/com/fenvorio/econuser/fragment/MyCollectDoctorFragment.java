/*
 * Lists the doctors saved in the local doctor_table and lets the user delete one. initViews builds
 * the list, its adapter and one reusable confirmation dialog and loads the table, and onResume
 * reloads it. A delete runs from the context menu to showDeleteDialog, which stores
 * selectedDoctor, then to OK in DoctorDialogClickListener and deleteDoctor, which deletes by
 * doctor_id and reloads. The doctors list, the list view, the dialog and its buttons are
 * package-visible for the listener classes.
 */
package com.fenvorio.econuser.fragment;

import android.app.Dialog;
import android.database.Cursor;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.R;
import com.fenvorio.econuser.adapter.DoctorAdapter;
import com.fenvorio.econuser.bean.DoctorBean;
import com.fenvorio.econuser.database.DoctorDao;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.util.EconLog;
import com.fenvorio.econuser.view.PulldownListView;

import java.util.ArrayList;
import java.util.List;

public class MyCollectDoctorFragment extends BaseFragment {
	PulldownListView listView;
	/**
	 * Backing list for the adapter. It is cleared and refilled in place, so the adapter always
	 * reads this same object.
	 */
	List<DoctorBean> doctors;
	private DoctorAdapter adapter;
	private ImageView emptyImage;

	Dialog deleteDialog;
	private View dialogView;
	private TextView dialogTitleView;
	private TextView dialogContentView;

	Button okButton;
	Button cancelButton;

	/**
	 * Chosen in showDeleteDialog and consumed by deleteDoctor.
	 */
	private DoctorBean selectedDoctor;

	private View.OnClickListener dialogClickListener = new DoctorDialogClickListener(this);

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_mycollectdoctor, null);
	}

	@Override
	protected void initViews() {
		// Found through the activity, so the fragment's layout must already be attached to it.
		listView = (PulldownListView) getActivity().findViewById(R.id.collectDoctorPlvId);
		emptyImage = (ImageView) getActivity().findViewById(R.id.no_research_resultId);
		listView.setPullLoadEnable(false);
		// Registered early so a long press on any row opens the delete context menu.
		registerForContextMenu((View) listView);

		// 对话框
		dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_alert, null);
		dialogTitleView = (TextView) dialogView.findViewById(R.id.dialogTitle);
		dialogContentView = (TextView) dialogView.findViewById(R.id.dialogContent);

		okButton = (Button) dialogView.findViewById(R.id.dialogOk);
		cancelButton = (Button) dialogView.findViewById(R.id.dialogCancel);
		// One dialog is reused for every delete. Only selectedDoctor changes between uses.
		deleteDialog = DialogFactory.createCenteredDialog(getActivity(), dialogView, R.style.zoomStyle);

		dialogTitleView.setText(getString(R.string.dialogTitleStr));
		dialogContentView.setText(getString(R.string.delCollectDoctorCompStr));

		cancelButton.setOnClickListener(dialogClickListener);
		okButton.setOnClickListener(dialogClickListener);

		// Must exist before loadDoctors, which appends to doctors and notifies the adapter.
		doctors = new ArrayList<DoctorBean>();
		adapter = new DoctorAdapter(doctors, getActivity(), listView);
		listView.setAdapter(adapter);
		loadDoctors();

		// 事件
		listView.setPulldownListViewListener(new DoctorRefreshListener(this));
		listView.setOnItemClickListener(new DoctorItemClickListener(this));
        // Turns off focus on the list view itself. Row clicks still reach DoctorItemClickListener.
        listView.setFocusable(false);
	}

	private void loadDoctors() {
		if (doctors != null) {
			doctors.clear();
		}
		Cursor c = EconApplication.getInstance().getResourceManager()
				.query("doctor_table", null, null, null, null, null, null);
		List<DoctorBean> array = DoctorDao.toDoctorList(c);
		if (array != null) {
			doctors.addAll(array);
			adapter.notifyDataSetChanged();
		}
		if (c != null) {
			c.close();
		}

		// Runs after the reload so the empty image reflects the new count.
		updateEmptyView();
	}
	
	@Override
	public void onStop() {
		super.onStop();
		// Re-evaluates the empty image when the fragment stops, using the current list size.
		updateEmptyView();
	}

	/**
	 * Shows the empty image at zero doctors and hides it for one or more. The size is logged
	 * first.
	 */
	public void updateEmptyView() {
		EconLog.logDebug("-->doctot", doctors.size()+"");
		if (doctors.size() == 0) {
			emptyImage.setVisibility(View.VISIBLE);
		} else {
			emptyImage.setVisibility(View.GONE);
		}
	}

	@Override
	public void loadData() {

	}

	@Override
	public void clearData() {

	}

	/**
	 * Ends both refresh animations and sets the refresh-time label to a fixed text.
	 */
	public void onRefreshComplete(PulldownListView listViewd) {
		listViewd.stopRefresh();
		listViewd.stopLoadMore();
		listViewd.setRefreshTime("刚刚");
	}

	@Override
	public void onResume() {
		super.onResume();
		loadDoctors();
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		MenuInflater menuInflater = getActivity().getMenuInflater();

		menuInflater.inflate(R.menu.contextmenu, menu);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// The menu belongs to the list view, so the info is an adapter one carrying the pressed
		// position.
		AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		switch (item.getItemId()) {
		case R.id.deleteSingle:
			showDeleteDialog(menuInfo);
			break;
		default:
			break;
		}
		return super.onContextItemSelected(item);
	}

	public void showDeleteDialog(AdapterView.AdapterContextMenuInfo menuInfo) {
		int position = menuInfo.position;
		// Positions run one ahead of indices: position 1 selects doctors.get(0).
		selectedDoctor = doctors.get(position - 1);
		deleteDialog.show();
	}

	/**
	 * Deletes the doctor_table rows whose doctor_id matches the selected doctor, closes the dialog
	 * and reloads so the list mirrors the table.
	 */
	public void deleteDoctor() {
		EconApplication.getInstance().getResourceManager()
				.delete("doctor_table", "doctor_id=?", new String[] { String.valueOf(selectedDoctor.getId()) });
		deleteDialog.dismiss();
		loadDoctors();
	}
}
