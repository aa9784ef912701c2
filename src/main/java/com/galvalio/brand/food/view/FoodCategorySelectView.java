package com.galvalio.brand.food.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvalio.brand.R;
import com.galvalio.brand.food.adapter.FoodCateSelectorListAdapter;
import com.galvalio.brand.food.model.FoodCateSelectorListItemModel;

import java.util.List;

/**
 * 选择美食类型列表. The list is built in code and its height is capped at
 * food_category_select_view_height.
 */
public class FoodCategorySelectView extends LinearLayout {

    private RecyclerView categoryList;
    private FoodCateSelectorListAdapter adapter;
    private int maxHeight;

    public FoodCategorySelectView(Context context) {
        this(context, null);
    }

    public FoodCategorySelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxHeight = getResources().getDimensionPixelSize(R.dimen.food_category_select_view_height);
        bindViews(context);
    }

    public static FoodCategorySelectView inflate(ViewGroup parent) {
        FoodCategorySelectView view = new FoodCategorySelectView(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    private void bindViews(Context context) {
        setOrientation(VERTICAL);
        categoryList = new RecyclerView(context);
        categoryList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new FoodCateSelectorListAdapter(context);
        // The first category starts selected, before any items are set.
        adapter.setSelectedPosition(0);
        categoryList.setAdapter(adapter);
        addView(categoryList, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * 设置美食类型列表数据
     */
    public void setData(List<FoodCateSelectorListItemModel> datas) {
        adapter.setItems(datas);
    }

    public FoodCateSelectorListAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int specMode = MeasureSpec.getMode(heightMeasureSpec);
        int specSize = MeasureSpec.getSize(heightMeasureSpec);
        if (specSize > maxHeight) {
            specSize = maxHeight;
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(specSize, specMode));
    }
}
