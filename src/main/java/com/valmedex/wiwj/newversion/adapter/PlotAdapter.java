/*
 * Lists plot project names in a RecyclerView and passes taps and long presses on a row to
 * listeners set through two setters. Rows are inflated with the parent's context. Each holder's
 * handlers read the adapter position when the event fires, so they stay correct as holders are
 * recycled.
 */
package com.valmedex.wiwj.newversion.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.bean.PlotBean;
import com.valmedex.wiwj.newversion.interf.OnRecyclerItemLongListener;
import com.valmedex.wiwj.newversion.interf.OnRecyclerViewItemClickListener;

import java.util.List;

public class PlotAdapter extends RecyclerView.Adapter<PlotAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Kept by reference, so changes the owner makes to this list show after it notifies the
     * adapter.
     */
    private List<PlotBean.DataBean> mDatas;

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private OnRecyclerItemLongListener mOnItemLong = null;

    public PlotAdapter(Context context, List<PlotBean.DataBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    @Override
    public PlotAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.plot_item,
                parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read at event time because holders are recycled across positions.
                int position = viewHolder.getAdapterPosition();
                // The data lookup uses position - 1, so adapter position 2 reads mDatas.get(1).
                // The listener receives the adapter position unchanged.
                PlotBean.DataBean data = mDatas.get(position - 1);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, position, data);
                }
            }
        });

        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                int position = viewHolder.getAdapterPosition();

                PlotBean.DataBean data = mDatas.get(position - 1);
                if (mOnItemLong != null) {
                    mOnItemLong.onItemLongClick(view, position, data);
                }
                // Consumes the long press, so no click follows it, even when no long-press
                // listener is set.
                return true;
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the project name is bound, and it is set on every bind so a recycled row shows its
        // current item.
        holder.tv_plotname.setText(mDatas.get(position).getProjectName());
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }



    /**
     * Either listener may be left unset; taps then do nothing beyond the lookup.
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnRecyclerItemLongListener listener) {
        mOnItemLong = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_plotname;

        public ViewHolder(View view) {
            super(view);
            tv_plotname = (TextView) view.findViewById(R.id.tv_plotname);
        }
    }
}
