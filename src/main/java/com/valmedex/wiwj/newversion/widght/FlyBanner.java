/*
 * A posted Runnable drives a plain ViewPager child. setSources replaces the page list and adapter
 * and restarts the timer, attaching the view restarts it, and detaching cancels it. Each tick
 * moves one page forward and wraps back to the first. The runnable reposts itself only while there
 * is more than one source, so a banner with one or no image stops after its first tick. mSources
 * is shared by the adapter and the runnable, and its entries are told apart by type only when a
 * page is built.
 */
package com.valmedex.wiwj.newversion.widght;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.valmedex.wiwj.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Image banner: a pager of images that advances by itself every few seconds when it has more
 * than one page. Images come from drawable ids (setImages) or URLs loaded with Glide
 * (setImagesUrl); a tap on a page reports the page index.
 */
public class FlyBanner extends RelativeLayout {

    private static final long INTERVAL_MS = 4000;

    private final ViewPager mPager;
    /** Drawable ids (Integer) or URLs (String), one per page. */
    private final List<Object> mSources = new ArrayList<>();
    private OnItemClickListener mListener;

    /**
     * Reposting from inside run keeps a single chain alive. Every other postDelayed is preceded by
     * removeCallbacks, so the chain is never doubled.
     */
    private final Runnable mAutoPlay = new Runnable() {
        @Override
        public void run() {
            if (mSources.size() > 1) {
                // With 3 sources the pages go 0, 1, 2, then (2 + 1) % 3 = 0.
                int next = (mPager.getCurrentItem() + 1) % mSources.size();
                // Smooth scrolling is off only for the wrap to page 0, so the banner jumps back
                // instead of sliding back across every page.
                mPager.setCurrentItem(next, next != 0);
                postDelayed(this, INTERVAL_MS);
            }
        }
    };

    public FlyBanner(Context context) {
        this(context, null);
    }

    public FlyBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        // The pager is created in code and fills the banner, so no layout XML is needed.
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImages(List<Integer> images) {
        setSources(images);
    }

    public void setImagesUrl(List<String> urls) {
        setSources(urls);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    private void setSources(List<?> sources) {
        // Cancels any pending tick so that only one chain runs after the reset.
        removeCallbacks(mAutoPlay);
        mSources.clear();
        mSources.addAll(sources);
        // A new adapter makes the pager rebuild every page from the new list rather than keep
        // views for old entries.
        mPager.setAdapter(new BannerAdapter());
        postDelayed(mAutoPlay, INTERVAL_MS);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(mAutoPlay);
        // Restarts the four-second timer from zero each time the banner is attached again.
        postDelayed(mAutoPlay, INTERVAL_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this the chain would keep posting ticks after the banner has left the window.
        removeCallbacks(mAutoPlay);
        super.onDetachedFromWindow();
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mSources.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so an identity comparison
            // is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Object source = mSources.get(position);
            // Integer entries are drawable ids. Anything else is loaded as text through
            // String.valueOf, so a null entry becomes the string "null".
            if (source instanceof Integer) {
                imageView.setImageResource((Integer) source);
            } else {
                // Loads with the application context, so the request is not tied to an activity's
                // lifecycle; home_banner shows while loading and on failure.
                Glide.with(getContext().getApplicationContext())
                        .load(String.valueOf(source))
                        .placeholder(R.mipmap.home_banner)
                        .error(R.mipmap.home_banner)
                        .into(imageView);
            }
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // Reports the list index this page was built for; each page view captures
                        // its own position.
                        mListener.onItemClick(position);
                    }
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
