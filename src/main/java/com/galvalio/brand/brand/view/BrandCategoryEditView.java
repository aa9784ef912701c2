/*
 * A category editing panel that returns itself as its ViewProvider view. Once inflated from XML,
 * it holds the selected and unselected draggable grids and the confirm button. Only the confirm
 * button has a getter.
 */
package com.galvalio.brand.brand.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvalio.brand.R;
import com.mirero.mvc.ViewProvider;

public class BrandCategoryEditView extends LinearLayout implements ViewProvider {

    public BrandCategoryEditView(Context context) {
        super(context);
    }

    public BrandCategoryEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandCategoryEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children exist only after XML inflation; before that, getSelectedConfirm returns null.
        bindViews();
    }

    public ImageView getSelectedConfirm() {
        return selectedConfirm;
    }

    private void bindViews() {
        // These casts require the views with these ids in the layout to be DraggableGridView and
        // ImageView; otherwise a ClassCastException is thrown during inflation.
        selectedGridView = (DraggableGridView) findViewById(R.id.selected_gridview);
        notSelectedGridView = (DraggableGridView) findViewById(R.id.not_selected_gridview);
        selectedConfirm = (ImageView) findViewById(R.id.selected_confirm);
    }

    private DraggableGridView selectedGridView;/* 编辑分类_已选择的分类_列表 */
    private DraggableGridView notSelectedGridView;/* 编辑分类_未选择的分类_列表 */
    private ImageView selectedConfirm;/* 编辑分类_确认 */

}
