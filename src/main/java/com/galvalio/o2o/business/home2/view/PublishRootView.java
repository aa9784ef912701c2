/*
 * Root layout that reports where each touch-down lands on screen to an optional listener before
 * the touch reaches its children. It notifies only on ACTION_DOWN and returns the superclass
 * result, so dispatch to the children is unchanged.
 */
package com.galvalio.o2o.business.home2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class PublishRootView extends RelativeLayout {
	

	private TouchInterceptListener touchListener;
	
	public PublishRootView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public PublishRootView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PublishRootView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
	
		if(ev.getAction() == MotionEvent.ACTION_DOWN && touchListener != null){
			// Raw coordinates are screen-relative, so the listener can compare them with view
			// bounds outside this layout.
			touchListener.onTouchIntercepted(ev.getRawX(), ev.getRawY());
		}
		return super.onInterceptTouchEvent(ev);
	}
	
	public void setOnInterceptTouchListener(TouchInterceptListener listener){
		this.touchListener = listener;
	}
	
	public static interface TouchInterceptListener {
		void onTouchIntercepted(float x, float y);
	}

}
