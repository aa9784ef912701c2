/*
 * Adapter contract for CycleViewPager: a distinct page count and a raw-to-real position mapping.
 */
package com.mirero.uicomp.widget.viewpager;

import android.support.v4.view.PagerAdapter;

/**
 * 轮播控件的适配器
 */
public abstract class CycleViewPagerAdapter extends PagerAdapter {
	
	public abstract int getRealCount();
	
	public abstract int getRealPosition(int position);

}
