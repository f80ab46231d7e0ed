/*
 * Handles a click in the activity's department list. It marks the row selected, stores its name,
 * and asks the activity to load the next level of filter items for the current filterType.
 */
package com.fenvorio.econuser.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fenvorio.econuser.bean.NewsTypeBean;

class DepartmentsDoctorsTypeSelectListener implements AdapterView.OnItemClickListener {
    final DepartmentsDoctorsActivity activity;

    DepartmentsDoctorsTypeSelectListener(DepartmentsDoctorsActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.activity.departmentAdapter.setSelectedPosition(position);
        this.activity.departmentAdapter.notifyDataSetChanged();
        NewsTypeBean departmentBean = (NewsTypeBean) this.activity.departmentList.get(position);
        this.activity.selectedDepartmentName = departmentBean.getName();
        // For type 1 the item's name, not its id, becomes areaId, and loadFilterItems gets
        // hospital_table, the hosptial_aeraname column and that name. Type 2 stores the name in
        // departmentId and uses entity_table with entity_type_name. Type 3 passes null for all
        // three arguments.
        if (this.activity.filterType == 1) {
            this.activity.areaId = departmentBean.getName();
            this.activity.loadFilterItems("hospital_table", "hosptial_aeraname", this.activity.selectedDepartmentName);
        } else if (this.activity.filterType == 2) {
            this.activity.departmentId = departmentBean.getName();
            this.activity.loadFilterItems("entity_table", "entity_type_name", this.activity.selectedDepartmentName);
        } else if (this.activity.filterType == 3) {
            this.activity.loadFilterItems(null,null,null);
        }
    }
}
