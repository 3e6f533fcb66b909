package com.valmedex.wiwj.rent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.activity.BrokerMainActivity;
import com.valmedex.wiwj.newversion.activity.ForRentMapActivity;
import com.valmedex.wiwj.newversion.activity.MapPoiActivity;
import com.valmedex.wiwj.newversion.bean.HouseOnMapAreaModel;

import org.junit.Test;

import java.util.List;

/** The map search - the plots around the user's shop, a plot's houses, the place search. */
public class ForRentMapTest extends RentScreens {

    @Test
    public void thePlotsAroundTheShopShowAndATappedPlotListsItsHouses() throws Exception {
        BrokerMainActivity home = loginAs("broker");
        openMenu(home, 0);
        ForRentMapActivity map = next(home, ForRentMapActivity.class);
        BaiduMap baiduMap = ((MapView) map.findViewById(R.id.mv_mapView)).getMap();
        // the map centres on the shop (rentCentre), then asks for the plots in its bounds (rentHouse)
        await(() -> !markers(baiduMap).isEmpty());
        tap(baiduMap, markers(baiduMap).get(0));
        XRecyclerView houses = map.findViewById(R.id.rv_house_on_map);
        await(() -> rows(houses) > 0);
        // 示例花园 has seven houses waiting: 13001's room, 11001-11003 and 12001's three rooms
        assertEquals("示例花园(7套)", ((TextView) map.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(7, rows(houses));
        assertTrue(texts(houses), texts(houses).contains("次卧") && texts(houses).contains("4500"));

        // the place search: the places of the city whose name holds the keyword; picking one moves the map there
        tap(map.findViewById(R.id.et_search));
        Intent search = shadowOf(map).peekNextStartedActivity();
        MapPoiActivity places = next(map, MapPoiActivity.class);
        ((EditText) places.findViewById(R.id.et_search)).setText("示例西苑");
        RecyclerView found = places.findViewById(R.id.rv_map_poi);
        await(() -> found.getAdapter() != null && found.getAdapter().getItemCount() == 2);
        click(found, "示例西苑");
        assertTrue(places.isFinishing());
        deliverResult(map, search, places);
        await(() -> plot(baiduMap, "示例西苑") != null);
        tap(baiduMap, plot(baiduMap, "示例西苑"));
        await(() -> "示例西苑(2套)".equals(((TextView) map.findViewById(R.id.tv_title)).getText().toString()) && rows(houses) == 2);
    }

    @Test
    public void aKeywordWithOnePlaceListsThatPlace() {
        loginAs("broker");
        MapPoiActivity places = start(MapPoiActivity.class);
        ((EditText) places.findViewById(R.id.et_search)).setText("示例公寓");
        RecyclerView found = places.findViewById(R.id.rv_map_poi);
        await(() -> found.getAdapter() != null && found.getAdapter().getItemCount() == 1);
    }

    /** The marker of the plot with this name, or null. */
    private static Marker plot(BaiduMap map, String name) {
        for (Marker marker : markers(map)) {
            Bundle info = marker.getExtraInfo();
            if (info != null && name.equals(((HouseOnMapAreaModel) info.getSerializable("marker_info")).projectName)) {
                return marker;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<Marker> markers(BaiduMap map) {
        return (List<Marker>) field(map, "mMarkers");
    }

    /** The renderer stand-in draws nothing to touch: a tap reaches the map's marker listener directly. */
    private static void tap(BaiduMap map, Marker marker) {
        ((BaiduMap.OnMarkerClickListener) field(map, "mOnMarkerClickListener")).onMarkerClick(marker);
    }
}
