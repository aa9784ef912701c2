/*
 * Bottom panel holding a grid and a cancel button, built from the illegal_query_bottom_view layout
 * by inflate(). When inflation finishes, onFinishInflate looks up both children so that the two
 * getters can return them. Before that, or for an instance built with a constructor and never
 * inflated, both getters return null.
 */
package com.galvalio.ps.sub.illegalquery.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.galvalio.ps.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class IllegalBottomView extends LinearLayout implements ViewProvider {


    private GridView gridView;

    private Button cancelButton;


    public IllegalBottomView(Context context) {
        super(context);
    }


    public IllegalBottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    public static IllegalBottomView inflate(Context context) {
        // The cast holds only if the root element of the layout is this class.
        return (IllegalBottomView) ViewInflater.inflate(context, R.layout.illegal_query_bottom_view);
    }


    @Override
    public View getView() {
        return this;
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after the children exist, so findViewById can find them.
        bindViews();
    }


    private void bindViews() {
        gridView = (GridView) findViewById(R.id.illegal_bottom_plate_grid);
        cancelButton = (Button) findViewById(R.id.btn_cancel);
    }


    public GridView getmGridView() {
        return gridView;
    }


    public Button getBtnCancel() {
        return cancelButton;
    }
}
