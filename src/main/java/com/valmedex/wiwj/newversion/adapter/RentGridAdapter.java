/*
 * Shows each RentTypeModel's text in an item_sides row and remembers the last clicked row so it
 * can be drawn as selected. onCreateViewHolder attaches one click listener to each created view. A
 * click writes the row's adapter position into the shared position field, then passes the view,
 * position and bean to the optional listener. onBindViewHolder compares each bound position with
 * that field, so at most one row is selected. The adapter calls no notify method itself, so the
 * highlight moves only when the caller rebinds the rows.
 */
package com.valmedex.wiwj.newversion.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.bean.RentTypeModel;
import com.valmedex.wiwj.newversion.interf.OnRecyclerViewItemClickListener;

import java.util.List;

public class RentGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final List<RentTypeModel> mRentTypeModel;
    /**
     * Index of the last clicked row; -1 means nothing has been clicked yet, so no bound position
     * matches and every row is drawn unselected.
     */
    private int position = -1;
    private OnRecyclerViewItemClickListener mOnItemClickListener;

    public RentGridAdapter(Context context, List<RentTypeModel> rentTypeModel) {
        this.mContext = context;
        this.mRentTypeModel = rentTypeModel;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.mOnItemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sides,parent,false);;
        RoomViewHolder viewHolder=new RoomViewHolder(view);
        setViewOnClick(view,viewHolder);
        return viewHolder;
    }

    private void setViewOnClick(View view, final RecyclerView.ViewHolder viewHolder) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens rather than captured when the view
                // is created, because a recycled holder may by then show a different row.
                position =viewHolder.getAdapterPosition();
                RentTypeModel bean = mRentTypeModel.get(position);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v,position,bean);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RoomViewHolder) {
            RoomViewHolder viewHolder = (RoomViewHolder) holder;
            viewHolder.mTextName.setText(mRentTypeModel.get(position).text);
            // Both branches set the state explicitly because a recycled holder would otherwise
            // keep the selection of the row it showed before.
            if(this.position == position){
                viewHolder.mTextName.setSelected(true);
            }else{
                viewHolder.mTextName.setSelected(false);
            }

        }
    }

    @Override
    public int getItemCount() {
        return mRentTypeModel.size();
    }


    public class RoomViewHolder extends RecyclerView.ViewHolder {
        private final TextView mTextName;

        public RoomViewHolder(View itemView) {
            super(itemView);
            mTextName = (TextView) itemView.findViewById(R.id.tv_text_name);
        }
    }
}
