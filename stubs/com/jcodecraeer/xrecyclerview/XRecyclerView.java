// Stand-in for the XRecyclerView library (not served by any registry): a RecyclerView with a
// pull-down refresh header at adapter position 0 (always there, so callers subtract 1 from
// adapter positions) and a load-more footer at the end when loading more is enabled.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Imitates only pull-to-refresh and load-more. It shows plain text where the real library shows an
 * arrow header and animated indicators, and it has no addHeaderView for extra headers.
 */
public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final int TYPE_HEADER = 10000001;
    private static final int TYPE_FOOTER = 10000002;

    private final TextView header;
    private final TextView footer;
    private final int refreshHeight;
    private WrapAdapter wrapAdapter;
    private LoadingListener loadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean noMore;
    private float lastY = -1;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        refreshHeight = (int) (56 * getResources().getDisplayMetrics().density);
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setTextColor(Color.GRAY);
        header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setTextColor(Color.GRAY);
        footer.setPadding(0, padding, 0, padding);
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        footer.setVisibility(GONE);
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    /** The stand-in's indicators are text, so the style is not used. */
    public void setRefreshProgressStyle(int style) {
    }

    /** The stand-in's indicators are text, so the style is not used. */
    public void setLoadingMoreProgressStyle(int style) {
    }

    /**
     * Collapses the header at once. The real library's header first shows a finished state briefly
     * and then collapses.
     */
    public void refreshComplete() {
        refreshing = false;
        setHeaderHeight(0);
    }

    public void loadMoreComplete() {
        loadingMore = false;
        updateFooter();
    }

    /** With noMore true, scrolling to the end no longer asks for more and the footer says so. */
    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        loadingMore = false;
        updateFooter();
    }

    /** Ends both indicators and allows loading more again. */
    public void reset() {
        setNoMore(false);
        refreshComplete();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        wrapAdapter = new WrapAdapter(adapter);
        adapter.registerAdapterDataObserver(new AdapterDataObserver() {
            @Override
            public void onChanged() {
                wrapAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                wrapAdapter.notifyItemRangeChanged(positionStart + 1, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                wrapAdapter.notifyItemRangeInserted(positionStart + 1, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                wrapAdapter.notifyItemRangeRemoved(positionStart + 1, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                wrapAdapter.notifyDataSetChanged();
            }
        });
        super.setAdapter(wrapAdapter);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (lastY == -1) {
            lastY = e.getRawY();
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = e.getRawY() - lastY;
                lastY = e.getRawY();
                int height = header.getLayoutParams().height;
                if (pullRefreshEnabled && !refreshing && loadingListener != null
                        && !canScrollVertically(-1) && (dy > 0 || height > 0)) {
                    setHeaderHeight(height + (int) (dy / 2));
                    header.setText(header.getLayoutParams().height >= refreshHeight ? "释放立即刷新" : "下拉刷新");
                    if (header.getLayoutParams().height > 0) {
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                if (!refreshing && header.getLayoutParams().height > 0) {
                    if (header.getLayoutParams().height >= refreshHeight) {
                        refresh();
                    } else {
                        setHeaderHeight(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    /** Shows the refresh header and asks the listener to reload. */
    private void refresh() {
        refreshing = true;
        noMore = false;
        loadingMore = false;
        updateFooter();
        header.setText("正在刷新...");
        setHeaderHeight(refreshHeight);
        scrollToPosition(0);
        if (loadingListener != null) {
            loadingListener.onRefresh();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Load-more is checked only with a LinearLayoutManager, which includes GridLayoutManager
        // because it extends it. The real library also handles StaggeredGridLayoutManager, which
        // never triggers onLoadMore here.
        if (state != SCROLL_STATE_IDLE || loadingListener == null || !loadingMoreEnabled
                || loadingMore || noMore || refreshing || wrapAdapter == null
                || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int last = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        // The last data row is at getItemCount() - 2, before the footer.
        if (wrapAdapter.inner.getItemCount() > 0 && last >= wrapAdapter.getItemCount() - 2) {
            loadingMore = true;
            updateFooter();
            loadingListener.onLoadMore();
        }
    }

    private void setHeaderHeight(int height) {
        header.getLayoutParams().height = Math.max(0, height);
        header.requestLayout();
    }

    private void updateFooter() {
        if (loadingMore) {
            footer.setText("正在加载...");
            footer.setVisibility(VISIBLE);
        } else if (noMore) {
            footer.setText("没有更多了");
            footer.setVisibility(VISIBLE);
        } else {
            footer.setVisibility(GONE);
        }
    }

    /**
     * Unlike the real library's wrapper, this one sets no span size lookup. In a GridLayoutManager
     * the header and footer each take one cell instead of a full row.
     */
    private class WrapAdapter extends Adapter<ViewHolder> {

        final Adapter inner;

        WrapAdapter(Adapter inner) {
            this.inner = inner;
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount() + (loadingMoreEnabled ? 2 : 1);
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_HEADER;
            }
            if (position > inner.getItemCount()) {
                return TYPE_FOOTER;
            }
            return inner.getItemViewType(position - 1);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
                // one view each: its holder is never recycled, so it is never bound twice
                ViewHolder holder = new ViewHolder(viewType == TYPE_HEADER ? header : footer) {
                };
                holder.setIsRecyclable(false);
                return holder;
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            int type = getItemViewType(position);
            if (type != TYPE_HEADER && type != TYPE_FOOTER) {
                inner.onBindViewHolder(holder, position - 1);
            }
        }
    }
}
