/*
 * Wraps a vertical RecyclerView that lists intelligent-sort choices through a
 * FoodIntelliSortSelectorAdapter created when inflation finishes. Callers pass the choices to
 * setItems and reach the adapter through getAdapter.
 */
package com.galvalio.brand.food.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvalio.brand.R;
import com.galvalio.brand.food.adapter.FoodIntelliSortSelectorAdapter;
import com.galvalio.brand.food.model.FoodInteliSelectorListItemModel;
import com.mirero.base.utils.ViewInflater;

import java.util.List;

public class FoodIntelliSortSelectView extends LinearLayout {
	private RecyclerView recyclerView;
	private FoodIntelliSortSelectorAdapter adapter;

	public FoodIntelliSortSelectView(Context context) {
		super(context);
	}

	public FoodIntelliSortSelectView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FoodIntelliSortSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public FoodIntelliSortSelectView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	public static FoodIntelliSortSelectView inflate(ViewGroup parent) {
		return (FoodIntelliSortSelectView) ViewInflater.inflate(parent,
				R.layout.food_intelli_sort_select_view);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		bindViews();
	}

	private void bindViews() {
		recyclerView = (RecyclerView) findViewById(R.id.food_category_selector);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		// Created once per view, so setItems and getAdapter must only be called after
		// onFinishInflate.
		adapter = new FoodIntelliSortSelectorAdapter(getContext());
		recyclerView.setAdapter(adapter);
	}

	public void setItems(List<FoodInteliSelectorListItemModel> selectorItems) {
		// Removes the current row views before passing the new list to the adapter.
		recyclerView.removeAllViews();
		adapter.setItems(selectorItems);
	}

	public FoodIntelliSortSelectorAdapter getAdapter() {
		return this.adapter;
	}

}
