/*
 * Lists price ranges for a popup and highlights the chosen range by text colour. Each row's click
 * listener, attached in onCreateViewHolder, stores the row's current adapter position as the
 * selection. It then passes the model and position to the registered listener and calls
 * notifyDataSetChanged, so onBindViewHolder repaints every visible row against the new selection.
 * setOnItemClickListener must be called before the first click, because the click handler calls
 * the listener without a null check.
 */
package com.valmedex.wiwj.newversion.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.bean.PrinceRangeModel;
import com.valmedex.wiwj.newversion.interf.RecyclerViewOnItemClickListener;

import java.util.List;

public class PopPrinceAdapter extends RecyclerView.Adapter<PopPrinceAdapter.ViewHolder> {

    /**
     * Starts at 0, so the first range is shown as selected before any click.
     */
    private int mSelectPosition = 0 ;
    private RecyclerViewOnItemClickListener<PrinceRangeModel> mOnItemClickListener;
    private List<PrinceRangeModel> mPrinceList ;

    public PopPrinceAdapter(List<PrinceRangeModel>  list) {

        mPrinceList = list ;

    }

    @Override
    public PopPrinceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pop_price, parent, false);
        final PopPrinceAdapter.ViewHolder viewHolder = new PopPrinceAdapter.ViewHolder(view);
        view.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Reading the position at click time follows recycling; NO_POSITION means the
                // holder has no valid place in the data, so the click is dropped.
                int position = viewHolder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                mSelectPosition = position;
                final PrinceRangeModel itemBean = mPrinceList.get(mSelectPosition);
                mOnItemClickListener.onItemClick(itemBean,mSelectPosition);
                // Rebinding all rows is what moves the highlight: the previously selected row is
                // repainted with the unselected colour.
                notifyDataSetChanged();
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final PopPrinceAdapter.ViewHolder holder, final int position) {
        holder.tv_price_range.setText(mPrinceList.get(position).text);
        // One of two fixed colours is set on every bind, so a recycled view never keeps the colour
        // of the row it showed before.
        if (mSelectPosition == position) {
            holder.tv_price_range.setTextColor(0xFF601986);
        } else {
            holder.tv_price_range.setTextColor(0xFF787878);
        }
    }

    @Override
    public int getItemCount() {
        // Gives 0 for an empty list and the list size otherwise.
        return mPrinceList.isEmpty() ? 0 : mPrinceList.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_price_range;

        ViewHolder(View itemView) {
            super(itemView);
            tv_price_range = (TextView) itemView.findViewById(R.id.tv_price_range);
        }
    }
    public void setOnItemClickListener(final RecyclerViewOnItemClickListener<PrinceRangeModel> listener) {
        this.mOnItemClickListener = listener;
    }

}
