/*
 * Section for comparing prices within the same development. onCreateView inflates it, and initView
 * hides ll_plot at once. setData leaves everything untouched, so none of it is shown.
 */
package com.valmedex.wiwj.newversion.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.bean.RentHouseDetailsBean;
import com.valmedex.wiwj.newversion.interf.PublicViewImp;

/**
 * 描述： 楼盘比价
 */
public class PlotSimilarityView implements PublicViewImp<RentHouseDetailsBean.DataBean> {
    private ViewGroup mViewGroup;
    private Context mContext;
    private View view;
    private LinearLayout ll_plot;

    public PlotSimilarityView(Context context, ViewGroup vp) {
        mContext = context;
        mViewGroup = vp;
    }

    @Override
    public View onCreateView() {
        view = LayoutInflater.from(mContext).inflate(R.layout.view_plot_similarity, mViewGroup, false);
        initView();
        return view;
    }

    /**
     * Reads from view, so it must only be called after onCreateView has inflated it.
     */
    private void initView() {
        ll_plot = view.findViewById(R.id.ll_plot);
        //不显示
        ll_plot.setVisibility(View.GONE);
    }

    @Override
    public void setData(RentHouseDetailsBean.DataBean bean) {

    }
}
