/*
 * Shows a list of food categories in a vertical RecyclerView whose height is capped.
 * onFinishInflate sets up the list with a FoodCategoryAdapter and selects the first position.
 * setCategories hands data to that adapter, and onMeasure limits the offered height to a dimension
 * read in the XML constructor.
 */
package com.galvalio.o2o.business.food.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.food.adapter.FoodCategoryAdapter;
import com.galvalio.brand.food.model.FoodCateSelectorListItemModel;
import com.mirero.base.utils.ViewInflater;

import java.util.List;

/**
 * @描述 选择美食类型列表
 */
public class FoodCategorySelectView extends LinearLayout {

    /** 列表 */
    private RecyclerView categoryList;
    /** 列表适配器 */
    private FoodCategoryAdapter adapter;

    /** 最大高度 */
    private int maxHeight;

    public FoodCategorySelectView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public FoodCategorySelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the attribute-set constructor, the one used for XML inflation, reads the cap; the
        // other constructors leave it at 0.
        maxHeight = getResources().getDimensionPixelSize(R.dimen.food_category_select_view_height);
    }

    public FoodCategorySelectView(Context context) {
        super(context);
    }

    public static FoodCategorySelectView inflate(ViewGroup parent) {
        return ViewInflater.inflate(parent, R.layout.food_category_select_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    private void bindViews() {
        categoryList = (RecyclerView) findViewById(R.id.food_category_selector);
        categoryList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new FoodCategoryAdapter(getContext());
        // Selection starts at the first row, before any items are set.
        adapter.setSelectedPosition(0);
        categoryList.setAdapter(adapter);
    }

    /**
     * 设置美食类型列表数据
     * @param datas 数据
     */
    public void setCategories(List<FoodCateSelectorListItemModel> datas) {
        adapter.setItems(datas);
    }

    /**
     * Gives callers the adapter, for example to read or change the selected position.
     */
    public FoodCategoryAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Keeps the parent's mode and shrinks only the size. For example, AT_MOST 1500 with a 600
        // cap becomes AT_MOST 600, while AT_MOST 400 passes unchanged.
        int specMode = MeasureSpec.getMode(heightMeasureSpec);
        int specSize = MeasureSpec.getSize(heightMeasureSpec);
        if (specSize > maxHeight) {
            specSize = maxHeight;
        }
        int spec = MeasureSpec.makeMeasureSpec(specSize, specMode);
        super.onMeasure(widthMeasureSpec, spec);
    }
}
