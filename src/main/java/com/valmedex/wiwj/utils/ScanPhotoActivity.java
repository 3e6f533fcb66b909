/*
 * Full-screen photo pager built on a ViewPager. With an int extra "ID", it shows the
 * Constant.upLoadPics bitmaps, opening at that index. Without it, it sets up a pager of image URLs
 * from currentPhotos with a "(n/total)" counter, and it finishes when total is still 0 after that
 * setup. refesh fills the counter and the adapter data.
 */
package com.valmedex.wiwj.utils;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片浏览类
 */
public class ScanPhotoActivity extends BaseActivity {

	private ViewPager mViewPager;

	private TextView pager;
	/**
	 * Page count shown in the counter text; it is set only in refesh.
	 */
	int total = 0;
	private List<String> currentPhotos = new ArrayList<String>();
	private SamplePagerAdapter samplePagerAdapter;

	@Override
	protected void addToList() {
		if (null != app) {
			app.addActivity(this);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scan_photo);
		// The view with id viewPager in the scan_photo layout must be a HackyViewPager, or this
		// cast throws.
		mViewPager = (HackyViewPager) findViewById(R.id.viewPager);
		// -1 is the default when the extra is missing, so a passed ID of -1 also selects the URL
		// path.
		int id = getIntent().getIntExtra("ID", -1);
		if(id != -1){
			initBitmap(id);
		}else{
		initView();
		if (total == 0) {
			finish();
		}
		}
	}

	private void initBitmap( int id) {
		mViewPager.setAdapter(new BitmapAdapter(Constant.upLoadPics));
		// ViewPager clamps the index into the list's range; this path never sets the counter text.
		mViewPager.setCurrentItem(id);
	}

	// 刷新列表数据
	private void refesh() {
		if (null != currentPhotos && currentPhotos.size() > 0) {
			total = currentPhotos.size();
			// The counter resets to the first page; five photos give "(1/5)".
			pager.setText("(" + 1 + "/" + total + ")");
			// The new list must be set before notifyDataSetChanged, so that getCount returns the
			// new size when the pager refreshes.
			samplePagerAdapter.setData(currentPhotos);
			samplePagerAdapter.notifyDataSetChanged();
		} else {
			showToast("没有更多图片了");
		}
		return;
	}

	/**
	 * 初始化视图
	 * 
	 */
	private void initView() {
		// 设置页数
		pager = (TextView) findViewById(R.id.pager);
		samplePagerAdapter = new SamplePagerAdapter(currentPhotos);
		mViewPager.setAdapter(samplePagerAdapter);
		
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageSelected(int arg0) {
				// arg0 counts from zero, so with total 5, selecting page index 2 shows "(3/5)".
				pager.setText("(" + (arg0 + 1) + "/" + total + ")");
			}
		});
	}

	// 设置SamplePagerAdapter
	class SamplePagerAdapter extends PagerAdapter {
		List<String> picsPhotos;

		public SamplePagerAdapter(List<String> picsPhotos) {
			this.picsPhotos = picsPhotos;
		}

		@Override
		public int getCount() {
			return picsPhotos.size();
		}

		public void setData(List<String> picsPhotos) {
			this.picsPhotos = picsPhotos;
		}

		@Override
		public View instantiateItem(ViewGroup container, int position) {
			PhotoView photoView = new PhotoView(container.getContext());
			// The inherited imageLoader loads the string at this position into the new view.
			imageLoader.displayImage(picsPhotos.get(position), photoView);
			// Now just add PhotoView to ViewPager and return it
			container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			// The view itself is the page key, which is why isViewFromObject compares by identity.
			return photoView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removes the page view that instantiateItem returned.
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}
	
	class BitmapAdapter extends PagerAdapter{
		
		List<Bitmap> bits;
		
		public BitmapAdapter(List<Bitmap> bits) {
			// The list is kept by reference, so the pager shows whatever Constant.upLoadPics holds
			// when each page is created.
			this.bits = bits;
		}
		@Override
		public int getCount() {
			return bits.size();
		}
		
		public void setData(List<Bitmap> bits) {
			this.bits =bits;
		}

		@Override
		public View instantiateItem(ViewGroup container, int position) {
			PhotoView photoView = new PhotoView(container.getContext());
			photoView.setImageBitmap(bits.get(position));
			// Now just add PhotoView to ViewPager and return it
			container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			return photoView;
		}
		
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
		
		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
		
		
	}
}
