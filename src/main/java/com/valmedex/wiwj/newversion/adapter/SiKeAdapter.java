/*
 * Binds a list of PrivateGuestBean.DataBean records to item_sike rows in a RecyclerView. Each row
 * shows the tenant name, a light icon, the project, the room layout, the tenant code, a price
 * range, the creation time and three tag labels. The constructor keeps the caller's list by
 * reference, so edits to it show up once the adapter is notified. onCreateViewHolder inflates a
 * row and attaches one click handler. That handler reads the holder's current position and passes
 * it, with a bean, to the listener set through setOnItemClickListener. onBindViewHolder fills the
 * holder's views from the bean at the bound position.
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
import com.valmedex.wiwj.newversion.bean.PrivateGuestBean;
import com.valmedex.wiwj.newversion.interf.OnRecyclerItemLongListener;
import com.valmedex.wiwj.newversion.interf.OnRecyclerViewItemClickListener;
import com.valmedex.wiwj.newversion.utils.TextMatterUtils;
import com.valmedex.wiwj.newversion.widght.timeselector.utils.TextUtil;

import java.util.List;

//我的私客
public class SiKeAdapter extends RecyclerView.Adapter<SiKeAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * The caller's list, not a copy. getItemCount and every bind read it directly, so its current
     * size decides how many rows exist.
     */
    private final List<PrivateGuestBean.DataBean> mData;

    public SiKeAdapter(Context context, List<PrivateGuestBean.DataBean> data) {
        mContext = context;
        mData = data;
    }

    /**
     * Stays null until setOnItemClickListener is called. The click handler checks it for null
     * before calling it.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    private OnRecyclerItemLongListener mOnItemLong;

    public void setOnItemLongClickListener(OnRecyclerItemLongListener onItemLong) {
        this.mOnItemLong = onItemLong;
    }

    @Override
    public SiKeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView attaches the row itself, while the parent still
        // supplies the layout params.
        final View view = LayoutInflater.from(mContext).inflate(R.layout.item_sike, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at creation, because a
                // holder is recycled and rebound to other positions.
                final int position = viewHolder.getAdapterPosition();
                PrivateGuestBean.DataBean dataBean = mData.get(position - 1);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position, dataBean);
                }
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SiKeAdapter.ViewHolder holder, int position) {
        // Every view is set on every bind, since a recycled holder still shows values from the row
        // it last displayed.
        PrivateGuestBean.DataBean dataBean = mData.get(position);
        holder.mTvTenantName.setText(TextMatterUtils.isTextBar(dataBean.tenantName));
        // Only these three codes set the light icon; null or any other code clears the image.
        if ("1001700030001".equals(dataBean.colorOfLight)) { //蓝色
            holder.mIvImageState.setImageResource(R.mipmap.blue);
        } else if ("1001700030002".equals(dataBean.colorOfLight)) { //黄色
            holder.mIvImageState.setImageResource(R.mipmap.yellow);
        } else if ("1001700030003".equals(dataBean.colorOfLight)) { //红色
            holder.mIvImageState.setImageResource(R.mipmap.red);
        } else {
            // Clearing the image matters because of recycling. Without it, a reused row would keep
            // the previous tenant's light.
            holder.mIvImageState.setImageDrawable(null);
        }
        // A null or empty project name shows the placeholder "小区不限".
        holder.mTvVillageName.setText(!TextUtils.isEmpty(dataBean.projectname) ? dataBean.projectname : "小区不限");
        String bedroom = !TextUtils.isEmpty(dataBean.fewroom) ? dataBean.fewroom : ""; //几房
        if (!TextUtils.isEmpty(dataBean.fewhall)) { //几厅
            String fewhall = dataBean.fewhall;
        }
        if (!TextUtils.isEmpty(dataBean.fewkitchen)) { //几厨房
            String fewkitchen = dataBean.fewkitchen;
        }
        // Only rooms and toilets make up the layout text. For example, fewroom "3" and fewtoilet
        // "2" give "3室2卫", and both empty give "室卫".
        String model = bedroom + "室" + ((!TextUtils.isEmpty(dataBean.fewtoilet) ? dataBean.fewtoilet : "")) + "卫";
        holder.mTvBedroom.setText(model);
        holder.mTenantNumber.setText(TextMatterUtils.isTextBar(dataBean.tenantCode));
        // Concatenating with "" turns startprice into a String whatever its declared type, so it
        // can go through isTextBar like endprice.
        String startprice = dataBean.startprice + "";
        String endprice = dataBean.endprice;
        // The two bounds are joined with a hyphen, for example "2000-3000".
        holder.mTvPriceRange.setText(TextMatterUtils.isTextBar(startprice) + "-" + TextMatterUtils.isTextBar(endprice));
        holder.mTvLookTime.setText(TextMatterUtils.isTextBar(dataBean.createtime));
        String rentType = dataBean.rentType;//租赁类型,1整租, 2合租
        // An empty rent type hides the tag with INVISIBLE, so it still takes its space in the row.
        // "1" and "2" set the label text.
        if (TextUtil.isEmpty(rentType)) {
            holder.mIcon1.setVisibility(View.INVISIBLE);
        } else {
            if (rentType.equals("1")) {
                holder.mIcon1.setText("整租");
                holder.mIcon1.setVisibility(View.VISIBLE);
            } else {
                if (rentType.equals("2")) {
                    holder.mIcon1.setText("合租");
                    holder.mIcon1.setVisibility(View.VISIBLE);
                } else {
                    holder.mIcon1.setVisibility(View.VISIBLE);
                }
            }
        }
        // If the stage comes back from isTextBar as "", the placeholder "未预定" is shown; otherwise
        // the raw value is shown.
        if (TextMatterUtils.isTextBar(dataBean.ordersCameFrom).equals("")) { //订单所处阶段
            holder.mIcon2.setText("未预定");
        } else {
            holder.mIcon2.setText(dataBean.ordersCameFrom);
        }
        // The intention tag uses GONE, so when empty it takes no space, unlike the rent-type tag.
        if (TextMatterUtils.isTextBar(dataBean.hasIntention).equals("")) { //有无带看意向
            holder.mIcon3.setVisibility(View.GONE);
        } else {
            holder.mIcon3.setVisibility(View.VISIBLE);
            holder.mIcon3.setText(dataBean.hasIntention);
        }
    }

    @Override
    public int getItemCount() {
        // One row per list entry, so an empty list gives no rows.
        return mData.size();
    }

    /**
     * Looks up each child view once per inflated row, so binding never calls findViewById again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView mTvTenantName;
        private final ImageView mIvImageState;
        private final TextView mTvVillageName;
        private final TextView mTvBedroom;
        private final TextView mTenantNumber;
        private final TextView mTvPriceRange;
        private final TextView mTvLookTime;
        private final TextView mIcon1;
        private final TextView mIcon2;
        private final TextView mIcon3;

        public ViewHolder(View view) {
            super(view);
            // Each id must exist in item_sike. If one is missing, findViewById returns null and
            // the first setter call on it in onBindViewHolder throws.
            mTvTenantName = (TextView) view.findViewById(R.id.tv_tenant_name);
            mIvImageState = (ImageView) view.findViewById(R.id.iv_image_state);
            mTvVillageName = (TextView) view.findViewById(R.id.tv_village_name);
            mTvBedroom = (TextView) view.findViewById(R.id.tv_bedroom);
            mTenantNumber = (TextView) view.findViewById(R.id.tv_tenant_number);
            mTvPriceRange = (TextView) view.findViewById(R.id.tv_price_range);
            mTvLookTime = (TextView) view.findViewById(R.id.tv_look_time);
            mIcon1 = (TextView) view.findViewById(R.id.tv_icon1);
            mIcon2 = (TextView) view.findViewById(R.id.tv_icon2);
            mIcon3 = (TextView) view.findViewById(R.id.tv_icon3);
        }
    }

}
