/*
 * A section with a title bar above a SelectedGoodsGridView. When inflation finishes, the bar gets
 * fixed left and right texts from string resources and the grid is looked up. Callers then use the
 * getters to fill the grid and to handle the bar.
 */
package com.galvalio.o2o.business.baihuo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.baihuo.model.TitleBarWithGap;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ResourceUtils;

/**
 * 众划算 - 精选百货 + Grid view
 * 
 * 
 */
public class SelectedGoodsView extends LinearLayout implements ViewProvider{
    private TitleBarWithGap modelAndMoreBar;
    private SelectedGoodsGridView gridView;

    public SelectedGoodsView(Context context) {
        super(context);
    }

    public SelectedGoodsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectedGoodsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        // The superclass call comes first so the children are attached before initViews looks them
        // up by id.
        super.onFinishInflate();

        initViews();
    }

    private void initViews() {
        modelAndMoreBar = (TitleBarWithGap) findViewById(R.id.mmv_model_and_more);
        // Both labels are loaded through ResourceUtils each time the view is inflated. Callers
        // that change them through getModelAndMoreView must do so after inflation, or these values
        // will replace theirs.
        modelAndMoreBar.getTvLeft().setText(ResourceUtils.getString(R.string.baihuo_goods));
        modelAndMoreBar.getTvRight().setText(ResourceUtils.getString(R.string.label_text_more));
        gridView = (SelectedGoodsGridView) findViewById(R.id.grid_view);
    }

    /**
     * Returns null until onFinishInflate has run.
     */
    public TitleBarWithGap getModelAndMoreView() {
        return modelAndMoreBar;
    }

    public SelectedGoodsGridView getGridView() {
        return gridView;
    }

    @Override
    public View getView() {
        // The section itself is the provided view.
        return this;
    }
}
