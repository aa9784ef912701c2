package com.galvalio.brand.brand.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.galvalio.brand.R;
import com.galvalio.brand.brand.adapter.BrandOrderSelectorAdapter;
import com.galvalio.brand.brand.model.BrandOrderSelectorListItemModel;

import java.util.List;

/**
 * 品牌排序项: one list of sort orders, first row selected, height capped like the category list.
 */
public class BrandOrderSelectView extends LinearLayout {

    private RecyclerView recyclerView;
    private BrandOrderSelectorAdapter adapter;
    private int maxHeight;

    public BrandOrderSelectView(Context context) {
        this(context, null);
    }

    public BrandOrderSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        maxHeight = getResources().getDimensionPixelSize(R.dimen.brand_select_view_max_height);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new BrandOrderSelectorAdapter(context);
        adapter.setCurrentPosition(0);
        recyclerView.setAdapter(adapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOrders(List<BrandOrderSelectorListItemModel> list) {
        adapter.setItems(list);
    }

    public BrandOrderSelectorAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Keeps the parent's mode and clamps only the size.
        int specMode = MeasureSpec.getMode(heightMeasureSpec);
        int specSize = MeasureSpec.getSize(heightMeasureSpec);
        if (specSize > maxHeight) {
            specSize = maxHeight;
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(specSize, specMode));
    }
}
