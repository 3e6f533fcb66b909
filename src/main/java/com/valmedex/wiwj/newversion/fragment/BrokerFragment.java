/*
 * Builds the broker home screen: a title bar with a personal-center button and a message button, a
 * banner, and a four-column grid of function tiles. initTitle finds the title views and must run
 * before initView, because mNews is assigned only there and initView reads it at once. The message
 * button's selected state mirrors the "isHasMessage" boolean kept through SpUtils. That flag is
 * read in initView and onResume and is reset to false when the button is clicked. Tapping a tile
 * starts its activity by position, logging an event through onEvent for every tile but app
 * signing.
 */
package com.valmedex.wiwj.newversion.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.bean.FunctionLabelBean;
import com.valmedex.wiwj.newversion.activity.AboutPasswordActivity;
import com.valmedex.wiwj.newversion.activity.AddSikeActivity;
import com.valmedex.wiwj.newversion.activity.ForRentMapActivity;
import com.valmedex.wiwj.newversion.activity.MessageCenterActivity;
import com.valmedex.wiwj.newversion.activity.MessageWebViewActivity;
import com.valmedex.wiwj.newversion.activity.MineActivity;
import com.valmedex.wiwj.newversion.activity.PrivateGuestActivity;
import com.valmedex.wiwj.newversion.activity.RentContractListActivity;
import com.valmedex.wiwj.newversion.activity.RobGuestActivity;
import com.valmedex.wiwj.newversion.adapter.BrokerAdapter;
import com.valmedex.wiwj.newversion.base.BaseFragment;
import com.valmedex.wiwj.newversion.bean.HomeUrlBean;
import com.valmedex.wiwj.newversion.interf.OnRecyclerViewItemClickListener;
import com.valmedex.wiwj.newversion.utils.HomeHttpUtils;
import com.valmedex.wiwj.newversion.utils.SpUtils;
import com.valmedex.wiwj.newversion.widght.FlyBanner;
import com.valmedex.wiwj.newversion.widght.MyGridLayoutManager;
import com.yuyh.library.imgsel.widget.DividerGridItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 经纪人主页
 */
public class BrokerFragment extends BaseFragment implements View.OnClickListener {

    private ImageView mNews;

    private FlyBanner mBannner;

    private RecyclerView mRvGridview;

    /**
     * Icons pair with labels by index, so both arrays must keep the same length and order, and the
     * click switch in initView relies on that order too.
     */
    private int[] icons = new int[]{R.mipmap.home_rent_map, R.mipmap.home_rob_guest, R.mipmap.home_private_client, R.mipmap.home_appointment_house, R.mipmap.home_appointment_house_password, R.mipmap.home_app};

    private String[] labels = new String[]{"待租地图", "抢客", "私客", "约看", "约看密码", "APP签约"};

    /**
     * Holds only the six real tiles, while validList holds the same beans plus the blank fillers;
     * both lists go to BrokerAdapter.
     */
    private ArrayList<FunctionLabelBean> functionLabelBeanArrayList = new ArrayList<>();
    private ArrayList<FunctionLabelBean> validList = new ArrayList<>();
    /**
     * Local copy of the stored "isHasMessage" flag, updated whenever the flag is read or cleared.
     */
    private boolean mHasMessage;

    @Override
    protected void initTitle(View view) {
        View fl_title = view.findViewById(R.id.fl_title);
        //个人中心
        ImageView iv_human = (ImageView) fl_title.findViewById(R.id.iv_human);
        // The personal-center icon is made visible with a fixed background image.
        iv_human.setVisibility(View.VISIBLE);
        iv_human.setBackgroundResource(R.mipmap.home_my);

        iv_human.setOnClickListener(this);
        TextView tv_mine = (TextView) view.findViewById(R.id.tv_mine);
        // tv_mine is hidden here but still gets this fragment as its click listener, although
        // onClick has no case for its id.
        tv_mine.setVisibility(View.GONE);

        tv_mine.setOnClickListener(this);

        //消息
        mNews = (ImageView) fl_title.findViewById(R.id.iv_news);

        mNews.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reading the flag again on every resume lets the message icon pick up any change made to
        // it while this fragment was paused; selected is the state drawn for an unread message.
        mHasMessage = SpUtils.getBoolean("isHasMessage", false);
        if (mHasMessage) {
            mNews.setSelected(true);
        } else {
            mNews.setSelected(false);
        }
    }

    @Override
    protected void initView(View rootView) {
        // Sets the first state of the message icon before any resume.
        mHasMessage = SpUtils.getBoolean("isHasMessage", false);
        if (mHasMessage) {
            mNews.setSelected(true);
        } else {
            mNews.setSelected(false);
        }
        mBannner = (FlyBanner) rootView.findViewById(R.id.fl_banner);

        mRvGridview = (RecyclerView) rootView.findViewById(R.id.rv_gridview);

        mRvGridview.setNestedScrollingEnabled(false);
        // Four columns; nested scrolling is turned off above so the grid scrolls with its parent
        // rather than on its own.
        MyGridLayoutManager manager = new MyGridLayoutManager(mContext, 4);
        mRvGridview.setLayoutManager(manager);
        mRvGridview.addItemDecoration(new DividerGridItemDecoration(mContext));
         //添加图标和标题
        for (int i = 0; i < icons.length; i++) {
            FunctionLabelBean labelBean = new FunctionLabelBean(icons[i], labels[i]);
            functionLabelBeanArrayList.add(labelBean);
            validList.add(labelBean);
        }
        //添加一些空的条目，让最后一行充满Item
        int blankCount = 15;
        for (int i = 0; i < blankCount; i++) {
            FunctionLabelBean labelBean = new FunctionLabelBean(R.mipmap.phone_icon, "i");
            validList.add(labelBean);
        }
        //设置适配器
        BrokerAdapter adapter = new BrokerAdapter(mContext, functionLabelBeanArrayList, validList);
        mRvGridview.setAdapter(adapter);

        //Item点击监听
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object item) {
                // Cases follow the index order of icons and labels, from 0 for the rent map to 5
                // for app signing; any other position matches no case and does nothing.
                switch (position) {
                    case 0:// 待租地图
                        onEvent(mContext, "a_hp_map");
                        Intent intent = new Intent(getActivity(), ForRentMapActivity.class);
                        startActivity(intent);
                        break;
                    case 1:// 抢客、
                        onEvent(mContext, "a_hp_cfo");
                        RobCustomer();
                        break;
                    case 2:// 私客
                        onEvent(mContext, "a_hp_pcs");
                        privateCustomer();
                        break;
                    case 3:// 约看
                        onEvent(mContext, "a_hp_appt");
                        privateInput();
                        break;
                    case 4:// 约看密码
                        onEvent(mContext, "a_hp_pw");
                        aboutpassword();
                        break;
                    case 5:// APP签约
                        appSignList();
                        break;
                }
            }
        });
    }

    private void appSignList() {
        startActivity(new Intent(mContext, RentContractListActivity.class));
    }

    private void message() {
        startActivity(new Intent(mContext, MessageWebViewActivity.class));
    }

    private void aboutpassword() {
        startActivity(new Intent(mContext, AboutPasswordActivity.class));
    }

    private void RobCustomer() {
        startActivity(new Intent(mContext, RobGuestActivity.class));
    }

    private void privateCustomer() {
        startActivity(new Intent(mContext, PrivateGuestActivity.class));
    }

    private void AboutList() {
        startActivity(new Intent(mContext, MessageCenterActivity.class));
    }


    /**
     * The fixed source tag and the two boolean flags are the only data this entry passes to
     * AddSikeActivity.
     */
    private void privateInput() {
        Intent intent = new Intent(mContext, AddSikeActivity.class);
        intent.putExtra("whereFrom", "xuqiudanXiangqing");
        intent.putExtra("isHideControl", false);
        intent.putExtra("isHomePage", true);

        startActivity(intent);
    }

    @Override
    protected void initData() {
        // Hands the banner view and the mData list to HomeHttpUtils; mBannner is only set in
        // initView, so that must have run first.
        HomeHttpUtils.getHttpImageUrl(mBannner, mData);
    }


    /**
     * Passed to HomeHttpUtils in initData; nothing else in this fragment reads it.
     */
    List<HomeUrlBean.DataBean> mData = new ArrayList<>();

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_human:// 个人中心
                onEvent(mContext, "a_hp_psnl");
                startActivity(new Intent(getActivity(), MineActivity.class));

                break;
            case R.id.iv_news:// 消息
                onEvent(mContext, "a_hp_ic");
                AboutList();

                // Clearing removes the stored key and then writes false. The icon is deselected at
                // once so it does not wait for the next onResume.
                mHasMessage = false;
                SpUtils.remove("isHasMessage");
                SpUtils.putBoolean("isHasMessage", mHasMessage);
                mNews.setSelected(false);
                break;

        }
    }


    @Override
    protected int getContentView() {
        // Layout that supplies the title bar, banner and grid views looked up by id.
        return R.layout.fragment_home;
    }
}
