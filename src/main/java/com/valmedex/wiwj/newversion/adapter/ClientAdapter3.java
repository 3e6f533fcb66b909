/*
 * Shows a list of tenant-source entries, one row per entry, each row labelled with the entry's
 * dict type name and marked selected when its position matches the stored selection. The list
 * arrives through setmList and the click and long-click listeners through their setters. Each
 * row's listeners are attached once when the holder is created and look up the bean only when the
 * event fires. A click stores the selection and, when a click listener is set, rebinds all rows so
 * the selected state moves to the clicked row.
 */
package com.valmedex.wiwj.newversion.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.bean.ClientSourceBean;
import com.valmedex.wiwj.newversion.interf.OnRecyclerItemLongListener;
import com.valmedex.wiwj.newversion.interf.OnRecyclerViewItemClickListener;

import java.util.ArrayList;

public class ClientAdapter3 extends RecyclerView.Adapter<ClientAdapter3.ViewHolder> {
    private final Context mContext;
    /**
     * Set only through setmList and read by getItemCount, so it must be set before the
     * RecyclerView first asks for the item count, or size() is called on null.
     */
    private ArrayList<ClientSourceBean.DataBean.GetTenantSourceBeanX.GetTenantSourceBean> mList;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private OnRecyclerItemLongListener mOnItemLong = null;
    /**
     * -1 matches no row, so nothing is marked selected until the first click.
     */
    private int mSelectPosition = -1;

    public ClientAdapter3(Context context) {
        mContext = context;
    }
    public void setmList(ArrayList<ClientSourceBean.DataBean.GetTenantSourceBeanX.GetTenantSourceBean> lists){
        mList=lists;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.client_item, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read when the click happens rather than when the holder is created, because a
                // recycled holder is later bound to other positions.
                int position = viewHolder.getAdapterPosition();
                mSelectPosition = position - 1;
                ClientSourceBean.DataBean.GetTenantSourceBeanX.GetTenantSourceBean bean = mList.get(position - 1);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position, bean);
                    // Rebinds every row so the old selection loses its selected state and the new
                    // one gains it; with no click listener set this step is skipped, and the
                    // stored selection shows only on the next rebind.
                    notifyDataSetChanged();
                }
            }
        });

        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = viewHolder.getAdapterPosition();
                ClientSourceBean.DataBean.GetTenantSourceBeanX.GetTenantSourceBean bean = mList.get(position - 1);
                if (mOnItemLong != null) {
                    mOnItemLong.onItemLongClick(v, position, bean);
                }
                // Returning true consumes the long press, so no ordinary click follows it, whether
                // or not a long-click listener is set.
                return true;
            }
        });

        return viewHolder;
    }



    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_plotname.setText(mList.get(position).getDictTypeName());
        // Both branches are needed because holders are recycled: a holder that was selected for
        // one row must be cleared when it is bound to another.
        if (mSelectPosition == position) {
            holder.tv_plotname.setSelected(true);
        } else {
            holder.tv_plotname.setSelected(false);
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public TextView tv_plotname;
        public ViewHolder( View itemView) {
            super(itemView);
            tv_plotname=itemView.findViewById(R.id.tv_plotname);

        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnRecyclerItemLongListener listener) {
        mOnItemLong = listener;
    }


}
