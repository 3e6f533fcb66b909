/*
 * Loads the home banner entries, appends them to the caller's list and shows their image URLs in
 * the banner. A single local image is shown instead when the request fails, when success is false,
 * or when data is null.
 */
package com.valmedex.wiwj.newversion.utils;

import com.google.gson.Gson;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.net.callback.StringCallback;
import com.valmedex.wiwj.newversion.api.HttpHelper;
import com.valmedex.wiwj.newversion.bean.HomeUrlBean;
import com.valmedex.wiwj.newversion.widght.FlyBanner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;

/**
 * 请求网络  首页banner
 */
public class HomeHttpUtils {

    /**
     * 获取首页中的数据
     * @param mBannner
     * @param mDatas
     */
    public static void getHttpImageUrl(final FlyBanner mBannner, final List<HomeUrlBean.DataBean> mDatas) {
        final List<Integer> images = new ArrayList<>();
        // The local fallback, holding one drawable id.
        images.add(R.mipmap.home_banner);

        Map<String, String> map = HttpHelper.getParamMap();
        String json = JsonUtil.toJsonString(map);
        HttpHelper.postJson("/mobileAPI/bannerDetailsAction/bannerListForXyWork", json, new StringCallback() {
            @Override
            public void onResponse(String response, int id) throws JSONException {
                // Parses the whole response into HomeUrlBean with Gson.
                HomeUrlBean data = new Gson().fromJson(response, HomeUrlBean.class);
                if (data.success) {
                    if (data.data != null) {
                        List<HomeUrlBean.DataBean> list = data.data;
                        // mDatas is appended, not cleared, and the URLs come from all of mDatas,
                        // so 2 existing plus 3 new entries give 5 banner URLs.
                        mDatas.addAll(list);
                        List<String> imagesUrl = new ArrayList<>();
                        for (int i = 0; i < mDatas.size(); i++) {
                            imagesUrl.add(mDatas.get(i).imageUrl);
                        }
                        mBannner.setImagesUrl(imagesUrl);
                        // The click handler is empty, so tapping a banner does nothing.
                        mBannner.setOnItemClickListener(new FlyBanner.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {

                            }
                        });
                    } else {
                        mBannner.setImages(images);
                    }

                } else {
                    // success false falls back to the local image, as does onError.
                    mBannner.setImages(images);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                mBannner.setImages(images);
            }
        });
    }
}
