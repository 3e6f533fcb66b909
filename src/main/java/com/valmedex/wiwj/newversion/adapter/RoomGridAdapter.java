/*
 * Lists RoomStateModel entries as item_sides rows and tracks a single selected row by index. Each
 * view created in onCreateViewHolder gets a click handler that stores the clicked adapter position
 * in the position field and forwards the view, position and entry to the listener, if one was set.
 * onBindViewHolder then selects the row's text view only when its position equals the stored one.
 * Selection changes show up only after the rows are rebound by whoever owns the adapter, since
 * nothing here requests a refresh.
 */
package com.valmedex.wiwj.newversion.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.bean.RoomStateModel;
import com.valmedex.wiwj.newversion.interf.OnRecyclerViewItemClickListener;

import java.util.List;

public class RoomGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final List<RoomStateModel> mRoomTypeModel;
    /**
     * Starts at -1, which matches no row, so every row binds unselected until the first click.
     */
    private int position = -1;
    private OnRecyclerViewItemClickListener mOnItemClickListener;

    public RoomGridAdapter(Context context, List<RoomStateModel> roomTypeModel) {
        this.mContext = context;
        this.mRoomTypeModel = roomTypeModel;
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
                // Reading the holder's current adapter position at click time keeps the index
                // correct after items shift or the holder is reused.
                position =viewHolder.getAdapterPosition();
                RoomStateModel bean = mRoomTypeModel.get(position);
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
            viewHolder.mTextName.setText(mRoomTypeModel.get(position).text);
            // The else branch clears the state that a reused holder may carry over from its
            // previous row.
            if(this.position == position){
                viewHolder.mTextName.setSelected(true);
            }else{
                viewHolder.mTextName.setSelected(false);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mRoomTypeModel.size();
    }


    public class RoomViewHolder extends RecyclerView.ViewHolder {
        private final TextView mTextName;

        public RoomViewHolder(View itemView) {
            super(itemView);
            mTextName = (TextView) itemView.findViewById(R.id.tv_text_name);
        }
    }
}
