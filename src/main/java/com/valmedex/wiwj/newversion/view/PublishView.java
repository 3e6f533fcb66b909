/*
 * Shows the listing summary: rent type with project name, room layout, monthly price, payment
 * method and vacancy period. initView, run from onCreateView, finds the TextViews that setData
 * fills, so setData must come after onCreateView. A null bean leaves every field as inflated.
 */
package com.valmedex.wiwj.newversion.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.bean.RentHouseDetailsBean;
import com.valmedex.wiwj.newversion.interf.PublicViewImp;

/**
 * 描述： 发布房源
 */
public class PublishView implements PublicViewImp<RentHouseDetailsBean.DataBean> {
    private ViewGroup mViewGroup;
    private Context mContext;
    private View view;
    private TextView tv_plotname;
    //房屋规格
    private TextView tv_romms;
    //租金价格
    private TextView tv_price;
    //付款方式
    private TextView tv_payment_cycle;
    //空置日期
    private TextView tv_start_date;
    private TextView tv_end_date;


    public PublishView(Context context, ViewGroup vp) {
        mContext = context;
        mViewGroup = vp;

    }

    @Override
    public View onCreateView() {
        view = LayoutInflater.from(mContext).inflate(R.layout.view_publish, mViewGroup, false);
        initView();
        return view;
    }

    private void initView() {
        tv_plotname = view.findViewById(R.id.tv_plotname);
        tv_romms = view.findViewById(R.id.tv_romms);
        tv_price = view.findViewById(R.id.tv_price);
        tv_payment_cycle = view.findViewById(R.id.tv_payment_cycle);
        tv_start_date = view.findViewById(R.id.tv_start_date);
        tv_end_date = view.findViewById(R.id.tv_end_date);
    }

    @Override
    public void setData(RentHouseDetailsBean.DataBean bean) {
        if (bean != null) {
            //整租，合租
            String rentType = bean.getRentType();
            //室
            String fewRoom = bean.getFewRoom();
            //厅
            String fewHall = bean.getFewHall();
            //卫生间
            String fewToilet = bean.getFewToilet();
            //厨房
            String fewKitchen = bean.getFewKitchen();

            // Only "1" counts as whole rent; any other value, including "", is treated as shared
            // rent. A null rentType throws here.
            if (rentType.equals("1")) {
                //整租
                tv_plotname.setText("整租" + " • " + bean.getProjectName());

                // Only the room and hall counts are shown, for example "2室1厅".
                tv_romms.setText(fewRoom + "室" + fewHall + "厅");
            } else {
                //合租
                tv_plotname.setText("合租" + " • " + bean.getProjectName());
                if (!TextUtils.isEmpty(bean.getRoomName())) {
                    // Shared rent adds the room name when there is one, for example "3室1厅-A".
                    tv_romms.setText(fewRoom + "室" + fewHall + "厅-" + bean.getRoomName());
                } else {
                    tv_romms.setText(fewRoom + "室" + fewHall + "厅");
                }
            }
            //租金
            if (!TextUtils.isEmpty(bean.getRentPrice())) {
                // For example, "3500" shows as "¥ 3500元/月"; null or empty shows "未定价".
                tv_price.setText("¥ " + bean.getRentPrice() + "元/月");
            } else {
                tv_price.setText("未定价");
            }

            // The period is split across two views; the start view carries the " 至 " joiner, so
            // the pair reads "start 至 end".
            tv_start_date.setText(bean.getVacantStartDate()+" 至 ");
            tv_end_date.setText(bean.getVacantEndDate());
            tv_payment_cycle.setText(bean.getPayType());

        }
    }

}
