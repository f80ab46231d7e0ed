package com.fenvorio.econuser.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fenvorio.econuser.activity.NewsInfoDetailsBrowserActivity;
import com.fenvorio.econuser.bean.NewsBean;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens the tapped article in the details browser and logs an analytics event with the category
 * name.
 */
class NewsItemClickListener implements AdapterView.OnItemClickListener
    {
        final NewsFragment owner;

        NewsItemClickListener(final NewsFragment owner)
        {
            this.owner = owner;
        }

        @Override
        public void onItemClick( final AdapterView<?> parent, final View view, final int position, final long id )
        {
            final Map<String, String> map = new HashMap<String, String>();
            map.put( "wenzhangmingcheng", owner.newsType.getName() );
            MobclickAgent.onEvent( owner.context, "zhuanjiajiangtang", map );

            // Position 1 opens newsItems.get(0), the first article.
            if ( position < 1 )
            {
                return;
            }
            final NewsBean newsBean = owner.newsItems.get( position - 1 );// 1 for
                                                                            // header
            final Intent intent = new Intent( owner.getActivity(), NewsInfoDetailsBrowserActivity.class );
            // These extra keys must match what NewsInfoDetailsBrowserActivity reads.
            intent.putExtra( "KEY_FROM_SOURCE", "NEWS_LIST_ITEM" );
            intent.putExtra( "KEY_URL", newsBean.getSingleUrl() );
            intent.putExtra( "NEWS_BUNDLE", newsBean );
            intent.putExtra( "key_title", newsBean.getNewsTitle() );
            owner.getActivity().startActivity( intent );
        }
    }
