/*
 * Pull-down listener for the disease list. A refresh only stops the list's refresh indicator, and
 * the load-more method has an empty body.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.view.PulldownListView;

class AllDieseaseRefreshListener implements PulldownListView.PulldownListener {
    final AllDieseaseActivity activity;

    AllDieseaseRefreshListener(AllDieseaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onRefresh() {
        this.activity.heartDiseaseListView.stopRefresh();
    }
}
