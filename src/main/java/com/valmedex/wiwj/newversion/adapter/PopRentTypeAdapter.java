/*
 * Lists rental types in a popup and highlights the chosen type by text colour. Each row's click
 * listener, attached once when the holder is created, records the holder's current adapter
 * position in mSelectPosition. It then passes the matching RentTypeModel and position to the
 * listener and calls notifyDataSetChanged. onBindViewHolder gives the row at mSelectPosition one
 * colour and all other rows another. Rows are inflated with the constructor's Context, and a
 * listener must be set before any click, because the handler calls it directly.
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
import com.valmedex.wiwj.newversion.interf.RecyclerViewOnItemClickListener;

import java.util.List;

/**
 * 租赁方式adapter
 */
public class PopRentTypeAdapter extends RecyclerView.Adapter<PopRentTypeAdapter.ViewHolder> {

    /**
     * 0 preselects the first rental type before the user clicks anything.
     */
    private int mSelectPosition = 0 ;
    private Context mContext ;
    private RecyclerViewOnItemClickListener<RentTypeModel> mOnItemClickListener;
    private List<RentTypeModel> mRentTypeList ;

    public PopRentTypeAdapter(Context context, List<RentTypeModel>  list) {
        mContext = context ;
        mRentTypeList = list ;

    }

    @Override
    public PopRentTypeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pop_rent_type, parent, false);
        final PopRentTypeAdapter.ViewHolder viewHolder = new PopRentTypeAdapter.ViewHolder(view);
        view.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The position is looked up when the click happens, because the holder may have
                // been rebound; NO_POSITION clicks are ignored.
                int position = viewHolder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                mSelectPosition = position;
                final RentTypeModel itemBean = mRentTypeList.get(mSelectPosition);
                mOnItemClickListener.onItemClick(itemBean,mSelectPosition);
                // Redraws every row so the old selected row gets the unselected colour and the
                // clicked row the selected one.
                notifyDataSetChanged();
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final PopRentTypeAdapter.ViewHolder holder, final int position) {
        holder.tv_rent_type.setText(mRentTypeList.get(position).text);
        // Both branches set a colour, so reused views are always reset to match the current
        // selection.
        if (mSelectPosition == position) {
            holder.tv_rent_type.setTextColor(0xFF601986);
        } else {
            holder.tv_rent_type.setTextColor(0xFF787878);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for an empty list, otherwise the list size.
        return mRentTypeList.isEmpty() ? 0 : mRentTypeList.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_rent_type;

        ViewHolder(View itemView) {
            super(itemView);
            tv_rent_type = (TextView) itemView.findViewById(R.id.tv_rent_type);
        }
    }
    public void setOnItemClickListener(final RecyclerViewOnItemClickListener<RentTypeModel> listener) {
        this.mOnItemClickListener = listener;
    }

}
