/*
 * Shows rentable houses on a Baidu map: after the map loads, it centers on a point from the
 * rentCentre request or on the device location. Whenever the view settles at zoom 16 or closer, it
 * fetches the communities inside the visible bounds and draws one labelled marker per community.
 * Tapping a marker highlights it and loads a paged list of that community's houses into a bottom
 * sheet; tapping a list item opens the house detail screen. A filter popup writes its conditions
 * into two stores: mParamMap for the marker query and mGetWaitHouseParam for the list query.
 * Confirming the filter clears the markers and queries again, and a place search result moves the
 * map and triggers a fresh marker query.
 */
package com.valmedex.wiwj.newversion.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.google.gson.reflect.TypeToken;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.bean.FiltrateModel;
import com.valmedex.wiwj.net.callback.StringCallback;
import com.valmedex.wiwj.newversion.adapter.PrinceGridAdapter;
import com.valmedex.wiwj.newversion.adapter.RentAdapter;
import com.valmedex.wiwj.newversion.adapter.RentGridAdapter;
import com.valmedex.wiwj.newversion.adapter.RoomGridAdapter;
import com.valmedex.wiwj.newversion.api.HttpHelper;
import com.valmedex.wiwj.newversion.base.BaseActivity;
import com.valmedex.wiwj.newversion.bean.GetWaitHouseParam;
import com.valmedex.wiwj.newversion.bean.HouseOnMapAreaModel;
import com.valmedex.wiwj.newversion.bean.PrinceRangeModel;
import com.valmedex.wiwj.newversion.bean.RentBean;
import com.valmedex.wiwj.newversion.bean.RentTypeModel;
import com.valmedex.wiwj.newversion.bean.RoomStateModel;
import com.valmedex.wiwj.newversion.interf.OnRecyclerViewItemClickListener;
import com.valmedex.wiwj.newversion.utils.DensityUtil;
import com.valmedex.wiwj.newversion.utils.GsonUtils;
import com.valmedex.wiwj.newversion.utils.JsonUtil;
import com.valmedex.wiwj.newversion.utils.LocationUtils;
import com.valmedex.wiwj.newversion.utils.PopupWindowHelper;
import com.valmedex.wiwj.newversion.utils.RecyclerViewUtils;
import com.valmedex.wiwj.newversion.utils.ToastUtil;
import com.valmedex.wiwj.newversion.widght.RangeSeekBar;
import com.valmedex.wiwj.newversion.widght.timeselector.utils.TextUtil;
import com.valmedex.wiwj.newversion.widght.timeselector.view.TimeSelector;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 地图找房页面
 */
public class ForRentMapActivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener {
    /**
     * Set to null in onDestroy so that the location listener can tell the map is gone and ignore
     * late location fixes.
     */
    private MapView mMapView;
    private BaiduMap mBaiduMap;
    private UiSettings mUiSettings;
    private LocationClient mLocClient;
    private LinearLayout mLlHouseOnMap;
    /**
     * Controls the house-list sheet; a hidden state is turned back into collapsed and the sheet is
     * then made GONE (see the callback in initData).
     */
    private BottomSheetBehavior<LinearLayout> mBehavior;
    private XRecyclerView mRvHouseOnMap;
    private RentAdapter mRentAdapter;
    /**
     * Background view shown only while the house-list sheet is fully expanded.
     */
    private View mVBg;

    /**
     * Receives fixes from the LocationClient created in setLocation; each fix updates the blue
     * location dot and mLocation, and moves the camera only while isUseLocation is set.
     */
    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            //map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null) {
                return;
            }
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(0)
                    .direction(100).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            // Kept so that the locate button and the rentCentre error path can jump to the last
            // known position without waiting for a new fix.
            mLocation = location;
            // isUseLocation is set only when the rentCentre request fails or returns no
            // coordinates; moveToUsLocation clears it, so the camera follows the device at most
            // once per request.
            if (isUseLocation) {
                moveToUsLocation(location);
            }
        }
    }

    private ImageView mMapLocation;

    /**
     * Server coordinates are integers scaled by this factor; dividing by 100000 turns, for
     * example, "3990000" into 39.9 degrees.
     */
    private int scale = 100000;
    private BDLocation mLocation;
    /**
     * Holds every community already drawn as a marker, so a pan back over the same area does not
     * add a duplicate; it is emptied only when a filter is confirmed and in onDestroy.
     */
    private AbstractCollection<HouseOnMapAreaModel> mHouseOnMapModelList = new ArrayList<>();
    /**
     * Bundle key under which each community marker carries its HouseOnMapAreaModel; markerOnclick
     * reads the model back with the same key.
     */
    private String MARKER_INFO = "marker_info";
    /**
     * The marker selected last, with its label text in mTempMarkerDes, so that it can be redrawn
     * unselected when another marker is tapped.
     */
    private Marker mTempMarker;
    private String mTempMarkerDes;
    private View mView;
    private PopupWindow mPopupWindow;
    private RecyclerView mRentGrid;
    private RecyclerView mRoomGrid;
    private RecyclerView mRentpriceGrid;
    private RentGridAdapter mRentGridAdapter;
    private RoomGridAdapter mRoomGridAdapter;
    private LinearLayout mLlPrince;
    private RangeSeekBar<Integer> mRangeSeekBar;
    private TextView mTvPrinceRange;
    /**
     * Bounds of the rent range seek bar; the price grid and the reset path use the same values as
     * defaults.
     */
    private static final int MIN_PRINCE = 0;
    private static final int MAX_PRINCE = 20000;
    private PrinceGridAdapter mPrinceGridAdapter;
    private TextView mTv_lease;
    private TimeSelector timeSelector;
    private Button mBtReset;
    private Button mFilterConfirm;
    /**
     * Parameters sent with the community-on-map request; the filter popup adds and removes its
     * condition keys here, on top of the base entries from HttpHelper.
     */
    private Map<String, String> mParamMap;
    private TextView mTvTitle;
    /**
     * Set only on the rentCentre failure and empty-coordinate paths, so that the next location fix
     * recenters the map.
     */
    private boolean isUseLocation;
    /**
     * Page index of the house list; a marker tap resets it to 1 and load-more increments it.
     */
    private int mCurrentPageNum = 1;
    /**
     * Request body for the house-list query: projectId comes from the tapped marker, the filter
     * fields come from the popup, and pageNum and isFromMap are written on every request.
     */
    private GetWaitHouseParam mGetWaitHouseParam = new GetWaitHouseParam();
    /**
     * Backing list shared with mRentAdapter; it is cleared when page 1 arrives and appended to for
     * later pages.
     */
    private List<RentBean.DataBean> mWaitRentHouseList = new ArrayList<>();
    private boolean isSearch;//用来判断是否是搜索 控制移动地图回调
    /**
     * Raw center coordinates from the rentCentre response, still scaled by scale.
     */
    private String mY;
    private String mX;
    /**
     * The popup's child views are looked up and wired only on the first open; later opens reuse
     * the same popup as it is.
     */
    private boolean isFirstOpenPop = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forrent_map;
    }

    @Override
    protected void initTitle() {
        ImageView ivHuman = (ImageView) findViewById(R.id.iv_human);
        ivHuman.setOnClickListener(this);
        ivHuman.setColorFilter(Color.WHITE);
        EditText etSearch = (EditText) findViewById(R.id.et_search);
        etSearch.setOnClickListener(this);
        TextView filter = (TextView) findViewById(R.id.tv_filter);
        filter.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        // This map receives filter keys later and is cleared in onDestroy.
        mParamMap = HttpHelper.getNoTokenParamMap();
        mMapView = (MapView) findViewById(R.id.mv_mapView);
        mMapLocation = (ImageView) findViewById(R.id.iv_map_location);
        mMapLocation.setOnClickListener(this);
        mMapView.showScaleControl(false);
        mMapView.showZoomControls(false);
        mBaiduMap = mMapView.getMap();
        // Must be on before the location listener calls setMyLocationData, or the dot would not be
        // drawn.
        mBaiduMap.setMyLocationEnabled(true);
        setLocation();
        mUiSettings = mBaiduMap.getUiSettings();
        mUiSettings.setOverlookingGesturesEnabled(false);//不允许俯视手势
        mUiSettings.setCompassEnabled(false);//指南针不显示
        mUiSettings.setRotateGesturesEnabled(false);//旋转不允许
        mLlHouseOnMap = (LinearLayout) findViewById(R.id.ll_house_on_map);
        // The sheet layout must use BottomSheetBehavior in its parent layout for from() to find
        // it.
        mBehavior = BottomSheetBehavior.from(mLlHouseOnMap);
        mRvHouseOnMap = (XRecyclerView) findViewById(R.id.rv_house_on_map);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvHouseOnMap.setLayoutManager(manager);
        // Only load-more paging is used; pull refresh is off, which is why onRefresh is left
        // empty.
        mRvHouseOnMap.setLoadingMoreEnabled(true);
        mRvHouseOnMap.setPullRefreshEnabled(false);
        mRvHouseOnMap.setLoadingListener(this);
        mRvHouseOnMap.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mRentAdapter = new RentAdapter(mContext, mWaitRentHouseList);
        mRvHouseOnMap.setAdapter(mRentAdapter);
        mRentAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position, Object itemContent) {
                onEvent(mContext, "a_hp_map_comm_list");
                RentBean.DataBean dateBean = (RentBean.DataBean) itemContent;
                Intent intent = new Intent(mContext, RentHouseDetailsActivity.class);
                // Missing ids are passed as empty strings rather than null, so the detail screen
                // always receives all three extras.
                intent.putExtra("houseId", !TextUtils.isEmpty(dateBean.getHouseId()) ? dateBean.getHouseId() : "");
                intent.putExtra("roomId", !TextUtils.isEmpty(dateBean.getRoomId()) ? dateBean.getRoomId() : "");
                intent.putExtra("isLock", !TextUtils.isEmpty(dateBean.getIsLock()) ? dateBean.getIsLock() : "");
                startActivity(intent);

            }
        });

        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mVBg = findViewById(R.id.v_bg);
        // The filter layout is inflated once here and its children are bound lazily in
        // setPopWinData on the first open.
        mView = LayoutInflater.from(mContext).inflate(R.layout.activity_pop_filtrate, null);
        mPopupWindow = PopupWindowHelper.getSlidepPopupWindow(mView);

    }

    private void setLocation() {
        // The returned client is kept so that onDestroy can stop location updates.
        mLocClient = LocationUtils.getLocation(this, mBaiduMap, new MyLocationListenner());
    }

    @Override
    public void onRefresh() {
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // The page advances even when the previous page came back empty or failed, so the next
        // load-more asks for the page after that.
        mCurrentPageNum++;
        String postParam = getPostParam(mCurrentPageNum);
        getHouseList(postParam);
    }

    /**
     * Does nothing for a null location; in that case isUseLocation stays as it was, so a later fix
     * can still recenter.
     */
    private void moveToUsLocation(BDLocation location) {
        if (location != null) {
            // Clearing the flag first makes the listener stop recentering after this one move.
            isUseLocation = false;
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            locationMapStatus(latitude, longitude);
        }
    }

    private void locationMapStatus(double latitude, double longitude) {
        MapStatus mapStatus = new MapStatus.Builder().target(new LatLng(latitude, longitude)).zoom(16).build();
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
        mBaiduMap.animateMapStatus(mapStatusUpdate);
    }

    /**
     * Writes the page and the map flag into the shared mGetWaitHouseParam before serializing, so
     * the filters and projectId already stored there go out with every page.
     */
    private String getPostParam(int currentPageNum) {
        mGetWaitHouseParam.pageNum = String.valueOf(currentPageNum);
        mGetWaitHouseParam.isFromMap = true;
        return JsonUtil.toJsonString(mGetWaitHouseParam);
    }

    /**
     * The page-1 check runs when the response arrives, so a marker tap, which resets
     * mCurrentPageNum to 1 before calling this, replaces the previous community's list instead of
     * appending to it.
     */
    private void getHouseList(String postParam) {
        HttpHelper.postJson("/houseKeeper/v1/waitRentListNew", postParam, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideLoading();
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoading();
                if (mCurrentPageNum == 1) {
                    mWaitRentHouseList.clear();
                }
                // Resets the list header state after each response before the new data is bound.
                RecyclerViewUtils.setHideHeader(mRvHouseOnMap);
                setHouseListData(response);
            }
        });
    }

    private void setHouseListData(String response) {
        RentBean rentBean = JsonUtil.toObject(response, RentBean.class);
        // Every branch calls notifyDataSetChanged, because the page-1 clear in getHouseList has to
        // be shown even when nothing new arrives.
        if (rentBean.isSuccess()) {
            List<RentBean.DataBean> dataBeen = rentBean.getData();
            if (dataBeen != null && !dataBeen.isEmpty()) {
                mWaitRentHouseList.addAll(dataBeen);
                mRentAdapter.notifyDataSetChanged();
            } else {
                // An empty page is reported as no more data, and the list keeps what it already
                // holds.
                ToastUtil.showToast(R.string.no_more_data);
                mRentAdapter.notifyDataSetChanged();
            }
        } else {
            ToastUtil.showToast(rentBean.getErrorMsg());
            mRentAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void initData() {
        // Map movement drives the marker query: the finish callback fetches the visible bounds at
        // zoom 16 or closer, and a search jump is handled once in onMapStatusChange.
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            /**
             * 地图状态改变开始 
             * @param status 地图状态改变开始时的地图状态 
             */
            public void onMapStatusChangeStart(MapStatus status) {
            }

            /**
             * 地图状态变化中 
             * @param status 当前地图状态 
             */
            public void onMapStatusChange(MapStatus status) {
                // isSearch is set in onActivityResult just before the jump to a searched place;
                // the first change callback clears it and queries the new bounds. The finish
                // callback then queries again, and setMarkerData drops the communities already
                // drawn.
                if (isSearch) {
                    isSearch = false;
                    getHouseByLatLng(status);
                }
            }

            /**
             * 地图状态改变结束 
             * @param status 地图状态改变结束后的地图状态 
             */
            public void onMapStatusChangeFinish(MapStatus status) {
                // A zoom out below 16 is animated back to 16 instead of being queried, so markers
                // are fetched only at zoom 16 or closer.
                if (status.zoom < 16) {
                    MapStatus mapStatus = new MapStatus.Builder().zoom(16).build();
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
                } else {
                    if (!isSearch) {
                        getHouseByLatLng(status);
                    }
                }
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }
        });
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                onEvent(mContext, "a_hp_map_comm");
                markerOnclick(marker);
                // Returning true marks the tap as consumed by this listener.
                return true;
            }
        });
        mBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // A swipe that hides the sheet is turned back into collapsed and the view is made
                // GONE, so showHouseListDialog can bring it back collapsed just by making it
                // visible.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    mLlHouseOnMap.setVisibility(View.GONE);
                }
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    mVBg.setVisibility(View.VISIBLE);
                } else {
                    mVBg.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        // The center request waits until the map has loaded, so the animated move in
        // updateMapStatus runs on a ready map.
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                getShopLocation();
            }
        });
    }

    /**
     * Sends the bounds of the given status together with the current mParamMap filters.
     */
    private void getHouseByLatLng(MapStatus status) {
        LatLngBounds bounds = status.bound;
        getHouseOnMapPlot(bounds.northeast, bounds.southwest, mParamMap);
    }

    /**
     * Only community markers carry a model in their extra info; the place marker added after a
     * search does not, so tapping it shows the toast.
     */
    public void markerOnclick(Marker marker) {
        Bundle extraInfo = marker.getExtraInfo();
        // 搜索结果标记没有附带小区信息
        HouseOnMapAreaModel houseOnMapAreaModel = extraInfo != null
                ? (HouseOnMapAreaModel) extraInfo.getSerializable(MARKER_INFO) : null;
        if (houseOnMapAreaModel != null) {
            String projectInfoId = houseOnMapAreaModel.projectInfoId;
            // The community id goes into the list query and stays there until another community
            // marker is tapped.
            mGetWaitHouseParam.projectId = projectInfoId;
            showLoading();
            String plotDescription = getPlotDescription(houseOnMapAreaModel);
            // The tapped marker is redrawn selected before the old one is reset; the equals check
            // keeps a second tap on the same marker from unselecting it.
            resetMarkerIcon(marker, plotDescription, true);
            if (mTempMarker != null && !mTempMarker.equals(marker)) {
                resetMarkerIcon(mTempMarker, mTempMarkerDes, false);
            }
            // The page must be reset before getPostParam and before the response arrives, so that
            // getHouseList clears the old list.
            mCurrentPageNum = 1;
            mTempMarker = marker;
            mTempMarkerDes = plotDescription;
            String postParam = getPostParam(mCurrentPageNum);
            getHouseList(postParam);
            showHouseListDialog(plotDescription);
        } else {
            ToastUtil.showToast("该小区房源不存在");
        }
    }

    /**
     * Marker icons are bitmaps, so changing the selected look means rendering a new icon from a
     * freshly inflated view.
     */
    public void resetMarkerIcon(Marker marker, String description, boolean isSelect) {
        BitmapDescriptor descriptor = getSelectedPlotView(description, isSelect);
        marker.setIcon(descriptor);
    }

    private void showHouseListDialog(String description) {
        mTvTitle.setText(description);
        mLlHouseOnMap.setVisibility(View.VISIBLE);
    }

    /**
     * The label's selected state is what separates the highlighted look from the plain one,
     * depending on the plot layout's drawables.
     */
    public BitmapDescriptor getSelectedPlotView(String description, boolean isSelect) {
        View view = getHousePlotView();
        TextView textView = (TextView) view.findViewById(R.id.tv_house_on_map_description);
        textView.setText(description);
        textView.setSelected(isSelect);
        return BitmapDescriptorFactory.fromView(view);
    }

    /**
     * On success with both coordinates present, the map animates to that center. With an empty
     * coordinate, the next location fix recenters instead. On a failed request, the map moves to
     * the last known device position straight away.
     */
    private void getShopLocation() {
        HttpHelper.postJson("/houseKeeper/appProjectInfoRentMapAction/rentCentre", JsonUtil.toJsonString(HttpHelper.getParamMap()), new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                // If no fix has arrived yet, mLocation is null, nothing moves, and the flag stays
                // set, so the first fix does the centering.
                isUseLocation = true;
                moveToUsLocation(mLocation);
            }

            @Override
            public void onResponse(String response, int id) throws JSONException {
                JSONObject jsonObject = new JSONObject(response);
                Boolean success = jsonObject.optBoolean("success");
                String error = jsonObject.optString("error");
                if (success) {
                    JSONObject dataObject = jsonObject.optJSONObject("data");
                    mY = dataObject.optString("y");
                    mX = dataObject.optString("x");
                    // optString returns an empty string for a missing key, so the empty checks
                    // catch both absent and blank coordinates before parseDouble could fail on
                    // them.
                    if (mY == null || "".equals(mY) || mX == null || "".equals(mX)) {
                        isUseLocation = true;
                        return;
                    }
                    // The arguments are passed as x then y, which updateMapStatus takes as
                    // longitude then latitude.
                    updateBaiduMapState(mX, mY);
                } else {
                    ToastUtil.showToast(error);
                }
            }
        });
    }

    //更改状态
    private void updateBaiduMapState(String x, String y) {
        updateMapStatus(Double.parseDouble(x), Double.parseDouble(y));
    }

    private void updateMapStatus(double longitude, double latitude) {
        // Both values are divided by scale, so for example x "11640000" and y "3990000" give the
        // point at latitude 39.9 and longitude 116.4.
        MapStatus mapStatus = new MapStatus.Builder().target(new LatLng(latitude / scale, longitude / scale)).zoom(16).build();
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
        mBaiduMap.animateMapStatus(mapStatusUpdate);
    }

    /**
     * 当地图带条件改变时才执行
     *
     * @param param
     */
    private void isLocationNotNull(Map<String, String> param) {
        // Clearing the cache is required, or setMarkerData would skip communities that must be
        // redrawn under the new filters.
        mHouseOnMapModelList.clear();
        // Removes every overlay, including the search marker and the selected marker.
        mBaiduMap.clear();
        MapStatus mapStatus = mBaiduMap.getMapStatus();
        LatLngBounds bounds = mapStatus.bound;
        getHouseOnMapPlot(bounds.northeast, bounds.southwest, param);
    }

    //根据经纬度查询小区
    private void getHouseOnMapPlot(LatLng northEast, LatLng southWest, Map<String, String> param) {
        // The body is built from the two corners of the visible area plus the filter entries in
        // param.
        String jsonString = JsonUtil.toJsonString(HttpHelper.getHouseOnMapParam(northEast, southWest, param));
        HttpHelper.postJson("/houseKeeper/appProjectInfoRentMapAction/rentHouse", jsonString, new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) throws JSONException {
                JSONObject jsonObject = new JSONObject(response);
                JSONArray dataArray = jsonObject.optJSONArray("data");
                // A response without a data array, or one with an empty list, leaves the current
                // markers as they are; failures are ignored.
                if (dataArray != null) {
                    List<HouseOnMapAreaModel> models = GsonUtils.toList(dataArray.toString(), new TypeToken<List<HouseOnMapAreaModel>>() {
                    }.getType());
                    if (models != null && !models.isEmpty()) {
                        setMarkerData(models);
                    }
                }
            }
        });
    }

    /**
     * Communities without both coordinates are skipped because showMarker parses them as numbers;
     * the contains check depends on how HouseOnMapAreaModel defines equality.
     */
    private void setMarkerData(List<HouseOnMapAreaModel> models) {
        for (HouseOnMapAreaModel model : models) {
            String y = model.y;
            String x = model.x;
            if (!TextUtils.isEmpty(y) && !TextUtils.isEmpty(x) && !mHouseOnMapModelList.contains(model)) {
                mHouseOnMapModelList.add(model);
                showMarker(model);
            }
        }
    }

    public void showMarker(HouseOnMapAreaModel model) {
        // y is used as the latitude and x as the longitude, each divided by scale in the same way
        // as the rentCentre point.
        LatLng latLng = new LatLng(Double.valueOf(model.y) / scale, Double.valueOf(model.x) / scale);
        View view = getHousePlotView();
        TextView textView = (TextView) view.findViewById(R.id.tv_house_on_map_description);
        textView.setText(getPlotDescription(model));
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(view);
        OverlayOptions options = new MarkerOptions().position(latLng).icon(descriptor).perspective(true);
        Marker marker = (Marker) mBaiduMap.addOverlay(options);
        Bundle bundle = new Bundle();
        // The model stored here is what markerOnclick later reads to get the community id and to
        // rebuild the label.
        bundle.putSerializable(MARKER_INFO, model);
        marker.setExtraInfo(bundle);
    }

    @NonNull
    private String getPlotDescription(HouseOnMapAreaModel model) {
        return model.projectName + "(" + model.countNum + "套)";
    }

    private View getHousePlotView() {
        return LayoutInflater.from(this).inflate(R.layout.map_custom_plot_view, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLocClient != null) {
            mLocClient.stop();
        }
        // Turns off location drawing before the map view is destroyed.
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        // After this, the location listener returns early on any fix still being delivered.
        mMapView = null;
        mHouseOnMapModelList.clear();
        mParamMap.clear();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_human:
                finish();
                break;
            case R.id.iv_map_location:
                onEvent(mContext, "a_hp_map_loc");
                moveToUsLocation(mLocation);
                break;
            case R.id.et_search:
                onEvent(mContext, "a_hp_map_search");
                // Hiding the sheet first means the callback collapses it and makes it GONE before
                // the search screen opens.
                mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                Intent intent = new Intent(mContext, MapPoiActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_filter:
                onEvent(mContext, "a_hp_map_filter");
                mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                // The first tap binds the popup views and sets its animation in popWindown; later
                // taps only show it again.
                if (isFirstOpenPop) {
                    isFirstOpenPop = false;
                    popWindown(v);
                } else {
                    mPopupWindow.showAtLocation(v, Gravity.NO_GRAVITY, 0, 0);
                }
                break;
            case R.id.bt_filter_confirm:
                onEvent(mContext, "a_hp_map_filte_ok");
                // Redraws the markers for the current visible area with the filters now in
                // mParamMap; the list query reads its own copy of the filters from
                // mGetWaitHouseParam.
                isLocationNotNull(mParamMap);
                mPopupWindow.dismiss();
                break;
            case R.id.bt_reset:
                onEvent(mContext, "a_hp_map_filte_reset");
                setReset();
                break;
            case R.id.tv_lease:
                onEvent(mContext, "a_hp_map_filte_strdate");
                // A new TimeSelector is built on every tap so that its start time is the current
                // moment.
                setTime(mTv_lease);
                timeSelector.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the search launched from the search field; only result code 2 carries
        // the latitude and longitude extras, which default to 0 when absent.
        if (requestCode == 1 && resultCode == 2) {
            double latitude = data.getDoubleExtra("latitude", 0);
            double longitude = data.getDoubleExtra("longitude", 0);
            // Set before the camera move so that the change callback runs a single bounds query
            // for the new area.
            isSearch = true;
            MapStatus mapStatus = new MapStatus.Builder().target(new LatLng(latitude, longitude)).zoom(18).build();
            // The jump is not animated, and zoom 18 is above the minimum of 16, so the finish
            // callback does not snap the zoom back.
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(R.mipmap.icon_geo);
            OverlayOptions options = new MarkerOptions().position(new LatLng(latitude, longitude)).icon(descriptor);
            // The place marker has no extra info, so markerOnclick treats it as a marker without a
            // community.
            mBaiduMap.addOverlay(options);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled here: it either closes the filter popup or finishes
        // the activity.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else {
            finish();
        }
        return true;
    }

    private void popWindown(View v) {
        mPopupWindow.setAnimationStyle(R.style.pop_house_on_map_filter);
        mPopupWindow.showAtLocation(v, Gravity.NO_GRAVITY, 0, 0);
        // The popup is shown before its children are bound; setPopWinData then fills the views it
        // already displays.
        setPopWinData(mView);

    }

    /**
     * Called only once, on the first popup open; the seek bar is added to the layout here, so a
     * second call would add another one.
     */
    private void setPopWinData(View view) {
        mRentGrid = (RecyclerView) view.findViewById(R.id.rv_rent_grid);
        mRoomGrid = (RecyclerView) view.findViewById(R.id.rv_room_grid);
        mRentpriceGrid = (RecyclerView) view.findViewById(R.id.rv_rentprice_grid);
        mLlPrince = (LinearLayout) view.findViewById(R.id.ll_prince);
        mTvPrinceRange = (TextView) view.findViewById(R.id.tv_prince_range);
        mTv_lease = (TextView) view.findViewById(R.id.tv_lease);
        mTv_lease.setOnClickListener(this);
        mBtReset = (Button) view.findViewById(R.id.bt_reset);
        mBtReset.setOnClickListener(this);
        mFilterConfirm = (Button) view.findViewById(R.id.bt_filter_confirm);
        mFilterConfirm.setOnClickListener(this);

        mRangeSeekBar = new RangeSeekBar<>(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(DensityUtil.px2dip(mContext, 10), 10, DensityUtil.px2dip(mContext, 10), 10);
        mRangeSeekBar.setLayoutParams(layoutParams);
        mRangeSeekBar.setRangeValues(MIN_PRINCE, MAX_PRINCE);
        setRangePrince(String.valueOf(MIN_PRINCE), getString(R.string.unlimited));
        mLlPrince.addView(mRangeSeekBar);
        mRangeSeekBar.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
            @Override
            public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, Integer minValue, Integer maxValue) {
                onEvent(mContext, "a_hp_map_filte_rntc");
                // Both ends are rounded down to a multiple of 100; for example 1250 becomes 1200,
                // while 20000 stays 20000.
                minValue = (minValue - (minValue % 100));
                maxValue = (maxValue - (maxValue % 100));
                String minValueStr = String.valueOf(minValue);
                String maxValueStr = String.valueOf(maxValue);
                // The price goes into both filter stores so that the marker query and the
                // house-list query use the same range; the key names are what the requests send.
                mParamMap.put("rentPriceStart", minValueStr);
                mParamMap.put("rentPriceeEnd", maxValueStr);
                mGetWaitHouseParam.priceStart = minValueStr;
                mGetWaitHouseParam.priceEnd = maxValueStr;
                setRangePrince(minValueStr, maxValueStr);
            }
        });
        setGridData();
    }

    /**
     * Each call builds new adapters for the three grids, which is how setReset rebuilds them; the
     * grids are filled only when FiltrateModel returns options.
     */
    private void setGridData() {
        List<RentTypeModel> rentTypeModelList = FiltrateModel.getRentTypeModel();
        if (!rentTypeModelList.isEmpty()) {
            GridLayoutManager rentGridLayoutManager = new GridLayoutManager(mContext, 3);
            mRentGrid.setLayoutManager(rentGridLayoutManager);
            mRentGridAdapter = new RentGridAdapter(mContext, rentTypeModelList);
            mRentGrid.setAdapter(mRentGridAdapter);
            mRentGridAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View itemView, int position, Object itemContent) {
                    onEvent(mContext, "a_hp_map_filter_type");
                    RentTypeModel rentTypeModel = (RentTypeModel) itemContent;
                    // The adapter is refreshed on a tap so that the item's new look is redrawn;
                    // the selection state lives in the adapter and the models.
                    mRentGridAdapter.notifyDataSetChanged();
                    mParamMap.put("rentType", rentTypeModel.rentTypeId);
                    mGetWaitHouseParam.rentType = rentTypeModel.rentTypeId;
                }
            });
        }
        List<RoomStateModel> roomStateList = FiltrateModel.getRoomStateModel();
        if (!roomStateList.isEmpty()) {
            GridLayoutManager roomGridLayoutManager = new GridLayoutManager(mContext, 3);
            mRoomGrid.setLayoutManager(roomGridLayoutManager);
            mRoomGridAdapter = new RoomGridAdapter(mContext, roomStateList);
            mRoomGrid.setAdapter(mRoomGridAdapter);
            mRoomGridAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View itemView, int position, Object itemContent) {
                    onEvent(mContext, "a_hp_map_filte_hroom");
                    RoomStateModel roomStateModel = (RoomStateModel) itemContent;
                    mRoomGridAdapter.notifyDataSetChanged();
                    mParamMap.put("houseType", roomStateModel.roomTypeId);
                    mGetWaitHouseParam.fewRoom = roomStateModel.roomTypeId;
                }
            });
        }
        // The price grid is built last, so both the first open and a reset also rebuild it.
        setPrincereset();
    }



    /**
     * The option list is fetched twice from FiltrateModel, once for dataList and once for the
     * empty check; the click handler uses dataList.
     */
    private void setPrincereset() {
        List<PrinceRangeModel> dataList = FiltrateModel.getPrinceConditionModel();
        if (!FiltrateModel.getPrinceConditionModel().isEmpty()) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
            mRentpriceGrid.setLayoutManager(gridLayoutManager);
            mPrinceGridAdapter = new PrinceGridAdapter(mContext, dataList);
            mRentpriceGrid.setAdapter(mPrinceGridAdapter);
            mPrinceGridAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View itemView, int position, Object itemContent) {
                    onEvent(mContext, "a_hp_map_filte_rent");
                    PrinceRangeModel princeRangeModel = (PrinceRangeModel) itemContent;
                    mPrinceGridAdapter.notifyDataSetChanged();
                    String minPrice = princeRangeModel.minPrice;
                    mParamMap.put("rentPriceStart", minPrice);
                    String maxPrice = princeRangeModel.maxPrice;
                    mParamMap.put("rentPriceeEnd", maxPrice);
                    mGetWaitHouseParam.priceStart = minPrice;
                    mGetWaitHouseParam.priceEnd = maxPrice;
                    // An open-ended option has an empty bound, which is sent as empty to the
                    // server but mapped to 0 or 20000 for the seek bar, since parseInt would fail
                    // on an empty string.
                    if (TextUtil.isEmpty(minPrice)) {
                        minPrice = "0";
                    }
                    if (TextUtil.isEmpty(maxPrice)) {
                        maxPrice = "20000";
                    }
                    mRangeSeekBar.setSelectedMinValue(Integer.parseInt(minPrice));
                    mRangeSeekBar.setSelectedMaxValue(Integer.parseInt(maxPrice));
                    // The first and last options show "不限" as the upper label; for a five-option
                    // list these are positions 0 and 4.
                    if (position == 0 || position == dataList.size() - 1) {
                        maxPrice = "不限";
                    }
                    setRangePrince(minPrice, maxPrice);
                }
            });
        }
    }

    /**
     * The currency prefix from resources goes before both ends, giving text such as prefix + "0-"
     * + prefix + "不限".
     */
    private void setRangePrince(String minValue, String maxValue) {
        String s = getResources().getString(R.string.ren_min_bi);
        mTvPrinceRange.setText(new StringBuilder().append(s).append(minValue).append("-").append(s).append(maxValue));
    }

    /**
     * The seek bar, the grids, the label and the date text are reset on screen, and then the same
     * condition keys are removed from mParamMap and cleared in mGetWaitHouseParam; entries outside
     * these keys stay.
     */
    private void setReset() {
        mRangeSeekBar.setSelectedMinValue(MIN_PRINCE);
        mRangeSeekBar.setSelectedMaxValue(MAX_PRINCE);
        // Rebuilding the grids replaces their adapters with new ones built from fresh
        // FiltrateModel lists.
        setGridData();
        setRangePrince("0", "不限");
        mTv_lease.setText("");
        mParamMap.remove("rentType");
        mParamMap.remove("houseType");
        mParamMap.remove("rentPriceStart");
        mParamMap.remove("rentPriceeEnd");
        mParamMap.remove("vacantStartDate");
        mGetWaitHouseParam.rentType = "";
        mGetWaitHouseParam.fewRoom = "";
        mGetWaitHouseParam.vacantStartDate = "";
        mGetWaitHouseParam.priceStart = "";
        mGetWaitHouseParam.priceEnd = "";
    }

    /**
     * The selector runs from the current time, formatted as yyyy-MM-dd HH:mm, to its fixed end;
     * only a pick fills the view and both filter stores.
     */
    private void setTime(TextView view) {
        long time = System.currentTimeMillis();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String currentTime = formatter.format(new Date(time));
        timeSelector = new TimeSelector(mContext, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String timeHYDString) {
                // The first ten characters of the yyyy-MM-dd HH:mm result are the date part, which
                // is what is shown and sent; a result shorter than ten characters would make
                // substring throw.
                String timeYd = timeHYDString.substring(0, 10);
                view.setText(timeYd);
                mParamMap.put("vacantStartDate", timeYd);
                mGetWaitHouseParam.vacantStartDate = timeYd;

            }
        }, currentTime, "2050-12-31 00:00");
    }
}
