/*
 * Pager adapter over a fixed list of prebuilt views; each page adds its view to the container and
 * removes it when the page is destroyed.
 */
package com.galvalio.brand.food.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class FoodIconsViewPagerAdapter extends PagerAdapter {
	private List<View> views;

	public FoodIconsViewPagerAdapter(List<View> views) {
		this.views = views;
	}
	@Override
	public int getCount() {
		// A null or empty list counts as zero pages.
		if (views != null && views.size() > 0) {
			return views.size();
		}
		return 0;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The view is both added and returned as the page key, which isViewFromObject compares by
		// identity.
		container.addView(views.get(position));
		return views.get(position);
	}
	
	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged.
		return POSITION_NONE;
	}
}
