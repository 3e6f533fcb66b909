/*
 * Business-area price comparison section that shows nothing. onCreateView inflates the layout and
 * initView hides the ll_business container at once. setData ignores the bean, so the section takes
 * no space on the page.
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
 * 描述： 商圈比价
 */
public class BusinessSimilarityView implements PublicViewImp<RentHouseDetailsBean.DataBean> {
    private ViewGroup mViewGroup;
    private Context mContext;
    private View view;
    private LinearLayout ll_business;

    public BusinessSimilarityView(Context context, ViewGroup vp) {
        mContext = context;
        mViewGroup = vp;
    }

    @Override
    public View onCreateView() {
        view = LayoutInflater.from(mContext).inflate(R.layout.view_business_similarity, mViewGroup, false);
        initView();
        return view;
    }

    /**
     * Reads from view, so it is only valid after the inflation in onCreateView.
     */
    private void initView() {
        ll_business = view.findViewById(R.id.ll_business);
        //不显示
        ll_business.setVisibility(View.GONE);
    }

    @Override
    public void setData(RentHouseDetailsBean.DataBean bean) {
    }
}
