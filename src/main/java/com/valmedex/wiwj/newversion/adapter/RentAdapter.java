/*
 * Binds rental listings to cards in a RecyclerView and passes item clicks on with the matching
 * bean. Binding builds display text from the bean's getters, shows a placeholder when there is no
 * rent price, and toggles tag views for rent type, pay type, lock state and a reserve badge. Views
 * that depend on optional fields are reset on every bind, so a recycled card does not keep the
 * previous listing's tags. The adapter holds the caller's list directly.
 */
package com.valmedex.wiwj.newversion.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.bean.RentBean;
import com.valmedex.wiwj.newversion.interf.OnRecyclerViewItemClickListener;
import com.valmedex.wiwj.newversion.utils.BtimapUtils;
import com.valmedex.wiwj.newversion.widght.timeselector.utils.TextUtil;

import java.util.List;

public class RentAdapter extends RecyclerView.Adapter<RentAdapter.ViewHolder> {
    private List<RentBean.DataBean> mList;
    private Context mContext;

    public RentAdapter(Context context, List<RentBean.DataBean> listDataBeans) {
        mContext = context;
        mList = listDataBeans;
    }

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    // 设置点击事件
    public void setOnItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        mOnItemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.rent_item, viewGroup, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index is the adapter position minus one: a click at position 4 passes
                // element 3 and position 4 to the listener. The lookup runs before the null check,
                // so it happens even when no listener is set.
                int position = viewHolder.getAdapterPosition();
                RentBean.DataBean dataBean = mList.get(position - 1);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, position, dataBean);
                }
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        RentBean.DataBean dataBean = mList.get(position);
        viewHolder.tv_plotname.setText(dataBean.getProjectName());
        // Values are joined as they come: area 89 gives "89㎡", floor 5 of 18 gives "5/18层", 3
        // rooms and 2 halls give "3室2厅", and the vacancy range is the start and end dates joined
        // by a dash.
        viewHolder.tv_area.setText(dataBean.getArea() + "㎡");
        viewHolder.tv_floor.setText(dataBean.getFloor() + "/" + dataBean.getTotalFloor() + "层");
        viewHolder.tv_room_num.setText(dataBean.getFewRoom() + "室" + dataBean.getFewHall() + "厅");
        viewHolder.tv_onset_date.setText(dataBean.getVacantStartDate() + "-" + dataBean.getVacantEndDate());
        // An empty rent price shows the placeholder text and hides the rent label next to it; a
        // set price shows both.
        viewHolder.tv_cost.setText(!TextUtils.isEmpty(dataBean.getRentPrice()) ? dataBean.getRentPrice() : "未定价");
        viewHolder.mTvRent.setVisibility(!TextUtils.isEmpty(dataBean.getRentPrice()) ? View.VISIBLE : View.GONE);
        String showReserveIcon = dataBean.getShowReserveIcon();
        // Any non-empty value shows the reserve icon. The getter must not return null, since
        // equals is called on its result.
        viewHolder.iv_reserve.setVisibility(showReserveIcon.equals("") ? View.GONE : View.VISIBLE);
        BtimapUtils.displayImage(mContext, dataBean.getCoverImage(), viewHolder.iv_itemsrc, R.mipmap.lease_def);
        // These views are reset before the switch, so a rent type other than "1" or "2", or none
        // at all, leaves the type text blank and the site view hidden.
        viewHolder.tv_renttype.setText("");
        viewHolder.tv_site.setVisibility(View.GONE);
        if (!TextUtil.isEmpty(dataBean.getRentType())) {
            switch (dataBean.getRentType()) {
                case "1":
                    viewHolder.tv_renttype.setText("整");
                    viewHolder.tv_site.setVisibility(View.GONE);
                    break;
                // Type "2" also shows the room name in the site view.
                case "2":
                    viewHolder.tv_renttype.setText("分");
                    viewHolder.tv_site.setVisibility(View.VISIBLE);
                    viewHolder.tv_site.setText(dataBean.getRoomName());
                    break;
            }
        }
        // The pay type text is shown as it is, as a tag.
        if (!TextUtil.isEmpty(dataBean.getPayType())) {
            viewHolder.tv_icon2.setVisibility(View.VISIBLE);
            viewHolder.tv_icon2.setText(dataBean.getPayType());
        } else {
            viewHolder.tv_icon2.setVisibility(View.GONE);
        }
        // The lock badge is hidden by default and only "1" shows it; "0" or any other value keeps
        // it hidden.
        viewHolder.tv_icon3.setVisibility(View.GONE);
        if (!TextUtil.isEmpty(dataBean.getIsLock())) {
            switch (dataBean.getIsLock()) {
                case "0":
                    viewHolder.tv_icon3.setVisibility(View.GONE);
                    break;
                case "1":
                    viewHolder.tv_icon3.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView mTvRent;
        public ImageView iv_itemsrc;
        public ImageView iv_reserve;
        public TextView tv_plotname;
        public TextView tv_site;
        public TextView tv_area;
        public TextView tv_floor;
        public TextView tv_room_num;
        public TextView tv_renttype;
        public TextView tv_onset_date;
        public TextView tv_cost;
        public TextView tv_icon1;
        public TextView tv_icon2;
        public TextView tv_icon3;

        public ViewHolder(View view) {
            super(view);
            iv_itemsrc = (ImageView) view.findViewById(R.id.iv_itemsrc);
            iv_reserve = (ImageView) view.findViewById(R.id.iv_reserve);
            tv_plotname = (TextView) view.findViewById(R.id.tv_plotname);
            tv_site = (TextView) view.findViewById(R.id.tv_site);
            tv_area = (TextView) view.findViewById(R.id.tv_area);
            tv_floor = (TextView) view.findViewById(R.id.tv_floor);
            tv_room_num = (TextView) view.findViewById(R.id.tv_room_num);
            tv_renttype = (TextView) view.findViewById(R.id.tv_renttype);
            mTvRent = (TextView) view.findViewById(R.id.tv_rent);
            tv_onset_date = (TextView) view.findViewById(R.id.tv_onset_date);
            tv_cost = (TextView) view.findViewById(R.id.tv_cost);
            tv_icon1 = (TextView) view.findViewById(R.id.tv_icon1);
            tv_icon2 = (TextView) view.findViewById(R.id.tv_icon2);
            tv_icon3 = (TextView) view.findViewById(R.id.tv_icon3);
        }
    }
}
