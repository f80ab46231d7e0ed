package com.fenvorio.econuser.fragment;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.R;
import com.fenvorio.econuser.activity.MainActivity;
import com.fenvorio.econuser.adapter.NewsAdapter;
import com.fenvorio.econuser.bean.NewsBean;
import com.fenvorio.econuser.bean.NewsInfoListResultBean;
import com.fenvorio.econuser.bean.NewsTypeBean;
import com.fenvorio.econuser.database.NewsTable;
import com.fenvorio.econuser.task.VideoLectureListTask;
import com.fenvorio.econuser.view.PulldownListView;

import java.util.ArrayList;
import java.util.List;

/**
 * One news category page. It shows the rows stored in the local news table first, then fetches
 * from the server on becoming visible when stale, on pull-down, or on load more.
 */
public class NewsFragment extends BaseFragment
{
    private PulldownListView newsListView;
    private NewsAdapter      newsAdapter;
    NewsTypeBean             newsType;
    /**
     * Version sent with every request. It stays "0" until a common_version row for this category
     * is read.
     */
    String                   typeVersion                   = "0";
    int                      pageIndex                     = 0;
    List<NewsBean>           newsItems;
    Context                  context;
    boolean                  refreshing                    = true;
    /**
     * Minimum age before becoming visible triggers another fetch.
     */
    private static final long REFRESH_INTERVAL_MINUTES     = 5;
    private List<NewsBean>  cachedNews;

    /**
     * A context set here is lost if the system recreates the fragment. initViews then falls back
     * to MainActivity.getContext().
     */
    public static NewsFragment newInstance( Context context )
    {
        NewsFragment f = new NewsFragment();
        f.context = context;

        return f;
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {
        View rootView = inflater.inflate( R.layout.fragment_news_module, container, false );
        newsListView = (PulldownListView) rootView.findViewById( R.id.newsList );
        newsListView.setPullLoadEnable( true );

        return rootView;
    }

    private void setListeners()
    {
        newsListView.setPulldownListViewListener( new NewsPulldownListener(this) );
        newsListView.setOnItemClickListener( new NewsItemClickListener(this) );
    }

    final void finishLoading()
    {
        newsListView.stopRefresh();
        newsListView.stopLoadMore();
    }

    /**
     * Fetches when this category has no stored timestamp or the last one is more than 5 minutes
     * old. A diff of 359000 ms gives 5 minutes by integer division, so no fetch; 360000 ms gives 6
     * and fetches.
     */
    private void refreshIfStale()
    {
        if ( newsType == null )
        {
            return;
        }

        final long currentTimestamp = System.currentTimeMillis();
        Long previousTimestamp = EconApplication.getInstance().getTimestamps().get( newsType.getId() );
        if ( previousTimestamp == null )
        {
            // A missing timestamp is stored as now, which makes previous equal current and forces
            // a fetch on first view.
            previousTimestamp = currentTimestamp;
            EconApplication.getInstance().getTimestamps().put( newsType.getId(), currentTimestamp );
        }

        final long diff = currentTimestamp - previousTimestamp;
        final long diffMinutes = ( diff / 1000 ) / 60;

        // previousTimestamp is a Long, and == against a long unboxes it, so this compares values,
        // not references.
        if ( diffMinutes > REFRESH_INTERVAL_MINUTES || previousTimestamp == currentTimestamp )
        {
            final Cursor versionCursor = EconApplication
                    .getInstance()
                    .getResourceManager()
                    .query( "common_version", null, "type_name=?",
                            new String[] { String.valueOf( newsType.getId() ) }, null, null, null );

            // Without a version row, typeVersion keeps its previous value.
            if ( versionCursor != null && versionCursor.moveToFirst() )
            {
                typeVersion = versionCursor.getString( versionCursor
                        .getColumnIndex( "type_version" ) );
                versionCursor.close();
            }

            final VideoLectureListTask task = new VideoLectureListTask( getActivity(), pageIndex + "",
                    newsType.getId(), typeVersion, true );
            task.setShowDialog( false );
            task.setListener( new NewsRefreshCallback(this) );
            task.execute();
        }
    }
    
    /**
     * Unconditional fetch at the current pageIndex. Pull-down refresh calls it after resetting
     * pageIndex to 0.
     */
    final void loadVersionedNews()
    {
        if ( newsType == null )
        {
            return;
        }

        final Cursor versionCursor = EconApplication
                .getInstance()
                .getResourceManager()
                .query( "common_version", null, "type_name=?",
                        new String[] { String.valueOf( newsType.getId() ) }, null, null, null );

        if ( versionCursor != null && versionCursor.moveToFirst() )
        {
            typeVersion = versionCursor.getString( versionCursor
                    .getColumnIndex( "type_version" ) );
            versionCursor.close();
        }

        final VideoLectureListTask task = new VideoLectureListTask( getActivity(), pageIndex + "",
                newsType.getId(), typeVersion, true );
        task.setShowDialog( false );
        task.setListener( new NewsReloadCallback(this) );
        task.execute();
    }
    
    /**
     * Merges a fetch result into the shown list: a refresh replaces the rows and a load-more
     * appends. A null result changes nothing.
     */
    void handleNewsResult( NewsInfoListResultBean result )
    {
        if ( result == null )
        {
            return;
        }
        
        List<NewsBean> fetchedNews = result.getNewsBeanList();     
        
        if ( refreshing )
        {
            // An empty refresh restores the last good rows instead of leaving a blank list.
            if ( fetchedNews == null || fetchedNews.size() <= 0 )
            {                
                newsItems.clear();
                newsItems.addAll( cachedNews );      
                newsAdapter.notifyDataSetChanged();
            }
            else
            {
                newsItems.clear();
                newsItems.addAll( fetchedNews );
                newsAdapter.notifyDataSetChanged();                
                // A successful refresh becomes the fallback for a later empty one.
                cachedNews = fetchedNews;
            }
        }
        else
        {
            // Load-more rows go after the existing ones, and cachedNews stays the last refreshed
            // set.
            if ( fetchedNews != null )
            {
                newsItems.addAll( fetchedNews );
            }
            newsAdapter.notifyDataSetChanged();            
        }
    }

    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
    }

    @Override
    protected void initViews()
    {
        // Each view build restarts paging and rebuilds the adapter from the stored rows.
        pageIndex = 0;
        if ( newsType == null )
        {
            // Falls back to the category NewsFragment2 reports when none was set.
            newsType = NewsFragment2.getCurrentNewsType();
        }
        
        if ( context == null )
        {
            context = MainActivity.getContext();
        }    
        
        cachedNews = queryNews();
        // newsItems is a separate list from cachedNews, so the clear() during refresh cannot empty
        // the fallback.
        newsItems = new ArrayList<>();
        newsItems.addAll( cachedNews );
        newsAdapter = new NewsAdapter( newsItems, context, newsListView );
        newsListView.setAdapter( newsAdapter );

        setListeners();
    }

    @Override
    public void onActivityCreated( Bundle savedInstanceState )
    {
        super.onActivityCreated( savedInstanceState );
    }

    @Override
    public void loadData()
    {
    }

    @Override
    public void clearData()
    {

    }

    public NewsTypeBean getNewsType()
    {
        return newsType;
    }

    public void setNewsType( NewsTypeBean newsType )
    {
        this.newsType = newsType;
    }

    @Override
    public void setUserVisibleHint( boolean isVisibleToUser )
    {
        super.setUserVisibleHint( isVisibleToUser );

        // Only the visible page checks staleness, so each category fetches at most once per
        // interval when swiping between them.
        if ( isVisibleToUser )
        {
            refreshIfStale();
        }
    }
    
    /**
     * Reads this category's stored rows. With no category it returns an empty list.
     */
    private List<NewsBean> queryNews()
    {
        List<NewsBean> newsItems = new ArrayList<>();
        
        if ( newsType == null )
        {
            return newsItems;
        }

        final Cursor newsCursor = EconApplication
                .getInstance()
                .getResourceManager()
                .query( "news", null,
                        "type_id=?", new String[] { String.valueOf( newsType.getId() ) }, null, null, null );

        newsItems = NewsTable.toNewsList( newsCursor );
        
        if (newsCursor != null)
        {
            newsCursor.close();
        }
        
        return newsItems;
    }
}
