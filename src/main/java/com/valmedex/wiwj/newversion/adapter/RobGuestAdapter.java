/*
 * Binds RobGuestListBean.DataBean entries into robguest_item rows showing customer name, project
 * name, two house counts with the 套 suffix, rent price and three marker labels chosen from the
 * entry's appointment time flag. The constructor's boolean decides, for all rows alike, whether
 * the tv_robguest label is visible. onCreateViewHolder wires three callbacks per created row: a
 * click on tv_robguest, a click on the whole row and a long press on the row. Each callback
 * forwards only if its listener was set through the matching setter. Listeners can be set or
 * replaced at any time, because the handlers read the fields when the event fires.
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
import com.valmedex.wiwj.newversion.bean.RobGuestListBean;
import com.valmedex.wiwj.newversion.interf.OnRecyclerItemLongListener;
import com.valmedex.wiwj.newversion.interf.OnRecyclerViewItemClickListener;
import com.valmedex.wiwj.newversion.interf.OnViewOnClickListener;

import java.util.Arrays;
import java.util.List;

public class RobGuestAdapter extends RecyclerView.Adapter<RobGuestAdapter.ViewHolder> {

    /**
     * When false, tv_robguest is made INVISIBLE rather than GONE, so each row keeps the same
     * layout whether or not the label shows.
     */
    private boolean isfalg;
    private OnRecyclerViewItemClickListener mOnItemClickListener;
    private OnRecyclerItemLongListener mOnItemLong;
    private Context mContext;
    private List<RobGuestListBean.DataBean> list;
    private OnViewOnClickListener mOnViewOnClickListener;

    public RobGuestAdapter(Context context,boolean falg,List<RobGuestListBean.DataBean> list){
        this.isfalg = falg;
        mContext = context;
        this.list = list;
    }

    @Override
    public RobGuestAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.robguest_item, parent, false);
        final RobGuestAdapter.ViewHolder viewHolder = new RobGuestAdapter.ViewHolder(view);

        // A click on tv_robguest is consumed by this listener and is not passed to the row's own
        // click listener set below, so the label acts separately from the row.
        viewHolder.tv_robguest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = viewHolder.getAdapterPosition();
                RobGuestListBean.DataBean dataBean = list.get(adapterPosition-1);
                if (mOnViewOnClickListener != null) {
                    mOnViewOnClickListener.onViewClick(v,adapterPosition,dataBean);
                }
            }
        });

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = viewHolder.getAdapterPosition();
                RobGuestListBean.DataBean dataBean = list.get(adapterPosition-1);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v,adapterPosition,dataBean);
                }
            }
        });

        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int adapterPosition = viewHolder.getAdapterPosition();
                RobGuestListBean.DataBean dataBean = list.get(adapterPosition-1);
                if (mOnItemLong != null) {
                    mOnItemLong.onItemLongClick(v,adapterPosition,dataBean);
                }
                // Returning true consumes the long press, so lifting the finger afterwards does
                // not also deliver a plain click to the row.
                return true;
            }
        });

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Both branches set the visibility explicitly because holders are recycled and would
        // otherwise keep the state of the row they last showed.
        if(isfalg){
            holder.tv_robguest.setVisibility(View.VISIBLE);
        }else{
            holder.tv_robguest.setVisibility(View.INVISIBLE);
        }
        holder.tv_robname.setText(list.get(position).getCustomerName());
        holder.tv_plotname.setText(list.get(position).getProjectName());
        holder.tv_cover1.setText(list.get(position).getHouseCount()+"套");
        holder.tv_cover2.setText(list.get(position).getOtherHouseCount()+"套");
        holder.tv_cost.setText(list.get(position).getRentPrice());

        // Holds comma-separated codes in which "0", "1" and "2" select tv_table1, tv_table2 and
        // tv_table3. For example, "0,2" splits into [0, 2], takes the two-element branch and
        // selects the first and third labels only.
        String timeFlag = list.get(position).getAppointmentTimeFlag();

        if(!TextUtils.isEmpty(timeFlag)){
            List<String> times = Arrays.asList(timeFlag.split(","));
            // Each matched case sets all three labels together rather than only the chosen ones,
            // since a recycled holder still carries the selection of its previous row.
            if(times.size()==1){
                switch (times.get(0)){
                    case "0":
                        holder.tv_table1.setSelected(true);
                        holder.tv_table2.setSelected(false);
                        holder.tv_table3.setSelected(false);
                        break;
                    case "1":
                        holder.tv_table1.setSelected(false);
                        holder.tv_table2.setSelected(true);
                        holder.tv_table3.setSelected(false);
                        break;
                    case "2":
                        holder.tv_table1.setSelected(false);
                        holder.tv_table2.setSelected(false);
                        holder.tv_table3.setSelected(true);
                        break;
                }

            }else if(times.size()==2){
                if(times.contains("0")&&times.contains("1")){
                    holder.tv_table1.setSelected(true);
                    holder.tv_table2.setSelected(true);
                    holder.tv_table3.setSelected(false);

                }else if(times.contains("0")&&times.contains("2")){
                    holder.tv_table1.setSelected(true);
                    holder.tv_table2.setSelected(false);
                    holder.tv_table3.setSelected(true);
                }else if(times.contains("1")&&times.contains("2")){
                    holder.tv_table1.setSelected(false);
                    holder.tv_table2.setSelected(true);
                    holder.tv_table3.setSelected(true);
                }
            }else if(times.size()==3){
                holder.tv_table1.setSelected(true);
                holder.tv_table2.setSelected(true);
                holder.tv_table3.setSelected(true);
            }else{
                holder.tv_table1.setSelected(false);
                holder.tv_table2.setSelected(false);
                holder.tv_table3.setSelected(false);
            }
        }else{
            holder.tv_table1.setSelected(false);
            holder.tv_table2.setSelected(false);
            holder.tv_table3.setSelected(false);
        }

    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.mOnItemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener( OnRecyclerItemLongListener itemLongClickListener){
        this.mOnItemLong = itemLongClickListener;
    }

    public void setOnViewClickListener(OnViewOnClickListener onViewClickListener) {
        this.mOnViewOnClickListener = onViewClickListener;
    }

    /**
     * Holds the row's labels, looked up once for each created view, so binding only sets text and
     * state.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_robguest,tv_robname,tv_plotname,tv_cover1,tv_cover2,
                tv_cost,tv_nearbyplot,tv_table1,tv_table2,tv_table3;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_robname = (TextView) itemView.findViewById(R.id.tv_robname);
            tv_table1 = (TextView) itemView.findViewById(R.id.tv_table1);
            tv_table2 = (TextView) itemView.findViewById(R.id.tv_table2);
            tv_table3 = (TextView) itemView.findViewById(R.id.tv_table3);
            tv_plotname = (TextView) itemView.findViewById(R.id.tv_plotname);
            tv_nearbyplot = (TextView) itemView.findViewById(R.id.tv_nearbyplot);
            tv_cover1 = (TextView) itemView.findViewById(R.id.tv_cover1);
            tv_cover2 = (TextView) itemView.findViewById(R.id.tv_cover2);
            // tv_cost is the view with id tv_prince, which onBindViewHolder fills with the rent
            // price.
            tv_cost = (TextView) itemView.findViewById(R.id.tv_prince);
            tv_robguest = (TextView) itemView.findViewById(R.id.tv_robguest);
        }
    }


}
