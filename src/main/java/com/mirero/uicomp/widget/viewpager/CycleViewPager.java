/*
 * ViewPager that shows a finite set of pages as an endless loop, relying on its adapter to map raw
 * positions to real ones. Each constructor registers an internal ScrollPageListener with the base
 * class. setOnPageChangeListener only stores the caller's listener, and the internal listener
 * forwards every callback with positions converted to real indices. setCurrentItem takes a real
 * index and scrolls the shorter way round.
 */
package com.mirero.uicomp.widget.viewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class CycleViewPager extends ViewPager {
	protected ViewPager.OnPageChangeListener mPagelistener;
	protected CycleViewPagerAdapter mAdapter;
	/**
	 * Static, so every instance shares one value. It holds the raw position last reported by
	 * onPageSelected or the argument last passed to setCurrentItem.
	 */
	protected static int selectedPosition = 0;
	public CycleViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		super.setOnPageChangeListener(new ScrollPageListener());
	}

	public CycleViewPager(Context context) {
		super(context);
		super.setOnPageChangeListener(new ScrollPageListener());
	}
	
	/*
	 * 外部监听器由内部类ScrollPageListener转发，位置换算为真实位置
	 */
	@Override
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		// Not passed to the base class, which keeps the internal listener registered in the
		// constructor.
		mPagelistener = listener;
	}
	
	
	class ScrollPageListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrollStateChanged(int state) {
			if (mPagelistener != null) {
				mPagelistener.onPageScrollStateChanged(state);
			}
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			if (mPagelistener != null) {
				// The caller sees real indices, for example 2 rather than 1073741822 with five
				// pages.
				int realPosition = mAdapter.getRealPosition(position);
				mPagelistener.onPageScrolled(realPosition, positionOffset, positionOffsetPixels);
			}
		}

		@Override
		public void onPageSelected(int position) {
			selectedPosition = position;
			int realPosition = mAdapter.getRealPosition(position);
			if (mPagelistener != null) {
				mPagelistener.onPageSelected(realPosition);
			}
		}
	}
	
	
	
	@Override
	public void setAdapter(PagerAdapter adapter) {
		if (!(adapter instanceof CycleViewPagerAdapter)) {
			throw new IllegalArgumentException("The adapter must be CycleViewPagerAdapter!");
		}
		super.setAdapter(adapter);
		mAdapter = (CycleViewPagerAdapter) adapter;
		int count = mAdapter.getRealCount();
		int start = Integer.MAX_VALUE / 2;
		// For count 5: start is 1073741823, start % 5 is 3, so the pager opens at 1073741820, a
		// multiple of 5 far from both ends. With count 0, start is used as is.
		super.setCurrentItem(count > 0 ? start - start % count : start);
	}


	@Override
	public void setCurrentItem(int position, boolean smoothScroll) {
		if (mAdapter != null) {
			selectedPosition = position;
			
			// 按真实位置换算，选择较短的方向滑动
			int count = mAdapter.getRealCount();
			// Positions below count are real indices; larger ones pass through as raw pager
			// positions. For count 5 at real index 0, target 4 gives right 4 and left 1, so the
			// pager moves back one. Target 2 gives right 2 and left 3, so it moves forward two. A
			// tie moves forward.
			if (position < count) {
				int len = getCurrentItem() % count;
				int right = position > len ? position - len : count - len + position;
				int left = position > len ? count - position + len : len - position;
				if (right > left) {
					super.setCurrentItem(getCurrentItem() - left, smoothScroll);
				} else {
					super.setCurrentItem(getCurrentItem() + right, smoothScroll);
				}
			} else {
				super.setCurrentItem(position, smoothScroll);
			}
		}
	}

	@Override
	public void setCurrentItem(int item) {
		// Always animates the scroll.
		setCurrentItem(item, true);
	}
}
