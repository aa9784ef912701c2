/*
 * A sub-category block with a title and a grid: onFinishInflate binds both from the layout, and
 * the getters expose them so callers can fill the title and the grid.
 */
package com.galvalio.o2o.business.shopping.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

public class GoodsSubCategoryLayout extends LinearLayout implements ViewProvider {
    
    private TextView titleView;
    private GridView subItemsGrid;

    public GoodsSubCategoryLayout(Context context) {
        super(context);
    }

    public GoodsSubCategoryLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViews();
    }
    
    private void findViews() {
        titleView = (TextView)findViewById(R.id.goods_subcategories_layout_title);
        subItemsGrid = (GridView)findViewById(R.id.goods_subcategories_layout_grid);
    }

    public TextView getTitle() {
        return titleView;
    }

    /**
     * Replaces only the reference that getTitle returns; the given view is not added to this
     * layout, and the inflated title stays in the view tree.
     */
    public void setTitle(TextView titleView) {
        this.titleView = titleView;
    }

    public GridView getSubItemsGridView() {
        return subItemsGrid;
    }

    @Override
    public View getView() {
        return this;
    }
}
