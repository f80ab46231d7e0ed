/*
 * Dispatches taps on the fragment's header views, telling them apart by comparing the clicked view
 * with its fields. Each editor or detail screen opens with a request code that the fragment's
 * onActivityResult(int, int, Intent) matches. Nothing happens while no patient is set, except for
 * adding a course, which first routes to login or patient selection. The switch sends the toggled
 * flag to the server instead of opening a screen.
 */
package com.fenvorio.econuser.fragment;

import android.content.Intent;
import android.view.View;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.activity.DiseaseCourseAddActivity;
import com.fenvorio.econuser.activity.HealthFileBasicEditActivity;
import com.fenvorio.econuser.activity.LoginActivity;
import com.fenvorio.econuser.activity.PatientDetailsActivity;
import com.fenvorio.econuser.activity.PatientManageActivity;
import com.fenvorio.econuser.parser.LoginLogic;
import com.fenvorio.econuser.task.UpdateHealthFileTask;

class HealthFileClickListener implements View.OnClickListener{
	
	final HealthFileFragment fragment;
	
	HealthFileClickListener(HealthFileFragment d){
		fragment = d;
	}
	@Override
	public void onClick(View v) {
		if(v == fragment.addDiseaseCourseText){
			if(fragment.patient != null){
				Intent intent = new Intent(fragment.getActivity(), DiseaseCourseAddActivity.class);
				intent.putExtra("KEY_ID", fragment.patient.getId());
				fragment.startActivityForResult(intent, 10002);
				
			}
			else{
				// Not logged in: patientSelectListener is registered with LoginLogic, so a
				// successful login goes on to the patient picker through PatientManageListener.
				if(!EconApplication.loggedIn){
					LoginLogic.getInstance().setLoginCallback(fragment.patientSelectListener);
					Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
					fragment.startActivity(intent);
				}
				else{
					// Logged in but no patient yet: the picker opens in result mode, and the
					// chosen patient comes back under REQUEST_PATIENT_SELECT.
					Intent intent = new Intent(fragment.getActivity(), PatientManageActivity.class);
					intent.putExtra("KEY_IS_FORRESULT", true);
					fragment.startActivityForResult(intent , HealthFileFragment.REQUEST_PATIENT_SELECT);
				}
			}
		}
		else if(v == fragment.diagnosisText){
			if(fragment.patient != null){
				Intent intent = new Intent(fragment.getActivity(), HealthFileBasicEditActivity.class);
				// The same editor serves diagnosis and basic illness, with KEY_INTEGER 1 here and
				// 2 below; the request code, 10000 or 10001, decides which header text
				// onActivityResult updates.
				intent.putExtra("KEY_INTEGER", 1);
				intent.putExtra("KEY_ID", fragment.patient.getId());
				// The current text goes in as the starting value, and onActivityResult(int, int, Intent) reads
				// the edited text back from KEY_STRING.
				intent.putExtra("KEY_STRING", fragment.diagnosisText.getText());
				fragment.startActivityForResult(intent, 10000);
			}
		}
		else if(v == fragment.basicIllnessText){
			if(fragment.patient != null){
				Intent intent = new Intent(fragment.getActivity(), HealthFileBasicEditActivity.class);
				intent.putExtra("KEY_INTEGER", 2);
				intent.putExtra("KEY_STRING", fragment.basicIllnessText.getText());
				intent.putExtra("KEY_ID", fragment.patient.getId());
				fragment.startActivityForResult(intent, 10001);
			}
		}
		else if(v == fragment.switchBtn && fragment.patient != null){
			// The flag is flipped before the request, and only that value is sent, with empty
			// strings for the other two fields; for this tap the switch graphic is redrawn by
			// SwitchResultCallback when the server reports success.
			fragment.doctorAvailable = ! fragment.doctorAvailable;
			UpdateHealthFileTask task = new UpdateHealthFileTask(fragment.patient.getId() , "", "" , String.valueOf( fragment.doctorAvailable ), fragment.getActivity());
			task.setShowDialog(true);
			task.setListener(  new SwitchResultCallback(this));
			task.execute();
		}
		else if(v == fragment.patientDataLayout){
			if(fragment.patient != null){
				Intent intent = new Intent(fragment.getActivity(), PatientDetailsActivity.class);
				intent.putExtra("KEY_PATIENT", fragment.patient);
				// The returned patient goes to bindPatient.
				fragment.startActivityForResult(intent, fragment.REQUEST_PATIENT_DETAIL);
			}
		}
	}
	
}
