/*
 * Handles the disease picker's title bar: the left view closes it, and the right view returns the
 * checked diseases as comma-joined names and ids.
 */
package com.fenvorio.econuser.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fenvorio.econuser.bean.DiseaseBean;

class DiseaseListConfirmClickListener implements View.OnClickListener {

	final DiseaseListActivity activity;

	DiseaseListConfirmClickListener(DiseaseListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (view == activity.titleBarLeft) {
			activity.finish();
		} else if (view == activity.titleBarRight) {
			String idStr = "";
			String nameStr = "";
			if (activity.allDiseases != null && activity.allDiseases.size() > 0) {
				// Walks allDiseases rather than the shown diseaseList, so checks made under any
				// department are gathered. With A (id 3) and B (id 7) checked, this gives "A,B"
				// and "3,7" once the trailing comma is cut.
				for (DiseaseBean disease : activity.allDiseases) {
					if (disease.isChecked()) {
						nameStr += disease.getDiseaseName() + ",";
						idStr += disease.getId() + ",";
					}
				}
				if (nameStr.contains(",")) {
					nameStr = nameStr.substring(0, nameStr.length() - 1);
				}
				if (idStr.contains(",")) {
					idStr = idStr.substring(0, idStr.length() - 1);
				}
			}
			// With nothing checked, both strings stay empty and RESULT_OK is still returned.
			Intent intent = new Intent();
			intent.putExtra("KEY_ID", idStr);
			intent.putExtra("KEY_STRING", nameStr);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}
	}

}
