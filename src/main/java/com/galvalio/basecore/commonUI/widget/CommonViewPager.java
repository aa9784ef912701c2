/*
 * A ViewPager that passes page-change events through one internal listener, added at construction,
 * to a single listener that can be replaced, and that can stop handling touches. When scrolling is
 * turned off, or the base touch handling throws IllegalArgumentException, a touch event is
 * reported as not handled. Nested ViewPager children are treated as scrollable, so drags over them
 * are left to them.
 */
package com.galvalio.basecore.commonUI.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.sliding.view.SlidingViewPager;

public class CommonViewPager extends SlidingViewPager {

	private Context context;
	/**
	 * The only listener events are forwarded to. setOnPageChangeListener replaces it, and null
	 * stops forwarding.
	 */
	private ViewPager.OnPageChangeListener pageChangeListener;

	private boolean scrollEnabled = true;

	public CommonViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPageListener(context);
	}

	public CommonViewPager(Context context) {
		super(context);
		initPageListener(context);
	}

	private void initPageListener(Context context) {
		this.context = context;
		// super.addOnPageChangeListener adds the forwarder directly, since setOnPageChangeListener
		// here only stores its argument.
		super.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
				if (pageChangeListener != null) {
					pageChangeListener.onPageScrolled(arg0, arg1, arg2);
				}
			}

			@Override
			public void onPageSelected(int arg0) {
                // The selection callback runs between the trace engine's enter and exit calls, in
                // that order.
                NBSEventTraceEngine.onPageSelectedEnter(arg0, this);
				if (pageChangeListener != null) {
					pageChangeListener.onPageSelected(arg0);
				}
                NBSEventTraceEngine.onPageSelectedExit();
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
				if (pageChangeListener != null) {
					pageChangeListener.onPageScrollStateChanged(arg0);
				}
			}
		});
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
	}

	@Override
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		pageChangeListener = listener;
	}

	public void setScrollEnabled(boolean enabled) {
		scrollEnabled = enabled;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// false leaves the event unconsumed, so with scrolling disabled it passes on to the
		// parent.
		boolean b = false;
		if (scrollEnabled) {
			try {
				b = super.onInterceptTouchEvent(event);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
		}
		return b;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean b = false;
		if (scrollEnabled) {
			try {
				b = super.onTouchEvent(event);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
		}
		return b;
	}

	@Override
	protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
		// Returning true for any nested ViewPager makes this pager leave horizontal drags over it
		// to that child.
		if (v != this && v instanceof ViewPager) {
			return true;
		}
		return super.canScroll(v, checkV, dx, x, y);
	}

}
