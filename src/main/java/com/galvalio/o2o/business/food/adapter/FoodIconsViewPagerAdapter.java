/*
 * Pages a ViewPager through a fixed list of ready-made views. Each view is added to and removed
 * from the container directly, and the view itself serves as the page key.
 */
package com.galvalio.o2o.business.food.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class FoodIconsViewPagerAdapter extends PagerAdapter {

	private List<View> views;

	public FoodIconsViewPagerAdapter(List<View> views) {
		super();
		this.views = views;
	}

	@Override
	public int getCount() {
		// A null or empty list gives zero pages.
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
		container.addView(views.get(position));
		return views.get(position);
	}

	@Override
	public int getItemPosition(Object object) {

		// POSITION_NONE makes the ViewPager drop and rebuild every page after
		// notifyDataSetChanged.
		return POSITION_NONE;
	}
}
