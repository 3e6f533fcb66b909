/*
 * Shows a pull-to-refresh list of tenants for the house whose id arrives in the intent, fetched
 * from the server in one request that carries no page number and held in a list the adapter
 * shares. onCreate reads the extras, builds the views and makes the first request. Refresh clears
 * the list and requests again, while load-more is switched off and does nothing. Each branch of
 * the success callback ends the pull animation through onFinish, whether it fills the list or
 * shows a message. Tapping a row opens that tenant's details unless the signed-in role is the
 * housekeeper role.
 */
package com.valmedex.wiwj.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.adapter.MyRenterListAdapter;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.bean.RenterListResult;
import com.valmedex.wiwj.empty.RenterInfoActivity;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.utils.MyHttpRequest;
import com.valmedex.wiwj.widget.XListView;

import java.util.ArrayList;
import java.util.List;

import org.app.houseKeeper.vo.GetTenantListByHouseIdRequest;
import org.app.houseKeeper.vo.GetTenantListByHouseIdVo;

import com.valmedex.wiwj.newversion.constant.Constants;
public class MyRenterList extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener {
    private String id;
    /**
     * Holds the type extra, which is only passed on to the adapter.
     */
    private String mType;
    private String tittle;
    private XListView lv_my_owner;
    private View header;
    private List<GetTenantListByHouseIdVo> list = new ArrayList<>();
    private MyRenterListAdapter adapter;
    /**
     * Reset in onRefresh but never sent, because the tenant request has no page field.
     */
    private int pageNum;
    private String loginRole;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_owner_list);
        super.onCreate(savedInstanceState);
        id = getIntent().getStringExtra("id");
        mType = getIntent().getStringExtra("type");
        tittle = getIntent().getStringExtra("tittle");
        // Read before initView because both the adapter and the row click handler use the role.
        loginRole = sp.getString("loginRole", "");
        initView();
        getRenterList();
    }

    private void initView() {
        ImageView leftView = (ImageView) findViewById(R.id.iv_title_left);
        TextView middle = (TextView) findViewById(R.id.tv_title_middle);
        if (tittle != null && !"".equals(tittle)) {
            middle.setText(tittle);
        } else {
            // Falls back to the string resource when the title extra is missing or empty.
            middle.setText(R.string.my_cf_info);
        }
        lv_my_owner = (XListView) findViewById(R.id.lv_my_owner);
        // Load-more is off, which matches the empty onLoadMore and the unpaged request.
        lv_my_owner.setPullLoadEnable(false);
        lv_my_owner.setPullRefreshEnable(true);
        lv_my_owner.setXListViewListener(this);
        leftView.setOnClickListener(this);
        // Unlike the owner list, this adapter also receives the type extra.
        adapter = new MyRenterListAdapter(mContext, list, id, mType, loginRole);
        lv_my_owner.setAdapter(adapter);

        lv_my_owner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
                // the list has header rows before the first tenant
                if (!Constants.HOUSEKEEPER_ROLE.equals(loginRole)) {
                    // Subtracts the header rows to turn a view position into a list index; with
                    // one header, position 1 maps to index 0. Positions outside 0 to size-1 do not
                    // map to a tenant and are ignored.
                    if ((position - lv_my_owner.getHeaderViewsCount()) >= 0 && (position - lv_my_owner.getHeaderViewsCount()) < list.size()) {
                        Intent intent = new Intent(mContext, RenterInfoActivity.class);
                        intent.putExtra("id", MyRenterList.this.id);
                        intent.putExtra("tenantId", list.get(position - lv_my_owner.getHeaderViewsCount()).getTenantId());
                        startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    protected void addToList() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Clears the list before asking again because replies are appended; without this, each
        // refresh would show every tenant twice.
        pageNum = 0;
        list.clear();
        adapter.notifyDataSetChanged();
        getRenterList();
    }

    /**
     * Does nothing; pull-load is disabled in initView.
     */
    @Override
    public void onLoadMore() {

    }

    private void onFinish() {
        lv_my_owner.stopRefresh();
        // Stops both pull animations and stamps the refresh time.
        lv_my_owner.stopLoadMore();
        lv_my_owner.setRefreshTime(CommonUtils.getCurrentTime(mContext));
    }

    private void getRenterList() {
        GetTenantListByHouseIdRequest request = new GetTenantListByHouseIdRequest();
        request.setDeviceID(sp.getString("deviceID", ""));
        request.setDeviceType(sp.getString("deviceType", ""));
        request.setToken(sp.getString("token", ""));
        request.setVersion(sp.getString("version", ""));
        // Only the house id and the stored device and session values are sent; there is no page
        // parameter.
        request.setHouseId(id);
        String jsonString = JSONObject.toJSONString(request);
        MyHttpRequest.sendNetVoRequest(mContext,
                "http://203.0.113.10:20005/api/houseKeeper/getTenantListByHouseId", jsonString, new MyHttpRequest.MyNetSuccessListener() {
                    @Override
                    public void onSuccess(String s) {
                        LogUtil.d("TAG", "房源租客列表" + s);
                        if (CommonUtils.isNull(s)) {
                            showToast("返回的json为空");
                            // Ends the pull animation even when the reply body is empty.
                            onFinish();
                        } else {
                            RenterListResult result = JSONObject.parseObject(s, RenterListResult.class);
                            if (result.success) {
                                if (result.data != null && result.data.size() > 0) {
                                    list.addAll(result.data);
                                    adapter.setData(list);
                                    adapter.notifyDataSetChanged();
                                    onFinish();
                                } else {
                                    // An empty result leaves the list as it was, which is empty
                                    // after a refresh, and shows a message instead.
                                    showToast("未查询到数据");
                                    onFinish();
                                }
                            } else {
                                showToast(result.errorMsg);
                                onFinish();
                            }
                        }

                    }
                }
        );

    }
}
