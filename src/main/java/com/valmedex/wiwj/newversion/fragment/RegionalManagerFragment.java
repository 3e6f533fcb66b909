/*
 * Builds the home screen for a set of management roles. initView reads the stored loginRole,
 * copies the matching icon and label arrays into mNewIcon and mNewLabels, and shows them in a grid
 * through BrokerAdapter. The grid's click handler maps each position back to an action by checking
 * the role again, so the per-role arrays and the switch must stay aligned. initData loads the
 * banner and, for the roles whose grid has the approval entry, fetches the pending approval count
 * into the adapter. Returning from the approval screen with SKIP_REQUEST runs initData again,
 * which refreshes both.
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
import com.valmedex.wiwj.newversion.activity.BacklogWebViewActivity;
import com.valmedex.wiwj.newversion.activity.CalculatorWebViewActivity;
import com.valmedex.wiwj.newversion.activity.ForRentMapActivity;
import com.valmedex.wiwj.newversion.activity.LeaseContractActivity;
import com.valmedex.wiwj.newversion.activity.MessageCenterActivity;
import com.valmedex.wiwj.newversion.activity.MineActivity;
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

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import com.valmedex.wiwj.newversion.constant.Constants;
/**
 * 大片区长页面
 */
public class RegionalManagerFragment extends BaseFragment implements View.OnClickListener {
    private RecyclerView mRvGridview;

    /**
     * Each icon array pairs by index with the label array of the same prefix (icons with labels,
     * areaicons with arealabels, and so on), one pair per role group. Changing an entry means
     * updating the matching click case in initView too.
     */
    private int[] icons = {R.mipmap.home_rent_map, R.mipmap.home_backlog, R.mipmap.home_repairs_record};
    private int[] areaicons = {R.mipmap.home_rent_map, R.mipmap.home_count, R.mipmap.home_repairs_record};
    private int[] leadicons = {R.mipmap.home_rent_map};
    private int[] meeticons = {R.mipmap.home_backlog};
    private int[] cfieficons = {R.mipmap.home_repairs_record};
    /**
     * Filled in initView with a copy of the chosen role's icons and labels, and the grid is built
     * from these two arrays.
     */
    private int[] mNewIcon;
    private String[] labels = {"待租地图", "待办总览", "我的审批"};
    private String[] arealabels = {"待租地图", "寓知道", "我的审批"};
    private String[] leadlabels = {"待租地图"};
    private String[] meetlabels = {"待办总览"};
    private String[] cfieflabels = {"我的审批"};
    private String[] mNewLabels;
    private BrokerAdapter mBrokerAdapter;
    /**
     * Holds only the role's real entries, while validList holds the same entries followed by
     * placeholders. Both lists are handed to BrokerAdapter.
     */
    private ArrayList<FunctionLabelBean> functionLabelBeanArrayList = new ArrayList<>();
    List<HomeUrlBean.DataBean> mData = new ArrayList<>();
    private FlyBanner mBannner;
    private ArrayList<FunctionLabelBean> validList = new ArrayList<>();
    /**
     * Read once in initView. initData and the click handler compare against this cached value and
     * do not read storage again.
     */
    private String mLoginRole;
    /**
     * Request code 1 for the approval screen. onActivityResult reloads data when a result comes
     * back with this code.
     */
    private static int SKIP_REQUEST = 0x1;

    @Override
    protected void initTitle(View view) {
        View viewById = view.findViewById(R.id.fl_title);
        ImageView ivHuman = (ImageView) viewById.findViewById(R.id.iv_human);
        // Shows the profile icon and hides the text entry next to it. Both of them, plus the news
        // icon, send taps to onClick.
        ivHuman.setVisibility(view.VISIBLE);
        ivHuman.setBackgroundResource(R.mipmap.home_my);
        ivHuman.setOnClickListener(this);
        TextView tvMine = (TextView) view.findViewById(R.id.tv_mine);
        tvMine.setVisibility(view.GONE);
        tvMine.setOnClickListener(this);
        ImageView ivNews = (ImageView) viewById.findViewById(R.id.iv_news);
        ivNews.setOnClickListener(this);
    }

    @Override
    protected void initView(View view) {
        // An empty default matches no role. The chain below is checked in order, and the first
        // role group that matches decides the grid.
        mLoginRole = SpUtils.getString("loginRole", "");
        // DISTRICT_MANAGER and REGIONAL_DIRECTOR share one layout. For either role, mNewLabels
        // becomes {"待租地图", "寓知道", "我的审批"}: the map, the calculator entry, then approvals.
        if (Constants.DISTRICT_MANAGER.equals(mLoginRole) || Constants.REGIONAL_DIRECTOR.equals(mLoginRole)) {
            mNewIcon = new int[areaicons.length];
            mNewLabels = new String[areaicons.length];
            for (int i = 0; i < areaicons.length; i++) {
                mNewIcon[i] = areaicons[i];
                mNewLabels[i] = arealabels[i];
            }
        } else if (Constants.BUSINESS_DIRECTOR.equals(mLoginRole) || Constants.DEPUTY_CHIEF.equals(mLoginRole)) {
            mNewIcon = new int[leadicons.length];
            mNewLabels = new String[leadicons.length];
            for (int i = 0; i < leadicons.length; i++) {
                mNewIcon[i] = leadicons[i];
                mNewLabels[i] = leadlabels[i];
            }
        } else if (Constants.MEET_MANAGER.equals(mLoginRole)) {
            mNewIcon = new int[meeticons.length];
            mNewLabels = new String[meeticons.length];
            for (int i = 0; i < meeticons.length; i++) {
                mNewIcon[i] = meeticons[i];
                mNewLabels[i] = meetlabels[i];
            }

        } else if (Constants.AGENCY_DIRECTOR.equals(mLoginRole)) {
            mNewIcon = new int[cfieficons.length];
            mNewLabels = new String[cfieficons.length];
            for (int i = 0; i < cfieficons.length; i++) {
                mNewIcon[i] = cfieficons[i];
                mNewLabels[i] = cfieflabels[i];
            }

        } else if (Constants.REGIONAL_MANAGER.equals(mLoginRole)) {
            mNewIcon = new int[icons.length];
            mNewLabels = new String[icons.length];
            for (int i = 0; i < icons.length; i++) {
                mNewIcon[i] = icons[i];
                mNewLabels[i] = labels[i];
            }
        }
        mBannner = (FlyBanner) view.findViewById(R.id.fl_banner);
        mRvGridview = (RecyclerView) view.findViewById(R.id.rv_gridview);
        //设置布局管理器
        MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(mContext, 4);
        mRvGridview.setLayoutManager(gridLayoutManager);
        //设置分割线
        mRvGridview.addItemDecoration(new DividerGridItemDecoration(mContext));
        // Each role entry goes into both lists, so the two lists start with the same beans in the
        // same order.
        for (int i = 0; i < mNewIcon.length; i++) {
            FunctionLabelBean functionLabelBean = new FunctionLabelBean(mNewIcon[i], mNewLabels[i]);
            functionLabelBeanArrayList.add(functionLabelBean);
            validList.add(functionLabelBean);
        }
        // Appends 15 placeholder beans with the phone icon and the label "i" to validList only.
        // functionLabelBeanArrayList keeps just the role's entries.
        for (int i = 0; i < 15; i++) {
            validList.add(new FunctionLabelBean(R.mipmap.phone_icon, "i"));
        }

        //设置适配器
        mBrokerAdapter = new BrokerAdapter(mContext, functionLabelBeanArrayList, validList);
        mRvGridview.setAdapter(mBrokerAdapter);

        // position is the grid index, so the same number means a different entry for each role.
        // Each case checks mLoginRole again to pick the action that initView placed at that index.
        mBrokerAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object object) {
                switch (position) {
                    // Index 0 is the only entry every role group has: the backlog for
                    // MEET_MANAGER, the rent map for the five map roles, and approvals for
                    // AGENCY_DIRECTOR.
                    case 0:
                        if (Constants.MEET_MANAGER.equals(mLoginRole)) {
                            backlog();
                        } else if (Constants.REGIONAL_MANAGER.equals(mLoginRole) || Constants.BUSINESS_DIRECTOR.equals(mLoginRole) || Constants.DEPUTY_CHIEF.equals(mLoginRole)
                                || Constants.DISTRICT_MANAGER.equals(mLoginRole) || Constants.REGIONAL_DIRECTOR.equals(mLoginRole)) {
                            Intent intent = new Intent(getActivity(), ForRentMapActivity.class);
                            RegionalManagerFragment.this.startActivity(intent);
                        }else if(Constants.AGENCY_DIRECTOR.equals(mLoginRole)){
                            myapproval();
                        }
                        break;
                    // Index 1 exists only in the three-entry layouts. It is the calculator for
                    // DISTRICT_MANAGER and REGIONAL_DIRECTOR, and the backlog for
                    // REGIONAL_MANAGER.
                    case 1:
                        if (Constants.DISTRICT_MANAGER.equals(mLoginRole) || Constants.REGIONAL_DIRECTOR.equals(mLoginRole)) {
                            counter();
                        } else if (Constants.REGIONAL_MANAGER.equals(mLoginRole)) {
                            backlog();
                        }
                        break;
                    // Index 2 is approvals in both three-entry layouts. The other roles have no
                    // third entry.
                    case 2:
                        if (Constants.DISTRICT_MANAGER.equals(mLoginRole) || Constants.REGIONAL_DIRECTOR.equals(mLoginRole)) {
                            myapproval();
                        } else if (Constants.REGIONAL_MANAGER.equals(mLoginRole)) {
                            myapproval();
                        }
                        break;
                }
            }
        });
    }



    /**
     * Asks the server whether the calculator may be opened, and starts CalculatorWebViewActivity
     * only when it agrees. A failed request does nothing visible.
     */
    private void counter() {
        String json = GsonUtils.toJsonString(HttpHelper.getParamMap());
        HttpHelper.postJson("/houseKeeper/caclculator/checkEntryable", json, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) throws JSONException {
                JSONObject jsonObject = new JSONObject(response);
                // optString returns an empty string for a missing key, so a reply with no success
                // field goes to the error branch instead of throwing. The toast then shows the
                // error field, which may be empty.
                String success = jsonObject.optString("success");
                String error = jsonObject.optString("error");
                if (success.equals("true")) {
                    Intent intent = new Intent(mContext, CalculatorWebViewActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(error);
                }


            }

        });

    }

    /**
     * Logs the to-do analytics event before opening the backlog web view.
     */
    private void backlog() {

        onEvent(mContext,"a_hp_todolist");
        Intent taskIntent = new Intent(mContext, BacklogWebViewActivity.class);
        startActivity(taskIntent);
    }

    private void AboutList() {
        Intent intent = new Intent(mContext, MessageCenterActivity.class);
        startActivity(intent);


    }
    //我的审批
    private void myapproval() {

        Intent intentMy = new Intent(mContext, LeaseContractActivity.class);
        // Started for a result so that returning from it reaches onActivityResult and refreshes
        // the approval count.
        startActivityForResult(intentMy, SKIP_REQUEST);

    }
    @Override
    protected void initData() {
        //首页广告图;
        HomeHttpUtils.getHttpImageUrl(mBannner, mData);
        // Only the four roles whose grid contains the approval entry request its count. Other
        // roles only load the banner.
        if (Constants.DISTRICT_MANAGER.equals(mLoginRole) || Constants.REGIONAL_DIRECTOR.equals(mLoginRole) ||Constants.REGIONAL_MANAGER.equals(mLoginRole) ||Constants.AGENCY_DIRECTOR.equals(mLoginRole)) {

            //获取审批总数
            getAuditCount();

        }
    }

    /**
     * Posts the common parameter map and passes the data field to the adapter as a string count.
     * Network errors are ignored without any message.
     */
    private void getAuditCount() {
        String json = GsonUtils.toJsonString(HttpHelper.getParamMap());
        HttpHelper.postJson("/cfContract/cfContractWork/appWorkCfContractApprovalTaskListCount", json, new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) throws JSONException {
                JSONObject jsonObj = new JSONObject(response);
                String success = jsonObj.optString("success");
                String data = jsonObj.optString("data");
                String error = jsonObj.optString("error");
                // success is compared as text, and optString turns a JSON boolean true into
                // "true", so both the boolean and the string forms pass.
                if (success.equals("true")) {

                    mBrokerAdapter.setCount(data);
                    mBrokerAdapter.notifyDataSetChanged();

                } else {
                    ToastUtil.showToast(error);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The profile icon opens MineActivity without asking for a result, and the news icon opens
        // the message center.
        switch (v.getId()) {
            case R.id.iv_human:
                Intent intent = new Intent(getActivity(), MineActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_news:
                AboutList();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any return from the approval screen, including a cancel,
        // repeats initData: the banner request and, for the approval roles, the count.
        if (requestCode == SKIP_REQUEST) {
            initData();
        }
    }
    @Override
    protected int getContentView() {
        return R.layout.fragment_home;
    }

}
