/*
 * Binds entrustment contract records into list rows showing project and owner name, audit state,
 * contract code, validity period, a lock icon and a house picture. The list is taken in the
 * constructor and read by position in onBindViewHolder, and its size gives the row count. Each
 * row's click handler is attached once in onCreateViewHolder and hands the listener the whole data
 * list together with a position read when the click happens. Every text field passes through
 * TextMatterUtils.isTextIsEmpty before it is displayed.
 */
package com.valmedex.wiwj.newversion.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.bean.EntrustContractBean;
import com.valmedex.wiwj.newversion.interf.OnRecyclerItemLongListener;
import com.valmedex.wiwj.newversion.interf.OnRecyclerViewItemClickListener;
import com.valmedex.wiwj.newversion.utils.BtimapUtils;
import com.valmedex.wiwj.newversion.utils.TextMatterUtils;
import com.valmedex.wiwj.newversion.widght.timeselector.utils.TextUtil;

import java.util.List;

public class EntrustAdapter extends RecyclerView.Adapter<EntrustAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * Held by reference, so changes the caller makes to this list appear once the caller notifies
     * the adapter; final fixes only the reference, not the contents.
     */
    private final List<EntrustContractBean.DataBean> mData;
    //监听
    private OnRecyclerViewItemClickListener mOnItemClickListener;
    private OnRecyclerItemLongListener mOnItemLong;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnRecyclerItemLongListener listener) {
        mOnItemLong = listener;
    }

    //构造器
    public EntrustAdapter(Context context, List<EntrustContractBean.DataBean> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_entrust, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = viewHolder.getAdapterPosition() - 1;
                if (mOnItemClickListener != null) {
                    // The listener receives the full list rather than one item, so it has to index
                    // the list itself with the position it is given.
                    mOnItemClickListener.onItemClick(v, position, mData);
                }
            }
        });
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {

        // Project and owner are joined with a hyphen into one title.
        viewHolder.mPlotname.setText(TextMatterUtils.isTextIsEmpty(mData.get(position).projectName)+"-"+
                TextMatterUtils.isTextIsEmpty(mData.get(position).ownerName));

        viewHolder.mAuditStatus.setText(TextMatterUtils.isTextIsEmpty(mData.get(position).checkState));

        viewHolder.mContractNumber.setText("合同编号:"+ TextMatterUtils.isTextIsEmpty(mData.get(position).contractCode));

        // The period reads as effective date, the character 至 ("to"), then end date.
        viewHolder.mContractDate.setText(TextMatterUtils.isTextIsEmpty(mData.get(position).effectDate) + "至" +
                TextMatterUtils.isTextIsEmpty(mData.get(position).endDate));

        // Only "1" shows the second icon. Any other value, empty or null, hides it.
        viewHolder.mIcon2.setVisibility(View.GONE);
        // A switch on a String throws NullPointerException for null, which this check rules out
        // before the switch runs.
        if (!TextUtil.isEmpty(mData.get(position).isLock)) {
            switch (mData.get(position).isLock) {
                case "0":
                    viewHolder.mIcon2.setVisibility(View.GONE);
                    break;
                case "1":
                    viewHolder.mIcon2.setVisibility(View.VISIBLE);
                    break;
            }
        }
        // Runs on every bind, so each recycled image view is handed this row's picture along with
        // the lease_def mipmap resource.
        BtimapUtils.displayImage(mContext, mData.get(position).housePic, viewHolder.mItemsrc, R.mipmap.lease_def);
    }

    //ViewHolder所展示的条目数
    @Override
    public int getItemCount() {
        //三元运算符
        return mData.isEmpty() ? 0 : mData.size();
    }

    /**
     * Looks up each child view once per holder, so binds only set text, visibility and the image.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView mPlotname;
        private final TextView mAuditStatus;
        private final TextView mContractNumber;
        private final TextView mContractDate;
        private final TextView mIcon1;
        private final TextView mIcon2;
        private final ImageView mItemsrc;

        public ViewHolder(View view) {
            super(view);
            mPlotname = (TextView) view.findViewById(R.id.tv_plot_name);
            mItemsrc = (ImageView) view.findViewById(R.id.iv_itemsrc);
            mAuditStatus = (TextView) view.findViewById(R.id.tv_audit_status);
            mContractNumber = (TextView) view.findViewById(R.id.tv_contract_number);
            mContractDate = (TextView) view.findViewById(R.id.tv_contract_date);
            mIcon1 = (TextView) view.findViewById(R.id.tv_icon1);
            mIcon2 = (TextView) view.findViewById(R.id.tv_icon2);
        }
    }

}
