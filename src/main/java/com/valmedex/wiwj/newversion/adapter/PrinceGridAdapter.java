/*
 * Shows price ranges as selectable cells, each labelled with its model's text. onCreateViewHolder
 * inflates a cell and passes it to setViewOnClick. On a click, that handler stores the cell's
 * adapter position in mPosition and forwards the view, position and model to the optional
 * listener. onBindViewHolder marks the cell at mPosition as selected and clears all others. The
 * click handler does not itself trigger a redraw, so a new selection shows only when cells are
 * bound again.
 */
package com.valmedex.wiwj.newversion.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.bean.PrinceRangeModel;
import com.valmedex.wiwj.newversion.interf.OnRecyclerViewItemClickListener;

import java.util.List;

public class PrinceGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private final Context mContext;
    private final List<PrinceRangeModel> mPrinceConditionModel;
    private OnRecyclerViewItemClickListener mOnItemClickListener;
    /**
     * -1 means no cell is selected.
     */
    private int mPosition = -1 ;

    public PrinceGridAdapter(Context context, List<PrinceRangeModel> list) {
        mContext = context;
        mPrinceConditionModel = list;
    }

    public void setOnItemClickListener(final OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sides, parent, false);
        RoomViewHolder viewHolder = new RoomViewHolder(view);
        setViewOnClick(view, viewHolder);
        return viewHolder;
    }


    /**
     * The holder is captured so its adapter position can be read at click time. mPosition is
     * overwritten before the listener runs, so the listener and later binds see the new index.
     */
    private void setViewOnClick(View view, final RecyclerView.ViewHolder viewHolder) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                mPosition = viewHolder.getAdapterPosition();
                final PrinceRangeModel itemBean = mPrinceConditionModel.get(mPosition);
                if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(v, mPosition, itemBean);

            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Only RoomViewHolder rows are filled, and onCreateViewHolder only creates that type.
        if (holder instanceof RoomViewHolder) {
            RoomViewHolder viewHolder = (RoomViewHolder) holder;
            viewHolder.mTextName.setText(mPrinceConditionModel.get(position).text);
            // Sets or clears the selected state on every bind, so a recycled cell does not keep
            // another cell's selection.
            if (mPosition == position) {
                ((RoomViewHolder) holder).mTextName.setSelected(true);
            } else {
                ((RoomViewHolder) holder).mTextName.setSelected(false);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Uses the list size directly, so the list passed to the constructor must not be null.
        return mPrinceConditionModel.size();
    }

    public class RoomViewHolder extends RecyclerView.ViewHolder {
        private final TextView mTextName;

        public RoomViewHolder(View view) {
            super(view);
            mTextName = (TextView) view.findViewById(R.id.tv_text_name);
        }
    }
}
