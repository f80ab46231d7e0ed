/*
 * Lists rehab videos in a pull-down list and pages through them with RehabVideoListTask. initViews
 * builds the adapter over videoList and sends the first request; refresh and load-more send more,
 * and each result passes through showVideoList, where isRefreshing decides between replacing and
 * appending. A tapped row opens the detail screen for a result, whose returned play count is
 * written into that video.
 */
package com.fenvorio.econuser.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.activity.RecoveredVideoDetailsBrowserActivity;
import com.fenvorio.econuser.adapter.RecoveredVideoAdapter;
import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.EconTypeBean;
import com.fenvorio.econuser.bean.RecoveredVideoBean;
import com.fenvorio.econuser.bean.RecoveredVideoListResultBean;
import com.fenvorio.econuser.callback.ResultCallback;
import com.fenvorio.econuser.task.RehabVideoListTask;
import com.fenvorio.econuser.view.PulldownListView;

import java.util.ArrayList;
import java.util.List;

public class RecoveredVideoFragment extends BaseFragment {
	static int detailRequestCode = 10008;
    private PulldownListView listView;
	private RecoveredVideoAdapter adapter;
	private ImageView noResultImage;
    /**
     * The adapter holds this same list, so it is cleared and filled in place and never reassigned
     * after initViews.
     */
    List<RecoveredVideoBean> videoList;
	RecoveredVideoBean selectedVideo;

    EconTypeBean econType;
    
    /**
     * True means the next result replaces the list, false means it is appended; each request sets
     * it first.
     */
    boolean isRefreshing = true;
	/**
	 * Updated from the server's page field after each result; load-more sends page * pageSize.
	 */
	int page = 1;
	private int totalCount = 0;
	private final int pageSize = 10;
	
	private Context context;

    String typeId = "0";

    @Override
    public void loadData() {

    }
    @Override
    public void clearData() {

    }

	public static RecoveredVideoFragment newInstance(Context context){
		RecoveredVideoFragment f = new RecoveredVideoFragment();
        f.context = context;
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_recovered_video, container, false);
		
		noResultImage = (ImageView) v.findViewById(R.id.no_resultImg);
		listView = (PulldownListView) v.findViewById(R.id.recoveredVideoListView);
		listView.setEmptyView(noResultImage);
		// Load-more stays off until a refresh result reports more than pageSize records.
		listView.setPullLoadEnable(false);

		return v;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected void initViews() {
		videoList = new ArrayList<RecoveredVideoBean>();

		adapter = new RecoveredVideoAdapter(videoList, getActivity(), listView);
		listView.setAdapter(adapter);

		listView.setPulldownListViewListener(new PulldownListView.PulldownListener() {
			@Override
			public void onRefresh() {
				refresh();
			}

			@Override
			public void onLoadMore() {
				// Marks the result for appending. With page 1 the task gets 10 (1 * 10), with page
				// 2 it gets 20; page itself only changes when the result arrives.
				isRefreshing = false;
                if (econType != null) {
                    typeId = econType.getId();
                }
				RehabVideoListTask task = new RehabVideoListTask(page * pageSize, getActivity(), typeId);
				task.setShowDialog(false);
				task.setListener(new ResultCallback() {
					@Override
					public void onResult(BaseBean data) {
						RecoveredVideoListResultBean result = (RecoveredVideoListResultBean) data;
						showVideoList(result);
					}
				});
				task.execute();
			}								
		});

		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            	// Positions below 1 are ignored; row p shows videoList element p - 1.
            	if (position < 1) return;
            	selectedVideo = videoList.get(position-1);
                Intent intent = new Intent(getActivity(), RecoveredVideoDetailsBrowserActivity.class);
                intent.putExtra("KEY_RECOVERED_VIDEO", selectedVideo);
                // Started for a result so onActivityResult can update the play count of
                // selectedVideo.
                startActivityForResult(intent, detailRequestCode);
            }
        });

        if (econType != null) {
            typeId = econType.getId();
        }
		// The first load passes 0 and keeps isRefreshing at its initial true, so its result
		// replaces the list.
		RehabVideoListTask task = new RehabVideoListTask(0, getActivity(), typeId);
		task.setShowDialog(false);
		task.setListener(new ResultCallback() {
			@Override
			public void onResult(BaseBean data) {
				RecoveredVideoListResultBean result = (RecoveredVideoListResultBean) data;
				showVideoList(result);
			}
		});
		task.execute();
	}
	
	/**
	 * Resets paging state before asking again from 0; the list itself is only cleared when the
	 * result arrives.
	 */
	final void refresh() {
    	isRefreshing = true;
    	totalCount = 0;
		page = 1;
        if (econType != null) {
            typeId = econType.getId();
        }
		RehabVideoListTask task = new RehabVideoListTask(0, getActivity(), typeId);
		task.setShowDialog(false);
		task.setListener(new ResultCallback() {
			@Override
			public void onResult(BaseBean data) {
				RecoveredVideoListResultBean result = (RecoveredVideoListResultBean) data;
				showVideoList(result);
			}
		});
		task.execute();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Acts only on a return from the detail screen with RESULT_OK, non-null data and a tapped
		// video; the KEY_STRING extra becomes its play count and the adapter redraws.
		if (requestCode==detailRequestCode) {
			if (resultCode == Activity.RESULT_OK) {
				if (data!=null) {
					if (selectedVideo!=null) {
						selectedVideo.setPlayNum(data.getStringExtra("KEY_STRING"));
						adapter.notifyDataSetChanged();
					}
				}
			}
		}
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	private void showVideoList(RecoveredVideoListResultBean result) {
		// Both indicators stop before the null check, so a null result still ends refresh and
		// load-more.
		listView.stopRefresh();
		listView.stopLoadMore();
		if (result==null) return;
		if (isRefreshing) {
			videoList.clear();
            videoList.addAll(result.getVideoList());
			adapter.notifyDataSetChanged();
            
			// records and page are parsed with Integer.valueOf, which throws NumberFormatException
			// on non-numeric text. With records 25 load-more turns on (25 > 10); with 8 it turns
			// off.
			totalCount = Integer.valueOf(result.getRecords());
			page = Integer.valueOf(result.getPage());
			if (totalCount > pageSize) {
				listView.setPullLoadEnable(true);
			}
			else {
				listView.setPullLoadEnable(false);
			}
		}
		else {
            // Appending leaves totalCount and the load-more setting unchanged.
            videoList.addAll(result.getVideoList());
			adapter.notifyDataSetChanged();
			page = Integer.valueOf(result.getPage());
		}
	}

	/**
	 * Stops both indicators on the given list and sets its refresh-time label to a fixed string.
	 */
	public void resetPulldownState(PulldownListView listView) {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
	}


    public EconTypeBean getEconType() {
        return econType;
    }

    /**
     * Read whenever a request is built, so a new type takes effect on the next refresh or
     * load-more.
     */
    public void setEconType(EconTypeBean econType) {
        this.econType = econType;
    }
}
