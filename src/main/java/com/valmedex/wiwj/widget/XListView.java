package com.valmedex.wiwj.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView with pull-down refresh and load-more at the end. The refresh header is the list's
 * first header view (position 0), so item positions handed to click listeners start at 1.
 * The load-more footer is added when the adapter is set.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

	/** Header height (px) the user must pull past before release starts a refresh. */
	private int mRefreshHeight;

	/** Header content; its height is what the pull changes. */
	private LinearLayout mHeader;
	private TextView mHeaderHint;
	private TextView mHeaderTime;
	private TextView mFooter;
	private LinearLayout mFooterRow;

	private IXListViewListener mListener;
	private boolean mEnablePullRefresh = true;
	private boolean mEnablePullLoad = true;
	private boolean mRefreshing;
	private boolean mLoading;
	private boolean mFooterAdded;
	private float mLastY = -1;
	/** True while the current gesture is pulling the header, so the list itself must not click. */
	private boolean mPulling;

	public XListView(Context context) {
		super(context);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		mRefreshHeight = dp(60);
		mHeader = new LinearLayout(context);
		mHeader.setOrientation(LinearLayout.VERTICAL);
		mHeader.setGravity(Gravity.CENTER);
		mHeaderHint = new TextView(context);
		mHeaderHint.setText("下拉刷新");
		mHeaderTime = new TextView(context);
		mHeaderTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		mHeaderTime.setVisibility(View.GONE);
		mHeader.addView(mHeaderHint);
		mHeader.addView(mHeaderTime);
		// ListView measures a row whose height is 0 as wrap_content, so the rows are wrappers
		// and the content inside them is what is sized or hidden.
		LinearLayout headerRow = new LinearLayout(context);
		headerRow.addView(mHeader, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));
		addHeaderView(headerRow, null, false);

		mFooter = new TextView(context);
		mFooter.setGravity(Gravity.CENTER);
		mFooterRow = new LinearLayout(context);
		mFooterRow.addView(mFooter, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, dp(48)));
		mFooter.setText("查看更多");
		mFooter.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		super.setOnScrollListener(this);
	}

	private int dp(int value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
				getResources().getDisplayMetrics());
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (!mFooterAdded) {
			mFooterAdded = true;
			addFooterView(mFooterRow, null, false);
		}
		super.setAdapter(adapter);
	}

	public void setPullRefreshEnable(boolean enable) {
		mEnablePullRefresh = enable;
		if (!enable) {
			setHeaderHeight(0);
		}
	}

	public void setPullLoadEnable(boolean enable) {
		mEnablePullLoad = enable;
		mFooter.setVisibility(enable ? View.VISIBLE : View.GONE);
		if (enable) {
			mFooter.setText("查看更多");
		}
	}

	public void setXListViewListener(IXListViewListener listener) {
		mListener = listener;
	}

	public void stopRefresh() {
		if (mRefreshing) {
			mRefreshing = false;
			mHeaderHint.setText("下拉刷新");
			setHeaderHeight(0);
		}
	}

	public void stopLoadMore() {
		if (mLoading) {
			mLoading = false;
			mFooter.setText("查看更多");
		}
	}

	/** Shows the time of the last refresh under the header hint. */
	public void setRefreshTime(String time) {
		mHeaderTime.setText("最后更新: " + time);
		mHeaderTime.setVisibility(View.VISIBLE);
	}

	private void setHeaderHeight(int height) {
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mHeader.getLayoutParams();
		lp.height = Math.max(height, 0);
		mHeader.setLayoutParams(lp);
	}

	private void startLoadMore() {
		if (mEnablePullLoad && !mLoading && !mRefreshing) {
			mLoading = true;
			mFooter.setText("正在加载...");
			if (mListener != null) {
				mListener.onLoadMore();
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = ev.getRawY();
			mPulling = false;
			break;
		case MotionEvent.ACTION_MOVE:
			if (mLastY == -1) {
				mLastY = ev.getRawY();
			}
			float deltaY = ev.getRawY() - mLastY;
			mLastY = ev.getRawY();
			int headerHeight = mHeader.getLayoutParams().height;
			if (mEnablePullRefresh && !mRefreshing && getFirstVisiblePosition() == 0
					&& (deltaY > 0 || headerHeight > 0)) {
				// Pulling the header open moves it at half the finger speed.
				setHeaderHeight(headerHeight + (int) (deltaY / 2));
				mHeaderHint.setText(mHeader.getLayoutParams().height > mRefreshHeight
						? "松开刷新数据" : "下拉刷新");
				setSelection(0);
				mPulling = true;
				return true;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mLastY = -1;
			if (!mRefreshing && mHeader.getLayoutParams().height > 0) {
				if (mEnablePullRefresh && mHeader.getLayoutParams().height > mRefreshHeight) {
					mRefreshing = true;
					mHeaderHint.setText("正在刷新...");
					setHeaderHeight(mRefreshHeight);
					if (mListener != null) {
						mListener.onRefresh();
					}
				} else {
					setHeaderHeight(0);
				}
			}
			if (mPulling) {
				mPulling = false;
				ev.setAction(MotionEvent.ACTION_CANCEL);
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE && getAdapter() != null
				&& getLastVisiblePosition() == getAdapter().getCount() - 1) {
			startLoadMore();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	/** Receives the pull-to-refresh and load-more requests. */
	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}
}
