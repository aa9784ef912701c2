/*
 * A hot-word panel that, after inflation, caches a paging view, its circle page indicator and a
 * flag image. It exposes all three so outside code can fill the pager, drive the indicator and
 * show or hide the flag.
 */
package com.galvalio.o2o.business.search.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.search.widget.SearchEnginePagerView;
import com.mirero.mvc.ViewProvider;
import com.mirero.uicomp.pageindicator.CirclePageIndicator;

public class SearchHotWordView extends LinearLayout implements ViewProvider {
	private CirclePageIndicator pageIndicator;
	private SearchEnginePagerView viewPager;
	private ImageView foudNewFlagView;

	public SearchHotWordView(Context context) {
		super(context);
	}

	public SearchHotWordView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		pageIndicator = (CirclePageIndicator) findViewById(R.id.pager_indicator);
		viewPager = (SearchEnginePagerView) findViewById(R.id.view_pager);
		foudNewFlagView = (ImageView) findViewById(R.id.iv_found_new_flag);
	}

	public SearchEnginePagerView getViewPager() {
		return viewPager;
	}

	public CirclePageIndicator getPageIndicator() {
		return pageIndicator;
	}

	public ImageView getFoudNewFlagView() {
		return foudNewFlagView;
	}

	@Override
	public View getView() {
		return this;
	}
}
