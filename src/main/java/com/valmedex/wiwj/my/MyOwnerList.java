/*
 * Shows a paged, pull-to-refresh list of owners for the house whose id arrives in the intent,
 * loading pages from the server and appending them to one list that the adapter also displays.
 * onCreate reads the extras, builds the views, then requests the first page. Refresh resets the
 * page counter and the list before asking again, and load-more asks for the next page. pageNum is
 * shared by every request path and is advanced before each call, so it names the page last
 * requested, or the last non-empty page after an empty reply. Tapping a row opens that owner's
 * details unless the signed-in role is the housekeeper role.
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
import com.valmedex.wiwj.adapter.MyOwnerListAdapter;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.bean.OwnerListResult;
import com.valmedex.wiwj.empty.OwnerInfoActivity;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.utils.MyHttpRequest;
import com.valmedex.wiwj.widget.XListView;

import java.util.ArrayList;
import java.util.List;

import org.app.houseKeeper.vo.GetOwnerListByHouseIdRequest;
import org.app.houseKeeper.vo.GetOwnerListByHouseIdVo;

import com.valmedex.wiwj.newversion.constant.Constants;
public class MyOwnerList extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener {
    private String id;
    private String type;
    private String tittle;
    private XListView lv_my_owner;
    private View header;
    /**
     * The adapter is given this same list reference, so appending here and calling
     * notifyDataSetChanged is enough to show new rows; rows are kept in page order.
     */
    private List<GetOwnerListByHouseIdVo> list=new ArrayList<>();
    private MyOwnerListAdapter adapter;
    /**
     * Zero until the first request; getOwnerList increments it before sending, so the first page
     * sent is 1.
     */
    private int pageNum;
    private String loginRole;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_owner_list);
        id=getIntent().getStringExtra("id");
        type=getIntent().getStringExtra("type");
        tittle=getIntent().getStringExtra("tittle");
        // Read before initView because both the adapter and the row click handler depend on the
        // role.
        loginRole = sp.getString("loginRole", "");
        initView();
        getOwnerList();
    }

    private void initView() {
        ImageView leftView= (ImageView) findViewById(R.id.iv_title_left);
        TextView middle= (TextView) findViewById(R.id.tv_title_middle);
        // Falls back to the string resource when the title extra is missing or empty.
        if (tittle!=null&&!"".equals(tittle)){
            middle.setText(tittle);
        }else {
            middle.setText(R.string.my_sf_info);
        }
        lv_my_owner= (XListView) findViewById(R.id.lv_my_owner);
        // Both gestures are on and reach onLoadMore and onRefresh through this activity as the
        // listener.
        lv_my_owner.setPullLoadEnable(true);
        lv_my_owner.setPullRefreshEnable(true);
        lv_my_owner.setXListViewListener(this);
        leftView.setOnClickListener(this);
        adapter=new MyOwnerListAdapter(mContext,list,id,loginRole);
        lv_my_owner.setAdapter(adapter);
        lv_my_owner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
                // the list has header rows before the first owner
                if (!Constants.HOUSEKEEPER_ROLE.equals(loginRole)) {
                    // Subtracts the header rows to turn a view position into a list index; with
                    // one header, position 3 maps to index 2. Positions outside 0 to size-1 do not
                    // map to an owner and are ignored.
                    if ((position - lv_my_owner.getHeaderViewsCount()) >= 0 && (position - lv_my_owner.getHeaderViewsCount()) < list.size()) {
                        Intent intent = new Intent(mContext, OwnerInfoActivity.class);
                        intent.putExtra("id", MyOwnerList.this.id);
                        intent.putExtra("OwnerId", list.get(position - lv_my_owner.getHeaderViewsCount()).getOwnerId());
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
        switch (v.getId()){
            case R.id.iv_title_left:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Set to 0 so the increment in getOwnerList asks for page 1. The list is cleared and the
        // adapter notified before the request so old rows disappear at once.
        pageNum=0;
        list.clear();
        adapter.notifyDataSetChanged();
        getOwnerList();
    }

    @Override
    public void onLoadMore() {
        // Each call asks for pageNum + 1 and appends what comes back.
        getOwnerList();
    }

    private void onFinish() {
        lv_my_owner.stopRefresh();
        lv_my_owner.stopLoadMore();
        // Stops both pull animations, since either gesture may have started the request, and
        // stamps the refresh time.
        lv_my_owner.setRefreshTime(CommonUtils.getCurrentTime(mContext));
    }

    /**
     * 获取房屋的业主列表
     */
    private void getOwnerList() {
        GetOwnerListByHouseIdRequest request = new GetOwnerListByHouseIdRequest();
        request.setDeviceID(sp.getString("deviceID", ""));
        request.setDeviceType(sp.getString("deviceType", ""));
        request.setToken(sp.getString("token", ""));
        request.setVersion(sp.getString("version", ""));
        // Incremented before sending, so pageNum now names the page being requested.
        pageNum++;
        request.setPageNum(pageNum + "");
        request.setHouseId(id);
        String jsonString = JSONObject.toJSONString(request);
        MyHttpRequest.sendNetVoRequest(mContext,
                "http://203.0.113.10:20005/api/houseKeeper/getOwnerListByHouseId", jsonString, new MyHttpRequest.MyNetSuccessListener() {
                    @Override
                    public void onSuccess(String s) {
                        LogUtil.d("TAG", "房源业主列表" + s);
                        if (CommonUtils.isNull(s)) {
                            showToast("返回的json为空");
                        } else {
                            OwnerListResult result = JSONObject.parseObject(s, OwnerListResult.class);
                            if (result.success) {
                                if (result.data != null && result.data.size() > 0) {
                                    // Appends rather than replaces, which is why onRefresh must
                                    // clear the list first.
                                    list.addAll(result.data);
                                    adapter.setData(list);
                                    adapter.notifyDataSetChanged();
                                    onFinish();
                                } else {
                                    // An empty page rolls the counter back so the next load-more
                                    // asks for the same page again. With pages 1 and 2 loaded, an
                                    // empty page 3 leaves pageNum at 2, and the next request is
                                    // page 3 again.
                                    pageNum--;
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
