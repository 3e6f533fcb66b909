/*
 * Pages through a fixed list of prebuilt views. instantiateItem attaches the view for a position
 * to the container and returns that same view as the page key, so isViewFromObject can match by
 * identity. destroyItem detaches the view again, which lets it be attached anew later.
 */
package com.valmedex.wiwj.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class CustomerCarePageAdatper extends PagerAdapter {
	ArrayList<View> viewList = null;

	public CustomerCarePageAdatper(ArrayList<View> viewList) {
		this.viewList = viewList;
	}

	@Override
	public int getCount() {
		return viewList.size();
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(viewList.get(position));
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(viewList.get(position));
		return viewList.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

}
