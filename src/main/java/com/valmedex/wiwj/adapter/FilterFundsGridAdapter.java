/*
 * Shows rent filter choices from FilterFundsBean as a grid. Collapsed, it shows the first nine
 * entries; setIsAll(true) expands it to the whole list. Each cell is highlighted from its bean's
 * isSelect flag. A tap reports only the position to the onClickItem listener, so the caller owns
 * the selection: it flips the flags and calls setData, which rebinds the grid.
 */
package com.valmedex.wiwj.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.bean.FilterFundsBean;

import java.util.ArrayList;

/**
 * 类描述 : 过滤器- 租金
 */

public class FilterFundsGridAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<FilterFundsBean> mList;
    /**
     * Starts false, so a new grid shows the collapsed nine-cell view.
     */
    private boolean mIsAll = false;
    onClickItem mListener;
    
    public interface onClickItem{
    	void onClick(int position);
    }

    public FilterFundsGridAdapter(Context context, ArrayList<FilterFundsBean> list, onClickItem listener) {
        mList = list;
        mContext = context;
        mListener=listener;
    }

    @Override
    public int getCount() {
    	if(!mIsAll){
    		// The collapsed count is fixed at nine, so the list must hold at least nine beans or
    		// getView's mList.get fails.
    		return 9;
    	}else{
    		return mList.size();
    	}
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = null;
        ViewHolder holder = null;
        if (convertView == null) {
            view = View.inflate(mContext, R.layout.item_filter_funds, null);
            holder = new ViewHolder();
            holder.funds_tv = (TextView) view.findViewById(R.id.funds_tv);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        // Label text is the bean's funds string.
        holder.funds_tv.setText(mList.get(position).funds);

        // Selected state and text colour are set on both branches, so a recycled cell never keeps
        // the previous cell's highlight.
        if (mList.get(position).isSelect) {
            holder.funds_tv.setSelected(true);
            holder.funds_tv.setTextColor(mContext.getResources().getColor(R.color.check_status));
        } else {
            holder.funds_tv.setSelected(false);
            holder.funds_tv.setTextColor(mContext.getResources().getColor(R.color.text_color_black));
        }

        // A new listener is set on every bind and captures the final position, so a recycled cell
        // reports its current position.
        holder.funds_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Taps are ignored when no listener was given.
                if(mListener!=null){
                	mListener.onClick(position);
                }
            }
        });

        return view;
    }

    public void setData(ArrayList<FilterFundsBean> list) {
        mList = list;
        // Replacing the list also triggers a rebind, which redraws the selection.
        notifyDataSetChanged();
    }
    public void setIsAll(boolean isAll){
    	mIsAll = isAll;
    	notifyDataSetChanged();
    }

    class ViewHolder {
        private TextView funds_tv;
    }
}
