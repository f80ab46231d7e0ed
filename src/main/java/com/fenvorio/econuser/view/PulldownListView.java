/*
 * A ListView whose first row is a header that is pulled down to refresh and whose last row is a
 * footer that loads more. onTouchEvent follows the finger: a downward drag at the top grows the
 * header, and letting go past threshold calls onRefresh; otherwise an upward drag that ends on the
 * last row, a fling that settles there, or a tap on the footer calls onLoadMore. The refreshing
 * and loading flags block repeat calls until the owner calls stopRefresh or stopLoadMore, directly
 * or through their aliases, so each callback must be answered by one of them.
 */
package com.fenvorio.econuser.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvorio.econuser.R;

/**
 * 下拉刷新、上拉加载更多的ListView。
 * The refresh header is the list's first row, so adapter items start at position 1.
 */
public class PulldownListView extends ListView implements AbsListView.OnScrollListener {

	/**
	 * 下拉刷新、加载更多监听器
	 */
	public interface PulldownListener {
		public void onRefresh();

		public void onLoadMore();
	}

	/**
	 * May be null; the header and footer then still change state but nobody is called.
	 */
	private PulldownListener listener;

	private LinearLayout headerContent;
	private TextView headerText;
	private TextView timeText;
	private TextView footerText;

	/** A release with the header pulled out past this height starts a refresh. */
	private int threshold;
	/**
	 * Minimum upward travel in pixels between finger down and release for a gesture to count as a
	 * pull up.
	 */
	private int touchSlop;
	private int headerHeight;
	/**
	 * -1 means no gesture is being tracked; otherwise the raw screen Y of the previous event.
	 */
	private float lastY = -1;
	private float downY;
	/** The last drag went up, so reaching the footer when the list stops loads more. */
	private boolean pulledUp;

	private boolean refreshEnable = true;
	private boolean loadEnable;
	/**
	 * True from the release that calls onRefresh until stopRefresh; while set, drags don't resize
	 * the header.
	 */
	private boolean refreshing;
	/**
	 * True from startLoadMore until stopLoadMore or setPullLoadEnable, so a second load can't
	 * start meanwhile.
	 */
	private boolean loading;
	/**
	 * Set once the footer is in, so later setAdapter calls don't add another.
	 */
	private boolean footerAdded;

	public PulldownListView(Context context) {
		this(context, null);
	}

	public PulldownListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 60 dp in pixels, e.g. 180 px at density 3, which makes the footer padding 45 px.
		threshold = (int) (60 * getResources().getDisplayMetrics().density);
		int padding = threshold / 4;
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

		// 下拉头：内容高度随手指变化
		LinearLayout header = new LinearLayout(context);
		header.setId(R.id.pulldown_header);
		headerContent = new LinearLayout(context);
		headerContent.setOrientation(LinearLayout.VERTICAL);
		headerContent.setGravity(Gravity.CENTER);
		headerText = new TextView(context);
		headerText.setText(R.string.pulldown_normal);
		timeText = new TextView(context);
		timeText.setVisibility(View.GONE);
		headerContent.addView(headerText);
		headerContent.addView(timeText);
		// Height 0 hides the header; setHeaderHeight resizes only this inner layout, so the outer
		// row is always position 0 of the list.
		header.addView(headerContent, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));
		// Not selectable and without data, so clicks on it do nothing and adapter items start one
		// position later.
		addHeaderView(header, null, false);

		// 加载更多：点击或滑到底部时加载
		footerText = new TextView(context);
		footerText.setId(R.id.pulldown_footer);
		footerText.setGravity(Gravity.CENTER);
		footerText.setPadding(0, padding, 0, padding);
		footerText.setText(R.string.pulldown_more);
		// Hidden until setPullLoadEnable(true).
		footerText.setVisibility(View.GONE);
		footerText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});

		// super is called, so this view is its own scroll listener; a caller's setOnScrollListener
		// would replace it and stop loading on fling.
		super.setOnScrollListener(this);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The footer goes in once, before the first adapter, so it stays the last row.
		if (!footerAdded) {
			footerAdded = true;
			LinearLayout footer = new LinearLayout(getContext());
			footer.addView(footerText, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT));
			// Older Android versions accept footers only before the first setAdapter, which this
			// order keeps.
			addFooterView(footer, null, false);
		}
		super.setAdapter(adapter);
	}

	public void setPulldownListViewListener(PulldownListener listener) {
		this.listener = listener;
	}

	public void setPullRefreshEnable(boolean enable) {
		refreshEnable = enable;
		if (!enable) {
			// Turning refresh off also collapses an open header and clears refreshing.
			stopRefresh();
		}
	}

	public void setPullLoadEnable(boolean enable) {
		loadEnable = enable;
		// Clears any pending load and resets the footer text, so enabling always shows the idle
		// footer.
		loading = false;
		footerText.setText(R.string.pulldown_more);
		footerText.setVisibility(enable ? View.VISIBLE : View.GONE);
	}

	public void setRefreshTime(String time) {
		timeText.setText(getContext().getString(R.string.pulldown_time, time));
		timeText.setVisibility(View.VISIBLE);
	}

	public void stopRefresh() {
		refreshing = false;
		headerText.setText(R.string.pulldown_normal);
		setHeaderHeight(0);
	}

	public void stopLoadMore() {
		loading = false;
		footerText.setText(R.string.pulldown_more);
	}

	public void onRefreshComplete() {
		stopRefresh();
	}

	public void onLoadMoreComplete() {
		stopLoadMore();
	}

	public void stopLoading() {
		stopRefresh();
		stopLoadMore();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Screen coordinates, so growing the header, which moves the list's content, doesn't
		// change the measured finger position.
		float y = ev.getRawY();
		// ACTION_DOWN may not have reached this method, leaving lastY at -1, so the first event
		// seen starts tracking.
		if (lastY == -1) {
			lastY = downY = y;
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = downY = y;
			break;
		case MotionEvent.ACTION_MOVE:
			float deltaY = y - lastY;
			lastY = y;
			// At the top, a drag down pulls the header out at half the finger's speed.
			if (refreshEnable && !refreshing && getFirstVisiblePosition() == 0
					&& (headerHeight > 0 || deltaY > 0)) {
				// E.g. a 40 px move down adds 20 px; an upward move can shrink it, but
				// setHeaderHeight stops it at 0.
				setHeaderHeight(headerHeight + (int) (deltaY / 2));
				headerText.setText(headerHeight > threshold ? R.string.pulldown_ready
						: R.string.pulldown_normal);
			}
			break;
		// UP, CANCEL and any other action end the gesture.
		default:
			lastY = -1;
			// Measured over the whole gesture from the down point, e.g. down at 800 and up at 700
			// with a slop of 24 counts as pulled up.
			pulledUp = downY - y > touchSlop;
			// E.g. with threshold 180, a header at 200 starts a refresh, while one at 150 closes
			// again.
			if (!refreshing && headerHeight > threshold) {
				refreshing = true;
				headerText.setText(R.string.pulldown_refreshing);
				// The header stays open at exactly threshold until stopRefresh sets it back to 0.
				setHeaderHeight(threshold);
				if (listener != null) {
					listener.onRefresh();
				}
			} else {
				// During a refresh the header is left at threshold.
				if (!refreshing) {
					setHeaderHeight(0);
				}
				loadMoreIfAtFooter();
			}
			break;
		}
		// Always handed to super so ordinary scrolling still works; resizing the header consumes
		// no events.
		return super.onTouchEvent(ev);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// A fling upwards may reach the footer only after the finger has left.
		if (scrollState == SCROLL_STATE_IDLE) {
			loadMoreIfAtFooter();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	private void loadMoreIfAtFooter() {
		// getCount includes the header and footer rows, so getCount() - 1 is the footer, e.g. 10
		// items give 12 rows and last index 11.
		if (pulledUp && getLastVisiblePosition() == getCount() - 1) {
			// Cleared first so one gesture loads only once, even if the list later goes idle on
			// the footer.
			pulledUp = false;
			startLoadMore();
		}
	}

	private void startLoadMore() {
		if (!loadEnable || loading) {
			return;
		}
		loading = true;
		footerText.setText(R.string.loading);
		if (listener != null) {
			listener.onLoadMore();
		}
	}

	private void setHeaderHeight(int height) {
		// Clamped so shrinking past zero gives 0, never a negative height.
		headerHeight = Math.max(height, 0);
		// The cast holds because headerContent was added with LinearLayout.LayoutParams.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) headerContent.getLayoutParams();
		params.height = headerHeight;
		headerContent.setLayoutParams(params);
	}
}
