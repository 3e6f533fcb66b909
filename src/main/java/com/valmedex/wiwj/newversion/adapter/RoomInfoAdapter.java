/*
 * Fills a list of rooms from items_romminfo rows showing each room's name, status name, price and
 * a right-hand action label that depends on the room. Each room's id is compared with roomIds from
 * the constructor to mark the current room. Otherwise, a room whose status code equals
 * Constant.WAIT_RENT gets a link that opens RentHouseDetailsActivity for that room, and any other
 * room shows its sex field. Row views are reused through a ViewHolder stored as the view's tag, so
 * every bind resets text, colours, visibility and click listeners.
 */
package com.valmedex.wiwj.newversion.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.activity.RentHouseDetailsActivity;
import com.valmedex.wiwj.newversion.bean.RentHouseDetailsBean;

import java.util.List;

import com.valmedex.wiwj.utils.Constant;
public class RoomInfoAdapter extends BaseAdapter {

    private Context mContext;
    private List<RentHouseDetailsBean.DataBean.RoomInfoBean> mRoomData;
    private String roomIds;

    /**
     * roomIds must be non-null, because getView calls equals on it for every row.
     */
    public RoomInfoAdapter(Context context, String roomIds, List<RentHouseDetailsBean.DataBean.RoomInfoBean> roomData) {
        mContext = context;
        mRoomData = roomData;
        this.roomIds = roomIds;

    }

    @Override
    public int getCount() {
        return mRoomData.size();
    }

    @Override
    public Object getItem(int position) {
        return mRoomData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The list index serves as the id, so ids are not stable when the list changes.
        return position;
    }

    private static class ViewHolder {
        TextView tv_room_num, tv_decide, tv_cost, tv_look_room, tv_cost_yeah;
        ImageView iv_arrow_right;
        LinearLayout ll_cost;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        final String id = mRoomData.get(position).getRoomId();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Only a newly inflated view runs findViewById; a recycled view gets its holder back from
        // the tag set here.
        if (view == null) {
            view = inflater.inflate(R.layout.items_romminfo, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tv_room_num = (TextView) view.findViewById(R.id.tv_room_num);
            viewHolder.tv_decide = (TextView) view.findViewById(R.id.tv_decide);
            viewHolder.tv_cost = (TextView) view.findViewById(R.id.tv_cost);
            viewHolder.tv_look_room = (TextView) view.findViewById(R.id.tv_look_room);
            viewHolder.tv_cost_yeah = (TextView) view.findViewById(R.id.tv_cost_yeah);
            viewHolder.iv_arrow_right = (ImageView) view.findViewById(R.id.iv_arrow_right);
            viewHolder.ll_cost = (LinearLayout) view.findViewById(R.id.ll_cost);

            view.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.tv_room_num.setText(mRoomData.get(position).getRoomName());

        viewHolder.tv_decide.setText(mRoomData.get(position).getStatusName());

        //ie 有租金时显示价格
        if (!TextUtils.isEmpty(mRoomData.get(position).getRentPrice())) {
            viewHolder.tv_cost.setVisibility(View.VISIBLE);
            viewHolder.tv_cost_yeah.setText("元/月");
            viewHolder.tv_cost_yeah.setTextColor(0xFF585858);
            viewHolder.tv_cost.setText("¥" + mRoomData.get(position).getRentPrice());
        } else {   //ie 未定价
            viewHolder.tv_cost.setVisibility(View.GONE);
            viewHolder.tv_cost_yeah.setText("未定价");
            viewHolder.tv_cost_yeah.setTextColor(0xFF8E5CC8);


        }
        // This is set outside both branches, so tv_cost uses the purple colour whichever branch
        // ran.
        viewHolder.tv_cost.setTextColor(0xFF8E5CC8);

        final String statusCd = mRoomData.get(position).getStatusCd();

        //ie 如果是当前房源 显示   当前房源
        if (roomIds.equals(id)) {
            viewHolder.tv_look_room.setText("当前房源");
            viewHolder.iv_arrow_right.setVisibility(View.GONE);
            viewHolder.tv_look_room.setTextColor(Color.parseColor("#585858"));
            // Clearing the listener matters because a reused view may still hold the link listener
            // of a room that could be viewed.
            viewHolder.tv_look_room.setOnClickListener(null);
        }else if (statusCd.equals(Constant.WAIT_RENT)) { //ie 可查看房间

            viewHolder.tv_look_room.setText("查看房间");
            viewHolder.tv_look_room.setTextColor(0xFF8E5CC8);
            viewHolder.iv_arrow_right.setVisibility(View.VISIBLE);
            viewHolder.tv_look_room.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, RentHouseDetailsActivity.class);
                    // Missing ids are sent as empty strings, so all three extras are always
                    // present. The values are read from the list when the click happens, at the
                    // position captured during binding.
                    intent.putExtra("houseId", !TextUtils.isEmpty(mRoomData.get(position).getHouseId()) ? mRoomData.get(position).getHouseId() : "");
                    intent.putExtra("roomId", !TextUtils.isEmpty(mRoomData.get(position).getRoomId()) ? mRoomData.get(position).getRoomId() : "");
                    intent.putExtra("isLock", !TextUtils.isEmpty(mRoomData.get(position).getIsLock()) ? mRoomData.get(position).getIsLock() : "");

                    mContext.startActivity(intent);
                }
            });
        } else {  //ie else 显示性别
            viewHolder.tv_look_room.setText(mRoomData.get(position).getSex());
            viewHolder.tv_look_room.setTextColor(Color.parseColor("#585858"));
            viewHolder.iv_arrow_right.setVisibility(View.GONE);
            viewHolder.tv_look_room.setOnClickListener(null);

        }


        return view;
    }
}
