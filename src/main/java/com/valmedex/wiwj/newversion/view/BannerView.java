/*
 * Builds the image carousel at the top of a rent-house detail page. onCreateView inflates the
 * layout, hooks up click handling and prepares the local fallback image and caption lists, so it
 * must run before setData, which reads iv_logo and localimag. setData chooses the bean's slide
 * image URLs when there are any, otherwise the single local placeholder drawable, and passes them
 * with one "房源编号" caption per image to initBanner, which configures and starts the Banner. onStart
 * and onStop start and stop auto-play.
 */
package com.valmedex.wiwj.newversion.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.base.BaseActivity;
import com.valmedex.wiwj.newversion.bean.RentHouseDetailsBean;
import com.valmedex.wiwj.newversion.interf.PublicViewImp;
import com.valmedex.wiwj.newversion.utils.ToastUtil;
import com.valmedex.wiwj.newversion.widght.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 描述： 轮播图
 */
public class BannerView extends Activity implements PublicViewImp<RentHouseDetailsBean.DataBean> {
    private ViewGroup mViewGroup;
    private Context mContext;
    private Banner banner;
    private ImageView iv_logo;
    //设置图片和文字
    private List<String> titlelist;
    /**
     * Fallback image list that setData passes when the bean has no slide images; Arrays.asList
     * makes it a fixed-size view over the images array.
     */
    private List<Integer> localimag;
    /**
     * Holds one caption, and images holds one drawable, so each fallback list has exactly one
     * entry.
     */
    private String[] descs = {
            "我爱我家"
    };
    Integer[] images = {
            R.mipmap.details_lease_def
    };

    public BannerView(Context context, ViewGroup vp) {
        mContext = context;
        mViewGroup = vp;
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_banner, mViewGroup, false);
        banner = view.findViewById(R.id.banner);
        //让banner获取焦点
        banner.setFocusable(true);
        banner.setFocusableInTouchMode(true);
        banner.requestFocus();

        //设置Item点击事件
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                ToastUtil.showToast("点击了" + position);
                BaseActivity.onEvent(mContext,"a_hp_map_comm_list_pic");
            }
        });
        iv_logo = view.findViewById(R.id.iv_logo);
        //添加描述的集合
        titlelist = Arrays.asList(descs);
        localimag = Arrays.asList(images);
        return view;
    }

    @Override
    public void setData(RentHouseDetailsBean.DataBean bean) {
        // Hides the reserve icon only when the value is exactly the empty string; a null value
        // would throw here because equals is called on it.
        iv_logo.setVisibility(bean.getShowReserveIcon().equals("") ? View.GONE : View.VISIBLE);
        List<String> list = new ArrayList<>();
        List<String> title = new ArrayList<>();
        // Each URL gets the same caption, so titles and images stay the same length; for example 3
        // URLs give 3 copies of "房源编号:" plus the house code.
        if (bean.getSlideShowImage() != null && bean.getSlideShowImage().size() > 0) {
            for (int i = 0; i < bean.getSlideShowImage().size(); i++) {
                list.add(bean.getSlideShowImage().get(i));
                title.add("房源编号:" + bean.getHouseCode());
            }
            initBanner(list, title, null, bean);
        } else {
            // One caption to match the single local placeholder image.
            title.add("房源编号:" + bean.getHouseCode());
            initBanner(null, title, localimag, bean);
        }
    }

    /**
     * Only one of urls and integers is non-null; the test on bean repeats setData's check so that
     * the non-null list is the one used.
     */
    private void initBanner(List<String> urls, List<String> titles, List<Integer> integers, RentHouseDetailsBean.DataBean bean) {
        //设置banner样式
        banner.setBannerStyle(3);
        //设置数据为本地资源或者网络资源 ，new一个图片加载器
        banner.setImageLoader(new GlideImageLoader());

        if (bean.getSlideShowImage() != null && bean.getSlideShowImage().size() > 0) {
            banner.setImages(urls);
        } else {
            banner.setImages(integers);
        }
        //设置标题
        banner.setBannerTitles(titles);
        //设置true为轮播，false为不轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置指示器位置
        banner.setIndicatorGravity(6);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    @Override
    protected void onStart() {
        super.onStart();
        //开始轮播
        banner.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        //结束轮播
        banner.stopAutoPlay();
    }
}
