/*
 * Builds a room-information panel for a rental detail screen. onCreateView inflates the layout and
 * looks up its two child views; setData then fills a list view from the data bean's room entries.
 * onCreateView must run before setData, because setData uses the views that initView stores. The
 * house-info block is shown or hidden by the rent type, and the adapter gets the bean's room id
 * along with the room list.
 */
package com.valmedex.wiwj.newversion.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.adapter.RoomInfoAdapter;
import com.valmedex.wiwj.newversion.bean.RentHouseDetailsBean;
import com.valmedex.wiwj.newversion.interf.PublicViewImp;
import com.valmedex.wiwj.newversion.widght.MyListView;

import java.util.ArrayList;
import java.util.List;

public class RoomInfoView implements PublicViewImp<RentHouseDetailsBean.DataBean> {

    private Context mContext;
    private ViewGroup mViewGroup;
    private View view;
    private LinearLayout ll_house_info;
    private MyListView lv_list;
    private List<RentHouseDetailsBean.DataBean.RoomInfoBean> list = new ArrayList<>();

    public RoomInfoView(Context mContext, ViewGroup viewGroup) {
        this.mContext = mContext;
        this.mViewGroup = viewGroup;
    }

    @Override
    public View onCreateView() {
        // Passing false for attach keeps the view out of the parent, which only supplies layout
        // parameters; the caller adds the returned view itself.
        view = LayoutInflater.from(mContext).inflate(R.layout.view_roominfo, mViewGroup,false);
        initView();
        return view;
    }

    @Override
    public void setData(RentHouseDetailsBean.DataBean dataBean) {
        String rentType = dataBean.getRentType();
        String roomId = dataBean.getRoomId();
        List<RentHouseDetailsBean.DataBean.RoomInfoBean> roomInfo = dataBean.getRoomInfo();
        // Room entries go into the field list, which lives as long as this object, and the adapter
        // is given that field rather than the bean's list.
        list.addAll(roomInfo);
        // A rent type of exactly "1" hides the house-info block; any other value shows it.
        if(rentType.equals("1")){
            ll_house_info.setVisibility(View.GONE);
        }else {
            ll_house_info.setVisibility(View.VISIBLE);
        }
        RoomInfoAdapter roomInfoAdapter = new RoomInfoAdapter(mContext,roomId,list);
        lv_list.setAdapter(roomInfoAdapter);
        roomInfoAdapter.notifyDataSetChanged();
    }

    private void initView() {
        ll_house_info = (LinearLayout) view.findViewById(R.id.ll_house_info);
        lv_list = (MyListView) view.findViewById(R.id.lv_list);
    }

}
