/*
 * A section view made of a title bar above a goods grid. create inflates it from
 * selected_goods_view. onFinishInflate then finds both parts and fills the bar's left and right
 * text from string resources. Callers get the bar and the grid through getters for binding.
 */
package com.galvalio.o2o.business.appliance.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.appliance.model.TitleBarWithGap;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

public class SelectedGoodsView extends LinearLayout implements ViewProvider {
    private TitleBarWithGap titleBar;
    private SelectedGoodsGridView gridView;

    public SelectedGoodsView(Context context) {
        super(context);
    }

    public SelectedGoodsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectedGoodsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inflates from a Context with no parent, unlike the item view's create. The cast requires the
     * layout root to be a SelectedGoodsView.
     */
    public static SelectedGoodsView create(Context context){
        return (SelectedGoodsView) ViewInflater.inflate(context, R.layout.selected_goods_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * Requires the layout to contain a TitleBarWithGap with id mmv_model_and_more. If it is
     * absent, findViewById returns null and the getTvLeft call throws a NullPointerException.
     */
    private void initViews(){
        titleBar = (TitleBarWithGap) findViewById(R.id.mmv_model_and_more);
        titleBar.getTvLeft().setText(ResourceUtils.getString(R.string.baihuo_goods));
        titleBar.getTvRight().setText(ResourceUtils.getString(R.string.label_text_more));
        gridView = (SelectedGoodsGridView) findViewById(R.id.grid_view);
    }

    /**
     * Returns the same bar whose left and right texts initViews already set, so a caller that
     * writes to it overrides those resource strings.
     */
    public TitleBarWithGap getModelAndMoreView() {
        return titleBar;
    }

    public SelectedGoodsGridView getGridView() {
        return gridView;
    }

    @Override
    public View getView() {
        return this;
    }
}
