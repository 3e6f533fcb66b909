/*
 * Shows a house's room layout, floor, ownership type, orientation, area and owning agent. It also
 * links to a call dialog and a details page. setData fills the TextViews found by initView, so
 * onCreateView must run first. setData also appends the bean to list, which both the call flow and
 * the more-info intent read. Tapping the agent name opens a confirm dialog whose positive button
 * dials the phone of the first bean in list; the more-info link sends the whole list as an intent
 * extra.
 */
package com.valmedex.wiwj.newversion.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.activity.MoreHouseInfoActivity;
import com.valmedex.wiwj.newversion.base.BaseActivity;
import com.valmedex.wiwj.newversion.bean.RentHouseDetailsBean;
import com.valmedex.wiwj.newversion.interf.PublicViewImp;
import com.valmedex.wiwj.newversion.utils.DialogUtils;
import com.valmedex.wiwj.newversion.utils.PhoneUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述： 房屋信息
 */
public class HouseInfoView implements PublicViewImp<RentHouseDetailsBean.DataBean> {
    private ViewGroup mViewGroup;
    private Context mContext;
    private View view;
    private TextView tv_hall_room;
    private TextView tv_floor;
    private TextView tv_house_type;
    private TextView tv_their;
    private TextView tv_area;
    private TextView tv_orientation;
    private TextView tv_more_houseinfo;
    /**
     * Gathers every bean passed to setData, in order. call() always uses index 0, so a later
     * setData does not change the dialed number, but it does grow the list sent to
     * MoreHouseInfoActivity.
     */
    private List<RentHouseDetailsBean.DataBean> list = new ArrayList<>();

    public HouseInfoView(Context context, ViewGroup vp) {
        mContext = context;
        mViewGroup = vp;
    }

    @Override
    public View onCreateView() {
        view = LayoutInflater.from(mContext).inflate(R.layout.view_houseinfo, mViewGroup, false);
        initView();
        return view;
    }

    private void initView() {
        tv_hall_room = view.findViewById(R.id.tv_hall_room);
        tv_floor = view.findViewById(R.id.tv_floor);
        tv_house_type = view.findViewById(R.id.tv_house_type);
        tv_their = view.findViewById(R.id.tv_their);
        tv_area = view.findViewById(R.id.tv_area);
        tv_orientation = view.findViewById(R.id.tv_orientation);
        tv_more_houseinfo = view.findViewById(R.id.tv_more_houseinfo);
    }

    /**
     * The positive button dismisses the dialog and then dials; the negative button only dismisses.
     */
    private void showAlert() {
        DialogUtils.getConfirmDialog(mContext, "确认要拨打该电话吗?", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                call();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    private void call() {
        // Depends on setData having added at least one bean; with an empty list, get(0) throws.
        PhoneUtils.call(mContext, list.get(0).getBelongUserPhone());
    }

    @Override
    public void setData(RentHouseDetailsBean.DataBean bean) {
        if (bean != null) {
            list.add(bean);
            String fewRoom = bean.getFewRoom();
            String fewHall = bean.getFewHall();
            String fewKitchen = bean.getFewKitchen();
            String fewToilet = bean.getFewToilet();
            // The text reads rooms, halls,
            // kitchens, toilets in that order, e.g. 3室1厅1厨2卫.
            tv_hall_room.setText(fewRoom + "室" + fewHall + "厅" + fewKitchen + "厨" + fewToilet + "卫");
            // For example, floor 5 of 18 shows as "5/18".
            tv_floor.setText(bean.getFloor() + "/" + bean.getTotalFloor());
            tv_house_type.setText(bean.getOwnershipType());
            tv_orientation.setText(bean.getHouseOrientation());
            tv_their.setText(bean.getBelongUserName());
            //点击归属人拨打电话
            tv_their.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseActivity.onEvent(mContext,"a_hp_map_comm_list_phone");
                    showAlert();
                }
            });
            // TextUtils.isEmpty covers both null and "", so a missing area hides the field instead
            // of showing a bare "㎡".
            if (!TextUtils.isEmpty(bean.getArea())) {
                tv_area.setText(bean.getArea() + "㎡");
            } else {
                tv_area.setVisibility(View.GONE);
            }
            tv_more_houseinfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseActivity.onEvent(mContext,"a_hp_map_comm_list_more");
                    Intent intent = new Intent(mContext, MoreHouseInfoActivity.class);
                    // ArrayList implements Serializable, so the cast succeeds, and the beans it
                    // holds are written along with it.
                    intent.putExtra("mData", (Serializable) list);
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
