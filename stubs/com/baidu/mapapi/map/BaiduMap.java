// Stand-in for the Baidu map SDK (a renderer; not served by any registry): the map's state
// (status, markers, my-location data, listeners); nothing is drawn. A status change is applied
// and reported to the status listener on the main thread; the bounds are worked out from the
// view's size and the zoom level (Web Mercator, 256-pixel tiles).
package com.baidu.mapapi.map;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds map state without drawing it, and markers are never tapped, so the marker click listener
 * kept here is never called, whereas the real SDK calls it when the user taps a marker.
 */
public class BaiduMap {

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private static final int REASON_DEVELOPER = 3;

    private final MapView mMapView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final UiSettings mUiSettings = new UiSettings();
    private final List<Marker> mMarkers = new ArrayList<>();
    // Beijing city centre, as the SDK opens by default.
    private LatLng mTarget = new LatLng(39.915, 116.404);
    private float mZoom = 12;
    private boolean mMyLocationEnabled;
    private MyLocationData mMyLocationData;
    private OnMapLoadedCallback mOnMapLoadedCallback;
    private OnMapStatusChangeListener mOnMapStatusChangeListener;
    private OnMarkerClickListener mOnMarkerClickListener;

    BaiduMap(MapView mapView) {
        mMapView = mapView;
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
        if (mMyLocationEnabled) {
            mMyLocationData = data;
        }
    }

    public MapStatus getMapStatus() {
        double degreesPerPixel = 360 / (256 * Math.pow(2, mZoom));
        double halfLng = mMapView.getWidth() / 2.0 * degreesPerPixel;
        double halfLat = mMapView.getHeight() / 2.0 * degreesPerPixel * Math.cos(Math.toRadians(mTarget.latitude));
        LatLngBounds bound = new LatLngBounds.Builder()
                .include(new LatLng(mTarget.latitude + halfLat, mTarget.longitude + halfLng))
                .include(new LatLng(mTarget.latitude - halfLat, mTarget.longitude - halfLng))
                .build();
        return new MapStatus(mTarget, mZoom, bound);
    }

    public void setMapStatus(MapStatusUpdate update) {
        changeStatus(update);
    }

    /**
     * Applies the update the same way as setMapStatus does: on the next main-thread turn, in one
     * jump, with no intermediate onMapStatusChange steps. The real SDK moves the map gradually
     * here.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        changeStatus(update);
    }

    private void changeStatus(final MapStatusUpdate update) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                OnMapStatusChangeListener listener = mOnMapStatusChangeListener;
                if (listener != null) {
                    MapStatus before = getMapStatus();
                    listener.onMapStatusChangeStart(before);
                    listener.onMapStatusChangeStart(before, REASON_DEVELOPER);
                }
                if (update.status.target != null) {
                    mTarget = update.status.target;
                }
                if (!Float.isNaN(update.status.zoom)) {
                    mZoom = update.status.zoom;
                }
                if (listener != null) {
                    MapStatus after = getMapStatus();
                    listener.onMapStatusChange(after);
                    listener.onMapStatusChangeFinish(after);
                }
            }
        });
    }

    /**
     * Only MarkerOptions is handled. Any other OverlayOptions, such as a polyline or circle that
     * the real SDK draws, fails the cast with a ClassCastException.
     */
    public Marker addOverlay(OverlayOptions options) {
        MarkerOptions markerOptions = (MarkerOptions) options;
        Marker marker = new Marker(markerOptions.position, markerOptions.icon);
        mMarkers.add(marker);
        return marker;
    }

    public void clear() {
        mMarkers.clear();
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        mOnMapLoadedCallback = callback;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        mOnMapStatusChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mOnMarkerClickListener = listener;
    }

    /** Called by the MapView once it has a size. */
    void onLoaded() {
        if (mOnMapLoadedCallback != null) {
            mOnMapLoadedCallback.onMapLoaded();
        }
    }
}
