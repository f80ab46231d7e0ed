/*
 * Issues a DoctorSearchTask without a dialog, using the screen's current sort, keyword, service,
 * disease, area, department and order settings. Refresh sets isRefresh and restarts at page 0 with
 * DepartmentsDoctorsLoadCallback. Load more clears isRefresh, advances pageIndex and uses
 * DepartmentsDoctorsReloadCallback.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.task.DoctorSearchTask;
import com.fenvorio.econuser.view.PulldownListView;

/**
 * 下拉刷新状态变化的实现
 */
class DepartmentsDoctorsPulldownListener implements PulldownListView.PulldownListener {

    final DepartmentsDoctorsActivity activity;

    DepartmentsDoctorsPulldownListener(
            DepartmentsDoctorsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.isRefresh = true;
        activity.pageIndex = 0;

        // activity.patient must be non-null here, since its id is read while the task is built.
        DoctorSearchTask task = new DoctorSearchTask(activity, activity.sortId,
                activity.filterKeyword, activity.pageIndex + "",
                activity.serviceId, activity.diseaseId, activity.areaId,
                activity.departmentId, activity.doctorListView,
                activity.orderField, activity.patient.getId());
        task.setShowDialog(false);
        task.setListener(new DepartmentsDoctorsLoadCallback(this));
        task.execute(new Void[]{});
    }

    @Override
    public void onLoadMore() {
        activity.isRefresh = false;

        // The page is advanced before the request, so page 2 becomes 3.
        activity.pageIndex++;

        DoctorSearchTask task = new DoctorSearchTask(activity, activity.sortId,
                activity.filterKeyword, activity.pageIndex + "",
                activity.serviceId, activity.diseaseId, activity.areaId,
                activity.departmentId, activity.doctorListView,
                activity.orderField, activity.patient.getId());
        task.setShowDialog(false);
        task.setListener(new DepartmentsDoctorsReloadCallback(this));
        task.execute(new Void[]{});
    }

}
