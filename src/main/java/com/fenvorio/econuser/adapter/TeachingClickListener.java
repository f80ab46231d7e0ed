/*
 * Opens BrowserActivity on a patient-teaching item's URL and sets KEY_FROM_SOURCE to
 * PATIENT_TEACHING. The launch goes through the conversation adapter's activity, and the URL is
 * read from the bean at click time.
 */
package com.fenvorio.econuser.adapter;

import android.content.Intent;
import android.view.View;

import com.fenvorio.econuser.activity.BrowserActivity;
import com.fenvorio.econuser.bean.PatientTeachingBean;

class TeachingClickListener implements View.OnClickListener {
	final ConversationAdapter adapter;
	private final PatientTeachingBean teachingBean;

	TeachingClickListener(ConversationAdapter adapter, PatientTeachingBean bean) {
		this.adapter = adapter;
		teachingBean = bean;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, BrowserActivity.class);
		intent.putExtra("KEY_FROM_SOURCE", "PATIENT_TEACHING");
		intent.putExtra("KEY_URL", teachingBean.getUrl());
		adapter.activity.startActivity(intent);
	}
}
