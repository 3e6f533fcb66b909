/*
 * Displays a contract's rooms as read-only rows of room order and name, area in square metres,
 * orientation and room ID. The list is given in the constructor and read by position on each bind,
 * and no click handling is attached to any row.
 */
package com.valmedex.wiwj.newversion.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.bean.EntrustContractDetailsBean;
import com.valmedex.wiwj.newversion.utils.TextMatterUtils;

import java.util.List;

public class EntrustRoomInfoAdapter extends RecyclerView.Adapter<EntrustRoomInfoAdapter.ViewHolder> {

    private final Context mContext;
    private final List<EntrustContractDetailsBean.DataBean.RoomInfoBean> mData;

    public EntrustRoomInfoAdapter(Context context, List<EntrustContractDetailsBean.DataBean.RoomInfoBean> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_entrust_roominfo, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // Order and name are joined by a single space into one label.
        viewHolder.mRoomName.setText(TextMatterUtils.isTextIsEmpty(mData.get(position).roomOrder) + " " +
                TextMatterUtils.isTextIsEmpty(mData.get(position).roomName));
        // The ㎡ unit is appended to whatever isTextIsEmpty returns, so it appears on every row.
        viewHolder.mRoomArea.setText(TextMatterUtils.isTextIsEmpty(mData.get(position).roomArea)+"㎡");
        viewHolder.mOrientation.setText(TextMatterUtils.isTextIsEmpty(mData.get(position).roomOrientation));
        viewHolder.mRoomId.setText(TextMatterUtils.isTextIsEmpty(mData.get(position).roomId));

    }

    //ViewHolder所展示的条目数
    @Override
    public int getItemCount() {
        //三元运算符
        return mData.isEmpty() ? 0 : mData.size();
    }

    /**
     * Finds the four text views once per holder, so onBindViewHolder only has to set their text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView mRoomId;
        private final TextView mRoomName;
        private final TextView mRoomArea;
        private final TextView mOrientation;

        public ViewHolder(View view) {
            super(view);
            mRoomId = (TextView) view.findViewById(R.id.tv_room_id);
            mRoomName = (TextView) view.findViewById(R.id.tv_room_name);
            mRoomArea = (TextView) view.findViewById(R.id.tv_room_area);
            mOrientation = (TextView) view.findViewById(R.id.tv_orientation);
        }
    }

}
