/*
 * Handles clicks on the doctor browsing screen: back finishes the screen and search opens
 * SearchDoctorActivity with the patient. Each of the three filter tabs sets filterType, flips
 * pendingRefresh and shows an up arrow on the tab. It then loads department and filter items from
 * a table and column pair and opens the filter popup under the tab.
 */
package com.fenvorio.econuser.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.fenvorio.econuser.R;

/**
 * 按钮点击事件响应类
 */
class DepartmentsDoctorsClickListener implements View.OnClickListener {

    private final DepartmentsDoctorsActivity activity;

    DepartmentsDoctorsClickListener(DepartmentsDoctorsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v == activity.backButton) {
            activity.finish();
        } else if (v == activity.searchButton) {
            // Search is skipped when no patient is set, since the patient is the only extra sent.
            if (activity.patient != null) {
                // 进入搜索
                Intent intent = new Intent(activity,
                        SearchDoctorActivity.class);
                intent.putExtra("KEY_PATIENT",
                        activity.patient);
                activity.startActivity(intent);
            }
        } else if (v == activity.allHospitalsView) { // 所有医院

            // filterType 1, 2 and 3 mark the hospital, disease and service tab in turn.
            activity.filterType = 1;

            Drawable drawable = activity.getResources().getDrawable(R.drawable.expand_up);

            // pendingRefresh is toggled rather than set, so two tab clicks in a row return it to
            // its earlier value.
            activity.pendingRefresh = !activity.pendingRefresh;

            // setCompoundDrawables draws nothing without bounds, so the bounds are first sized to
            // the drawable's minimum width and height.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            activity.allHospitalsView.setCompoundDrawables(null, null, drawable,
                    null);

            // Items come from the hospital table's area name column, and the filter list is
            // narrowed by selectedDepartmentName.
            activity.loadDepartments("hospital_table",
                    "hosptial_aeraname", "_id");
            activity.loadFilterItems("hospital_table",
                    "hosptial_aeraname", activity.selectedDepartmentName);

            activity.showFilterPopup(v);
        } else if (v == activity.allDiseaseView) { // 所有病种

            activity.filterType = 2;

            Drawable drawable = activity.getResources().getDrawable(R.drawable.expand_up);

            activity.pendingRefresh = !activity.pendingRefresh;

            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            activity.allDiseaseView.setCompoundDrawables(null, null, drawable,
                    null);

            activity.loadDepartments("entity_table",
                    "entity_type_name", "_id");
            activity.loadFilterItems("entity_table",
                    "entity_type_name", activity.selectedDepartmentName);

            activity.showFilterPopup(v);
        } else if (v == activity.allServiceView) { // 所有服务

            activity.filterType = 3;

            Drawable drawable = activity.getResources().getDrawable(R.drawable.expand_up);

            activity.pendingRefresh = !activity.pendingRefresh;

            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            activity.allServiceView.setCompoundDrawables(null, null, drawable,
                    null);

            // The service tab passes null for the table, the column and the selection.
            activity.loadDepartments(null, null, null);
            activity.loadFilterItems(null, null, null);

            activity.showFilterPopup(v);
        }
    }

}
