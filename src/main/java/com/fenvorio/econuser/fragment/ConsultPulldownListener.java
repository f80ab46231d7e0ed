package com.fenvorio.econuser.fragment;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.task.PatientChatListTask;
import com.fenvorio.econuser.view.PulldownListView;

/**
 * Pull-down handling for the consult list of a MyServiceFragment.
 */
class ConsultPulldownListener implements PulldownListView.PulldownListener {
    final MyServiceFragment fragment;

    ConsultPulldownListener(MyServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.reloadFirstPage();
    }

    @Override
    public void onLoadMore() {
        fragment.refreshing = false;
        // pageIndex advances before the request, so the task asks for the next page. This needs a
        // logged-in user, because getCurrentUser() is dereferenced.
        fragment.pageIndex += 1;
        PatientChatListTask task = new PatientChatListTask(fragment.getActivity(), EconApplication.getInstance().getCurrentUser().getId(), String.valueOf(fragment.pageIndex));
        task.setShowDialog(false);
        task.setListener(new ConsultLoadMoreCallback(this));
        task.execute();
    }
}
