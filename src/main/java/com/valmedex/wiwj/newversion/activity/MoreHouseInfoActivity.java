/*
 * Shows extra details of one house (ownership, heating, project name and year, building type) from
 * the first bean in the list passed in the "mData" extra. The administrative address is not shown
 * at first. A purple tappable label hands the view and the bean to
 * GetAdapterHttpUtils.getHttpAddress, which fetches it.
 */
package com.valmedex.wiwj.newversion.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.base.BaseActivity;
import com.valmedex.wiwj.newversion.bean.RentHouseDetailsBean;
import com.valmedex.wiwj.newversion.utils.GetAdapterHttpUtils;
import com.valmedex.wiwj.newversion.utils.TextMatterUtils;

import java.util.List;

public class MoreHouseInfoActivity extends BaseActivity implements View.OnClickListener {
    private TextView tv_admin_address, tv_equity_type, tv_heating_way, tv_plot_name, tv_plot_year;
    /**
     * Only element 0 is ever read, so the list passed in must contain at least one bean.
     */
    private List<RentHouseDetailsBean.DataBean> mData;
    private ImageView iv_human, iv_news;
    private TextView tv_center, tv_right;
    private TextView mBuildingType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_morehouseinfo;
    }


    @Override
    protected void initTitle() {
        iv_human = this.findViewById(R.id.iv_human);
        iv_human.setOnClickListener(this);
        tv_center = this.findViewById(R.id.tv_center);
        tv_center.setText("更多房源信息");
        iv_news = this.findViewById(R.id.iv_news);
        iv_news.setVisibility(View.GONE);
        tv_right = this.findViewById(R.id.tv_right);
        tv_right.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        // Read here so that initData and the address click handler can use it; both index element
        // 0 without checking.
        mData = (List<RentHouseDetailsBean.DataBean>) getIntent().getSerializableExtra("mData");

        tv_admin_address = (TextView) findViewById(R.id.tv_admin_address);
        setInfoValue(tv_admin_address, "查看行政地址");
        tv_equity_type = (TextView) findViewById(R.id.tv_equity_type);
        tv_heating_way = (TextView) findViewById(R.id.tv_heating_way);
        tv_plot_name = (TextView) findViewById(R.id.tv_plot_name);
        tv_plot_year = (TextView) findViewById(R.id.tv_plot_year);
        mBuildingType = (TextView) findViewById(R.id.tv_building_type);
    }

    /**
     * Styles the label as a padded, purple button-like view. The padding values are in pixels.
     */
    private void setInfoValue(final TextView textView, final String text) {
        textView.setText(text);
        textView.setPadding(20, 10, 20, 10);
        textView.setBackgroundResource(R.drawable.tv_look_address);
        textView.setTextColor(0xff8e5cc8);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEvent(mContext, "a_hp_map_comm_list_more_address");
                // Only the "查看行政地址" label triggers the address request.
                if (text.equals("查看行政地址")) {
                    GetAdapterHttpUtils.getHttpAddress(mContext, 0, textView, mData.get(0).getAdminAddressSecrecy(), mData.get(0));
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Each value is passed through TextMatterUtils.isTextBar before being shown.
        tv_equity_type.setText(TextMatterUtils.isTextBar(mData.get(0).getOwnershipType()));
        tv_heating_way.setText(TextMatterUtils.isTextBar(mData.get(0).getHeating()));
        tv_plot_name.setText(TextMatterUtils.isTextBar(mData.get(0).getProjectName()));
        tv_plot_year.setText(TextMatterUtils.isTextBar(mData.get(0).getProjectYears()));
        mBuildingType.setText(TextMatterUtils.isTextBar(mData.get(0).getPayType()));
        // This second setText replaces the first, so the building-type field ends up showing the
        // property type.
        mBuildingType.setText(TextMatterUtils.isTextBar(mData.get(0).getPropertyType()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_human:
                finish();
                break;
        }
    }
}
