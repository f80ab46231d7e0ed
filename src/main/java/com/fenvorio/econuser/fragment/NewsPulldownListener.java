package com.fenvorio.econuser.fragment;

import com.fenvorio.econuser.task.VideoLectureListTask;
import com.fenvorio.econuser.view.PulldownListView;

class NewsPulldownListener implements PulldownListView.PulldownListener
    {
        final NewsFragment owner;

        NewsPulldownListener(final NewsFragment owner)
        {
            this.owner = owner;
        }

        @Override
        public void onRefresh()
        {
            // Refresh resets to page 0 so the result replaces the rows.
            owner.refreshing = true;
            owner.pageIndex = 0;
            owner.loadVersionedNews();
        }

        @Override
        public void onLoadMore()
        {
            // Load more appends the next page, e.g. page 2 after 1, using the last read
            // typeVersion. newsType must be set by now.
            owner.refreshing = false;
            owner.pageIndex += 1;
            final VideoLectureListTask task = new VideoLectureListTask( owner.getActivity(), owner.pageIndex + "",
                    owner.newsType.getId(), owner.typeVersion, false );
            task.setShowDialog( false );
            task.setListener( new NewsLoadMoreCallback(this) );
            task.execute();
        }
    }
