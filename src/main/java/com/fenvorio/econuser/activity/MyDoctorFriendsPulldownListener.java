/*
 * Starts RelatedDoctorsTask for the current user when MyDoctorFriends is pulled down or scrolled
 * to its end, passing the page as a string and routing the result to the refresh or load-more
 * callback.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.task.RelatedDoctorsTask;
import com.fenvorio.econuser.view.PulldownListView;

class MyDoctorFriendsPulldownListener implements PulldownListView.PulldownListener {
    final MyDoctorFriends activity;
    
    MyDoctorFriendsPulldownListener(MyDoctorFriends myDoctorFriends){
        this.activity = myDoctorFriends;
    }
    
    @Override
    public void onRefresh() {

        // Refresh always requests page "0" and leaves activity.page as it is.
        RelatedDoctorsTask task = new RelatedDoctorsTask(activity, "0",
                EconApplication.getInstance().getCurrentUser().getId(), activity.doctorListView);

        task.setShowDialog(true);
        task.setListener(new MyDoctorFriendsRefreshCallback(this));
        task.execute();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request, so from page 0 the first load-more asks for "1"
        // and the next for "2".
        activity.page++;

        RelatedDoctorsTask relatedDoctorsTask = new RelatedDoctorsTask(activity,
                String.valueOf(activity.page), EconApplication.getInstance().getCurrentUser().getId(),
                activity.doctorListView);

        relatedDoctorsTask.setShowDialog(true);
        relatedDoctorsTask.setListener(new MyDoctorFriendsLoadMoreCallback(this));
        relatedDoctorsTask.execute();
        relatedDoctorsTask.setShowDialog(false);
    }

}
