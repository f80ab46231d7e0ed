/*
 * Drives paging of MyServiceActivity's consultation list: pull-down goes through the activity's
 * reloadFirstPage, and scroll-to-end fetches the next page with PatientChatListTask.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.task.PatientChatListTask;
import com.fenvorio.econuser.view.PulldownListView;

class MyServicePulldownListener implements PulldownListView.PulldownListener {
    final MyServiceActivity activity;
    
    MyServicePulldownListener(MyServiceActivity myServiceActivity){
        this.activity = myServiceActivity;
    }
    
    @Override
    public void onRefresh() {
        activity.reloadFirstPage();
    }

    @Override
    public void onLoadMore() {
        activity.refreshing = false;
        // refreshing is cleared and pageNumber advanced before the task, so a list at page 2
        // requests "3"; the task takes the user id before the page number.
        activity.pageNumber++;
        //服务端获取消息列表
        PatientChatListTask chatListTask = new PatientChatListTask(activity, EconApplication
                .getInstance().getCurrentUser().getId(), String.valueOf(activity.pageNumber));
        chatListTask.setShowDialog(false);

        chatListTask.setListener(new MyServiceLoadMoreCallback(this));
        chatListTask.execute();
    }
}
