package com.fenvorio.econuser.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class AppLauncherClickListener implements View.OnClickListener {

	final AppLauncherActivity activity;
	
	AppLauncherClickListener(AppLauncherActivity a) {
		activity = a;
	}
	
	@Override
	public void onClick(View v) {
		if (v == activity.cancelButton) {
			activity.finish();
		} else if (v == activity.okButton) {
			 // The details page is keyed by the running package name, so the link always points at
			 // the package the app was built as.
			 Uri uri=Uri.parse("market://details?id="+ activity.getPackageName()); 
			 Intent intent=new Intent(Intent.ACTION_VIEW,uri); 

			 try {
				 activity.startActivity(intent); 
			 } catch (ActivityNotFoundException e) { // markets not present on device
				 activity.showToast(activity, "Couldn't launch the market !", Toast.LENGTH_SHORT);
			 }
		}
	}

}
