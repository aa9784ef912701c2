/*
 * A vertical list panel for the smart-sort choices. Once inflated, it owns one RecyclerView with a
 * linear layout manager and a FoodIntelliSortAdapter; callers feed rows through setData and hook
 * item handling through getAdapter. Both of these need onFinishInflate to have run, so the view
 * should be created through inflate.
 */
package com.galvalio.o2o.business.food.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.food.adapter.FoodIntelliSortAdapter;
import com.galvalio.brand.food.model.FoodInteliSelectorListItemModel;
import com.mirero.base.utils.ViewInflater;

import java.util.List;

public class FoodIntelliSortSelectView extends LinearLayout {
    private RecyclerView recyclerView;
    private FoodIntelliSortAdapter adapter;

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
        return ViewInflater.inflate(parent, R.layout.food_intelli_sort_select_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.food_category_selector);
        // The layout manager must be set before the list can lay out rows. The adapter is created
        // once here and reused for every setData call.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new FoodIntelliSortAdapter(getContext());
        recyclerView.setAdapter(adapter);
    }

    /**
     * Passes the list straight to the adapter, which decides how an empty or null list is shown.
     */
    public void setData(List<FoodInteliSelectorListItemModel> models) {
        adapter.setData(models);
    }

    public FoodIntelliSortAdapter getAdapter() {
        return adapter;
    }
}
