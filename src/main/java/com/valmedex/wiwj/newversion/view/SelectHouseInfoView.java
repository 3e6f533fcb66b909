/*
 * Builds a form for entering house-search details. onCreateView inflates the layout, wires text
 * fields and click targets in initView, and then builds a time selector tied to the check-in time
 * label. Clicking the check-in label opens that selector, and clicking the output row toggles a
 * block of optional fields. setData does nothing, so the view takes no data from the caller.
 */
package com.valmedex.wiwj.newversion.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.interf.PublicViewImp;
import com.valmedex.wiwj.newversion.utils.DateTimeUtils;
import com.valmedex.wiwj.newversion.widght.timeselector.view.TimeSelector;

public class SelectHouseInfoView implements PublicViewImp, View.OnClickListener {
    private Context mContext;
    private ViewGroup mViewGroup;
    private View view;

    private EditText et_tenanttype, et_lookhousetime, et_tenancyterm, et_business, et_plot, et_subway, et_contact, et_require;
    private TextView tv_checkintime, tv_output;
    private ImageView iv_updown;
    private TimeSelector timeSelector;
    /**
     * True while the optional block is collapsed; only onClick changes it, flipping it on every
     * click of the output row, so it tells the next click which way to go.
     */
    private boolean isSelecter = true;
    private LinearLayout ll_select, ll_output;

    public SelectHouseInfoView(Context mContext, ViewGroup viewGroup) {
        this.mContext = mContext;
        this.mViewGroup = viewGroup;
    }

    @Override
    public View onCreateView() {
        view = LayoutInflater.from(mContext).inflate(R.layout.view_selecthouseinfo, mViewGroup,false);
        initView();

        // The selector is built after initView because it needs tv_checkintime; the check-in click
        // handler relies on this field being set, so onCreateView must run first.
        timeSelector = DateTimeUtils.getTimes(mContext, tv_checkintime);
        return view;
    }

    @Override
    public void setData(Object o) {

    }

    private void initView() {
        et_tenanttype = (EditText) view.findViewById(R.id.et_tenanttype);
        et_lookhousetime = (EditText) view.findViewById(R.id.et_lookhousetime);
        et_tenancyterm = (EditText) view.findViewById(R.id.et_tenancyterm);
        tv_checkintime = (TextView) view.findViewById(R.id.tv_checkintime);
        tv_checkintime.setOnClickListener(this);
        et_business = (EditText) view.findViewById(R.id.et_business);
        et_plot = (EditText) view.findViewById(R.id.et_plot);
        et_subway = (EditText) view.findViewById(R.id.et_subway);
        et_contact = (EditText) view.findViewById(R.id.et_contact);
        et_require = (EditText) view.findViewById(R.id.et_require);

        // ll_select holds the optional fields, and ll_output is the clickable row whose label and
        // arrow show the current state.
        ll_select = (LinearLayout) view.findViewById(R.id.ll_select);
        ll_output = (LinearLayout) view.findViewById(R.id.ll_output);
        ll_output.setOnClickListener(this);
        iv_updown = (ImageView) view.findViewById(R.id.iv_updown);
        tv_output = (TextView) view.findViewById(R.id.tv_output);
    }

    public String date;
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_checkintime:/*入住时间*/
                timeSelector.show();
                break;
            case R.id.ll_output:/*展开收起*/
                // Starting from true, the first click shows the optional block, switches the label
                // to its collapse wording and points the arrow up; the second click reverses all
                // three, and so on in turn.
                if(isSelecter){
                    ll_select.setVisibility(View.VISIBLE);
                    tv_output.setText("收起选填项");
                    iv_updown.setImageResource(R.drawable.arrow_up);
                    isSelecter = false;
                }else {
                    ll_select.setVisibility(View.GONE);
                    tv_output.setText("展开选填项");
                    iv_updown.setImageResource(R.drawable.arraw_down);
                    isSelecter = true;
                }
                break;
        }
    }
}
