/*
 * Builds a home screen whose function grid depends on the login role read from shared preferences:
 * the house-head role gets six entries and the housekeeper role gets four, each an icon paired
 * with a label. Grid taps are routed by position, and the same position opens a different screen
 * for each role, so the click switch must follow the order of the label arrays. initData loads the
 * banner and, for housekeepers only, asks the server for a count that the adapter then displays.
 * The title-bar icons open the personal page and the message center.
 */
package com.valmedex.wiwj.newversion.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.bean.FunctionLabelBean;
import com.valmedex.wiwj.net.callback.StringCallback;
import com.valmedex.wiwj.newversion.activity.AboutPasswordActivity;
import com.valmedex.wiwj.newversion.activity.AddSikeActivity;
import com.valmedex.wiwj.newversion.activity.BacklogWebViewActivity;
import com.valmedex.wiwj.newversion.activity.DeliveryConfirmingWebViewActivity;
import com.valmedex.wiwj.newversion.activity.EntrustContractActivity;
import com.valmedex.wiwj.newversion.activity.ForRentMapActivity;
import com.valmedex.wiwj.newversion.activity.MessageCenterActivity;
import com.valmedex.wiwj.newversion.activity.MineActivity;
import com.valmedex.wiwj.newversion.activity.PrivateGuestActivity;
import com.valmedex.wiwj.newversion.activity.PrivateHouseActivity;
import com.valmedex.wiwj.newversion.activity.PublicHouseActivity;
import com.valmedex.wiwj.newversion.activity.RentContractListActivity;
import com.valmedex.wiwj.newversion.activity.ServiceFollowUpActivity;
import com.valmedex.wiwj.newversion.adapter.BrokerAdapter;
import com.valmedex.wiwj.newversion.api.HttpHelper;
import com.valmedex.wiwj.newversion.base.BaseFragment;
import com.valmedex.wiwj.newversion.bean.HomeUrlBean;
import com.valmedex.wiwj.newversion.interf.OnRecyclerViewItemClickListener;
import com.valmedex.wiwj.newversion.utils.GsonUtils;
import com.valmedex.wiwj.newversion.utils.HomeHttpUtils;
import com.valmedex.wiwj.newversion.utils.SpUtils;
import com.valmedex.wiwj.newversion.utils.ToastUtil;
import com.valmedex.wiwj.newversion.widght.FlyBanner;
import com.valmedex.wiwj.newversion.widght.MyGridLayoutManager;
import com.yuyh.library.imgsel.widget.DividerGridItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import com.valmedex.wiwj.newversion.constant.Constants;
public class HouseDirectorFragment extends BaseFragment implements View.OnClickListener {
    private String mLoginRole;
    private FlyBanner mBannner;
    private RecyclerView mRvGridview;
    private BrokerAdapter mBrokerAdapter;
    /**
     * These are role-specific copies of the icon and label arrays; index i of both describes the
     * same grid cell.
     */
    private int[] mNewIcon;
    private String[] mNewLabels;
    /*根据权限拼配路径*/
    private int[] gjicons = {R.mipmap.home_backlog, R.mipmap.home_commission_contract, R.mipmap.home_delivery,
            R.mipmap.home_my_approval};

    /**
     * These are the house-head icons, parallel to sflabels. The copy loop in initView indexes each
     * label array by its icon array's length, so each label array must be at least as long as its
     * icon array and in the same order.
     */
    private int[] sficons = {R.mipmap.home_rent_map, R.mipmap.home_private_houses, R.mipmap.home_common_houses,
            R.mipmap.home_app, R.mipmap.home_commission_contract, R.mipmap.home_my_approval};

    /**
     * Holds only the real function entries. validList holds the same entries followed by
     * placeholders, and both lists go to BrokerAdapter.
     */
    private ArrayList<FunctionLabelBean> functionLabelBeanArrayList = new ArrayList<>();
    private ArrayList<FunctionLabelBean> validList = new ArrayList<>();
    private String[] sflabels = {"待租地图", "私盘", "公盘", "APP签约", "委托合同", "维修列表"};
    private String[] gjlabels = {"待办总览", "委托合同", "确认送达", "维修列表"};
    /**
     * Handed to HomeHttpUtils together with the banner when data loads.
     */
    List<HomeUrlBean.DataBean> mData = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initTitle(View parent) {
        // The human and news icons are looked up inside the title container, while tv_mine is
        // found from the whole parent view.
        View viewById = parent.findViewById(R.id.fl_title);
        ImageView iv_human = (ImageView) viewById.findViewById(R.id.iv_human);
        iv_human.setVisibility(View.VISIBLE);
        iv_human.setBackgroundResource(R.mipmap.home_my);
        iv_human.setOnClickListener(this);

        TextView tv_mine = (TextView) parent.findViewById(R.id.tv_mine);
        tv_mine.setVisibility(View.GONE);
        tv_mine.setOnClickListener(this);

        ImageView iv_news = (ImageView) viewById.findViewById(R.id.iv_news);
        iv_news.setOnClickListener(this);
    }

    @Override
    protected void initView(View parent) {

        mLoginRole = SpUtils.getString("loginRole", "");
        if (Constants.HOUSE_HAED.equals(mLoginRole)) {
            mNewIcon = new int[sficons.length];
            mNewLabels = new String[sficons.length];
            // Copies the house-head set. For example, index 0 pairs the rent-map icon with "待租地图",
            // which is why click position 0 opens the rent map for this role.
            for (int i = 0; i < sficons.length; i++) {
                mNewIcon[i] = sficons[i];
                mNewLabels[i] = sflabels[i];
            }
        } else if (Constants.HOUSEKEEPER_ROLE.equals(mLoginRole)) {
            mNewIcon = new int[gjicons.length];
            mNewLabels = new String[gjicons.length];

            // The housekeeper set has four entries, so positions 0 to 3 stand for "待办总览", "委托合同",
            // "确认送达" and "维修列表" in that order.
            for (int i = 0; i < gjicons.length; i++) {
                mNewIcon[i] = gjicons[i];
                mNewLabels[i] = gjlabels[i];
            }
        }

        mBannner = (FlyBanner) parent.findViewById(R.id.fl_banner);

        mRvGridview = (RecyclerView) parent.findViewById(R.id.rv_gridview);
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(mContext, 4);
        mRvGridview.setLayoutManager(layoutManager);
        mRvGridview.addItemDecoration(new DividerGridItemDecoration(mContext));
        // Each entry goes into both lists in the same order, so index i means the same function in
        // each.
        for (int i = 0; i < mNewIcon.length; i++) {
            FunctionLabelBean functionLabelBean = new FunctionLabelBean(mNewIcon[i], mNewLabels[i]);
            functionLabelBeanArrayList.add(functionLabelBean);
            validList.add(functionLabelBean);
        }
        // Appends 7 * 2 + 1 = 15 entries with the phone icon and label "i" to validList only. For
        // the housekeeper role that list then holds 4 + 15 = 19 items, and for the house-head role
        // 6 + 15 = 21.
        for (int i = 0; i < 7 * 2 + 1; i++) {
            validList.add(new FunctionLabelBean(R.mipmap.phone_icon, "i"));
        }
        mBrokerAdapter = new BrokerAdapter(mContext, functionLabelBeanArrayList, validList);
        mRvGridview.setAdapter(mBrokerAdapter);
        mBrokerAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object o) {
                // The case comments name the house-head labels. For the housekeeper role,
                // positions 0 to 3 open the backlog, entrust contracts, delivery confirmation and
                // the service list. Any position without a case falls through with no action.
                switch (position) {
                    case 0: //待租地图
                        if (Constants.HOUSE_HAED.equals(mLoginRole)) {
                            onEvent(mContext, "a_hp_map");
                            Intent intent = new Intent(getActivity(), ForRentMapActivity.class);
                            startActivity(intent);
                        } else if (Constants.HOUSEKEEPER_ROLE.equals(mLoginRole)) {
                            backlog();
                        }
                        break;
                    case 1://私盘
                        if (Constants.HOUSE_HAED.equals(mLoginRole)) {
                            onEvent(mContext, "a_hp_privh");
                            privateHouseOrder();
                        } else if (Constants.HOUSEKEEPER_ROLE.equals(mLoginRole)) {
                            entrust();
                        }
                        break;
                    case 2://公盘
                        if (Constants.HOUSE_HAED.equals(mLoginRole)) {
                            onEvent(mContext, "a_hp_pubh");
                            publicHouse();
                        } else if (Constants.HOUSEKEEPER_ROLE.equals(mLoginRole)) {
                            deliveryConfirming();
                        }
                        break;
                    case 3://APP签约
                        if (Constants.HOUSE_HAED.equals(mLoginRole)) {
                            appSignList();
                        } else if (Constants.HOUSEKEEPER_ROLE.equals(mLoginRole)) {
                            serviceList();
                        }
                        break;
                    // Only the house-head role has a fifth and sixth entry, so cases 4 and 5 check
                    // just that role and do nothing for housekeepers.
                    case 4://委托合同
                        if (Constants.HOUSE_HAED.equals(mLoginRole)) {
                            entrust();
                        }
                        break;
                    case 5://维修列表
                        if (Constants.HOUSE_HAED.equals(mLoginRole)) {
                            serviceList();
                        }
                        break;
                }
            }
        });
    }

    /*首页数据按刷新*/
    @Override
    protected void initData() {
        // Runs for every role. The count request that follows is made only for the housekeeper
        // role.
        HomeHttpUtils.getHttpImageUrl(mBannner, mData);

        if (Constants.HOUSEKEEPER_ROLE.equals(mLoginRole)) {
            getAuditCount();
        }
    }

    /*待审批请求*/
    private void getAuditCount() {
        // Sends the shared parameter map from HttpHelper with no extra fields.
        Map paramMap = HttpHelper.getParamMap();
        final String json = GsonUtils.toJsonString(paramMap);
        HttpHelper.postJson("/houseKeeper/houseManager/maintainOrdersDclCount", json, new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String json, int id) throws JSONException {
                // Fields are read with optString, so a missing key yields an empty string. Only
                // the exact string "true" counts as success, and the raw data string is handed to
                // the adapter as the count. A body that is not JSON makes the JSONObject
                // constructor throw JSONException, which this method declares.
                JSONObject jsonObject = new JSONObject(json);
                String success = jsonObject.optString("success");
                String data = jsonObject.optString("data");
                String error = jsonObject.optString("error");
                if (success.equals("true")) {
                    mBrokerAdapter.setCount(data);
                    mBrokerAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showToast(error);
                }
            }
        });

    }

    //维修列表
    private void serviceList() {
        // Unlike the helpers below, serviceList and appSignList pass no key to onEvent before
        // starting their screen.
        Intent intent = new Intent(mContext, ServiceFollowUpActivity.class);
        startActivity(intent);
    }

    //租赁合同
    private void appSignList() {
        Intent intent = new Intent(mContext, RentContractListActivity.class);
        startActivity(intent);
    }

    private void deliveryConfirming() {
        onEvent(mContext, "a_hp_delivery");
        startActivity(new Intent(mContext, DeliveryConfirmingWebViewActivity.class));
    }

    private void aboutpassword() {
        startActivity(new Intent(mContext, AboutPasswordActivity.class));
    }

    //私客
    private void privateCustomer() {
        Intent intent = new Intent(mContext, PrivateGuestActivity.class);
        startActivity(intent);
    }

    //私盘录入
    private void privateInput() {
        Intent intent = new Intent(mContext, AddSikeActivity.class);
        intent.putExtra("whereFrom", "xuqiudanXiangqing");
        intent.putExtra("isHideControl", false);
        intent.putExtra("isHomePage", true);
        startActivity(intent);
    }

    /*委托合同*/
    private void entrust() {
        onEvent(mContext, "a_hp_wtcon");
        Intent intent = new Intent(mContext, EntrustContractActivity.class);
        startActivity(intent);
    }

    //首页-私盘
    private void privateHouseOrder() {
        // Starting is delegated to the activity's own actionStart helper instead of building an
        // Intent here.
        PrivateHouseActivity.actionStart(mContext);
    }

    //首页-公盘
    private void publicHouse() {
        PublicHouseActivity.actionStart(mContext);
    }

    //消息推送
    private void RecommendMessage() {
        startActivity(new Intent(mContext, MessageCenterActivity.class));
    }

    private void backlog() {
        onEvent(mContext, "a_hp_todolist");
        startActivity(new Intent(mContext, BacklogWebViewActivity.class));
    }

    @Override
    public void onClick(View view) {
        // tv_mine is hidden in initTitle and has no case here, so a click on it reaches the
        // default branch and does nothing.
        switch (view.getId()) {
            case R.id.iv_human:
                Intent intent = new Intent(getActivity(), MineActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_news:
                RecommendMessage();
                break;
            default:
                break;
        }
    }

}
