/*
 * Adds pull gestures to a list: onTouchEvent follows the finger's raw Y and, with the top row on
 * screen, grows the header's visible height, or with the last row on screen, the footer's bottom
 * margin. On release a pull past its threshold sets pullRefreshing or pullLoading and calls the
 * listener. Then resetHeaderHeight or resetFooterHeight starts the Scroller, and on each frame
 * computeScroll copies its value into whichever part scrollBack names. The list is its own scroll
 * listener and passes calls on to the caller's, so it knows totalItemCount.
 */
package com.alvivia.battlenet.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Scroller;

import com.alvivia.battlenet.R;

/**
 * ListView with pull-down-to-refresh (header, always at position 0) and pull-up or tap-to-load-more
 * (footer). The listener's refresh/loadMore run when a pull is released far enough; the caller ends
 * them with stopRefresh/stopLoadMore.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

	private static final int SCROLL_BACK_HEADER = 0;
	private static final int SCROLL_BACK_FOOTER = 1;
	private static final int SCROLL_DURATION = 400;
	// a pull-up of more than 50px at the end of the list loads more
	private static final int PULL_LOAD_MORE_DELTA = 50;
	// the header and footer follow the finger at this fraction of its move
	private static final float OFFSET_RADIO = 1.8f;

	/**
	 * -1 marks no gesture under way; any action other than down or move sets it back.
	 */
	private float lastY = -1;
	private Scroller scroller;
	/**
	 * SCROLL_BACK_HEADER or SCROLL_BACK_FOOTER: which part the running Scroller animation drives
	 * in computeScroll.
	 */
	private int scrollBack;
	private OnScrollListener scrollListener;
	private RefreshListener listener;

	private XListViewHeader header;
	// the header's content; its height is how far a pull must go to refresh
	View headerView;
	int headerHeight;
	private boolean enablePullRefresh = true;
	/**
	 * True from a release past headerHeight until stopRefresh; meanwhile drags no longer change
	 * the header's state, and a reset stops at full height instead of hiding it.
	 */
	private boolean pullRefreshing = false;

	private XListViewFooter footer;
	/**
	 * False until setPullLoadEnable(true), so by default the footer neither changes state nor
	 * loads on a pull.
	 */
	private boolean enablePullLoad;
	private boolean pullLoading;
	private boolean footerAdded = false;

	/**
	 * Taken from onScroll, it counts the header and footer rows too, so a last visible position of
	 * totalItemCount - 1 means the footer row is on screen; it stays 0 until the first onScroll.
	 */
	private int totalItemCount;

	public XListView(Context context) {
		super(context);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		scroller = new Scroller(context, new DecelerateInterpolator());
		// Goes to super because the override below only stores the caller's listener; passing this
		// there would leave the list without its own callbacks.
		super.setOnScrollListener(this);

		header = new XListViewHeader(context);
		headerView = header.findViewById(R.id.xlistview_header_content);
		// Added before any adapter, so the header is row 0, which the getFirstVisiblePosition() ==
		// 0 checks in onTouchEvent depend on.
		addHeaderView(header);
		footer = new XListViewFooter(context);
		getViewTreeObserver().addOnGlobalLayoutListener(new XListViewLayoutListener(this));
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// the footer is added once, before the first adapter, so it stays the last row
		if (!footerAdded) {
			footerAdded = true;
			addFooterView(footer);
		}
		super.setAdapter(adapter);
	}

	public void setPullRefreshEnable(boolean enable) {
		enablePullRefresh = enable;
		// Only the header content is hidden: a drag still stretches the header, but with
		// enablePullRefresh false its state does not change and no refresh starts.
		headerView.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
	}

	public void setPullLoadEnable(boolean enable) {
		enablePullLoad = enable;
		if (!enablePullLoad) {
			footer.hide();
			footer.setOnClickListener(null);
		} else {
			// Cleared so that a load still marked as running does not block the next one.
			pullLoading = false;
			footer.show();
			footer.setState(0);
			// A tap on the footer starts a load just as a pull past PULL_LOAD_MORE_DELTA does.
			footer.setOnClickListener(new XListViewClickListener(this));
		}
	}

	public void stopRefresh() {
		// Without a refresh under way nothing changes, so an extra call does not move the header.
		if (pullRefreshing) {
			pullRefreshing = false;
			resetHeaderHeight();
		}
	}

	public void stopLoadMore() {
		if (pullLoading) {
			pullLoading = false;
			footer.setState(0);
		}
	}

	public void setXListViewListener(RefreshListener l) {
		listener = l;
	}

	void onFooterClick() {
		startLoadMore();
	}

	private void startLoadMore() {
		// The flag and footer state are set before the listener runs, so a stopLoadMore made
		// inside loadMore still finds pullLoading true and clears it.
		pullLoading = true;
		footer.setState(2);
		if (listener != null) {
			listener.loadMore();
		}
	}

	private void updateHeaderHeight(float delta) {
		// delta is negative when the finger moves up, so the same call shrinks an open header.
		header.setVisiableHeight((int) delta + header.getVisiableHeight());
		if (enablePullRefresh && !pullRefreshing) {
			// With headerHeight 60, a visible height of 61 gives state 1 and 60 gives 0; while
			// refreshing, the state 2 set on release is left alone.
			header.setState(header.getVisiableHeight() > headerHeight ? 1 : 0);
		}
		// Keeps the list at its top row, so the taller header pushes the rows down instead of the
		// list scrolling.
		setSelection(0);
	}

	/**
	 * Scrolls the header back: to hidden, or to its full height while a refresh runs.
	 */
	private void resetHeaderHeight() {
		int height = header.getVisiableHeight();
		// Nothing to animate when hidden; while refreshing, a header at or below full height stays
		// where it is, e.g. 40 with headerHeight 60.
		if (height == 0 || (pullRefreshing && height <= headerHeight)) {
			return;
		}
		int finalHeight = pullRefreshing ? headerHeight : 0;
		scrollBack = SCROLL_BACK_HEADER;
		// Height 150 while refreshing with headerHeight 60 scrolls by -90 to 60 over 400 ms; when
		// not refreshing it scrolls by -150 to 0.
		scroller.startScroll(0, height, 0, finalHeight - height, SCROLL_DURATION);
		invalidate();
	}

	private void updateFooterHeight(float delta) {
		// The caller passes -deltaY / 1.8, so a finger moving up 90 px adds 50 to the margin; 50
		// is not above PULL_LOAD_MORE_DELTA, 51 would be.
		int height = footer.getBottomMargin() + (int) delta;
		if (enablePullLoad && !pullLoading) {
			footer.setState(height > PULL_LOAD_MORE_DELTA ? 1 : 0);
		}
		footer.setBottomMargin(height);
	}

	private void resetFooterHeight() {
		int bottomMargin = footer.getBottomMargin();
		if (bottomMargin > 0) {
			scrollBack = SCROLL_BACK_FOOTER;
			scroller.startScroll(0, bottomMargin, 0, -bottomMargin, SCROLL_DURATION);
			invalidate();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// An event that arrives after a reset, with no down before it, takes its own position, so
		// its move counts as 0.
		if (lastY == -1) {
			lastY = ev.getRawY();
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			final float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			// The header takes the move when it is already open or the finger goes down, so moving
			// up first closes an open header before the list scrolls; the footer branch does the
			// same with the directions swapped.
			if (getFirstVisiblePosition() == 0 && (header.getVisiableHeight() > 0 || deltaY > 0)) {
				updateHeaderHeight(deltaY / OFFSET_RADIO);
			} else if (getLastVisiblePosition() == totalItemCount - 1
					&& (footer.getBottomMargin() > 0 || deltaY < 0)) {
				updateFooterHeight(-deltaY / OFFSET_RADIO);
			}
			break;
		default:
			lastY = -1;
			if (getFirstVisiblePosition() == 0) {
				if (enablePullRefresh && !pullRefreshing && header.getVisiableHeight() > headerHeight) {
					pullRefreshing = true;
					header.setState(2);
					if (listener != null) {
						listener.refresh();
					}
				}
				// Runs whether or not a refresh started: the header goes back to 0, or to
				// headerHeight while refreshing.
				resetHeaderHeight();
			} else if (getLastVisiblePosition() == totalItemCount - 1) {
				if (enablePullLoad && !pullLoading && footer.getBottomMargin() > PULL_LOAD_MORE_DELTA) {
					startLoadMore();
				}
				resetFooterHeight();
			}
			break;
		}
		// The list still gets every event, so it scrolls normally alongside the header and footer
		// changes.
		return super.onTouchEvent(ev);
	}

	@Override
	public void computeScroll() {
		// True while the animation runs; postInvalidate asks for another frame, which calls
		// computeScroll again until the Scroller ends.
		if (scroller.computeScrollOffset()) {
			if (scrollBack == SCROLL_BACK_HEADER) {
				header.setVisiableHeight(scroller.getCurrY());
			} else {
				footer.setBottomMargin(scroller.getCurrY());
			}
			postInvalidate();
		}
		super.computeScroll();
	}

	/**
	 * The list listens to its own scrolling; the caller's listener is called after it.
	 */
	@Override
	public void setOnScrollListener(OnScrollListener l) {
		scrollListener = l;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Kept for the last-row checks in onTouchEvent before the caller's listener is told.
		this.totalItemCount = totalItemCount;
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}
}
