/*
 * A container that serves as its own MVC view and, once XML inflation finishes, binds two
 * draggable grids and a confirm image from its children. Only the confirm image is exposed through
 * a getter, so callers attach their handling there.
 */
package com.galvalio.o2o.business.brand.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.safari.mvc.view.DraggableGridView;
import com.mirero.mvc.BaseView;

public class BrandCategoryEditView extends LinearLayout implements BaseView {

    private DraggableGridView selectedGridView;
    private DraggableGridView notSelectedGridView;
    private ImageView selectedConfirm;

    public BrandCategoryEditView(Context context) {
        super(context);
    }

    public BrandCategoryEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandCategoryEditView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    public ImageView getSelectedConfirm() {
        return selectedConfirm;
    }

    /**
     * These lookups run after inflation, so before onFinishInflate all three fields are still
     * null.
     */
    private void bindViews() {
        selectedGridView = (DraggableGridView) findViewById(R.id.selected_gridview);
        notSelectedGridView = (DraggableGridView) findViewById(R.id.not_selected_gridview);
        selectedConfirm = (ImageView) findViewById(R.id.selected_confirm);
    }
}
