/*
 * Pairs a FlashBuyTitleBar with a grid. The constructor inflates the internal layout into this
 * view, and onFinishInflate looks both up for the getters.
 */
package com.galvalio.o2o.business.classic.view;

import android.content.Context;
import android.support.v7.widget.GridLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;

/**
 * 带标题栏的抢购网格布局
 */
public class FlashBuyTitleGridLayout extends LinearLayout {

	private FlashBuyTitleBar titleBar;
	private GridLayout gridLayout;

	public FlashBuyTitleGridLayout(Context context) {
		this(context, null);
	}

	public FlashBuyTitleGridLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public FlashBuyTitleGridLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater inflater = LayoutInflater.from(context);
		// The children come from this internal layout, with this view as their parent.
		inflater.inflate(R.layout.classic_flash_buy_title_bar_grid_layout_internal, this);
	}
	
	public static FlashBuyTitleGridLayout create(Context context) {
		// Inflating the outer layout makes onFinishInflate run; without it both getters return
		// null.
		FlashBuyTitleGridLayout layout = (FlashBuyTitleGridLayout) ViewInflater.inflate(context, R.layout.classic_flash_buy_title_bar_grid_layout);
		return layout;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		titleBar = (FlashBuyTitleBar) findViewById(R.id.title_bar);
		// Typed as the support GridLayout, so the cast accepts any subclass placed in the layout.
		gridLayout = (GridLayout) findViewById(R.id.grid_layout);
	}

	public FlashBuyTitleBar getTitleBar() {
		return titleBar;
	}

	public GridLayout getGridLayout() {
		return gridLayout;
	}

}
