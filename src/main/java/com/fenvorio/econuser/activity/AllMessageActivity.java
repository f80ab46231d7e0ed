/*
 * Lists announcements for the current user in a pull-down list with paging. onCreate builds the
 * views, then starts a MoreAnnouncementTask whose result goes to NoticeListCallback.
 * onMessagesLoaded merges each page into the shared messages list that backs the adapter. The
 * paging state pageNo, totalRecords and isFirstPage decides whether a page replaces or extends the
 * list, and whether load-more stays enabled.
 */
package com.fenvorio.econuser.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.R;
import com.fenvorio.econuser.adapter.MsgCenterAdapter;
import com.fenvorio.econuser.bean.IndexNoticeListBean;
import com.fenvorio.econuser.bean.MsgCenterBean;
import com.fenvorio.econuser.task.MoreAnnouncementTask;
import com.fenvorio.econuser.view.PulldownListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心
 */
public class AllMessageActivity extends BaseActivity {

	// 标题
	private TextView titleView;
	ImageView backButton;
	// 跳转问答的按钮
	private TextView questionTab;
	// 跳转公告的按钮
	private TextView msgTab;
	// 公告ListView
	private PulldownListView messageListView;
	private ImageView emptyView;
	MsgCenterAdapter messageAdapter;
	List<MsgCenterBean> messages;
	MsgCenterBean selectedMessage;
	/**
	 * Paging state is updated from each server response; isFirstPage decides between replacing and
	 * appending in onMessagesLoaded.
	 */
	int pageNo = 1;
	int totalRecords = 0;
	private final int pageSize = 10;
	boolean isFirstPage = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_allmsg);

		initView();

		titleView.setText("全部公告");

		// 设置ListView支持上拉加载更多
		messageListView.setPullLoadEnable(true);
		// getCurrentUser() is dereferenced without a null check, so this screen assumes a user is
		// already set.
		MoreAnnouncementTask task = new MoreAnnouncementTask(0, EconApplication
				.getInstance().getCurrentUser().getId(), this);
		task.setShowDialog(true);
		task.setListener(new NoticeListCallback(this));
		task.execute();
	}

	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	protected void initView() {
		titleView = (TextView) findViewById(R.id.title_bar_title);
		backButton = (ImageView) findViewById(R.id.title_bar_left);
		backButton.setImageResource(R.drawable.btn_back_selector);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(clickListener);
		questionTab = (TextView) findViewById(R.id.questionText);
		questionTab.setOnClickListener(clickListener);
		msgTab = (TextView) findViewById(R.id.msgText);
		msgTab.setOnClickListener(clickListener);
		emptyView = (ImageView) findViewById(R.id.no_resultImg);
		messageListView = (PulldownListView) findViewById(R.id.msgListView);
		messageListView.setEmptyView(emptyView);
		// Load-more starts disabled here; onCreate switches it on and onMessagesLoaded then
		// settles it from the record count.
		messageListView.setPullLoadEnable(false);
		messageListView.setOnItemClickListener(new AllMessageItemClickListener(this));
		messageListView
				.setPulldownListViewListener(new AllMessagePulldownListener(this));
		// The adapter keeps this same list instance, so later loads change it in place and call
		// notifyDataSetChanged rather than replacing it.
		messages = new ArrayList<MsgCenterBean>();
		messageAdapter = new MsgCenterAdapter(messages, this);
		messageListView.setAdapter(messageAdapter);
	}

	private View.OnClickListener clickListener = new AllMessageClickListener(this);

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void initData() {

	}


	void onMessagesLoaded(IndexNoticeListBean model) {
		messageListView.setVisibility(View.VISIBLE);
		// The spinners stop before the null check, so a null result still ends the refresh and
		// load-more animations.
		stopLoading();
		if (model != null) {
			// On the first page the list is cleared and refilled. Load-more is enabled only when
			// the total exceeds one page: records "25" is more than 10 and enables it, while "8"
			// disables it.
			if (isFirstPage) {
				messages.clear();
				messages.addAll(model.getMsgCenterList());
				messageAdapter.notifyDataSetChanged();
				// Records and page arrive as strings, and a non-numeric value throws
				// NumberFormatException.
				totalRecords = Integer.valueOf(model.getRecords());
				pageNo = Integer.valueOf(model.getPage());
				if (totalRecords > pageSize) {
					messageListView.setPullLoadEnable(true);
				} else {
					messageListView.setPullLoadEnable(false);
				}
			} else {
				// Later pages are appended and only pageNo advances; totalRecords and the
				// load-more flag keep the values set by the first page.
				messages.addAll(model.getMsgCenterList());
				messageAdapter.notifyDataSetChanged();
				pageNo = Integer.valueOf(model.getPage());

			}

		}

	}

	private void stopLoading() {
		// 刷新&&加载完成

		messageListView.stopRefresh();
		messageListView.stopLoadMore();
	}

}
