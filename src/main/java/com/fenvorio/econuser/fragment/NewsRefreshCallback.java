package com.fenvorio.econuser.fragment;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.NewsInfoListResultBean;
import com.fenvorio.econuser.callback.ResultCallback;

/**
 * Result of a fetch started by the staleness check. It records the fetch time so refreshIfStale
 * waits another interval.
 */
class NewsRefreshCallback implements ResultCallback
{
    final NewsFragment owner;

    NewsRefreshCallback( final NewsFragment owner )
    {
        this.owner = owner;
    }

    @Override
    public void onResult( final BaseBean result )
    {
        owner.handleNewsResult( (NewsInfoListResultBean) result );
        owner.finishLoading();

        // Stored after handling, so the next check counts from this response rather than from the
        // request.
        EconApplication.getInstance().getTimestamps()
                .put( owner.newsType.getId(), System.currentTimeMillis() );
    }
}
