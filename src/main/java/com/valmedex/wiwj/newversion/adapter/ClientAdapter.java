/*
 * Shows a single-choice list of ClientSourceBean entries, each drawn as one selectable text row. A
 * row click stores the selected index, tells the item listener and rebinds all rows so that only
 * the matching row is marked. A long click sends the row's item to the long-click listener. The
 * list comes from setmList, which must be called before the adapter is queried.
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

/**
 * Single-choice list. mSelectPosition holds the selected index, and -1 means nothing is selected yet.
 */
public class ClientAdapter extends RecyclerView.Adapter<ClientAdapter.ViewHolder> {
    /**
     * Null until setmList is called; getItemCount and onBindViewHolder both dereference it.
     */
    private ArrayList<ClientSourceBean.DataBean> mList;

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private OnRecyclerItemLongListener mOnItemLong = null;
    private int mSelectPosition = -1;
    private Context mContext;

    /*    有参构造  Context     */
    public ClientAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * No notify is made here; the caller must refresh the adapter after swapping lists.
     */
    public void setmList(ArrayList<ClientSourceBean.DataBean> mList) {
        this.mList = mList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_plotname ;

        public ViewHolder(View v) {
            super(v);
            tv_plotname =(TextView) v.findViewById(R.id.tv_plotname);
        }
    }
    /*         Adapter使用到的固定步骤        */
    /*           onCreateViewHolder         */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.client_item, parent,false);
        final ViewHolder viewHolder = new ViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = viewHolder.getAdapterPosition();
                // The stored index is one less than the adapter position, e.g. a click at adapter
                // position 3 stores 2, and the row bound at position 2 then shows selected.
                mSelectPosition = adapterPosition-1;
                ClientSourceBean.DataBean dataBean = mList.get(mSelectPosition);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, adapterPosition, dataBean);
                    // Without an item listener the index is still stored, but rows are not rebound
                    // until something else refreshes them.
                    notifyDataSetChanged();
                }
            }
        });

        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The item is read at the shifted index, while the listener below gets the
                // unshifted adapter position.
                int adapterPosition = viewHolder.getAdapterPosition()-1;
                ClientSourceBean.DataBean dataBean = mList.get(adapterPosition);
                if (mOnItemLong != null) {
                    mOnItemLong.onItemLongClick(v, viewHolder.getAdapterPosition(), dataBean);
                }
                // Returning true consumes the long press even when no listener is set, so no
                // normal click follows it.
                return true;
            }
        });

        return viewHolder;
    }
    /*           onBindViewHolder        */
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        //plotname
        holder.tv_plotname.setText(mList.get(position).getDictTypeName());
        //判断drawable
        if (mSelectPosition == position) {
            holder.tv_plotname.setSelected(true);
        } else {
            holder.tv_plotname.setSelected(false);
        }
    }
    /*           getItemCount    */
    @Override
    public int getItemCount() {
        // Throws if setmList was never called.
        return mList.size();
    }
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
    public void setOnItemLongClickListener(OnRecyclerItemLongListener listener) {
        this.mOnItemLong = listener;
    }
}
