/*
 * Shows the houses waiting to be rented as a paged list. Every filter control edits one shared
 * GetWaitHouseParam: the plot comes back as a SelectPlotActivity result, rent type and price are
 * picked from popups shown under vLineView, and the remaining conditions come back from
 * FilterWaitHouseActivity. Each change writes into mGetWaitHouseParam and calls onRefresh, which
 * goes back to page 1, while onLoadMore advances mCurrentPageNum. getPostParam serializes the
 * shared param together with the page. getHouseList tags each request with a serial number, so
 * only the newest reply changes the list or the page counter. The title-bar map icon opens a map
 * screen once location permission is held.
 */
package com.valmedex.wiwj.newversion.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.bean.FiltrateModel;
import com.valmedex.wiwj.net.callback.StringCallback;
import com.valmedex.wiwj.newversion.activity.FilterWaitHouseActivity;
import com.valmedex.wiwj.newversion.activity.ForRentMapActivity;
import com.valmedex.wiwj.newversion.activity.RentHouseDetailsActivity;
import com.valmedex.wiwj.newversion.activity.SelectPlotActivity;
import com.valmedex.wiwj.newversion.adapter.PopPrinceAdapter;
import com.valmedex.wiwj.newversion.adapter.PopRentTypeAdapter;
import com.valmedex.wiwj.newversion.adapter.RentAdapter;
import com.valmedex.wiwj.newversion.api.HttpHelper;
import com.valmedex.wiwj.newversion.base.BaseFragment;
import com.valmedex.wiwj.newversion.bean.GetWaitHouseParam;
import com.valmedex.wiwj.newversion.bean.PrinceRangeModel;
import com.valmedex.wiwj.newversion.bean.RentBean;
import com.valmedex.wiwj.newversion.bean.RentTypeModel;
import com.valmedex.wiwj.newversion.interf.OnRecyclerViewItemClickListener;
import com.valmedex.wiwj.newversion.interf.RecyclerViewOnItemClickListener;
import com.valmedex.wiwj.newversion.utils.JsonUtil;
import com.valmedex.wiwj.newversion.utils.PermissionUtils;
import com.valmedex.wiwj.newversion.utils.PopupWindowHelper;
import com.valmedex.wiwj.newversion.utils.RecyclerViewUtils;
import com.valmedex.wiwj.newversion.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 待出租房子
 */
public class ForRentFragment extends BaseFragment implements View.OnClickListener, XRecyclerView.LoadingListener {

    private TextView mTvReload;
    private RelativeLayout mNoData;
    public static final String RESULT_FILTER_CONDITION = "result_filter_condition";
    /**
     * Matched in onActivityResult against the result code, not the request code, for replies from
     * the filter screen.
     */
    public static final int REQUEST_CODE_FILTER_CONDITION = 4;
    /**
     * Result code checked in onActivityResult for replies from the plot picker.
     */
    public static final int RESULT_CODE_PLOT_NAME = 1;
    private Resources mResources;
    private TextView tv_rent_plot;
    private TextView tv_rent_type;
    private TextView tv_prince;
    private TextView tv_filter;

    private PopupWindow mRentTypePop;
    private PopupWindow mPricePopupWindow;
    private View vLineView;
    private XRecyclerView mXrvWaitHouses;
    /**
     * Page of the newest request. It starts at 1 and is set before each request is built.
     */
    private int mCurrentPageNum = 1;
    /**
     * Incremented for every list request; only the response of the latest request is applied.
     */
    private int mRequestSerial = 0;
    private List<RentBean.DataBean> mWaitRentHouseList = new ArrayList<>();
    /**
     * Single filter object that every picker changes. It is sent as JSON with every list request
     * and handed to the filter screen as the current selection.
     */
    private GetWaitHouseParam mGetWaitHouseParam = new GetWaitHouseParam();
    private RentAdapter rentAdapter;
    /**
     * Request code for the location permission. It is checked in onRequestPermissionsResult before
     * the map is opened.
     */
    private static final int REQUEST_CODE_LOCATION = 5;

    @Override
    protected void initTitle(View view) {
        ImageView ivHuman = view.findViewById(R.id.iv_human);
        ivHuman.setBackgroundResource(R.drawable.arrow_left);
        ivHuman.setVisibility(View.GONE);
        TextView tvCenter = view.findViewById(R.id.tv_center);
        tvCenter.setText(R.string.wait_rent_house);
        //加载图片
        ImageView ivNews = view.findViewById(R.id.iv_news);
        // The news slot in the title bar is reused as the map icon. Its click reaches onClick
        // under the iv_news case.
        ivNews.setImageResource(R.mipmap.map_house);
        ivNews.setOnClickListener(this);
    }

    @Override
    protected void initView(View view) {
        mResources = getResources();
        //初始化view
        mNoData = view.findViewById(R.id.rl_no_data);
        mTvReload = view.findViewById(R.id.tv_reload);
        mTvReload.setOnClickListener(this);
        view.findViewById(R.id.ll_rent_polt).setOnClickListener(this);
        view.findViewById(R.id.ll_rent_type).setOnClickListener(this);
        view.findViewById(R.id.ll_prince).setOnClickListener(this);
        view.findViewById(R.id.ll_filter).setOnClickListener(this);
        tv_rent_plot = view.findViewById(R.id.tv_rent_plot);
        tv_rent_type = view.findViewById(R.id.tv_rent_type);
        tv_prince = view.findViewById(R.id.tv_prince);
        tv_filter = view.findViewById(R.id.tv_filter);
        vLineView = view.findViewById(R.id.v_line_view);
        mXrvWaitHouses = view.findViewById(R.id.xrv_wait_houses);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mXrvWaitHouses.setLayoutManager(linearLayoutManager);
        mXrvWaitHouses.setLoadingMoreEnabled(true);//加载
        mXrvWaitHouses.setLoadingListener(this);
        mXrvWaitHouses.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mXrvWaitHouses.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        // The adapter is built on mWaitRentHouseList itself, so the list is changed in place and
        // then notifyDataSetChanged is called.
        rentAdapter = new RentAdapter(getActivity(), mWaitRentHouseList);
        mXrvWaitHouses.setAdapter(rentAdapter);

        rentAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position, Object bean) {
                // The item object is cast to RentBean.DataBean, so the adapter must pass rows of
                // that type.
                String houseId = ((RentBean.DataBean) bean).getHouseId();
                String roomId = ((RentBean.DataBean) bean).getRoomId();
                Intent intent = new Intent(mContext, RentHouseDetailsActivity.class);
                intent.putExtra("houseId", houseId);
                intent.putExtra("roomId", roomId);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        //获取网络数据
        showLoading();
        // Requests the current mCurrentPageNum, which is 1 on the first load.
        getHouseList(getPostParam(mCurrentPageNum));
    }

    private String getPostParam(int pageNum) {
        // The page number is written into the shared param as a string before serializing, so the
        // filters and the page always travel in one JSON body.
        mGetWaitHouseParam.pageNum = String.valueOf(pageNum);
        return JsonUtil.toJsonString(mGetWaitHouseParam);
    }

    private void getHouseList(String param) {
        // The pre-increment gives every call a new serial. For example, a refresh takes serial 4
        // and a filter change then takes serial 5. When the reply for 4 arrives late, it fails the
        // check below and is ignored.
        final int requestSerial = ++mRequestSerial;
        HttpHelper.postJson("/houseKeeper/v1/waitRentListNew", param, new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                // The loading indicator is hidden before the serial check, so a stale reply also
                // hides it.
                hideLoading();
                if (requestSerial != mRequestSerial) {
                    return;
                }
                // The rollback applies only to the newest request. A failed load-more to page 3
                // returns the counter to 2, while page 1 is left alone.
                if (mCurrentPageNum > 1) {
                    mCurrentPageNum--;
                }
                RecyclerViewUtils.setNoInterData(mXrvWaitHouses, mNoData);
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoading();
                if (requestSerial != mRequestSerial) {
                    return;
                }
                // Only the newest request reaches this point, so mCurrentPageNum is the page it
                // asked for. Page 1 empties the list here, and setHouseListData appends the rows.
                if (mCurrentPageNum == 1) {
                    mWaitRentHouseList.clear();
                    rentAdapter.notifyDataSetChanged();
                }
                //设置列表隐藏加载头部
                RecyclerViewUtils.setHideHeader(mXrvWaitHouses);
                setHouseListData(response);
            }
        });
    }

    /**
     * 加载数据
     *
     * @param response 请求结果的json数据
     */
    private void setHouseListData(String response) {
        // On success, rows are appended; an empty result passes the current page to setNoData
        // instead. When success is false, only the server's message is shown. Because onResponse
        // clears page 1 before this runs, a page-1 reply with success false leaves the list empty.
        RentBean rentBean = JsonUtil.toObject(response, RentBean.class);
        if (rentBean.isSuccess()) {
            List<RentBean.DataBean> dataBeanList = rentBean.getData();
            if (dataBeanList != null && !dataBeanList.isEmpty()) {
                RecyclerViewUtils.showData(mXrvWaitHouses, mNoData);
                mWaitRentHouseList.addAll(dataBeanList);
                rentAdapter.notifyDataSetChanged();
            } else {
                RecyclerViewUtils.setNoData(mXrvWaitHouses, mNoData, mCurrentPageNum);
            }

        } else {
            ToastUtil.showToast(rentBean.getErrorMsg());
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_forrent;
    }

    @Override
    public void onClick(View v) {
        // Before opening its own picker, each filter tab dismisses the other popup or popups that
        // could cover it.
        switch (v.getId()) {
            case R.id.tv_reload:
                // Reload clears only the plot filter and restarts from page 1. The price, rent
                // type and other conditions stay in mGetWaitHouseParam.
                setReset();//重置小区
                onRefresh();
                break;
            case R.id.ll_rent_polt://小区
                if (mPricePopupWindow != null) {
                    mPricePopupWindow.dismiss();
                }
                if (mRentTypePop != null) {
                    mRentTypePop.dismiss();
                }
                showSelectPlot();
                break;

            case R.id.ll_rent_type: //租赁方式

                if (mPricePopupWindow != null) {
                    mPricePopupWindow.dismiss();
                }
                showRentTypePop();
                break;

            case R.id.ll_prince://租金
                if (mRentTypePop != null) {
                    mRentTypePop.dismiss();
                }
                showPrincePop();
                break;

            case R.id.ll_filter: //筛选condition
                if (mPricePopupWindow != null) {
                    mPricePopupWindow.dismiss();
                }
                if (mRentTypePop != null) {
                    mRentTypePop.dismiss();
                }
                showFilterWaitHouse();
                break;

            case R.id.iv_news: //地图找房
                // Without coarse location permission, a request is made with
                // REQUEST_CODE_LOCATION, and the map opens later from onRequestPermissionsResult.
                if (!PermissionUtils.isHasPermissions("android.permission.ACCESS_COARSE_LOCATION")) {
                    PermissionUtils.requestPermissions(this, REQUEST_CODE_LOCATION, "android.permission.ACCESS_COARSE_LOCATION");
                } else {
                    forRentMap();
                }
                break;
        }
    }

    private void forRentMap() {
        startActivity(new Intent(mContext, ForRentMapActivity.class));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean permission = PermissionUtils.isPermissionGranted(grantResults);
        // The map opens only when this is the location request and the grant check passes. A
        // denial does nothing.
        if (requestCode == REQUEST_CODE_LOCATION && permission) {
            forRentMap();
        }
    }


    private void showFilterWaitHouse() {
        Intent intent = new Intent(mContext, FilterWaitHouseActivity.class);
        // The shared param is passed as the current selection. setFilterData later reads the reply
        // back as a Serializable extra.
        intent.putExtra("selected_condition", mGetWaitHouseParam);
        // The reply is routed in onActivityResult by the result code REQUEST_CODE_FILTER_CONDITION
        // (4), not by this request code.
        startActivityForResult(intent, REQUEST_CODE_FILTER);
    }

    public static final int REQUEST_CODE_FILTER = 3;


    public static final int REQUEST_CODE_PLOT_NAME = 2;

    /**
     * 小区选择
     */
    private void showSelectPlot() {
        Intent intent = new Intent(getActivity(), SelectPlotActivity.class);
        // The reply is routed by the result code RESULT_CODE_PLOT_NAME (1), not by this request
        // code.
        startActivityForResult(intent, REQUEST_CODE_PLOT_NAME);

    }

    /**
     * 租金显示
     */
    @SuppressLint("WrongConstant")
    private void showPrincePop() {
        // The popup is built once and reused, so the typed price bounds stay in the EditTexts
        // between showings.
        if (mPricePopupWindow == null) {
            View view = View.inflate(mContext, R.layout.popwindow_price, null);
            initPopPriceView(view);
            mPricePopupWindow = PopupWindowHelper.getMatchWrapPopupWindow(view);
            //控制popuwindow的软键盘显示，弹出后软键盘遮挡位置调整
            mPricePopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
            mPricePopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        showPpw(mPricePopupWindow);
    }

    private void initPopPriceView(View view) {
        List<PrinceRangeModel> princeConditionModel = FiltrateModel.getPrinceConditionModel();
        RecyclerView rvPrince = view.findViewById(R.id.rv_prince);
        final EditText et_prince_start = view.findViewById(R.id.et_prince_start);
        final EditText et_prince_end = view.findViewById(R.id.et_prince_end);
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String start = et_prince_start.getText().toString();
                String end = et_prince_end.getText().toString();
                // Both bounds are required. If either is empty, a toast is shown and the popup
                // closes without changing the filter.
                if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
                    ToastUtil.showCenterToast("价格不能为空");
                    mPricePopupWindow.dismiss();
                    return;
                }
                // The label joins the typed bounds, so "1000" and "3000" show as "1000-3000" on
                // the price tab.
                String princeText = start + "-" + end;
                selectedPrinceFinish(princeText, start, end);
            }
        });

        rvPrince.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        PopPrinceAdapter princeAdapter = new PopPrinceAdapter(princeConditionModel);
        rvPrince.setAdapter(princeAdapter);
        princeAdapter.setOnItemClickListener(new RecyclerViewOnItemClickListener<PrinceRangeModel>() {
            @Override
            public void onItemClick(PrinceRangeModel princeRangeModel, int position) {
                // A preset range supplies its own label and both bounds from the model.
                selectedPrinceFinish(princeRangeModel.text, princeRangeModel.minPrice, princeRangeModel.maxPrice);
            }
        });
    }

    private void selectedPrinceFinish(String princeTextValue, String minPrince, String maxPrice) {
        // Stores both bounds in the shared param, marks the price tab as selected in purple,
        // closes the popup and reloads from page 1.
        mGetWaitHouseParam.priceStart = minPrince;
        mGetWaitHouseParam.priceEnd = maxPrice;
        tv_prince.setText(princeTextValue);
        tv_prince.setTextColor(mResources.getColor(R.color.purple));
        tv_prince.setSelected(true);
        mPricePopupWindow.dismiss();
        onRefresh();
    }

    /**
     * 租赁类型显示
     */
    private void showRentTypePop() {
        if (mRentTypePop == null) {
            View view = View.inflate(mContext, R.layout.popwindow_rent_type, null);
            initPopRentTypeView(view);
            mRentTypePop = PopupWindowHelper.getMatchWrapPopupWindow(view);
        }
        showPpw(mRentTypePop);
    }

    private void initPopRentTypeView(View view) {
        List<RentTypeModel> rentTypeModel = FiltrateModel.getRentTypeModel();
        RecyclerView rvRentType = view.findViewById(R.id.rv_rent_type);
        rvRentType.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        PopRentTypeAdapter rentTypeAdapter = new PopRentTypeAdapter(mContext, rentTypeModel);
        rvRentType.setAdapter(rentTypeAdapter);
        rentTypeAdapter.setOnItemClickListener(new RecyclerViewOnItemClickListener<RentTypeModel>() {
            @Override
            public void onItemClick(RentTypeModel rentTypeModel, int position) {
                // The chosen type's id goes into the shared param. The tab takes the type's text
                // and the selected style before the list reloads from page 1.
                mGetWaitHouseParam.rentType = rentTypeModel.rentTypeId;
                tv_rent_type.setText(rentTypeModel.text);
                tv_rent_type.setTextColor(mResources.getColor(R.color.purple));
                tv_rent_type.setSelected(true);
                mRentTypePop.dismiss();
                onRefresh();
            }
        });
    }

    private void showPpw(PopupWindow pop) {
        // Below Android N (API 24) the popup drops down from vLineView. From N on, it is placed by
        // screen coordinates 2 pixels below the top of the line; a line at (0, 300) puts the popup
        // at (0, 302).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            pop.showAsDropDown(vLineView);
        } else {
            int[] location = new int[2];
            vLineView.getLocationOnScreen(location);
            pop.showAtLocation(vLineView, Gravity.NO_GRAVITY, location[0], location[1] + 2);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The switch checks only resultCode and ignores requestCode, so the two cases depend on
        // each child screen returning its own distinct result code.
        switch (resultCode) {
            case REQUEST_CODE_FILTER_CONDITION: //筛选
                setFilterData(data);
                break;

            case RESULT_CODE_PLOT_NAME: //小区
                String projectId = data.getStringExtra("projectId");
                String projectName = data.getStringExtra("projectName");
                boolean isCancel = data.getBooleanExtra("isCancel", false);
                // When isCancel is true, the returned plot name and id are applied and the list
                // refreshes. Otherwise the plot filter is cleared and the list reloads through
                // initData, which also shows the loading indicator.
                if (isCancel) {
                    tv_rent_plot.setText(projectName);
                    tv_rent_plot.setTextColor(mResources.getColor(R.color.purple));
                    tv_rent_plot.setSelected(true);
                    mGetWaitHouseParam.projectId = projectId;
                    onRefresh();
                } else {
                    setReset();
                    initData();
                }
                break;
        }
    }

    private void setReset() {
        // Restores the unselected look of the plot tab in opaque gray and resets projectId to an
        // empty string.
        tv_rent_plot.setText("小区");
        tv_rent_plot.setTextColor(0xff818181);
        mGetWaitHouseParam.projectId = "";
        tv_rent_plot.setSelected(false);
    }

    private void setFilterData(Intent data) {
        // The nine conditions are copied one field at a time, so the price, rent type, plot and
        // page set by this screen are kept.
        GetWaitHouseParam getWaitHouseParam = (GetWaitHouseParam) data.getSerializableExtra(RESULT_FILTER_CONDITION);
        boolean isReset = data.getBooleanExtra("is_reset", false);
        mGetWaitHouseParam.houseBelongs = getWaitHouseParam.houseBelongs;
        mGetWaitHouseParam.subwayLine = getWaitHouseParam.subwayLine;
        mGetWaitHouseParam.subwayStation = getWaitHouseParam.subwayStation;
        mGetWaitHouseParam.fireFlag = getWaitHouseParam.fireFlag;
        mGetWaitHouseParam.businessCircle = getWaitHouseParam.businessCircle;
        mGetWaitHouseParam.fewRoom = getWaitHouseParam.fewRoom;
        mGetWaitHouseParam.cfPricingStatus = getWaitHouseParam.cfPricingStatus;
        mGetWaitHouseParam.surveyStatus = getWaitHouseParam.surveyStatus;
        mGetWaitHouseParam.houseCode = getWaitHouseParam.houseCode;
        if (isReset) {
            tv_filter.setText("筛选");
        } else {
            tv_filter.setText("已选");
        }
        // After a reset the tab shows "筛选" and is unselected; otherwise it shows "已选" and is
        // selected.
        tv_filter.setSelected(!isReset);
        onRefresh();
    }

    /**
     * Closes at most one popup, checking price first, and reports whether it closed one.
     */
    private boolean dismissPop() {
        if (mPricePopupWindow != null && mPricePopupWindow.isShowing()) {
            mPricePopupWindow.dismiss();
            return true;
        }
        if (mRentTypePop != null && mRentTypePop.isShowing()) {
            mRentTypePop.dismiss();
            return true;
        }
        return false;
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts at page 1, and that reply clears the old rows in onResponse.
        mCurrentPageNum = 1;
        getHouseList(getPostParam(mCurrentPageNum));
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request is built, and onError undoes this if the request
        // is still the newest.
        mCurrentPageNum++;
        getHouseList(getPostParam(mCurrentPageNum));
    }

    @Override
    public void onDestroy() {
        // Any popup that is still showing is dismissed before the fragment is torn down.
        dismissPop();
        super.onDestroy();
    }
}
