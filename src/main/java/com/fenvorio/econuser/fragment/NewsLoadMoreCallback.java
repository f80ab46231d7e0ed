package com.fenvorio.econuser.fragment;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.NewsInfoListResultBean;
import com.fenvorio.econuser.callback.ResultCallback;

/**
 * Appends a loaded page, then stops both pull indicators. It leaves the category timestamp
 * untouched, so load-more does not delay the staleness fetch.
 */
class NewsLoadMoreCallback implements ResultCallback
{
    final NewsPulldownListener owner;

    NewsLoadMoreCallback(final NewsPulldownListener owner)
    {
        this.owner = owner;
    }

    @Override
    public void onResult( final BaseBean result )
    {
        owner.owner.handleNewsResult( (NewsInfoListResultBean) result );
        owner.owner.finishLoading();
    }
}
