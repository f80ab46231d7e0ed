/*
 * Starts QuestionListTask for the current user, with no progress dialog, when
 * MyQuestionnaireActivity's list is pulled down or scrolled to its end.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.task.QuestionListTask;
import com.fenvorio.econuser.view.PulldownListView;

class MyQuestionnairePulldownListener implements PulldownListView.PulldownListener {
    final MyQuestionnaireActivity activity;
    
    MyQuestionnairePulldownListener(MyQuestionnaireActivity myQuestionnaireActivity){
        this.activity = myQuestionnaireActivity;
    }
    @Override
    public void onRefresh() {
        // refreshing and pageNumber are set before the task starts, so they still describe this
        // request when its callback runs unless another pull starts first.
        activity.refreshing = true;
        activity.pageNumber = 0;

        QuestionListTask task = new QuestionListTask(activity, String.valueOf(activity.pageNumber),
                EconApplication.getInstance().getCurrentUser().getId(), activity.listView);

        task.setShowDialog(false);
        task.setListener(new MyQuestionnaireRefreshCallback(this));
        task.execute();
    }

    @Override
    public void onLoadMore() {
        activity.refreshing = false;
        // Incremented before the request: after a refresh sets 0, the first load-more asks for "1"
        // and the next for "2".
        activity.pageNumber++;

        QuestionListTask task = new QuestionListTask(activity, String.valueOf(activity.pageNumber),
                EconApplication.getInstance().getCurrentUser().getId(), activity.listView);

        task.setShowDialog(false);
        task.setListener(new MyQuestionnaireLoadMoreCallback(this));
        task.execute();
    }
}
