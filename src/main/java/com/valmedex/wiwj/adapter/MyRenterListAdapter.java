/*
 * Shows the tenants of one house as list rows with name, full phone number, contract period and,
 * for one list type, the room name. Click handlers open activities for adding a communication
 * record or listing a tenant's records, passing the tenant id and phone. The login role and list
 * type are fixed in the constructor, so all rows take the same branches in getView. The row layout
 * is the one the owner list uses, and the role handling matches it. callTenant posts a call
 * request built from the "config" preferences and reports the outcome in a toast.
 */
package com.valmedex.wiwj.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.bean.CallBeanResult;
import com.valmedex.wiwj.bean.CallOwnerBean;
import com.valmedex.wiwj.empty.AddCommunicationActivity;
import com.valmedex.wiwj.empty.CommunicationActivity;
import com.valmedex.wiwj.newversion.utils.ToastUtil;
import com.valmedex.wiwj.utils.AbDateUtil;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.utils.MyHttpRequest;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

import org.app.houseKeeper.vo.GetTenantListByHouseIdVo;

import com.valmedex.wiwj.newversion.constant.Constants;
public class MyRenterListAdapter extends BaseAdapter {

    // 上下文对象
    private Context ctx;
    // 数据集合
    private List<GetTenantListByHouseIdVo> list = new ArrayList<GetTenantListByHouseIdVo>();

    private Dialog communicationDialog;
    private String houseId;

    private SharedPreferences sp;
    /**
     * A value of "2" makes rows show the room name; any other value, or null, hides it.
     */
    private String mType;
    /**
     * Matched against Constants.HOUSEKEEPER_ROLE to choose which add button each row shows.
     */
    private String mLoginRole;

    /**
     * 构造函数
     */
    public MyRenterListAdapter(Context ctx, List<GetTenantListByHouseIdVo> list, String houseId, String type,
                               String loginRole) {
        super();
        this.ctx = ctx;
        this.list = list;
        this.houseId = houseId;
        this.mType = type;
        this.mLoginRole = loginRole;
        // The "config" preferences supply the caller identity and token that callTenant sends.
        sp = ctx.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public void setData(List<GetTenantListByHouseIdVo> list) {
        // Only the reference is replaced; the caller must notify the adapter.
        this.list = list;
    }

    @Override
    public int getCount() {
        // Throws if the constructor or setData was given a null list.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder myViewHolder;
        final GetTenantListByHouseIdVo dataVO;
        if (convertView == null) {
            // The owner list's row layout is reused, so both adapters look up the same view ids.
            convertView = View.inflate(ctx, R.layout.item_my_owner_list, null);
            myViewHolder = new ViewHolder();
            myViewHolder.tv_customer_name = (TextView) convertView
                    .findViewById(R.id.tv_customer_name);
            myViewHolder.tv_customer_phone = (TextView) convertView
                    .findViewById(R.id.tv_customer_phone);
            myViewHolder.tv_zu_qi = (TextView) convertView.findViewById(R.id.tv_zu_qi);
            myViewHolder.btn_add_communication = (TextView) convertView.findViewById(R.id.btn_add_communication);
            myViewHolder.btn_check_communication = (TextView) convertView.findViewById(R.id.btn_check_communication);
            myViewHolder.room_name = (TextView) convertView.findViewById(R.id.room_name);
            myViewHolder.ll_contract_info = (LinearLayout) convertView.findViewById(R.id.ll_contract_info);
            myViewHolder.btn_guanjia_gt = (TextView) convertView.findViewById(R.id.btn_guanjia_gt);
            myViewHolder.divider_for_gj = convertView.findViewById(R.id.divider_for_gj);
            myViewHolder.divider_for_other = convertView.findViewById(R.id.divider_for_other);
            myViewHolder.iv_gtjl_arrow = (ImageView) convertView.findViewById(R.id.iv_gtjl_arrow);
            myViewHolder.ll_gtjl = (LinearLayout) convertView.findViewById(R.id.ll_gtjl);
            convertView.setTag(myViewHolder);
        } else {
            myViewHolder = (ViewHolder) convertView.getTag();
        }
        if (list != null && list.size() > 0) {
            // Final so each listener keeps the record of the row it was bound to.
            dataVO = list.get(position);
            if (Constants.HOUSEKEEPER_ROLE.equals(mLoginRole)) {
                myViewHolder.btn_add_communication.setVisibility(View.GONE);
                myViewHolder.btn_guanjia_gt.setVisibility(View.VISIBLE);
                myViewHolder.btn_guanjia_gt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(ctx, AddCommunicationActivity.class);
                        intent.putExtra("houseId", houseId);
                        // "0" marks the tenant side, and the tenant id and phone identify who the
                        // new record is about.
                        intent.putExtra("isOwner", "0");
                        intent.putExtra("tenantId", dataVO.getTenantId());
                        intent.putExtra("tenantPhone", dataVO.getTenantPhone());
                        ctx.startActivity(intent);
                    }
                });
                // These visibilities are never reset for the other branch, which works because
                // every row of one adapter has the same role.
                myViewHolder.divider_for_other.setVisibility(View.GONE);
                myViewHolder.ll_contract_info.setVisibility(View.GONE);
                myViewHolder.divider_for_gj.setVisibility(View.VISIBLE);
                myViewHolder.iv_gtjl_arrow.setVisibility(View.VISIBLE);

            } else {
                // Rebound on every call so a recycled row opens the activity with its current
                // tenant.
                myViewHolder.btn_add_communication.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //房客
                        Intent intent = new Intent();
                        intent.setClass(ctx, AddCommunicationActivity.class);
                        intent.putExtra("houseId", houseId);
                        intent.putExtra("isOwner", "0");
                        intent.putExtra("tenantId", dataVO.getTenantId());
                        intent.putExtra("tenantPhone", dataVO.getTenantPhone());
                        ctx.startActivity(intent);
                    }
                });
            }
            myViewHolder.ll_gtjl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 房客 跳转到沟通记录列表界面
                    Intent intent = new Intent(ctx, CommunicationActivity.class);
                    // Unlike the owner list, which passes only the house id, this passes
                    // resultType "ke" with the tenant's id and phone, so the list is tied to the
                    // tenant.
                    intent.putExtra("resultType", "ke");
                    intent.putExtra("tenantId", dataVO.getTenantId());
                    intent.putExtra("tenantPhone", dataVO.getTenantPhone());
                    ctx.startActivity(intent);
                }
            });
            // A missing tenant name is shown as empty text so a recycled row drops the old name.
            myViewHolder.tv_customer_name.setText(CommonUtils.isNull(list
                    .get(position).getTenantName()) ? "" : dataVO
                    .getTenantName());
            String effectDate = "";
            // The date plus "" becomes the text "null" when the date is null, so skipping it
            // depends on how CommonUtils.isNull treats that text.
            if (!CommonUtils.isNull(dataVO.getContractStartDate() + "")) {
                effectDate = AbDateUtil.getStringByFormat(
                        dataVO.getContractStartDate(), "yyyy-MM-dd");
            }
            String endDate = "";
            if (!CommonUtils.isNull(dataVO.getContractEndDate() + "")) {
                endDate = AbDateUtil.getStringByFormat(
                        dataVO.getContractEndDate(), "yyyy-MM-dd");
            }
            // Each side is empty when its date check fails; with neither date the view shows only
            // "至".
            myViewHolder.tv_zu_qi.setText(effectDate + "至" + endDate);
            // Shown in full here, not masked as in the owner list.
            if (!CommonUtils.isNull(dataVO.getTenantPhone())) {
                myViewHolder.tv_customer_phone.setText(dataVO
                        .getTenantPhone());
            } else {
                myViewHolder.tv_customer_phone.setText("");
            }
            if (!CommonUtils.isNull(mType)) {
                // Only type "2" fills the room name, and it never sets the view back to visible;
                // that holds because the type is fixed for the adapter and hiding happens only in
                // the other branches.
                if (mType.equals("2")) {
                    if (!CommonUtils.isNull(dataVO.getRoomName())) {
                        myViewHolder.room_name.setText(dataVO.getRoomName());
                    } else {
                        myViewHolder.room_name.setText("");
                    }
                } else {
                    myViewHolder.room_name.setVisibility(View.GONE);
                }
            } else {
                myViewHolder.room_name.setVisibility(View.GONE);
            }

        }
        return convertView;
    }

    /**
     * 隐式拨打租客
     */
    private void callTenant(String customerPhone) {
        // The request reuses the owner-call bean; missing preferences become empty strings and
        // companyId is always empty.
        CallOwnerBean callOwnerBean = new CallOwnerBean();
        callOwnerBean.fromPhone = sp.getString("phoneNumber", "");
        callOwnerBean.toPhone = customerPhone;
        callOwnerBean.token = sp.getString("token", "");
        callOwnerBean.companyId = "";
        callOwnerBean.deviceType = sp.getString("deviceType", "");
        callOwnerBean.deviceID = sp.getString("deviceID", "");
        callOwnerBean.version = sp.getString("version", "");
        callOwnerBean.houseId = houseId;
        String callOwnerStr = JSONObject.toJSONString(callOwnerBean);
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("data", callOwnerStr);
        // Posts the JSON as the "data" query parameter, and the result is handled the same way as
        // in the owner list.
        MyHttpRequest.sendNetRequest(ctx, HttpRequest.HttpMethod.POST,
                "http://203.0.113.10:20005/api/houseKeeper/dail", params, new MyHttpRequest.MySuccessListener() {
            @Override
            public void onSuccess(String result) {
                LogUtil.d("TAG", "隐式拨打" + result);
                try {
                CallBeanResult callBeanResult = JSONObject.parseObject(result,
                        CallBeanResult.class);
                if (callBeanResult != null) {
                    if (callBeanResult.success) {
                        ToastUtil.showToast("拨打成功，请耐心等待接听电话");
                    } else {
                        ToastUtil.showToast(callBeanResult.errorMsg);
                    }
                } else {
                    ToastUtil.showToast("拨打失败");
                }
                } catch (Exception e) {
                    ToastUtil.showToast("拨打失败");
                }
            }
        }, new MyHttpRequest.MyFailListener() {
            @Override
            public void onFail(HttpException error, String msg) {
                // Network failures are logged only; no toast is shown.
                LogUtil.e("隐式拨打失败", msg);
            }
        });

    }

    class ViewHolder {
        public TextView tv_customer_name;
        public TextView tv_zu_qi;
        public TextView tv_customer_phone;
        public TextView room_name;
        public TextView btn_add_communication;
        public TextView btn_check_communication;
        public LinearLayout ll_contract_info;
        public LinearLayout ll_gtjl;
        public TextView btn_guanjia_gt;
        public View divider_for_gj;
        public View divider_for_other;
        public ImageView iv_gtjl_arrow;
    }
}
