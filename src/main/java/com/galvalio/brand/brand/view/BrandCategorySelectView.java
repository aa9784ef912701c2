/*
 * A vertical category list in a RecyclerView whose height is capped. create inflates it from a
 * layout. When inflation finishes, it sets up the list and its adapter, and then takes items
 * through setCategories. onMeasure keeps the parent's mode but clamps the size to a dimension read
 * in the constructor.
 */
package com.galvalio.brand.brand.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvalio.brand.R;
import com.galvalio.brand.brand.adapter.BrandCategorySelectorAdapter;
import com.galvalio.brand.brand.model.BrandCateSelectorListItemModel;
import com.mirero.base.utils.ViewInflater;

import java.util.List;

/**
 * 品牌分类项
 */
public class BrandCategorySelectView extends LinearLayout {
    public BrandCategorySelectView(Context context) {
        super(context);
    }

    public BrandCategorySelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // maxHeight is read only in this constructor. LayoutInflater calls this one, so views made
        // through create receive the cap.
        maxHeight = getResources().getDimensionPixelSize(R.dimen.brand_select_view_max_height);
    }

    public BrandCategorySelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static BrandCategorySelectView create(ViewGroup container) {
        // The layout's root must be this class, or the cast throws.
        return (BrandCategorySelectView) ViewInflater.inflate(container, R.layout.brand_category_select_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private RecyclerView recyclerView;
    private BrandCategorySelectorAdapter adapter;
    private int maxHeight;

    private void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.food_category_selector);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BrandCategorySelectorAdapter(getContext());
        // Selection starts at the first row, before any items are set.
        adapter.setCurrentPosition(0);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Requires onFinishInflate to have run, since adapter is created there and is null before it.
     */
    public void setCategories(List<BrandCateSelectorListItemModel> list) {
        adapter.setItems(list);
    }

    public BrandCategorySelectorAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int specMode = MeasureSpec.getMode(heightMeasureSpec);
        int specSize = MeasureSpec.getSize(heightMeasureSpec);
        // For example, if the parent offers AT_MOST 1200 px and maxHeight is 800, the list gets
        // AT_MOST 800, while an offer of 500 passes unchanged. Under UNSPECIFIED the mode is kept,
        // so the cap does not bind.
        if (specSize > maxHeight) {
            specSize = maxHeight;
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(specSize, specMode));
    }
}
