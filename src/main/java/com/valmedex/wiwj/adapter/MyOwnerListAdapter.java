/*
 * Shows the owners of one house as list rows, each with the name, a masked phone number and a
 * contract period, and connects row controls to activities for adding or browsing communication
 * records. The constructor fixes the house id and the login role, so every row takes the same
 * branch of the role check in getView. In that branch, the housekeeper role hides the contract
 * info and uses a separate button to add records. callOwner builds a request from values in the
 * "config" preferences plus the house id, posts it, and reports the parsed result in a toast.
 */
package com.valmedex.wiwj.adapter;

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

import org.app.houseKeeper.vo.GetOwnerListByHouseIdVo;

import com.valmedex.wiwj.newversion.constant.Constants;
public class MyOwnerListAdapter extends BaseAdapter {
    /** 上下文对象 */
    private Context ctx;
    /** 数据集合 */
    private List<GetOwnerListByHouseIdVo> list = new ArrayList<GetOwnerListByHouseIdVo>();
    /** 视图持有类 */
    class ViewHolder {

        public TextView tv_customer_name;
        public TextView room_name;
        public TextView tv_zu_qi;
        public TextView tv_customer_phone;
        public TextView btn_add_communication;
        public LinearLayout ll_contract_info;
        public LinearLayout ll_gtjl;
        public TextView btn_guanjia_gt;
        public View divider_for_gj;
        public View divider_for_other;
        public ImageView iv_gtjl_arrow;
    }
    /**
     * Starts as an empty string but is replaced by the constructor argument; it is sent as the
     * "houseId" extra by every click handler and included in the callOwner request.
     */
    private String houseId = "";
    private SharedPreferences sp;
    /**
     * Compared with Constants.HOUSEKEEPER_ROLE in getView; any other value, including null, takes
     * the non-housekeeper branch.
     */
    private String mLoginRole;

    /**
     * 构造函数
     *
     * @param houseId 房源ID
     */
    public MyOwnerListAdapter(Context ctx, List<GetOwnerListByHouseIdVo> list, String houseId,
                              String loginRole) {
        super();
        this.ctx = ctx;
        this.list = list;
        this.houseId = houseId;
        this.mLoginRole = loginRole;
        // The "config" preferences supply the caller phone, token and device fields that callOwner
        // sends.
        sp = ctx.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public void setData(List<GetOwnerListByHouseIdVo> list) {
        // Only replaces the reference; nothing here calls notifyDataSetChanged, so the caller must
        // do it.
        this.list = list;
    }

    @Override
    public int getCount() {
        // The list must be non-null here even though getView checks for null.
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
        final GetOwnerListByHouseIdVo dataVO;
        // Only a new row is inflated and has its views looked up; a recycled row gets its holder
        // back from the tag.
        if (convertView == null) {
            convertView = View.inflate(ctx, R.layout.item_my_owner_list, null);
            myViewHolder = new ViewHolder();
            myViewHolder.tv_customer_name = (TextView) convertView.findViewById(R.id.tv_customer_name);
            myViewHolder.tv_zu_qi = (TextView) convertView.findViewById(R.id.tv_zu_qi);
            myViewHolder.tv_customer_phone = (TextView) convertView.findViewById(R.id.tv_customer_phone);
            myViewHolder.btn_add_communication = (TextView) convertView.findViewById(R.id.btn_add_communication);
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
            // Kept final so each click listener below captures the record of the row it was bound
            // to, not the last one bound.
            dataVO = list.get(position);
            // The role is compared as a string. For this role the add button is hidden,
            // btn_guanjia_gt replaces it, contract info is hidden and the divider and arrow for
            // this role are shown.
            if (Constants.HOUSEKEEPER_ROLE.equals(mLoginRole)) {
                myViewHolder.btn_add_communication.setVisibility(View.GONE);
                myViewHolder.btn_guanjia_gt.setVisibility(View.VISIBLE);
                // Rebinding sets a new listener each time, so a recycled row opens the activity
                // with its current owner's phone.
                myViewHolder.btn_guanjia_gt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(ctx, AddCommunicationActivity.class);
                        intent.putExtra("houseId", houseId);
                        // "1" marks the owner side; the renter adapter sends "0" to the same
                        // activity.
                        intent.putExtra("isOwner", "1");
                        intent.putExtra("ownerPhone", dataVO.getOwnerPhone());
                        ctx.startActivity(intent);
                    }
                });
                // Since the role is fixed per adapter, the visibilities set here are never undone
                // by a non-housekeeper row reusing this view.
                myViewHolder.divider_for_other.setVisibility(View.GONE);
                myViewHolder.ll_contract_info.setVisibility(View.GONE);
                myViewHolder.divider_for_gj.setVisibility(View.VISIBLE);
                myViewHolder.iv_gtjl_arrow.setVisibility(View.VISIBLE);
            } else {
                // In this branch no visibility is changed, so the add button, the contract info
                // and the dividers keep the state set in the layout.
                myViewHolder.btn_add_communication.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(ctx, AddCommunicationActivity.class);
                        intent.putExtra("houseId", houseId);
                        intent.putExtra("isOwner", "1");
                        intent.putExtra("ownerPhone", dataVO.getOwnerPhone());
                        ctx.startActivity(intent);
                    }
                });
            }
            // The record list is opened with only the house id, so it is the same for every owner
            // row of the house.
            myViewHolder.ll_gtjl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ctx, CommunicationActivity.class);
                    intent.putExtra("houseId", houseId);
                    ctx.startActivity(intent);
                }
            });
            // Looks up the same record as dataVO a second time; a missing name shows as empty
            // text.
            myViewHolder.tv_customer_name.setText(CommonUtils.isNull(list
                    .get(position).getOwnerName()) ? "" : dataVO
                    .getOwnerName());
            // The displayed number is the masked form from CommonUtils.getMaskedPhoneNum, not the
            // raw phone.
            myViewHolder.tv_customer_phone.setText(CommonUtils
                    .getMaskedPhoneNum(dataVO.getOwnerPhone()));

            String effectDate = "";
            // Appending "" turns a null date into the text "null", so whether the date is skipped
            // depends on how CommonUtils.isNull treats that text.
            if (!CommonUtils.isNull(dataVO.getEffectDate() + "")) {
                effectDate = AbDateUtil.getStringByFormat(
                        dataVO.getEffectDate(), "yyyy-MM-dd");
            }
            String endDate = "";
            if (!CommonUtils.isNull(dataVO.getEndDate() + "")) {
                endDate = AbDateUtil.getStringByFormat(dataVO.getEndDate(),
                        "yyyy-MM-dd");
            }
            // Shows "start至end"; each side is empty when its check fails, so with neither date the
            // view shows just "至".
            myViewHolder.tv_zu_qi.setText(effectDate + "至" + endDate);
            // The room name is hidden on every owner row.
            myViewHolder.room_name.setVisibility(View.GONE);

        }
        return convertView;
    }


    /**
     * 隐式拨打
     */
    private void callOwner(String ownerPhone) {
        // Fills the request from the stored login values; any missing preference becomes an empty
        // string, and companyId is always sent empty.
        CallOwnerBean callOwnerBean = new CallOwnerBean();
        callOwnerBean.fromPhone = sp.getString("phoneNumber", "");
        callOwnerBean.toPhone = ownerPhone;
        callOwnerBean.token = sp.getString("token", "");
        callOwnerBean.companyId = "";
        callOwnerBean.deviceType = sp.getString("deviceType", "");
        callOwnerBean.deviceID = sp.getString("deviceID", "");
        callOwnerBean.version = sp.getString("version", "");
        callOwnerBean.houseId = houseId;
        // The whole bean is serialized to one JSON string and sent as the single "data" query
        // parameter of the POST.
        String callOwnerStr = JSONObject.toJSONString(callOwnerBean);
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("data", callOwnerStr);
        MyHttpRequest.sendNetRequest(ctx, HttpRequest.HttpMethod.POST,
                "http://203.0.113.10:20005/api/houseKeeper/dail", params, new MyHttpRequest.MySuccessListener() {
            @Override
            public void onSuccess(String result) {
                LogUtil.d("TAG", "隐式拨打" + result);
                try {
                // Parsing is inside the try because a body that is not valid JSON throws; both a
                // thrown parse and a null result show the same failure toast.
                CallBeanResult callBeanResult = JSONObject.parseObject(result,
                        CallBeanResult.class);
                if (callBeanResult != null) {
                    if (callBeanResult.success) {
                        ToastUtil.showToast("拨打成功，请耐心等待接听电话");
                    } else {
                        // On a reply with success false, the server's errorMsg is shown as is.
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
                // A transport failure is only logged, so the user sees no toast in this case.
                LogUtil.e("隐式拨打失败", msg);
            }
        });

    }

}
