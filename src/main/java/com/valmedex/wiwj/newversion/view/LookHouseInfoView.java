/*
 * Viewing-details section that only inflates its layout. The visit plan list from the constructor
 * is kept in mDatas. onCreateView returns the inflated view without looking up any child views,
 * and setData, which takes a raw Object, leaves it unchanged.
 */
package com.valmedex.wiwj.newversion.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.bean.OrderLookBean;
import com.valmedex.wiwj.newversion.interf.PublicViewImp;
import com.valmedex.wiwj.newversion.widght.MyListView;

import java.util.List;

/**
 * 描述： 看房详情页面
 */

public class LookHouseInfoView implements PublicViewImp {
    private Context mContext;
    private ViewGroup mViewGroup;
    private MyListView lv_list;
    private List<OrderLookBean.DataBean.VisitPlanListBean> mDatas;

    public LookHouseInfoView(Context context, ViewGroup viewGroup, List<OrderLookBean.DataBean.VisitPlanListBean> datas) {
        this.mContext = context;
        this.mViewGroup = viewGroup;
        this.mDatas = datas;
    }

    @Override
    public View onCreateView() {
        return LayoutInflater.from(mContext).inflate(R.layout.view_lookhouseinfo, mViewGroup, false);
    }


    @Override
    public void setData(Object object) {

    }
}
