package com.fenvorio.econuser.fragment;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.task.DoctorListTask;
import com.fenvorio.econuser.view.PulldownListView;

/**
 * Pull handler for the doctor list. Both actions query with the owner's current region, hospital,
 * department, title and sort filters.
 */
class DoctorPulldownListener implements PulldownListView.PulldownListener
{
    final MyDoctorFragment owner;

    DoctorPulldownListener( final MyDoctorFragment owner )
    {
        this.owner = owner;
    }

    @Override
    public void onRefresh()
    {
        // Refresh restarts paging at page 0. The refreshing flag is set before the task is built,
        // so it is in place when the result arrives.
        owner.refreshing = true;
        owner.pageIndex = 0;
        
        // Requires a signed-in user, because getCurrentUser() is dereferenced directly.
        final DoctorListTask task = new DoctorListTask( owner.getActivity(), owner.regionCode, "", owner.pageIndex
                + "", owner.hospitalCode, owner.departmentCode, owner.titleCode, owner.sortOrder, owner.listView, "",
                EconApplication.getInstance().getCurrentUser().getId() );
        task.setShowDialog(false);
        task.setListener(new DoctorRefreshCallback(this));
        task.execute();
    }

    @Override
    public void onLoadMore()
    {
        owner.refreshing = false;
        // Load more advances to the next page, e.g. 0 to 1, before the request is built from it.
        owner.pageIndex += 1;
        
        final DoctorListTask task = new DoctorListTask( owner.getActivity(), owner.regionCode, "", owner.pageIndex
                + "", owner.hospitalCode, owner.departmentCode, owner.titleCode, owner.sortOrder, owner.listView, "",
                EconApplication.getInstance().getCurrentUser().getId() );
        task.setShowDialog(false);
        task.setListener(new DoctorLoadMoreCallback(this));
        task.execute();
    }

}
