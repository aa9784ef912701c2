/*
 * Bottom sheet view that holds a grid. inflate builds it from a layout the caller chooses, and
 * onFinishInflate caches the grid for getGridView.
 */
package com.galvalio.o2o.business.illegalpay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class IllegalBottomView extends LinearLayout implements ViewProvider {

    private GridView gridView;

    public IllegalBottomView(Context context) {
        super(context);
    }

    public IllegalBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static IllegalBottomView inflate(Context context , int layout) {
        // The caller's layout must have this class as its root for the cast to succeed. It must
        // also contain park_bottom_sheet_grid, or getGridView returns null.
        return (IllegalBottomView) ViewInflater.inflate(context, layout);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        initViews();
    }

    @Override
    public View getView(){
        return this;
    }
    private void initViews() {
    	gridView = (GridView) findViewById(R.id.park_bottom_sheet_grid);
    }

    public GridView getGridView(){
        return gridView;
    }
}
