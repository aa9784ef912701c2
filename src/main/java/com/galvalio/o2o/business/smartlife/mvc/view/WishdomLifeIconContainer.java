package com.galvalio.o2o.business.smartlife.mvc.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.mirero.mvc.ViewProvider;

/**
 * 智慧生活导航的一页图标
 */
public class WishdomLifeIconContainer extends FrameLayout implements ViewProvider {

    /** 每行图标数 */
    public static final int COLUMNS = 4;

    private GridView gridView;

    public WishdomLifeIconContainer(Context context) {
        super(context);
        initViews(context);
    }

    public WishdomLifeIconContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        gridView = new GridView(context);
        gridView.setNumColumns(COLUMNS);
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gridView.setVerticalScrollBarEnabled(false);
        addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public GridView getGridView() {
        return gridView;
    }

    @Override
    public View getView() {
        return this;
    }
}
