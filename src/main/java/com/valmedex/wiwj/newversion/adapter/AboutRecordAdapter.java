/*
 * Shows a read-only list of visit records, one row per mData entry. Each row shows project, code,
 * creator, created time and planned visit time, all passed through TextMatterUtils.isTextBar, plus
 * a price with a unit label. The click and long-click setters only store listeners; no view here
 * registers them.
 */
package com.valmedex.wiwj.newversion.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.bean.AboutRecordBean;
import com.valmedex.wiwj.newversion.interf.OnRecyclerItemLongListener;
import com.valmedex.wiwj.newversion.interf.OnRecyclerViewItemClickListener;
import com.valmedex.wiwj.newversion.utils.TextMatterUtils;

import java.util.List;

public class AboutRecordAdapter extends RecyclerView.Adapter<AboutRecordAdapter.ViewHolder> {
    private OnRecyclerViewItemClickListener mOnItemClickListener;
    private final Context mContext;
    /**
     * Held by reference and never null-checked, so getItemCount and binding need a non-null list.
     */
    private final List<AboutRecordBean.DataBean> mData;
    private OnRecyclerItemLongListener mOnItemLong;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnRecyclerItemLongListener listener) {
        this.mOnItemLong = listener;
    }

    public AboutRecordAdapter(Context context, List<AboutRecordBean.DataBean> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates from the parent's context rather than mContext; attachToRoot is false because
        // RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_about_record, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Each text is built from the item at the bind position, with a fixed label before the
        // value.
        holder.mPlotName.setText(TextMatterUtils.isTextBar(mData.get(position).projectName));
        holder.mTenantCode.setText("租客编号: " + TextMatterUtils.isTextBar(mData.get(position).houseCode));
        holder.mLookAt.setText("带看人: " + TextMatterUtils.isTextBar(mData.get(position).creatorName));
        holder.mPlayLook.setText("打约看: " + TextMatterUtils.isTextBar(mData.get(position).createtime));
        holder.mBeltLook.setText("带约看: " + TextMatterUtils.isTextBar(mData.get(position).visitPlanTime));
        // A non-empty price shows with its unit; an empty or null price shows the unpriced text
        // and removes the unit.
        if (!TextUtils.isEmpty(mData.get(position).price)) {
            holder.mIntenPrice.setText(mData.get(position).price);
            holder.mTvYuan.setVisibility(View.VISIBLE);
        } else {
            holder.mIntenPrice.setText("未定价");
            // GONE rather than INVISIBLE, so the unit takes no space when there is no price.
            holder.mTvYuan.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView mPlotName;
        private final TextView mTenantCode;
        private final TextView mLookAt;
        private final TextView mPlayLook;
        private final TextView mBeltLook;
        private final TextView mIntenPrice;
        private final TextView mTvYuan;

        /**
         * Views are found once per holder; binding reuses these references.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            mPlotName = (TextView) itemView.findViewById(R.id.tv_plot_name);
            mLookAt = (TextView) itemView.findViewById(R.id.tv_look_at);
            mTenantCode = (TextView) itemView.findViewById(R.id.tv_tenant_code);
            mPlayLook = (TextView) itemView.findViewById(R.id.tv_play_look);
            mBeltLook = (TextView) itemView.findViewById(R.id.tv_belt_look);
            mIntenPrice = (TextView) itemView.findViewById(R.id.intenPrice);
            mTvYuan = (TextView) itemView.findViewById(R.id.tv_yuan);
        }
    }
}
