/*
 * Lighter pager base on AsyncSupportLoadFragment: it creates neither the pager nor the adapter, so
 * viewPager and pagerAdapter are left for subclasses to assign. It saves the selected position
 * under "last_selected_item_pos", sets the page-change listener and selects that position again in
 * onViewStateRestored, and passes scroll states to the adapter's loading gate.
 */
package com.galvalio.basecore.base.fragment.viewpager;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.galvalio.basecore.data.cache.PageCache;
import com.galvalio.basecore.base.fragment.AsyncSupportLoadFragment;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public abstract class PagerSupportFragment extends AsyncSupportLoadFragment {
	protected ViewPager viewPager;
	protected FragmentPagerAdapter pagerAdapter;
	private int currentIndex;
	private int lastIndex;
	private PageCache pageCache = new PageCache();
	private boolean allowedPagerLoading = true;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}
	
	protected int getInitIndex() {
		return 0;
	}

	public void selectTab(int position, Bundle args) {
		// Arguments are merged before the pager moves, so the selected page sees them.
		pagerAdapter.updateFragmentArguments(position, args);

		if(viewPager != null) {
			viewPager.setCurrentItem(position, false);
		}
	}

	public int getCurrentItem() {
		return viewPager != null ? viewPager.getCurrentItem() : getInitIndex();
	}
	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Same key string as PagerFragment.LAST_SELECTED_ITEM_POS.
		outState.putInt("last_selected_item_pos", getCurrentItem());
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onViewStateRestored(Bundle savedInstanceState) {
		if(viewPager != null) {
			// The listener is set only here, so page selections before view state restoration are
			// not recorded in the indices.
			viewPager.setOnPageChangeListener(onPageChangeListener);
		}
		if(savedInstanceState != null) {
			int state = savedInstanceState.getInt("last_selected_item_pos", -1);
			if(state != -1) {
				// The saved position is selected again, and the whole saved Bundle is merged into
				// that page's arguments.
				selectTab(state, savedInstanceState);
			}
		}
		super.onViewStateRestored(savedInstanceState);
	};
	private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int position) {
			NBSEventTraceEngine.onPageSelectedEnter(position, this);
			PagerSupportFragment.this.onPageSelected(position);
			NBSEventTraceEngine.onPageSelectedExit();
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			PagerSupportFragment.this.onPageScrollStateChanged(state);
		}
	};
	protected void onPageSelected(int position) {
		currentIndex = position;
		lastIndex = position;
	}

	protected void onPageScrollStateChanged(int state) {
		// Dragging or settling turns page loading off in the adapter; idle turns it back on.
		pagerAdapter.onScrollStateChanged(state);
	}

}
