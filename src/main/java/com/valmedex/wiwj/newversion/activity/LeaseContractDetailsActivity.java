/*
 * Loads a lease contract's approval details from the server, shows them as a list of labelled
 * rows, and lets the user open the audit screen to pass or reject the contract. initData reads the
 * contract id, task id and flag from the launching intent and posts one detail request. On
 * success, the response data becomes an ordered label-to-value map that the adapter renders, and
 * the page type decides whether the audit button bar shows. Tapping the administrative-address row
 * sends a second request, whose result replaces that row's text and is stored in a static field.
 * The audit buttons only act once the detail has loaded, because they need the loaded process
 * type.
 */
package com.valmedex.wiwj.newversion.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.net.callback.StringCallback;
import com.valmedex.wiwj.newversion.adapter.ContractInfoAdapter;
import com.valmedex.wiwj.newversion.api.HttpHelper;
import com.valmedex.wiwj.newversion.base.BaseActivity;
import com.valmedex.wiwj.newversion.bean.LeaseContractDetailsBean;
import com.valmedex.wiwj.newversion.constant.Constants;
import com.valmedex.wiwj.newversion.interf.OnRecyclerViewItemClickListener;
import com.valmedex.wiwj.newversion.interf.OnViewOnClickListener;
import com.valmedex.wiwj.newversion.utils.DialogUtils;
import com.valmedex.wiwj.newversion.utils.GsonUtils;
import com.valmedex.wiwj.newversion.utils.JsonUtil;
import com.valmedex.wiwj.newversion.utils.RecyclerViewUtils;
import com.valmedex.wiwj.newversion.utils.ToastUtil;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class LeaseContractDetailsActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView mContractInfo;

    private ContractInfoAdapter mContractInfoAdapter;
    /**
     * Insertion order is display order, so rows appear in the order setManageData puts them.
     * Putting an existing key again changes its value but keeps its first position. Entries are
     * added without clearing and last for the activity's life.
     */
    private Map<String, String> mContractInfoMap = new LinkedHashMap<>();
    /**
     * Null until a successful detail response carries data; the audit buttons and the address
     * lookup both read it.
     */
    private LeaseContractDetailsBean.DataBean mData;
    private String mCfContractId;
    private String mTaskId;
    private Button mPassAudit;
    private Button mFailAudit;
    /**
     * Read from the intent and passed unchanged to the audit screen.
     */
    private boolean mIsFalg;
    private ImageView iv_human;
    private TextView tv_center;
    private ImageView iv_news;
    private TextView tv_right;
    private LinearLayout mLlButton;
    /**
     * Static, so it is shared by every instance and keeps the last address revealed by
     * lookAdminAddress.
     */
    public static String mInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lease_contract_details;
    }

    @Override
    protected void initTitle() {
        iv_human = (ImageView) findViewById(R.id.iv_human);
        iv_human.setImageResource(R.drawable.arrow_left);
        iv_human.setOnClickListener(this);
        tv_center = (TextView) findViewById(R.id.tv_center);
        tv_center.setText("合同详情");
        iv_news = (ImageView) findViewById(R.id.iv_news);
        iv_news.setVisibility(View.GONE);
        tv_right = (TextView) findViewById(R.id.tv_right);
        tv_right.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        mContractInfo = (RecyclerView) findViewById(R.id.rv_contract_info);

        mPassAudit = (Button) findViewById(R.id.bt_pass_audit);
        mPassAudit.setOnClickListener(this);
        mFailAudit = (Button) findViewById(R.id.bt_fail_audit);
        mFailAudit.setOnClickListener(this);
        mLlButton = (LinearLayout) findViewById(R.id.ll_button);
        RecyclerViewUtils.setDirection(mContractInfo, mContext);


    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mCfContractId = intent.getStringExtra(Constants.CFCONTRACTID);
        mTaskId = intent.getStringExtra("taskId");
        // Defaults to false when the launching intent has no such extra.
        mIsFalg = intent.getBooleanExtra("isFalg", false);
        // The response arrives asynchronously, so mData stays null for a while after this call
        // returns.
        getContractDetail(mCfContractId, mTaskId);

    }

    private void getContractDetail(String cfContractId, String taskId) {
        Map<String, String> map = HttpHelper.getParamMap();
        map.put(Constants.CFCONTRACTID, cfContractId);
        map.put("taskId", taskId);
        // Sends the parameter map, with contract id and task id added, as a JSON body.
        HttpHelper.postJson("/cfContract/cfContractWork/appWorkCfContractApprovalTaskDetail", GsonUtils.toJsonString(map), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast("网络请求失败，请稍后重试");
            }
            @Override
            public void onResponse(String response, int id) {
                LeaseContractDetailsBean leaseContractDetailsBean = GsonUtils.toObject(response, LeaseContractDetailsBean.class);
                // When the success flag is false, the server's error text is shown as a toast and
                // nothing is rendered.
                if (leaseContractDetailsBean.success) {
                    mData = leaseContractDetailsBean.data;
                    // With no data the page type is null, so neither branch runs and the button
                    // bar keeps the visibility set by the layout.
                    String pageType = mData != null ? mData.pageType : null;
                    // "Y": already audited, hide the audit buttons; "D": pending, show them
                    if ("Y".equals(pageType)) {
                        mLlButton.setVisibility(View.GONE);
                    } else if ("D".equals(pageType)) {
                        mLlButton.setVisibility(View.VISIBLE);
                    }
                    if (mData != null) {
                        setManageData(mData);
                    }
                } else {
                    ToastUtil.showToast(leaseContractDetailsBean.error);

                }
            }
        });
    }

    private void setManageData(LeaseContractDetailsBean.DataBean data) {
        // An empty value marks a section header row, such as house, contract or tenant info.
        mContractInfoMap.put("房屋信息", "");
        mContractInfoMap.put("委托合同编号", data.sfContractCode);
        mContractInfoMap.put("房源编号", data.houseCode);
        mContractInfoMap.put("房屋户型", data.houseType);
        mContractInfoMap.put("小区名称", data.projectName);
        mContractInfoMap.put("客户租住类型", data.signType);
        mContractInfoMap.put("最大居住人数", data.countPeople);
        // Placeholder text; the real address is only fetched when this row is tapped.
        mContractInfoMap.put("行政地址", "查看行政地址");
        mContractInfoMap.put("合同信息", "");
        mContractInfoMap.put("承租净价", data.netPrice);
        mContractInfoMap.put("合同开始日", data.contractStartDate);
        mContractInfoMap.put("合同结束日", data.contractEndDate);
        mContractInfoMap.put("租期", data.signingCycleDay);
        mContractInfoMap.put("房租收取方式", data.depositType);
        mContractInfoMap.put("押金", data.payDeposit);
        mContractInfoMap.put("佣金折扣率", data.serviceFee);
        mContractInfoMap.put("是否分期", data.financeProperty);
        mContractInfoMap.put("出租用途", data.rentUse);
        // The boolean is shown as 是 for true or 否 for false.
        if (data.increase) {
            mContractInfoMap.put("承租价格是否递增", "是");
        } else {
            mContractInfoMap.put("承租价格是否递增", "否");
        }
        // Each rent cycle adds a row keyed by its netName with its netPrice as the value. If a
        // netName equals an earlier label, such as "押金", it overwrites that row's value in place
        // instead of adding a new row.
        List<LeaseContractDetailsBean.DataBean.CfCycleListBean> cfCycleList = data.cfCycleList;
        for (int i = 0; i < cfCycleList.size(); i++) {
            mContractInfoMap.put(cfCycleList.get(i).netName, cfCycleList.get(i).netPrice);
        }
        mContractInfoMap.put("租客信息", "");
        mContractInfoMap.put("姓名", data.tenantName);
        mContractInfoMap.put("证件类型", data.tenantCredentialType);
        mContractInfoMap.put("证件号码", data.tenantCredentailNo);
        mContractInfoMap.put("电话", data.tenantPhone);
        mContractInfoMap.put("居住人数", data.peopleNum);
        setHouseInfo(mContractInfoMap);
    }

    private void setHouseInfo(Map<String, String> mContractInfoMap) {
        // Builds a new adapter over the shared map and attaches it, replacing any earlier adapter.
        mContractInfoAdapter = new ContractInfoAdapter(mContext, mContractInfoMap);
        mContractInfo.setAdapter(mContractInfoAdapter);
        mContractInfoAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View itemView, int postion, Object data) {

            }
        });
        // The clicked view is handed to lookAdminAddress, which casts it to TextView, so only text
        // views may fire this callback.
        mContractInfoAdapter.setOnViewClickListener(new OnViewOnClickListener() {
            @Override
            public void onViewClick(View view, int position, Object data) {
                lookAdminAddress(view);
            }
        });


    }

    /**
     * Asks the server for the protected address, using the loaded house id and address tag. It
     * then writes the result into the tapped row in place.
     */
    private void lookAdminAddress(View view) {
        final TextView text = (TextView) view;

        Map<String, String> map = HttpHelper.getParamMap();
        map.put("houseId", mData.houseId);
        map.put("tabInfo", mData.adminAddress);
        HttpHelper.postJson("/houseKeeper/getHouseSecretInfo", JsonUtil.toJsonString(map), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast("网络请求失败，请稍后重试");
            }

            @Override
            public void onResponse(String response, int id) throws JSONException {
                JSONObject object = new JSONObject(response);
                // Success is judged by whether a "data" object is present, not by a success flag.
                // Otherwise errorMsg is shown in a confirm dialog whose two buttons both just
                // dismiss it.
                if (object.optJSONObject("data") != null) {
                    JSONObject data = object.optJSONObject("data");
                    mInfo = data.optString("info");
                    ToastUtil.showToast(data.optString("msg"));
                    // Stops a second tap on the same view from repeating the request.
                    text.setClickable(false);
                    text.setText(LeaseContractDetailsActivity.mInfo);
                    // The revealed address is also handed to the adapter, along with setting the
                    // tapped view's text.
                    mContractInfoAdapter.setAddress(LeaseContractDetailsActivity.mInfo);
                    text.setTextColor(0xff585858);
                } else {
                    String errorMsg = object.optString("errorMsg");
                    DialogUtils.getConfirmDialog(mContext, errorMsg, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The back arrow closes the screen; the two audit buttons open the audit screen with
        // identical extras except "flag".
        switch (view.getId()) {
            case R.id.iv_human:
                finish();
                break;
            case R.id.bt_pass_audit:
                // mData.contractProcess is needed below, so a tap made before the detail loads
                // only shows a wait message.
                if (mData == null) {
                    ToastUtil.showToast("合同详情加载中，请稍后");
                    break;
                }
                // Finishing first removes this screen from the back stack, so backing out of the
                // audit screen does not return here.
                finish();
                Intent intent = new Intent(mContext, AuditPostilActivity.class);
                intent.putExtra("taskId", mTaskId);
                intent.putExtra(Constants.CFCONTRACTID, mCfContractId);
                intent.putExtra("processType", mData.contractProcess);
                // "Y" marks the pass path; the reject button below sends "N".
                intent.putExtra("flag", "Y");
                intent.putExtra("isFalg", mIsFalg);
                startActivity(intent);
                break;
            case R.id.bt_fail_audit:
                // The same guard as the pass button, for the same reason.
                if (mData == null) {
                    ToastUtil.showToast("合同详情加载中，请稍后");
                    break;
                }
                finish();
                Intent intent2 = new Intent(mContext, AuditPostilActivity.class);
                intent2.putExtra("taskId", mTaskId);
                intent2.putExtra(Constants.CFCONTRACTID, mCfContractId);
                intent2.putExtra("processType", mData.contractProcess);
                // "N" marks the reject path; every other extra matches the pass button.
                intent2.putExtra("flag", "N");
                intent2.putExtra("isFalg", mIsFalg);
                startActivity(intent2);
                break;
        }
    }

}
