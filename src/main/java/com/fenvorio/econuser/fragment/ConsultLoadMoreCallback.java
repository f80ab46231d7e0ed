/*
 * Receives the load-more result that ConsultPulldownListener requests and passes it to that
 * listener's fragment, which shows the consults and then stops refreshing.
 */
package com.fenvorio.econuser.fragment;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.ImgTextConsultListResultBean;
import com.fenvorio.econuser.callback.ResultCallback;

class ConsultLoadMoreCallback implements ResultCallback {
    final ConsultPulldownListener parent;

    ConsultLoadMoreCallback(ConsultPulldownListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(BaseBean data) {
        // The cast expects the task to deliver an ImgTextConsultListResultBean.
        ImgTextConsultListResultBean result = (ImgTextConsultListResultBean) data;
        parent.fragment.showConsults(result);
        parent.fragment.stopRefreshing();
    }
}
