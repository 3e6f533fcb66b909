/*
 * Shows the same visit plan row layout for tenant info data. Addresses come from TenantInfoVO
 * entries, while time and meeting place are read from and written back to the request's visit plan
 * entry at the same index. getView inflates a fresh row on every call, so each row gets its own
 * TextWatcher and there is no earlier watcher to remove. The request's visit plan list must
 * already hold at least as many entries as mDatas, because getView indexes it by position without
 * adding entries.
 */
package com.valmedex.wiwj.newversion.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.newversion.widght.timeselector.view.TimeSelector;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.List;

import org.app.tenantinfo.vo.SaveTenantInfoRequest;
import org.app.tenantinfo.vo.TenantInfoVO;

public class PrivateDateilsAdapter extends BaseAdapter {

    private Context mContext;
    private List<TenantInfoVO.DataBean> mDatas;
    private TimeSelector timeSelector;
    private SaveTenantInfoRequest mSaveReq;




    public PrivateDateilsAdapter(Context context, List<TenantInfoVO.DataBean> datas, SaveTenantInfoRequest req){
        mContext = context;
        mDatas = datas;
        mSaveReq = req;

        LogUtil.d("cq","mDatas.size()="+mDatas.size());
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TenantInfoVO.DataBean dataBean = mDatas.get(position);
        // The request entry is fetched by the same position as the tenant data, so both lists must
        // stay in the same order.
        SaveTenantInfoRequest.DataBean saveDataBean = mSaveReq.getVisitPlan().get(position);

        // convertView is ignored and a new row is inflated each time. Watchers from earlier binds
        // therefore never fire on this EditText, at the cost of one inflation per call.
        convertView = LayoutInflater.from(mContext).inflate(R.layout.private_item, parent, false);
        TextView tv_address = convertView.findViewById(R.id.tv_address);
        TextView tv_look_time = convertView.findViewById(R.id.tv_look_time);
        EditText et_look_address = convertView.findViewById(R.id.et_look_address);

        // The saved text is set before the watcher is attached, so loading it does not trigger a
        // write-back.
        et_look_address.setText(saveDataBean.getMeetingPlace());
        tv_look_time.setText(saveDataBean.getVisitPlanTime());
        tv_address.setText(dataBean.getAdminAddress());
        tv_look_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTime((TextView) v,position);

                timeSelector.show();
            }
        });
        LogUtil.d("cq","PrivateDateilsAdapter==="+saveDataBean.getMeetingPlace()+saveDataBean.getId());


        // After every change, the watcher writes the full current text into the request entry for
        // this row's position.
        et_look_address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                LogUtil.d("cq","beforeTextChanged= "+position);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                String str = s.toString();
                mSaveReq.getVisitPlan().get(position).setMeetingPlace(str);
                LogUtil.d("cq","afterTextChanged="+str);
            }
        });




        return convertView;
    }

    /**
     * Creates a selector ranging from the current minute to a fixed end time; the clicked TextView
     * receives the picked time.
     */
    private void setTime(final TextView view, final int position) {
        long time = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String currentTime = sdf.format(new Date(time));
        timeSelector = new TimeSelector(mContext, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                // The request entry is updated only when mDatas has items, while the TextView is
                // updated in either case.
                if(!(mDatas.isEmpty())){
                    mSaveReq.getVisitPlan().get(position).setVisitPlanTime(time);
                }
                view.setText(time);
            }
        }, currentTime, "2050-12-31 00:00");
    }
}
