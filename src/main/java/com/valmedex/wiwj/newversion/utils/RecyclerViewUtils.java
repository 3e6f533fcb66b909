/*
 * Configures RecyclerView and XRecyclerView lists and switches between a list and its empty-state
 * placeholder. setAttribute prepares a vertical XRecyclerView with pull-to-refresh and load-more,
 * routing load callbacks to the context. setHideHeader ends both the refresh and load-more
 * animations. showData, setNoData and setNoInterData swap visibility between the list and a
 * placeholder RelativeLayout.
 */
package com.valmedex.wiwj.newversion.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.widght.MyGridLayoutManager;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class RecyclerViewUtils {
    /**
     * 布局方向
     * @param recyclerView
     * @param context
     */
    public static void setDirection(RecyclerView recyclerView, Context context){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }
    /**
     * 布局横排4个
     * @param recyclerView
     * @param context
     */
    public static void setHorizontal(RecyclerView recyclerView, Context context){
        // Nested scrolling is off so the grid moves with an enclosing scroll container instead of
        // scrolling on its own, and auto-measure lets it size itself to all its rows.
        recyclerView.setNestedScrollingEnabled(false);
        MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(context,4);
        gridLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    public static void setAttribute(XRecyclerView recyclerView, Context context) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setLoadingMoreEnabled(true);
        // The context is cast to XRecyclerView.LoadingListener, so it must implement that
        // interface or a ClassCastException is thrown.
        recyclerView.setLoadingListener((XRecyclerView.LoadingListener) context);
        recyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
    }

    public static void setHideHeader(XRecyclerView recyclerView) {
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
    }

    public static void setNoData(XRecyclerView recyclerView, RelativeLayout rlNoData, int pageIndex) {
        // A pageIndex above 1 means a later page came back empty, so a toast reports no more data
        // and the rows already loaded stay visible. For page 1 or lower, the list is hidden and
        // the placeholder shown.
        if (pageIndex > 1) {
            ToastUtil.showToast(R.string.no_more_data);
        } else {
            rlNoData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike setNoData, this ignores paging and always swaps to the placeholder.
     */
    public static void setNoInterData(XRecyclerView recyclerView, RelativeLayout rlNoData) {
        rlNoData.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    public static void showData(XRecyclerView recyclerView, RelativeLayout relativeLayout) {
        recyclerView.setVisibility(View.VISIBLE);
        relativeLayout.setVisibility(View.GONE);
    }
}
