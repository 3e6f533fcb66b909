/*
 * Builds a home screen with three fixed entries (rent map, new customers and approvals) shown in a
 * four-column grid through BrokerAdapter, below a banner. initData loads the banner and the
 * pending approval count, and the count is pushed into the adapter. The approval screen and the
 * profile screen are both opened for a result with SKIP_REQUEST. Returning from either one reruns
 * initData, which refreshes the banner and the count.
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
import com.valmedex.wiwj.newversion.activity.ForRentMapActivity;
import com.valmedex.wiwj.newversion.activity.LeaseContractActivity;
import com.valmedex.wiwj.newversion.activity.MessageCenterActivity;
import com.valmedex.wiwj.newversion.activity.MineActivity;
import com.valmedex.wiwj.newversion.activity.YiRobGuestActivity;
import com.valmedex.wiwj.newversion.adapter.BrokerAdapter;
import com.valmedex.wiwj.newversion.api.HttpHelper;
import com.valmedex.wiwj.newversion.base.BaseFragment;
import com.valmedex.wiwj.newversion.bean.HomeUrlBean;
import com.valmedex.wiwj.newversion.interf.OnRecyclerViewItemClickListener;
import com.valmedex.wiwj.newversion.utils.GsonUtils;
import com.valmedex.wiwj.newversion.utils.HomeHttpUtils;
import com.valmedex.wiwj.newversion.utils.ToastUtil;
import com.valmedex.wiwj.newversion.widght.FlyBanner;
import com.valmedex.wiwj.newversion.widght.MyGridLayoutManager;
import com.yuyh.library.imgsel.widget.DividerGridItemDecoration;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商圈经理首页
 */
public class ShopManagerFragment extends BaseFragment implements View.OnClickListener {
    private RecyclerView mRvGridview;
    /**
     * icons and labels pair by index, and the click switch in initView uses the same indexes: 0 is
     * the map, 1 new customers, 2 approvals.
     */
    private int[] icons = {R.mipmap.home_rent_map, R.mipmap.home_new_client, R.mipmap.home_my_approval};
    private String[] labels = {"待租地图", "新客户", "我的审批"};
    private BrokerAdapter mBrokerAdapter;
    private ArrayList<FunctionLabelBean> functionLabelBeanArrayList = new ArrayList<>();
    private FlyBanner mBannner;
    /**
     * Holds the three real entries followed by 15 placeholders, while functionLabelBeanArrayList
     * holds only the real ones.
     */
    private ArrayList<FunctionLabelBean> validList = new ArrayList<>();
    /**
     * Request code 1, shared by both screens that are opened for a result.
     */
    private static int SKIP_REQUEST = 0x1;
    List<HomeUrlBean.DataBean>  mData = new ArrayList<>();

    @Override
    protected void initTitle(View view) {
        View viewById = view.findViewById(R.id.fl_title);
        ImageView ivHuman = (ImageView) viewById.findViewById(R.id.iv_human);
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

        mBannner = (FlyBanner) view.findViewById(R.id.fl_banner);
        mRvGridview = (RecyclerView) view.findViewById(R.id.rv_gridview);
        //设置布局管理器
        MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(mContext, 4);
        mRvGridview.setLayoutManager(gridLayoutManager);
        //设置分割线
        mRvGridview.addItemDecoration(new DividerGridItemDecoration(mContext));
        // Both lists receive the same bean objects in the same order.
        for (int i = 0; i < icons.length; i++) {
            FunctionLabelBean functionLabelBean = new FunctionLabelBean(icons[i], labels[i]);
            functionLabelBeanArrayList.add(functionLabelBean);
            validList.add(functionLabelBean);
        }
        // The placeholders carry the phone icon and the label "i", and they go only into
        // validList.
        for (int i = 0; i < 15; i++) {
            validList.add(new FunctionLabelBean(R.mipmap.phone_icon, "i"));
        }
        //设置适配器
        mBrokerAdapter = new BrokerAdapter(mContext, functionLabelBeanArrayList, validList);
        mRvGridview.setAdapter(mBrokerAdapter);
        mBrokerAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object object) {
                // Positions map straight to actions because the entry set never changes here.
                // Reordering icons or labels requires reordering these cases too.
                switch (position) {
                    case 0:
                        Intent intent = new Intent(getActivity(), ForRentMapActivity.class);
                        ShopManagerFragment.this.startActivity(intent);
                        break;
                    case 1:
                        RobCustomer();
                        break;
                    case 2:
                        myapproval();
                        break;
                }
            }
        });
    }
    //我的审批
    private void myapproval() {

        Intent intentMy = new Intent(mContext, LeaseContractActivity.class);
        // Opened for a result so that onActivityResult refreshes the approval count on return.
        startActivityForResult(intentMy, SKIP_REQUEST);

    }
    //抢客
    private void RobCustomer() {

        Intent intent = new Intent(mContext, YiRobGuestActivity.class);
        startActivity(intent);
    }

    private void AboutList() {
        Intent intent = new Intent(mContext, MessageCenterActivity.class);
        startActivity(intent);

    }

    @Override
    protected void initData() {
        //首页广告图;
        HomeHttpUtils.getHttpImageUrl(mBannner,mData);
        //获取审批总数
        getAuditCount();
    }

    /**
     * Posts the common parameter map. On success, the data field is passed as text to the adapter
     * as the approval count.
     */
    private void getAuditCount() {
        String json = GsonUtils.toJsonString(HttpHelper.getParamMap());
        HttpHelper.postJson("/cfContract/cfContractWork/appWorkCfContractApprovalTaskListCount", json, new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure toasts a hint to check the network, while a failure reported
                // by the server toasts the server's error text instead.
                ToastUtil.showToast("获取审批数量失败，请检查网络");
            }

            @Override
            public void onResponse(String response, int id) throws JSONException {
                JSONObject jsonObj = new JSONObject(response);
                String success = jsonObj.optString("success");
                String data = jsonObj.optString("data");
                String error = jsonObj.optString("error");
                // optString turns a missing success field into an empty string, so such a reply
                // goes to the error branch instead of throwing.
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
        switch (v.getId()) {
            case R.id.iv_human:
                Intent intent = new Intent(getActivity(), MineActivity.class);
                // The profile screen is also opened for a result with the same code, so returning
                // from it refreshes the home data too.
                startActivityForResult(intent,SKIP_REQUEST);
                break;
            case R.id.iv_news:
                AboutList();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is ignored, so any return with this request code reloads the data, including
        // a cancelled one.
        if (requestCode == SKIP_REQUEST) {
            initData();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_home;
    }
}
