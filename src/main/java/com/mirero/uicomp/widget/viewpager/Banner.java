/*
 * Image carousel built on CycleViewPager. BannerAdapter serves a fixed list of views over an
 * effectively endless page range by taking each position modulo the list size. Touch handling
 * stays off until enableSlidingGesture(true) is called. Once enabled, the touch callbacks track
 * whether a finger is down, and the single-argument setCurrentItem ignores page changes for that
 * time.
 */
package com.mirero.uicomp.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 图片轮播实现
 */
public class Banner extends CycleViewPager {

	public Banner(Context context) {
		super(context);
	}
	
	public Banner(Context context, AttributeSet attrs){
		super(context, attrs);
	}
	
	/**
	 * Defaults to false, so the banner takes no touch events and never blocks setCurrentItem until
	 * enabled.
	 */
	private boolean isEnable;
	
	/**
	 * Set on ACTION_DOWN in onInterceptTouchEvent and cleared on ACTION_UP or ACTION_CANCEL in
	 * onInterceptTouchEvent or onTouchEvent; read by setCurrentItem.
	 */
	private boolean isTouching = false;
	
	public void enableSlidingGesture(boolean enable) {
		this.isEnable = enable;
	}
	
	public static class BannerAdapter extends CycleViewPagerAdapter {
		private List<View> mViews;

		/**
		 * The list is held as given and must be non-empty; with no views the modulo in
		 * getRealPosition divides by zero.
		 */
		public BannerAdapter(List<View> frags) {
			mViews = frags;
		}

		@Override
		public int getCount() {
			// Reports an effectively endless page range, so paging never reaches an end.
			return Integer.MAX_VALUE;
		}
		
		@Override
		public int getRealPosition(int position) {
			// With 3 views, raw position 7 maps to index 1.
			return position % mViews.size();
		}
		
		@Override
		public int getRealCount() {
			return mViews.size();
		}

		public long getItemId(int position) {
			return position;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			int index = getRealPosition(position);
			// The same View object serves every raw position with the same remainder, so it is
			// added and removed as the pager moves.
			container.addView(mViews.get(index), 0);
			return mViews.get(index);
		}

		@Override
		public void destroyItem(ViewGroup container, int position,
				Object object) {
			int index = getRealPosition(position);
			container.removeView(mViews.get(index));
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return (View) object == view;
		}

		public View getItem(int position) {
			return mViews.get(getRealPosition(position));
		}
		
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// While disabled, returning false means the banner does not consume drags.
		if (isEnable) {
			int action = ev.getAction();
			switch (action & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				isTouching = false;
				break;
			default:
				break;
			}
			return super.onTouchEvent(ev);
		} else {
			return false;
		}
	}
	
	
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (isEnable) {
			int action = ev.getAction();
			switch (action & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				isTouching = true;
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				isTouching = false;
				break;
			}
			return super.onInterceptTouchEvent(ev);
		} else {
			return false;
		}
	}

	/**
	 * Only this one-argument overload is guarded; calls to setCurrentItem(int, boolean) change
	 * pages even while a finger is down.
	 */
	@Override
	public void setCurrentItem(int item) {
		// 手指按住时不自动切换
		if (isEnable && isTouching) {
			return;
		}
		super.setCurrentItem(item);
	}
	
}
