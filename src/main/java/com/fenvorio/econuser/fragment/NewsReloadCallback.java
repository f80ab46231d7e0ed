package com.fenvorio.econuser.fragment;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.NewsInfoListResultBean;
import com.fenvorio.econuser.callback.ResultCallback;

/**
 * Pull-down reload result. Like the staleness callback, it resets the category timestamp, so a
 * manual pull also defers the automatic fetch.
 */
class NewsReloadCallback implements ResultCallback
{
    final NewsFragment owner;
    
    NewsReloadCallback( final NewsFragment owner )
    {
        this.owner = owner;
    }

    @Override
    public void onResult( BaseBean result )
    {
        owner.handleNewsResult( (NewsInfoListResultBean) result );
        owner.finishLoading();

        EconApplication.getInstance().getTimestamps()
                .put( owner.newsType.getId(), System.currentTimeMillis() );
    }    
}
