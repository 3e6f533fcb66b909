/*
 * Binds recommendation messages to RecyclerView rows and forwards taps and long presses to two
 * listeners, each registered separately. A row shows a referrer line, a house code, a push time
 * and a title, plus an image loaded through GlideImageLoader when an icon URL is present. The row
 * takes one of two forms depending on whether textThree is filled. With textThree, three text
 * lines are shown and textTwo goes into the plot view. Without it, the plot view is hidden and
 * textTwo moves into the house-code slot. Click handlers are attached once per holder and look up
 * the row data when the event fires.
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
import com.valmedex.wiwj.newversion.bean.RecommendMessageBean;
import com.valmedex.wiwj.newversion.interf.OnRecyclerItemLongListener;
import com.valmedex.wiwj.newversion.interf.OnRecyclerViewItemClickListener;
import com.valmedex.wiwj.newversion.widght.GlideImageLoader;

import java.util.List;

public class MessageCenterAdapter extends RecyclerView.Adapter<MessageCenterAdapter.ViewHolder> {

    private final Context mContext;
    private final List<RecommendMessageBean.DataBean> mData;

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    /**
     * The long-press listener, null until setOnItemLongClickListener is called. The long press is
     * still consumed when this listener is null.
     */
    private OnRecyclerItemLongListener mOnItemLong = null;


    public MessageCenterAdapter(Context context, List<RecommendMessageBean.DataBean> data) {
        this.mContext = context;
        this.mData = data;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnRecyclerItemLongListener listener) {
        mOnItemLong = listener;
    }

    @Override
    public MessageCenterAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.recommend_message_item,
                parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = viewHolder.getAdapterPosition();
                // The lookup index is one less than the adapter position, so adapter position 3
                // reads mData.get(2). The listener still receives the adapter position unchanged.
                RecommendMessageBean.DataBean dataBean = mData.get(position - 1);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, position, dataBean);
                }
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                int position = viewHolder.getAdapterPosition();
                RecommendMessageBean.DataBean dataBean = mData.get(position - 1);
                if (mOnItemLong != null) {
                    mOnItemLong.onItemLongClick(view, position, dataBean);
                }
                // Returning true marks the long press as handled, so no click follows it.
                return true;
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // textThree picks the row form. TextUtils.isEmpty treats null and "" alike, so either one
        // gives the two-line form.
        if (!TextUtils.isEmpty(mData.get(position).textThree)) {
            // Visibility is set in both branches because a recycled holder may last have shown the
            // other form.
            holder.tv_recommend_plot.setVisibility(View.VISIBLE);
            holder.tv_referrer.setText(mData.get(position).textOne);
            holder.tv_recommend_plot.setText(mData.get(position).textTwo);
            holder.tv_house_code.setText(mData.get(position).textThree);
            holder.tv_time.setText(mData.get(position).pushTime);
            holder.mTvRecommendName.setText(mData.get(position).title);

            // When iconUrl is empty, no image call is made and the ImageView is left as it was.
            if (!TextUtils.isEmpty(mData.get(position).iconUrl)) {
                GlideImageLoader.displayNoBackImage(mContext, mData.get(position).iconUrl, holder.mDateIcon);

            }
        } else {
            holder.tv_recommend_plot.setVisibility(View.GONE);
            holder.tv_referrer.setText(mData.get(position).textOne);
            // In this form textTwo fills the house-code view, since the plot view is hidden.
            holder.tv_house_code.setText(mData.get(position).textTwo);
            holder.mTvRecommendName.setText(mData.get(position).title);
            holder.tv_time.setText(mData.get(position).pushTime);

            if (!TextUtils.isEmpty(mData.get(position).iconUrl)) {
                GlideImageLoader.displayNoBackImage(mContext, mData.get(position).iconUrl, holder.mDateIcon);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_referrer;
        public TextView tv_recommend_plot;
        public TextView tv_house_code;
        public TextView tv_time;
        public TextView mTvRecommendName;
        private final ImageView mDateIcon;

        public ViewHolder(View view) {
            super(view);
            tv_referrer = (TextView) view.findViewById(R.id.tv_referrer);
            tv_recommend_plot = (TextView) view.findViewById(R.id.tv_recommend_plot);
            tv_house_code = (TextView) view.findViewById(R.id.tv_house_code);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            mTvRecommendName = (TextView) view.findViewById(R.id.tv_recommend_name);
            mDateIcon = (ImageView) view.findViewById(R.id.iv_date_icon);
        }
    }
}
