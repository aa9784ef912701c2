/*
 * Shows one page of category icons in an AveragedWidthGridLayout. Each category gets its own
 * inflated item view, filled by a new FoodMultiIconsPageItemViewController.
 */
package com.galvalio.brand.food.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvalio.brand.R;
import com.galvalio.brand.food.model.FoodHomeCatesModel;
import com.galvalio.brand.food.mvc.controller.FoodMultiIconsPageItemViewController;
import com.galvalio.brand.food.mvc.view.FoodMultiIconsPageItemView;
import com.galvalio.o2o.business.food.view.AveragedWidthGridLayout;
import com.mirero.base.utils.ViewInflater;

import java.util.List;

public class FoodMultiIconsPage extends LinearLayout {
	private AveragedWidthGridLayout iconGrid;

	public FoodMultiIconsPage(Context context) {
		super(context);
	}

	public FoodMultiIconsPage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FoodMultiIconsPage(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * The caller chooses the layout, which must have this class as its root and contain the grid
	 * id looked up in onFinishInflate.
	 */
	public static FoodMultiIconsPage inflate(ViewGroup parent, int layoutResId) {
		FoodMultiIconsPage page = (FoodMultiIconsPage) ViewInflater.inflate(parent,
				layoutResId);

		return page;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		iconGrid = (AveragedWidthGridLayout) findViewById(R.id.food_home_mutlti_icons_grid_layout);
	}

	public void bindCategories(List<FoodHomeCatesModel> categories) {

		// New item views are appended without clearing the grid, so binding twice shows each
		// category twice; a null list throws in the for-each.
		for (FoodHomeCatesModel fc : categories) {
			FoodMultiIconsPageItemView itemView = FoodMultiIconsPageItemView.inflate(iconGrid);
			FoodMultiIconsPageItemViewController ctrl = new FoodMultiIconsPageItemViewController();
			ctrl.bindView(itemView, fc);
			iconGrid.addView(itemView);
		}
	}
}
