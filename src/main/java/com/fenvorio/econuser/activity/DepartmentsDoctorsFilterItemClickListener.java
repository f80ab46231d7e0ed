/*
 * Handles a click in the filter list. It marks the row selected and stores its name, then uses the
 * activity's filterType to decide whether the item's id becomes the sort, service or disease
 * filter and which tab label shows the name. It then runs a DoctorSearchTask from page 0 with the
 * full set of activity filters. The task gets one of three callbacks, each of which refills the
 * doctor list and stops refreshing. Finally the popup is closed.
 */
package com.fenvorio.econuser.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fenvorio.econuser.bean.NewsTypeBean;
import com.fenvorio.econuser.task.DoctorSearchTask;

class DepartmentsDoctorsFilterItemClickListener implements AdapterView.OnItemClickListener {
    final DepartmentsDoctorsActivity activity;

    DepartmentsDoctorsFilterItemClickListener(DepartmentsDoctorsActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DoctorSearchTask doctorListTask;
        // Setting the selected position and notifying the adapter redraws the list so the clicked
        // row appears selected.
        this.activity.hospitalAdapter.setSelectedPosition(position);
        this.activity.hospitalAdapter.notifyDataSetChanged();
        NewsTypeBean departmentBean = (NewsTypeBean) this.activity.hospitalList.get(position);
        this.activity.selectedDepartmentName = departmentBean.getName();
        // Each branch resets pageIndex to 0 and overwrites only its own filter. For example, a
        // click in type 2 stores the item id in serviceId, while sortId and diseaseId keep their
        // earlier values.
        if (this.activity.filterType == 1) {
            this.activity.pageIndex = 0;
            this.activity.sortId = departmentBean.getId();
            this.activity.allHospitalsView.setText(this.activity.selectedDepartmentName);
            // The task receives every filter field, so choices made earlier in the other tabs
            // still narrow this search.
            doctorListTask = new DoctorSearchTask(this.activity, this.activity.sortId,this.activity.filterKeyword, String.valueOf(this.activity.pageIndex), this.activity.serviceId, this.activity.diseaseId, this.activity.areaId, this.activity.departmentId, this.activity.doctorListView, this.activity.orderField, this.activity.patient.getId());
            doctorListTask.setShowDialog(true);
            doctorListTask.setListener(new DepartmentsDoctorsAreaFilterCallback(this));
        } else if (this.activity.filterType == 2) {
            this.activity.pageIndex = 0;
            this.activity.serviceId = departmentBean.getId();
            this.activity.allDiseaseView.setText(this.activity.selectedDepartmentName);
            doctorListTask = new DoctorSearchTask(this.activity, this.activity.sortId, this.activity.filterKeyword,String.valueOf(this.activity.pageIndex), this.activity.serviceId,this.activity.diseaseId, this.activity.areaId, this.activity.departmentId, this.activity.doctorListView, this.activity.orderField, this.activity.patient.getId());
            doctorListTask.setShowDialog(true);
            doctorListTask.setListener(new DepartmentsDoctorsTypeFilterCallback(this));
        } else if(this.activity.filterType == 3){
            String departmentName = departmentBean.getName();

            this.activity.allServiceView.setText(departmentName);
            this.activity.pageIndex = 0;
            this.activity.diseaseId = departmentBean.getId();
            doctorListTask = new DoctorSearchTask(this.activity, this.activity.sortId, this.activity.filterKeyword,String.valueOf(this.activity.pageIndex), this.activity.serviceId, this.activity.diseaseId, this.activity.areaId,this.activity.departmentId, this.activity.doctorListView, this.activity.orderField, this.activity.patient.getId());
            doctorListTask.setShowDialog(true);
            doctorListTask.setListener(new DepartmentsDoctorsDepartmentFilterCallback(this));
        } else {
            doctorListTask = null;
        }
        // The popup is dismissed only after the task has been started.
        doctorListTask.execute(new Void[0]);
        this.activity.filterPopup.dismiss();
    }
}
