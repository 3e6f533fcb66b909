/*
 * Shows a list of listing beans in RecyclerView rows built from item_gongpan_list and passes taps
 * and long presses to listeners the caller sets. onCreateViewHolder inflates a row and attaches
 * both row listeners once per holder. onBindViewHolder fills that holder's text views and trend
 * icon from the bean at the bound position. The constructor stores the caller's list by reference,
 * so getItemCount follows the list's current size.
 */
package com.valmedex.wiwj.newversion.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.bean.PublicBean;
import com.valmedex.wiwj.newversion.interf.OnRecyclerItemLongListener;
import com.valmedex.wiwj.newversion.interf.OnRecyclerViewItemClickListener;
import com.valmedex.wiwj.newversion.utils.HouseInfoUtils;

import java.util.List;

public class GongPanAdapter extends RecyclerView.Adapter<GongPanAdapter.ViewHolder> {
    private final Context mContext;
    private final List<PublicBean.DataBean> mData;
    /**
     * Either listener may stay null. The row handlers check for null before calling, so a click
     * then does nothing, and a long press is still reported as handled.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener;
    private OnRecyclerItemLongListener mOnItemLong;

    //长按监听
    public void setOnItemLongClickListener(OnRecyclerItemLongListener onLongItemClick) {
        // This can be set after rows already exist, because the row handler reads this field at
        // the moment of the press.
        this.mOnItemLong = onLongItemClick;
    }
    //设置接口实例化
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        // Like the long-press listener, this is read at click time, so it can be replaced at any
        // point.
        this.mOnItemClickListener = listener;
    }

    public GongPanAdapter(Context context, List<PublicBean.DataBean> data) {
        // The list is held, not copied, and must be non-null because getItemCount calls size() on
        // it.
        this.mContext = context;
        this.mData = data;
    }
    @Override
    public GongPanAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_gongpan_list, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        // Listeners are attached here, not in onBindViewHolder, so each inflated row gets exactly
        // one pair. That pair looks up the holder's current position whenever it fires.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition is read inside the handler, so a row that has moved since
                // binding reports its current place.
                int position = viewHolder.getAdapterPosition();
                PublicBean.DataBean dataBean = mData.get(position-1);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, position, dataBean);
                }
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = viewHolder.getAdapterPosition();
                PublicBean.DataBean dataBean = mData.get(position-1);
                if(mOnItemLong != null) {
                    mOnItemLong.onItemLongClick(v, position, dataBean);
                }
                // Returning true marks the long press as consumed, even when no listener is set,
                // so the ordinary click handler does not also fire for the same press.
                return true;
            }
        });
        return viewHolder;
    }

    /**
     * Every view is written on each bind, using empty text for missing values. Without this, a
     * recycled holder would keep the text of the row it showed before.
     */
    @Override
    public void onBindViewHolder(GongPanAdapter.ViewHolder holder, int position) {
        //房源名称
        String projectName = mData.get(position).getProjectName();
        holder.mHouseName.setText(TextUtils.isEmpty(projectName)?"":projectName);
        //几居
        String fewRoom = mData.get(position).getFewRoom();
        holder.mHouseRoom.setText(TextUtils.isEmpty(fewRoom)?"":fewRoom);
        //几厅
        String fewHall = mData.get(position).getFewHall();
        holder.mHouseHall.setText(TextUtils.isEmpty(fewHall)?"":fewHall);
        //几卫
        String fewKitchen = mData.get(position).getFewKitchen();
        holder.mHouseToilet.setText(TextUtils.isEmpty(fewKitchen)?"":fewKitchen);
        //姓名
        String ownerName = mData.get(position).getOwnerName();
        holder.mTvTenantName.setText(TextUtils.isEmpty(ownerName)?"":ownerName);
        //房屋维护码
        String houseCode = mData.get(position).getHouseCode();
        holder.mNamenum.setText(TextUtils.isEmpty(houseCode)?"":houseCode);
        //楼层/总楼层
        String floor = mData.get(position).getFloor();
        String totalFloor = mData.get(position).getTotalFloor();
        // The floor text is shown when either part is present. Floor "5" and total "18" give
        // "5/18层", floor "5" alone gives "5/层", and both empty clear the view.
        if (!TextUtils.isEmpty(floor) || !TextUtils.isEmpty(totalFloor)){
                holder.mHousefloor.setText((TextUtils.isEmpty(floor)?"":floor)+"/"+(TextUtils.isEmpty(totalFloor)?"":totalFloor)+"层");
        } else {
                holder.mHousefloor.setText("");
        }
        //朝向
        String houseOrientation = HouseInfoUtils.getHouseOrientation(mData.get(position).getHouseOrientation());
        holder.mOrientation.setText(houseOrientation);

        //租金
        String commissionPrice = mData.get(position).getCommissionPrice();
        // An empty commission price shows 不限 instead of leaving the view blank.
        holder.mTvCost.setText(TextUtils.isEmpty(commissionPrice)?"不限":commissionPrice);
        //面积
        String area = mData.get(position).getArea();
        // Area "89" becomes "89m²"; an empty area leaves the view blank.
        holder.mTvAcreage.setText(TextUtils.isEmpty(area)?"":(area+"m²")); 
        //实勘状态
        if (!TextUtils.isEmpty(mData.get(position).getSurveyStatus() + "")) {
            String surveyState = HouseInfoUtils.getSurveyState(mData.get(position).getSurveyStatus() + "");
            holder.mTvShikan.setText(surveyState);
        } else {
            holder.mTvShikan.setText("未实勘");
        }
        //待评价or不显示
        if ("yes".equals(mData.get(position).getIsAssess())) {
            holder.mToEvaluate.setVisibility(View.VISIBLE);
            holder.mToEvaluate.setText("待评价");
        } else {
            holder.mToEvaluate.setVisibility(View.GONE);
        }
        //挂牌状态（0上涨1下跌）
        if (!TextUtils.isEmpty(mData.get(position).getPriceTendency())) {
            if (mData.get(position).getPriceTendency().equals("0")) { //上涨
                holder.mIvLift.setVisibility(View.VISIBLE);
                holder.mIvLift.setImageResource(R.mipmap.btn_rise );
            } else if (mData.get(position).getPriceTendency().equals("1")){  //下跌
                holder.mIvLift.setVisibility(View.VISIBLE);
                holder.mIvLift.setImageResource(R.mipmap.btn_decline);
            } else {
                holder.mIvLift.setVisibility(View.GONE);
            }
        } else {
            holder.mIvLift.setVisibility(View.GONE);
        }
    }
    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Looks up every row view once when the holder is created, so binding never searches the
     * layout again. It expects item_gongpan_list to contain each of these ids.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView mHouseName;
        private final TextView mHouseRoom;//几居 室
        private final TextView mHouseHall;//厅
        private final TextView mHouseToilet;//卫
        private final TextView mHouseRentName; //value
        private final TextView mTvTenantName; //租客姓名  value
        private final TextView mTvShikan; //实勘状态
        private final TextView mTvAcreage;//面积
        private final TextView mHousefloor;//楼层
        private final TextView mOrientation;//朝向
        private final TextView mNamenum; //房屋维护码
        private final TextView mTvCost; //租金
        private final TextView mToEvaluate;//待评价
        private final ImageView mIvLift; //上升or下降状态

        public ViewHolder(View view) {
            super(view);
            mHouseName = (TextView) view.findViewById(R.id.tv_house_name);
            mHouseRoom = (TextView) view.findViewById(R.id.tv_house_room);
            mHouseHall = (TextView) view.findViewById(R.id.tv_house_hall);
            mHouseToilet = (TextView) view.findViewById(R.id.tv_house_toilet);
            mHouseRentName = (TextView) view.findViewById(R.id.tv_house_rent_name);
            mTvTenantName = (TextView) view.findViewById(R.id.tv_tenant_name);
            mTvShikan = (TextView) view.findViewById(R.id.tv_shikan);
            mTvAcreage = (TextView) view.findViewById(R.id.tv_acreage);
            mHousefloor = (TextView) view.findViewById(R.id.tv_housefloor);
            mOrientation = (TextView) view.findViewById(R.id.tv_orientation);
            mNamenum = (TextView) view.findViewById(R.id.tv_namenum);
            mTvCost = (TextView) view.findViewById(R.id.tv_cost);
            mToEvaluate = (TextView) view.findViewById(R.id.tv_to_evaluate);
            mIvLift = (ImageView) view.findViewById(R.id.iv_lift);
        }
    }
}
