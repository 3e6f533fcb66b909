// Stand-in for the Baidu map search SDK (an online service that can't be had here): every
// request is answered, on the main thread, with the places of places.json (shipped beside this
// file) in the city asked whose name holds the keyword.
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class SuggestionSearch {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener mListener;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        mListener = listener;
    }

    public void requestSuggestion(SuggestionSearchOption option) {
        // The lookup runs on the caller's thread before the result is posted to the main thread.
        // The real SDK sends the request over the network in the background.
        final List<SuggestionResult.SuggestionInfo> found = find(option.keyword, option.city);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onGetSuggestionResult(new SuggestionResult(found));
                }
            }
        });
    }

    private static List<SuggestionResult.SuggestionInfo> find(String keyword, String city) {
        List<SuggestionResult.SuggestionInfo> found = new ArrayList<>();
        if (keyword == null || keyword.trim().isEmpty()) {
            return found;
        }
        try (Scanner places = new Scanner(SuggestionSearch.class.getResourceAsStream("places.json"), "UTF-8")) {
            for (JSONObject place : JSON.parseArray(places.useDelimiter("\\A").next(), JSONObject.class)) {
                if (place.getString("city").equals(city) && place.getString("name").contains(keyword.trim())) {
                    SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
                    info.key = place.getString("name");
                    info.district = place.getString("district");
                    info.pt = new LatLng(place.getDoubleValue("latitude"), place.getDoubleValue("longitude"));
                    found.add(info);
                }
            }
        }
        return found;
    }

    public void destroy() {
        mListener = null;
        mHandler.removeCallbacksAndMessages(null);
    }
}
