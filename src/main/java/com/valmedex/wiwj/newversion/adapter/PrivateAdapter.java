/*
 * Builds the editable visit plan rows of a ListView. Each row shows a plan's address, a visit time
 * picked through a TimeSelector and an editable meeting place. The constructor appends one new
 * SaveTenantInfoRequest.DataBean per item to the request's visit plan list, and getView pairs each
 * row position with the entry at that index. Picked times are written back through the selector's
 * handler in setTime. Typed meeting places are written back by a TextWatcher kept in the row's
 * ViewHolder.
 */
package com.valmedex.wiwj.newversion.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.bean.OrderLookBean;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.newversion.widght.timeselector.view.TimeSelector;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.List;

import org.app.tenantinfo.vo.SaveTenantInfoRequest;

public class PrivateAdapter extends BaseAdapter {


    /**
     * id and visitPlanListBean hold the plan most recently passed to getView and are overwritten
     * on each call.
     */
    private String id;
    private OrderLookBean.DataBean.VisitPlanListBean visitPlanListBean;
    private Context mContext;
    private List<OrderLookBean.DataBean.VisitPlanListBean> mDatas;
    /**
     * Holds the selector most recently created by setTime; the time click handler shows it right
     * after creating it.
     */
    private TimeSelector timeSelector;
    private SaveTenantInfoRequest mSaveReq;
    private SaveTenantInfoRequest.DataBean mDataBean;

    public PrivateAdapter(Context context, List<OrderLookBean.DataBean.VisitPlanListBean> datas, SaveTenantInfoRequest req){
        mContext = context;
        mDatas = datas;
        mSaveReq = req;
        // Adds one entry per plan, so entries line up with mDatas by index when the request's list
        // starts empty. For example, with 3 plans, entries 0 to 2 are added.
        for (int i = 0; i < datas.size(); i++) {
            SaveTenantInfoRequest.DataBean bean = new SaveTenantInfoRequest.DataBean();
            mSaveReq.getVisitPlan().add(bean);
        }

    }



    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int i) {
        return mDatas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        visitPlanListBean = mDatas.get(position);
        id = visitPlanListBean.getId();
        // Child views are looked up only when a row is first inflated; reused rows get them from
        // the tag.
        if (convertView == null){
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.private_item, parent, false);

            holder.tv_address = convertView.findViewById(R.id.tv_address);
            holder.tv_look_time = convertView.findViewById(R.id.tv_look_time);
            holder.et_look_address = convertView.findViewById(R.id.et_look_address);

            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tv_address.setText(visitPlanListBean.getAdminAddress());
        // The click listener is replaced on every bind, so it captures the current position rather
        // than the one the reused view was first built for.
        holder.tv_look_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setTime((TextView) v,position);

                timeSelector.show();
            }
        });

        mDataBean = mSaveReq.getVisitPlan().get(position);

        holder.tv_look_time.setText(mDataBean.getVisitPlanTime());
        // The old watcher must be removed before setText. Otherwise, setting this row's text on a
        // reused view would fire the previous row's watcher and write this text into that row's
        // request entry.
        holder.et_look_address.removeTextChangedListener(holder.watcher);
        holder.et_look_address.setText(mDataBean.getMeetingPlace());
        // A new watcher is made on each bind so it captures this position. It is kept in the
        // holder so the next bind can remove it.
        holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                LogUtil.d("cq","PrivateAdapter="+s.toString());

                mSaveReq.getVisitPlan().get(position).setMeetingPlace(s.toString());
            }
        };
        holder.et_look_address.addTextChangedListener(holder.watcher);


        // TextUtils.isEmpty covers both null and empty ids, so only a real id overwrites the
        // entry's id.
        if (!TextUtils.isEmpty(id)) {
            mDataBean.setId(id);
        }


        return convertView;
    }

    /**
     * Creates a selector ranging from the current minute to a fixed end time. A picked time is
     * written both to the request entry at position and to the clicked TextView.
     */
    private void setTime(final TextView view, final int position) {
        long time = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String currentTime = sdf.format(new Date(time));
        timeSelector = new TimeSelector(mContext, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                mSaveReq.getVisitPlan().get(position).setVisitPlanTime(time);
                view.setText(time);
            }
        }, currentTime, "2050-12-31 00:00");
    }

    private static class ViewHolder{

        TextView tv_address;

        TextView tv_look_time;

        EditText et_look_address;

        TextWatcher watcher;
    }
}
