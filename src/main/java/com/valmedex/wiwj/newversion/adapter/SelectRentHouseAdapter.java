/*
 * Lists vacant rental listings and records which rows the caller has marked as chosen. The caller
 * pushes 1-based row numbers through setPositionList. Those numbers drive the selected state of
 * each row's ranking label during binding, and they fill the bean list returned by getSelectData.
 * Row taps go to the item click listener with the tapped holder's adapter position and a bean.
 * Binding fills each row from its RentBean.DataBean, changes labels by rent type and shows a fire
 * icon when the remaining vacant days parse to zero or more.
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
import com.valmedex.wiwj.newversion.bean.RentBean;
import com.valmedex.wiwj.newversion.interf.OnRecyclerItemLongListener;
import com.valmedex.wiwj.newversion.interf.OnRecyclerViewItemClickListener;
import com.valmedex.wiwj.newversion.utils.TextMatterUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 更换租住的房屋
 */

public class SelectRentHouseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Offers the vacant listings in mData and tracks which rows the caller marked as chosen. Row
     * highlight comes from mPositionList; the beans it points at are mirrored in mSelectData.
     */
    private final Context mContext;
    /**
     * Kept by reference from the caller, so changes the caller makes to this list are what the
     * adapter counts and binds.
     */
    private final List<RentBean.DataBean> mData;
    private OnRecyclerViewItemClickListener mOnItemClickListener;
    private OnRecyclerItemLongListener mOnItemLong;
    private List<Integer> mPositionList = new ArrayList<>();
    private List<RentBean.DataBean> mSelectData = new ArrayList<>();

    public SelectRentHouseAdapter(Context mContext, List<RentBean.DataBean> data) {
        this.mContext = mContext;
        this.mData = data;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnRecyclerItemLongListener clickListener) {
        this.mOnItemLong = clickListener;
    }

    /**
     * Replaces the selection with a copy of positionList and rebuilds mSelectData from mData at
     * each value minus one, so every value must lie between 1 and mData.size(). For example, [1,
     * 3] selects mData[0] and mData[2], and binding then highlights bound positions 0 and 2. An
     * empty list clears both lists. No change notification is sent here, so highlights change only
     * after the caller refreshes the list.
     */
    public void setPositionList(List<Integer> positionList) {
        mPositionList.clear();
        mSelectData.clear();
        mPositionList.addAll(positionList);
        if (mPositionList.size() > 0) {
            for (int i = 0; i < mPositionList.size(); i++) {
                int position = mPositionList.get(i);
                RentBean.DataBean dataBean = mData.get(position - 1);
                mSelectData.add(dataBean);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_select_house_type1, parent, false);
        final ViewHolder viewHolder = new ViewHolder(contentView);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives this adapter position unchanged, while the bean is read
                // one index lower: adapter position 3 passes mData[2].
                int adapterPosition = viewHolder.getAdapterPosition();
                RentBean.DataBean dataBean = mData.get(adapterPosition - 1);
                if (null != mOnItemClickListener) {
                    mOnItemClickListener.onItemClick(v, adapterPosition, dataBean);
                }
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // mPositionList holds 1-based positions, so bound position 0 matches a stored 1.
        boolean contains = mPositionList.contains(position + 1);
        // Both branches set the state because holders are recycled, and a holder bound earlier as
        // selected would otherwise keep its highlight.
        if (contains) {
            viewHolder.mTvRanking.setSelected(true);
        } else {
            viewHolder.mTvRanking.setSelected(false);
        }

        viewHolder.mTvPlotName.setText(TextMatterUtils.isTextBar(mData.get(position).getProjectName()));                  //小区名
        viewHolder.mTvBedroom.setText(TextMatterUtils.isTextBar(mData.get(position).getFewRoom()) + "室" + TextMatterUtils.isTextBar(mData.get(position).getFewHall()) + "厅");              //多少室多少厅
        viewHolder.mTvArea.setText(TextMatterUtils.isTextBar(mData.get(position).getArea()) + "㎡");  //多少面积
        viewHolder.mTvHouseCode.setText(TextMatterUtils.isTextBar(""));                                                                          //房屋

        // Only "1" and "2" are handled. For "2" the bedroom text set above is replaced by the room
        // name, and any other value leaves the rent type label as it was.
        String rentType = mData.get(position).getRentType();
        switch (rentType) {
            case "1":
                viewHolder.mTvRentType.setText("整");
                break;
            case "2":
                viewHolder.mTvRentType.setText("分");
                viewHolder.mTvBedroom.setText(mData.get(position).getRoomName());
                break;
        }

        viewHolder.mTvDate.setText(TextMatterUtils.isTextBar(mData.get(position).getVacantStartDate()) + "至" + TextMatterUtils.isTextBar(mData.get(position).getVacantEndDate()));  //起始时间至结束时间
        // An empty rent price shows the fallback text and hides mTvRent. A non-empty one shows the
        // price and makes mTvRent visible.
        viewHolder.mTvCost.setText(!TextUtils.isEmpty(mData.get(position).getRentPrice()) ? mData.get(position).getRentPrice() : "未定价");
        viewHolder.mTvRent.setVisibility(!TextUtils.isEmpty(mData.get(position).getRentPrice()) ? View.VISIBLE : View.GONE);
        viewHolder.mTvHouseCode.setText(TextMatterUtils.isTextBar(mData.get(position).getHouseCode()));                                                                          //房屋

        // The literal text "null" and an empty value both hide the icon. Otherwise the value is
        // parsed as an integer and the icon shows for 0 or more days, so "0" shows it and "-2"
        // hides it. INVISIBLE keeps the icon's space in the row.
        if (!"null".equals(mData.get(position).getRemainedVacantDays()) && !TextUtils.isEmpty(mData.get(position).getRemainedVacantDays())) {
            String remainedVacantDays = mData.get(position).getRemainedVacantDays();
            int i = Integer.parseInt(remainedVacantDays);
            if (i >= 0) {
                viewHolder.mIvFireIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mIvFireIcon.setVisibility(View.INVISIBLE);
            }
        } else {
            viewHolder.mIvFireIcon.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Returns the internal list itself, so a later setPositionList call clears and refills what
     * the caller holds.
     */
    public List<RentBean.DataBean> getSelectData() {
        return this.mSelectData;
    }

    @Override
    public int getItemCount() {
        return this.mData.size();
    }

    /**
     * Caches the child views of one item_select_house_type1 row, looked up once when the holder is
     * created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        /*热度*/
        private final TextView mTvRanking;
        /*小区*/
        private final TextView mTvPlotName;
        /*卧室信息*/
        private final TextView mTvBedroom;
        /*面积*/
        private final TextView mTvArea;
        /*房屋*/
        private final TextView mTvHouseCode;
        /*房屋标签*/
        private final TextView mTvRentType;
        /*火*/
        private final ImageView mIvFireIcon;
        /*起始时间至结束时间*/
        private final TextView mTvDate;
        /*价格*/
        private final TextView mTvCost;
        /*租*/
        private final TextView mTvRent;

        public ViewHolder(View contentView) {
            super(contentView);

            mTvRanking = (TextView) contentView.findViewById(R.id.tv_ranking);
            mTvPlotName = (TextView) contentView.findViewById(R.id.tv_plot_name);
            mTvBedroom = (TextView) contentView.findViewById(R.id.tv_bedroom);
            mTvArea = (TextView) contentView.findViewById(R.id.tv_area);
            mTvHouseCode = (TextView) contentView.findViewById(R.id.tv_house_code);
            mTvRentType = (TextView) contentView.findViewById(R.id.tv_rent_type);
            mIvFireIcon = (ImageView) contentView.findViewById(R.id.iv_fire_icon);
            mTvDate = (TextView) contentView.findViewById(R.id.tv_date);
            mTvCost = (TextView) contentView.findViewById(R.id.tv_cost);
            mTvRent = (TextView) contentView.findViewById(R.id.tv_rent);
        }
    }
}
