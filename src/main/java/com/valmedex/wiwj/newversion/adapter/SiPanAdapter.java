/*
 * Shows a list of SipanListBean records in item_sipan_list rows. Each row holds the project, house
 * code, room layout, price, owner, order status, survey state, decoration, an evaluation tag and a
 * price-trend arrow. The constructor keeps the caller's list by reference. onCreateViewHolder
 * attaches a click handler and a long-click handler once per inflated row. Both read the holder's
 * adapter position when the event happens and pass it, with a bean, to the listeners set through
 * the two setters. onBindViewHolder reads each field from the bean at the bound position and
 * resets every view, because holders are reused.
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
import com.valmedex.wiwj.bean.SipanListBean;
import com.valmedex.wiwj.newversion.interf.OnRecyclerItemLongListener;
import com.valmedex.wiwj.newversion.interf.OnRecyclerViewItemClickListener;
import com.valmedex.wiwj.newversion.utils.HouseInfoUtils;
import com.valmedex.wiwj.newversion.utils.TextMatterUtils;

import java.util.List;

/**
 * 我的私盘
 */
public class SiPanAdapter extends RecyclerView.Adapter<SiPanAdapter.ViewHolder>{
    private final Context mContext;
    /**
     * The caller's list, read directly by getItemCount and by every bind.
     */
    private final List<SipanListBean> mData;

    public SiPanAdapter(Context context, List<SipanListBean> data){
        mContext = context;
        mData = data;
    }
    /**
     * Stays null until setOnItemClickListener is called. The click handler checks it before
     * calling it.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener;
    public void setOnItemClickListener(OnRecyclerViewItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
    /**
     * Read by the long-click handler. When it is null, the long press is still consumed but
     * nothing else happens.
     */
    private OnRecyclerItemLongListener mOnItemLong;
    public void setOnItemLongClickListener(OnRecyclerItemLongListener onItemLong) {
        this.mOnItemLong = onItemLong;
    }
    @Override
    public SiPanAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.item_sipan_list, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, since a recycled holder may now stand for
                // another row.
                final int position = viewHolder.getAdapterPosition();
                SipanListBean dataBean = mData.get(position - 1);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position, dataBean);
                }
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                final int position = viewHolder.getAdapterPosition();
                SipanListBean dataBean = mData.get(position - 1);
                if (mOnItemLong!= null) {
                    mOnItemLong.onItemLongClick(v, position, dataBean);
                }
                // Returning true marks the long press as handled, so Android does not also fire
                // the normal click when the finger lifts.
                return true;
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SiPanAdapter.ViewHolder holder, int position) {
        // Each setter below calls mData.get(position) again, which always returns the same bean
        // during this bind.
        holder.mPlotName.setText(TextMatterUtils.isTextBar(mData.get(position).getProjectname()));
        holder.mHouseCode.setText(TextMatterUtils.isTextBar(mData.get(position).getHousecode()));
        // Builds the layout text from rooms and halls. For example, fewroom "2" and fewhall "1"
        // give "• 2室1厅".
        holder.mHuxing.setText("• "+TextMatterUtils.isTextBar(mData.get(position).getFewroom())+"室"+TextMatterUtils.isTextBar(mData.get(position).getFewhall())+"厅");
        // The price and the order status are set as returned, without the isTextBar step used for
        // the other fields.
        holder.mIntenPrice.setText(mData.get(position).getStartprice());
        holder.mOwnerName.setText("业主姓名:"+mData.get(position).getOwnerName());
        holder.mHouseState.setText(mData.get(position).getSelfOrdersStatus());
        // An empty survey status shows "未实勘". Otherwise HouseInfoUtils.getSurveyState turns the
        // stored status into the display text.
        if(!TextUtils.isEmpty(mData.get(position).getSurveystatus())) {
            String surveystatus = mData.get(position).getSurveystatus();
            holder.mProspect.setText(HouseInfoUtils.getSurveyState(surveystatus));
        }else{
            holder.mProspect.setText("未实勘");
        }
        holder.mDecorate.setText(TextMatterUtils.isTextBar(mData.get(position).getDecorationStatus()));
        // Only the exact value "yes" shows the "待评价" tag; null or any other value hides it.
        if("yes".equals(mData.get(position).getIsAssess())){
            holder.mToEvaluate.setVisibility(View.VISIBLE);
            holder.mToEvaluate.setText("待评价");
        }else{
            // Hiding the tag in the else branch resets a recycled row that last showed "待评价".
            holder.mToEvaluate.setVisibility(View.GONE);
        }


        // "0" shows the rise icon and "1" the decline icon. Any other value hides the arrow.
        if(!TextUtils.isEmpty(mData.get(position).getPriceTendency())) {
            // The empty check above runs first, so equals is never called on a null trend.
            if (mData.get(position).getPriceTendency().equals("0")) {
                holder.mIvLift.setVisibility(View.VISIBLE);
                holder.mIvLift.setImageResource(R.mipmap.btn_rise);
            } else if (mData.get(position).getPriceTendency().equals("1")) {
                holder.mIvLift.setVisibility(View.VISIBLE);
                holder.mIvLift.setImageResource(R.mipmap.btn_decline);
            } else {
                holder.mIvLift.setVisibility(View.GONE);
            }
        }else{
            // Both the empty case and unknown codes hide the arrow, so a recycled row never keeps
            // an old arrow.
            holder.mIvLift.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // One row per list entry.
        return mData.size();
    }

    /**
     * Holds the child views found once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView mIvLift;
        private final TextView mPlotName;
        private final TextView mHouseCode;
        private final TextView mHuxing;
        private final TextView mOwnerName;
        private final TextView mDecorate;
        private final TextView mIntenPrice;
        private final TextView mProspect;
        private final TextView mHouseState;
        private final TextView mToEvaluate;

        public ViewHolder(View view) {
            super(view);
            mPlotName = (TextView) view.findViewById(R.id.tv_plot_name);
            mHouseCode = (TextView) view.findViewById(R.id.tv_house_code);
            mHuxing = (TextView) view.findViewById(R.id.huxing);
            mOwnerName = (TextView) view.findViewById(R.id.tv_owner_name);
            mDecorate = (TextView) view.findViewById(R.id.tv_decorate);
            mIntenPrice = (TextView) view.findViewById(R.id.intenPrice);
            mProspect = (TextView) view.findViewById(R.id.tv_prospect);
            mHouseState = (TextView) view.findViewById(R.id.tv_house_state);
            mToEvaluate = (TextView) view.findViewById(R.id.tv_to_evaluate);
            // The trend arrow, whose image and visibility are set on every bind.
            mIvLift = (ImageView) view.findViewById(R.id.iv_lift);
        }
    }
}
