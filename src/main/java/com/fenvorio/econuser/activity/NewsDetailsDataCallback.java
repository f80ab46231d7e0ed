/*
 * Receives loaded news details, binds them to the screen through bindNews, then stores the bean in
 * the activity's news field, which the collect button reads later.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.NewsBean;
import com.fenvorio.econuser.callback.ResultCallback;

class NewsDetailsDataCallback implements ResultCallback {

    final NewsInfoDetailsBrowserActivity activity;

    NewsDetailsDataCallback(NewsInfoDetailsBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(BaseBean bean) {
        activity.bindNews((NewsBean) bean);
        activity.news = (NewsBean) bean;
    }
}
