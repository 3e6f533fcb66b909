/*
 * Shows a list of brokers filtered by a four-level region cascade, tagged DQ, ZT, MD and DZ, plus
 * an optional name and phone. Each region row fetches its options from the server, using the id
 * picked one level up as the parent. A shared pair of lists feeds a pick-list dialog, and a click
 * in that dialog stores the chosen region's id. The search button switches between searching and
 * reopening the filters based on its own label. A search checks all four levels, collapses the
 * filter panel, clears the results and posts the picked ids to the colleague-list service, whose
 * data the adapter then shows.
 */
package com.valmedex.wiwj.empty;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.adapter.BrokerListAdapter;
import com.valmedex.wiwj.adapter.DialogAdapter;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.bean.DqRequest;
import com.valmedex.wiwj.bean.HumanResourceResult;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.utils.MyHttpRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.app.common.vo.GetAllRegionRequest;
import org.app.common.vo.GetChildRegionRequest;
import org.app.common.vo.RegionVO;
import org.app.houseKeeper.vo.GetColleagueListRequest;

/**
 * 经纪人列表Activity
 */
public class BrokerListActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_title_left;
    private TextView tv_title_middle;
    /**
     * openLinearLayout is the filter panel that shrinks on search and is restored on expand. Each
     * ll_ row opens the pick-list for one region level.
     */
    private LinearLayout openLinearLayout,ll_dqRegion,ll_mdRegion,ll_ztRegion,ll_dzRegion;
    private EditText et_houseKeeper_name,et_houseKeeper_phone;
    private TextView tv_search,tv_dqRegion, tv_mdRegion, tv_ztRegion, tv_dzRegion;
    private ListView lv_broker_list;
    /**
     * Read from the launching intent's "id" extra and only passed on to the adapter. It is null
     * when the intent has no such extra.
     */
    private String employeeId;

    /**
     * Result rows for the adapter. It is given to BrokerListAdapter when the adapter is built and
     * again through setData after each response.
     */
    private List<HumanResourceResult.Data> list;

    /**
     * Created on first use and reused for every region pick-list.
     */
    private ProgressDialog listDialog;
    private BrokerListAdapter adapter;

    /**
     * Regions from the latest region response. Both region fetches share it, and the dialog's
     * click handler reads it by row position.
     */
    private List<RegionVO> ZDList;
    /**
     * Region names built from ZDList in the same order, used as the dialog's row labels.
     */
    private List<String> nameList;//名字集合

    //各级区域的标记
    private String DQTAG = "DQ", ZTTAG="ZT", MDTAG="MD", DZTAG="DZ";
    //各级对照服务器的ID
    private String dqId, ztId, mdId, dzId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_human_resource);
        super.onCreate(savedInstanceState);

        // The lists are created before initView because the adapter is built there from list.
        list = new ArrayList<HumanResourceResult.Data>();
        ZDList = new ArrayList<RegionVO>();
        nameList = new ArrayList<String>();

        employeeId = getIntent().getStringExtra("id");

        initView();
    }

    private void initView() {
        iv_title_left = (ImageView) findViewById(R.id.iv_title_left);
        tv_title_middle = (TextView) findViewById(R.id.tv_title_middle);
        tv_title_middle.setText("经纪人");

        ll_dqRegion = (LinearLayout) findViewById(R.id.ll_dqRegion);
        ll_mdRegion = (LinearLayout) findViewById(R.id.ll_mdRegion);
        ll_ztRegion = (LinearLayout) findViewById(R.id.ll_ztRegion);
        ll_dzRegion = (LinearLayout) findViewById(R.id.ll_dzRegion);

        tv_dqRegion = (TextView) findViewById(R.id.tv_dqRegion);
        tv_mdRegion = (TextView) findViewById(R.id.tv_mdRegion);
        tv_ztRegion = (TextView) findViewById(R.id.tv_ztRegion);
        tv_dzRegion = (TextView) findViewById(R.id.tv_dzRegion);
        tv_search = (TextView) findViewById(R.id.tv_search);

        openLinearLayout = (LinearLayout) findViewById(R.id.openLinearLayout);
        et_houseKeeper_name = (EditText)findViewById(R.id.et_houseKeeper_name);
        et_houseKeeper_phone = (EditText)findViewById(R.id.et_houseKeeper_phone);

        lv_broker_list = (ListView)findViewById(R.id.lv_broker_list);
        adapter = new BrokerListAdapter(mContext,list,employeeId);
        lv_broker_list.setAdapter(adapter);

        //点击事件
        ll_dqRegion.setOnClickListener(this);
        ll_mdRegion.setOnClickListener(this);
        ll_ztRegion.setOnClickListener(this);
        ll_dzRegion.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        iv_title_left.setOnClickListener(this);
    }

    @Override
    protected void addToList() {
        // Registers this activity with the application object, and is skipped while app is null.
        if (app != null) {
            app.addActivity(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left://返回按钮
                finish();
                break;
            case R.id.ll_dqRegion://大区
                // Picking a new DQ blanks the three lower labels, so those levels must be picked
                // again before check() passes.
                tv_ztRegion.setText("");
                tv_mdRegion.setText("");
                tv_dzRegion.setText("");
                getdqRegion(tv_dqRegion, DQTAG);
                break;
            case R.id.ll_ztRegion://组团
                // This level opens only once the level above shows a name. dqId, set when that
                // name was picked in the dialog, becomes the parent id for the request.
                if (!CommonUtils.isNull(tv_dqRegion.getText().toString().trim()))
                {
                    tv_mdRegion.setText("");
                    tv_dzRegion.setText("");
                    getChildRegion(dqId, tv_ztRegion, ZTTAG);
                }
                else
                    showToast("请先选择大区");
                break;
            case R.id.ll_mdRegion://门店
                if (!CommonUtils.isNull(tv_ztRegion.getText().toString().trim()))
                {
                    tv_dzRegion.setText("");
                    getChildRegion(ztId, tv_mdRegion, MDTAG);
                }
                else
                    showToast("请先选择组团");

                break;
            case R.id.ll_dzRegion://店组
                if (!CommonUtils.isNull(tv_mdRegion.getText().toString().trim()))
                {
                    getChildRegion(mdId, tv_dzRegion, DZTAG);
                }
                else
                    showToast("请先选择门店");
                break;
            case R.id.tv_search://列表展示
                // The button's label doubles as its state: "搜索" means the filters are open, and
                // "展开筛选条件" means results are showing. check() is evaluated only in the search
                // state.
                if(tv_search.getText().equals("搜索") && check()){
                    // The panel becomes its current height divided by 3.8, truncated to an int, so
                    // a 760-pixel panel becomes 200 pixels.
                    openLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) ((double)openLinearLayout.getHeight()/3.8)));//设置高为View高的1/3.8
                    // While the panel is collapsed, the DQ and ZT rows stop taking focus and
                    // clicks. canClick undoes this on expand.
                    canNotClick();
                    tv_search.setText("展开筛选条件");

                    //调用接口展示列表信息
                    list.clear();
                    getBrokerList();
                }
                else if (tv_search.getText().equals("展开筛选条件")){
                    // Returns the panel to full width and wrap-content height, undoing the
                    // collapse.
                    openLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));//恢复原样
                    canClick();
                    tv_search.setText("搜索");
                }
                break;

            default:
                break;
        }
    }

    /**
     * Turns off focus and clicks on the DQ and ZT rows.
     */
    private void canNotClick(){
        ll_dqRegion.setFocusable(false);
        ll_dqRegion.setClickable(false);
        ll_ztRegion.setFocusable(false);
        ll_ztRegion.setClickable(false);
    }

    /**
     * Turns focus and clicks back on for the same two rows that canNotClick turned off.
     */
    private void canClick(){
        ll_dqRegion.setFocusable(true);
        ll_dqRegion.setClickable(true);
        ll_ztRegion.setFocusable(true);
        ll_ztRegion.setClickable(true);
    }

    /**
     * Builds the colleague-list request from the stored device and session values, the four picked
     * region ids, and the trimmed phone and name, then fetches asynchronously. Each stored value
     * falls back to an empty string when it is absent.
     */
    private void getBrokerList(){
        //组织请求参数
        GetColleagueListRequest request = new GetColleagueListRequest();
        request.setDeviceID(sp.getString("deviceID",""));
        request.setDeviceType(sp.getString("deviceType",""));
        request.setToken(sp.getString("token", ""));
        request.setVersion(sp.getString("version",""));
        request.setDqRegionId(dqId);
        request.setMdRegionId(mdId);
        request.setZtRegionId(ztId);
        request.setStoreId(dzId);
        request.setMobile(et_houseKeeper_phone.getText().toString().trim());
        try {
            // The name is URL-encoded as UTF-8 before it goes into the JSON body, so "Li Ming" is
            // sent as "Li+Ming". If encoding throws, userName stays unset and the request is still
            // sent.
            String name = URLEncoder.encode(et_houseKeeper_name.getText().toString().trim(),"utf-8");
            request.setUserName(name);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        final String jsonString = JSONObject.toJSONString(request);
        String url = "http://203.0.113.10:20005/api/houseKeeper/getColleagueList";
        MyHttpRequest.sendNetVoRequest(mContext, url, jsonString, new MyHttpRequest.MyNetSuccessListener() {
            @Override
            public void onSuccess(String json) {
                LogUtil.d("TAG", "转单获取管家list"+json);
                // An empty response only shows a toast and leaves the cleared list untouched.
                if(CommonUtils.isNull(json)){
                    showToast("返回的json为空");
                }else{
                    HumanResourceResult result = JSONObject.parseObject(json, HumanResourceResult.class);
                    // Each branch below hands list back to the adapter and refreshes it. After a
                    // search that finds nothing or fails, the view therefore shows the list as it
                    // was emptied before the request.
                    if (result.success)
                     {// 如果服务器返回数据
                         if (result.data!=null&&result.data.size()>0) {// 如果返回的集合的数据不为空
                             list.addAll(result.data);
                             adapter.setData(list);
                             adapter.notifyDataSetChanged();
                         } else {
                             showToast("未查询到数据");
                             adapter.setData(list);
                             adapter.notifyDataSetChanged();
                         }
                     }

                    else {// 如果服务器没有返回相应的数据
                         showToast(result.errorMsg);
                         adapter.setData(list);
                         adapter.notifyDataSetChanged();

                    }

                }
            }
        });
    }

    /**
     * Fetches the top-level regions with regionType "1". On success it opens the pick-list, which
     * writes into tv and stores the chosen id in the field that tag selects.
     */
    private  void getdqRegion(final TextView tv, final String tag){
        //组织请求参数
        GetAllRegionRequest request = new GetAllRegionRequest();
        request.setRegionType("1");
        request.setDeviceID(sp.getString("deviceID", ""));
        request.setDeviceType(sp.getString("deviceType", ""));
        request.setToken(sp.getString("token", ""));
        request.setVersion(sp.getString("version", ""));

        final String jsonString = JSONObject.toJSONString(request);
        String url = "http://203.0.113.10:20005/api/region/getAllRegion";
        MyHttpRequest.sendNetVoRequest(mContext, url, jsonString, new MyHttpRequest.MyNetSuccessListener() {
            @Override
            public void onSuccess(String json) {
                // Both shared lists are reset first, so a failed or empty response leaves them
                // empty instead of holding the previous level's regions.
                ZDList.clear();
                nameList.clear();
                LogUtil.d("TAG", "大区列表" + json);
                DqRequest result = JSONObject.parseObject(json, DqRequest.class);

                if (result != null) {
                    if (result.success) {
                        if (result.data != null && result.data.size() > 0) {
                            ZDList.addAll(result.data);
                            // Names are added in ZDList order, so a dialog row position maps
                            // directly to the region at the same index in ZDList.
                            for (int i = 0; i < ZDList.size(); i++) {
                                nameList.add(ZDList.get(i).getRegionName());
                            }
                            showListDialog(nameList, tv, tag);
                        } else {
                            showToast("没有更多数据了");
                        }
                    } else {
                        showToast(result.errorMsg);
                    }
                } else {
                    showToast("未查询到数据");
                }
            }
        });
    }

    /**
     * 组团，门店，店组的列表展示
     */
    private void getChildRegion(String parentRegionId, final TextView tv, final String tag){
        //组织请求参数
        GetChildRegionRequest request = new GetChildRegionRequest();
        // Follows the same flow as getdqRegion but asks for the children of parentRegionId. tv and
        // tag pass through unchanged to the dialog.
        request.setParentRegionId(parentRegionId);
        request.setDeviceID(sp.getString("deviceID", ""));
        request.setDeviceType(sp.getString("deviceType", ""));
        request.setToken(sp.getString("token", ""));
        request.setVersion(sp.getString("version", ""));

        final String jsonString = JSONObject.toJSONString(request);
        String url = "http://203.0.113.10:20005/api/region/getChildRegion";
        MyHttpRequest.sendNetVoRequest(mContext, url, jsonString, new MyHttpRequest.MyNetSuccessListener() {
            @Override
            public void onSuccess(String json) {
                // Resets the shared lists before parsing, as getdqRegion does, so the dialog never
                // mixes regions from two levels.
                ZDList.clear();
                nameList.clear();
                LogUtil.d("TAG", "子列表" + json);
                DqRequest result = JSONObject.parseObject(json, DqRequest.class);

                if (result != null) {
                    if (result.success) {
                        if (result.data != null && result.data.size() > 0) {
                            ZDList.addAll(result.data);
                            for (int i = 0; i < ZDList.size(); i++) {
                                nameList.add(ZDList.get(i).getRegionName());
                            }
                            showListDialog(nameList, tv, tag);
                        } else {
                            showToast("没有更多数据了");
                        }
                    } else {
                        showToast(result.errorMsg);
                    }
                } else {
                    showToast("未查询到数据");
                }
            }
        });

    }

    /**
     * Shows the names in a reused dialog. Picking a row writes the name into tv, stores the id
     * from ZDList at the same position in the field matching tag, and closes the dialog.
     */
    private void showListDialog(final List<String> list, final TextView tv, final String tag) {
        if (listDialog == null) {
            listDialog = new ProgressDialog(mContext);
        }
        listDialog.setCanceledOnTouchOutside(true);
        listDialog.show();
        // The layout is set after show() because ProgressDialog builds its own layout the first
        // time it is shown, which would replace a layout set earlier. lv_dialog can only be found
        // after this call.
        listDialog.setContentView(R.layout.items_dialog);
        ListView listView = (ListView) listDialog.findViewById(R.id.lv_dialog);

        DialogAdapter adapter = new DialogAdapter(mContext, list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View mView, int postion, long id) {
                // list here is the nameList passed in. Picking row 2, for example, shows
                // nameList's third name and stores the region id of ZDList's third entry.
                tv.setText(list.get(postion));

                // The tag is compared by value against the four tag fields, and a tag matching
                // none of them sets no id.
                if (DQTAG.equals(tag)) {
                    dqId = ZDList.get(postion).getRegionId();
                } else if (DZTAG.equals(tag)) {
                    dzId = ZDList.get(postion).getRegionId();
                } else if (MDTAG.equals(tag)) {
                    mdId = ZDList.get(postion).getRegionId();
                } else if (ZTTAG.equals(tag)) {
                    ztId = ZDList.get(postion).getRegionId();
                }
                // Dismisses only while the dialog is still showing, so a second quick tap does not
                // dismiss it twice.
                if (listDialog != null && listDialog.isShowing()) {
                    listDialog.dismiss();
                }
            }
        });
    }

    /**
     * Checks the four region labels from top to bottom and stops at the first empty one, showing
     * its own toast. Name and phone are not required.
     */
    private boolean check(){
        if (CommonUtils.isNull(tv_dqRegion.getText().toString().trim())) {
            showToast("请填写大区");
            return false;
        }
        if (CommonUtils.isNull(tv_ztRegion.getText().toString().trim())) {
            showToast("请填写组团");
            return false;
        }
        if (CommonUtils.isNull(tv_mdRegion.getText().toString().trim())) {
            showToast("请填写门店");
            return false;
        }
        if (CommonUtils.isNull(tv_dzRegion.getText().toString().trim())) {
            showToast("请填写店组");
            return false;
        }

        return true;

    }

}
