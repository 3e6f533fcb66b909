/*
 * Shows the location section with a static map image centred on the house. onCreateView inflates
 * the layout, and initView finds the label and image view that setData then uses. setData turns
 * the bean's X and Y strings into longitude and latitude, builds a static map image URL, passes it
 * through HostManager.swapHost, and loads the result into iv_mapView.
 */
package com.valmedex.wiwj.newversion.view;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.api.HostManager;
import com.valmedex.wiwj.newversion.base.BaseActivity;
import com.valmedex.wiwj.newversion.bean.RentHouseDetailsBean;
import com.valmedex.wiwj.newversion.interf.PublicViewImp;
import com.valmedex.wiwj.newversion.utils.BtimapUtils;

/**
 * 描述： 地图视图
 */
public class MapInfoView extends FragmentActivity implements PublicViewImp<RentHouseDetailsBean.DataBean> {
    private ViewGroup mViewGroup;
    private Context mContext;
    private View view;
    private TextView tv_nearby;
    private ImageView iv_mapView;


    public MapInfoView(Context context, ViewGroup vp) {
        mContext = context;
        mViewGroup = vp;
    }

    @Override
    public View onCreateView() {
        view = LayoutInflater.from(mContext).inflate(R.layout.view_mapinfo, mViewGroup, false);
        initView();
        return view;
    }

    @Override
    public void setData(RentHouseDetailsBean.DataBean bean) {
        tv_nearby.setText("位置及周边");
        // 坐标值除以100000得到经纬度
        double lat = Double.parseDouble(bean.getY()) / 100000.0;
        double lon = Double.parseDouble(bean.getX()) / 100000.0;
        // Longitude is passed as x and latitude as y, so the center parameter is written as
        // longitude,latitude.
        String url = getMapImageUrl(lon, lat);
        BtimapUtils.displayImage(mContext, url, iv_mapView, 0);
    }

    private void initView() {
        tv_nearby = view.findViewById(R.id.tv_nearby);
        //点击统计
        tv_nearby.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseActivity.onEvent(mContext, "a_hp_map_comm_list_location");
            }
        });

        iv_mapView = view.findViewById(R.id.iv_mapView);
    }

    /**
     * Requests a fixed 672 by 376 image at zoom 15. The built string goes through
     * HostManager.swapHost before it is returned.
     */
    private String getMapImageUrl(double x, double y) {
        StringBuilder url = new StringBuilder();
        url.append("http://api.map.baidu.com/staticimage/v2?");
        url.append("ak=YOUR_BAIDU_AK");
        url.append("&mcode=YOUR_BAIDU_MCODE");
        url.append("&center=" + x + "," + y);
        url.append("&width=672");
        url.append("&height=376");
        url.append("&zoom=" + 15);
        url.append("&dpiType=ph");
        return HostManager.swapHost(url.toString());
    }

}
