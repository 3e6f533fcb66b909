/*
 * Shows a list of visit appointments, one row per mData entry, each with project, tenant, phone,
 * visit time, rent price and rent type. onCreateViewHolder wires three click listeners once per
 * holder: the whole row, the get-password button and the admin-address button, each passing the
 * current row on to a listener set by the caller. onBindViewHolder fills the fields and adds a
 * phone tap that asks for confirmation before dialing through showAlert and call. The get-password
 * button shows only when the visit date parses and DateTimeUtils.isNow reports true for it.
 */
package com.valmedex.wiwj.newversion.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.bean.AboutPasswordBean;
import com.valmedex.wiwj.newversion.interf.OnAddressViewListener;
import com.valmedex.wiwj.newversion.interf.OnRecyclerViewItemClickListener;
import com.valmedex.wiwj.newversion.interf.OnViewOnClickListener;
import com.valmedex.wiwj.newversion.utils.DateTimeUtils;
import com.valmedex.wiwj.newversion.utils.DialogUtils;
import com.valmedex.wiwj.newversion.utils.PhoneUtils;
import com.valmedex.wiwj.newversion.utils.TextMatterUtils;
import com.valmedex.wiwj.newversion.utils.ToastUtil;
import com.valmedex.wiwj.newversion.widght.timeselector.utils.TextUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AboutPasswordAdapter extends RecyclerView.Adapter<AboutPasswordAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * The list reference is kept as given, so the owner can change its contents and then notify
     * the adapter.
     */
    private final List<AboutPasswordBean.DataBean> mData;
    private OnRecyclerViewItemClickListener mOnItemClickListener;
    private OnViewOnClickListener mOnViewOnClickListener;
    private OnAddressViewListener mOnAddressViewListener;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnViewOnClickListener(OnViewOnClickListener listener) {
        mOnViewOnClickListener = listener;
    }

    public void setOnAddressViewListener(OnAddressViewListener listener) {
        mOnAddressViewListener = listener;
    }

    public AboutPasswordAdapter(Context context, List<AboutPasswordBean.DataBean> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public AboutPasswordAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; passing
        // the parent still gives the layout params of the row root.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_about_password, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than bind time, so a recycled holder
                // reports the row it shows now; one is subtracted, e.g. adapter position 3 gives
                // index 2.
                int adapterPosition = viewHolder.getAdapterPosition() - 1;
                if (mOnItemClickListener != null) {
                    // The row click passes null as its data, unlike the two button listeners
                    // below.
                    mOnItemClickListener.onItemClick(v, adapterPosition, null);
                }
            }
        });
        //获取密码
        viewHolder.mGetPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = viewHolder.getAdapterPosition() - 1;
                // mData.get runs before the listener null check, so the shifted index must be a
                // valid list index even when no listener is set.
                AboutPasswordBean.DataBean dataBean = mData.get(adapterPosition);
                if (mOnViewOnClickListener != null) {
                    mOnViewOnClickListener.onViewClick(v, adapterPosition, dataBean);
                }
            }
        });
        // Same position shift as the get-password button; the chosen item goes to the address
        // listener.
        viewHolder.mAdminAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = viewHolder.getAdapterPosition() - 1;
                AboutPasswordBean.DataBean dataBean = mData.get(adapterPosition);
                if (mOnAddressViewListener != null) {
                    mOnAddressViewListener.onAddressViewClick(v, adapterPosition, dataBean);
                }
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(AboutPasswordAdapter.ViewHolder holder, final int position) {
        holder.mHouseName.setText(TextMatterUtils.isTextIsEmpty(mData.get(position).projectName));
        holder.mRentName.setText(TextMatterUtils.isTextIsEmpty(mData.get(position).tenantName));
        holder.mRentNum.setText(TextMatterUtils.isTextIsEmpty(mData.get(position).tenantPhone));
        // A new listener is made on each bind and captures this bind's position, so a recycled row
        // always dials the phone of its current item.
        holder.mRentNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty or null phone shows a toast instead of opening the confirm dialog.
                if (!TextUtils.isEmpty(mData.get(position).tenantPhone)) {
                    showAlert(mData.get(position).tenantPhone);
                } else {
                    ToastUtil.showToast("该租客电话为空");
                }
            }
        });
        holder.mTime.setText(TextMatterUtils.isTextIsEmpty(mData.get(position).visitPlanTime));
        //判断租赁价格
        TextPaint paint = holder.mCost.getPaint();
        if (!TextUtils.isEmpty(mData.get(position).rentPrice)) {
            holder.mCost.setText(mData.get(position).rentPrice);
            paint.setFakeBoldText(true);
            holder.mMonad.setVisibility(View.VISIBLE);
        } else {
            holder.mCost.setText("未定价");
            paint.setFakeBoldText(false);
            holder.mMonad.setVisibility(View.INVISIBLE);
        }
        // Cleared first so that an empty rentType, or a value other than "1" or "2", shows no
        // label instead of a stale one.
        holder.mIcon1.setText("");
        if (!TextUtil.isEmpty(mData.get(position).rentType)) {
            switch (mData.get(position).rentType) {
                case "1":
                    holder.mIcon1.setText("整租");
                    break;
                case "2":
                    holder.mIcon1.setText("分租");
                    break;
            }
        }
        // Hidden by default; only a visit time that parses and is reported as now makes it
        // visible.
        holder.mGetPwd.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(mData.get(position).visitPlanTime)) {
            // parse(String) reads from the start of the text and may stop before its end, so a
            // value with trailing text after the date still parses.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date visitDate = null;
            try {
                visitDate = simpleDateFormat.parse(mData.get(position).visitPlanTime);
                boolean now = DateTimeUtils.isNow(visitDate);
                if (now) {
                    holder.mGetPwd.setVisibility(View.VISIBLE);
                } else {
                    holder.mGetPwd.setVisibility(View.GONE);
                }
            } catch (ParseException e) {
                System.out.println(e.getMessage());
            }
        }
    }

    @Override
    public int getItemCount() {
        return mData.isEmpty() ? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView mHouseName;
        private final TextView mTime;
        private final TextView mCost;
        private final TextView mRentName;
        private final TextView mRentNum;
        private final TextView mIcon1;
        private final TextView mIcon2;
        private final TextView mGetPwd;
        private final TextView mAdminAddress;
        private final TextView mMonad;

        /**
         * Views are looked up once per holder so binding does not repeat findViewById.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            mHouseName = (TextView) itemView.findViewById(R.id.tv_house_name);
            mTime = (TextView) itemView.findViewById(R.id.tv_time);
            mCost = (TextView) itemView.findViewById(R.id.tv_cost);
            mRentName = (TextView) itemView.findViewById(R.id.tv_rent_name);
            mRentNum = (TextView) itemView.findViewById(R.id.tv_rent_num);
            mIcon1 = (TextView) itemView.findViewById(R.id.tv_icon1);
            mIcon2 = (TextView) itemView.findViewById(R.id.tv_icon2);
            mGetPwd = (TextView) itemView.findViewById(R.id.tv_get_pwd);
            mAdminAddress = (TextView) itemView.findViewById(R.id.tv_look_admin_address);
            mMonad = (TextView) itemView.findViewById(R.id.tv_monad);
        }
    }
    /**
     * The dialog text ends with the number; the first listener dismisses and dials, and the second
     * only dismisses.
     */
    private void showAlert(final String phone) {
        DialogUtils.getConfirmDialog(mContext, "确认要拨打该电话 " + phone,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        call(phone);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();

    }

    /**
     * Dialing goes through PhoneUtils with the adapter's context.
     */
    private void call(String phone) {

        PhoneUtils.call(mContext, phone);
    }
}
