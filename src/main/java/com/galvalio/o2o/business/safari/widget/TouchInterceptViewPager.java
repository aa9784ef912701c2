/*
 * ViewPager that answers the drag layout's pull-down check by asking a registered listener, so the
 * current page content decides whether a pull-down may begin.
 */
package com.galvalio.o2o.business.safari.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.galvalio.basecore.commonUI.widget.CommonViewPager;
import com.mirero.widget.draglayout.PullDownChecker;

public class TouchInterceptViewPager extends CommonViewPager implements PullDownChecker{
	private ChildPullListener childChecker;
	
	public TouchInterceptViewPager(Context context) {
		super(context);
	}
	
	public TouchInterceptViewPager(Context context,AttributeSet attrs) {
		super(context,attrs);
	}

	@Override
	public boolean needPullDown() {
		// With no listener registered, the pager always refuses a pull-down.
		return childChecker!=null?childChecker.canChildPullDown():false;
	}
	
	/**
	 * Only one listener is kept, so a later call replaces the earlier one, and passing null turns
	 * pull-down off again.
	 */
	public void setOnChildNeedPullDownOrUpListener(ChildPullListener listener){
		this.childChecker = listener;
	}

	public interface ChildPullListener{
		boolean canChildPullDown();
	}
}
