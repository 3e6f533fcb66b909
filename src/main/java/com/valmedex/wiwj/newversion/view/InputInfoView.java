/*
 * Shows how many customers booked a viewing, as one sentence in tv_lookcount. onCreateView must
 * run before setData so the TextView exists.
 */
package com.valmedex.wiwj.newversion.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.bean.RentHouseDetailsBean;
import com.valmedex.wiwj.newversion.interf.PublicViewImp;

/**
 * 描述： 录入房源信息
 */
public class InputInfoView implements PublicViewImp<RentHouseDetailsBean.DataBean> {
    private ViewGroup mViewGroup;
    private Context mContext;
    private View view;
    private TextView tv_lookcount;

    public InputInfoView(Context context, ViewGroup vp) {
        mContext = context;
        mViewGroup = vp;
    }

    @Override
    public View onCreateView() {
        view = LayoutInflater.from(mContext).inflate(R.layout.view_inputinfo, mViewGroup, false);
        initView();
        return view;
    }

    private void initView() {
        tv_lookcount = view.findViewById(R.id.tv_lookcount);
    }

    @Override
    public void setData(RentHouseDetailsBean.DataBean bean) {
        // An empty count becomes the number 0; otherwise the raw string is shown. Object holds
        // either type, so "" gives "本房源共有0位客户约看". A null count throws from equals.
        Object lookNum = bean.getNumberOfVisitCustomer().equals("") ? 0 : bean.getNumberOfVisitCustomer();
        tv_lookcount.setText("本房源共有" + lookNum + "位客户约看");
    }
}
