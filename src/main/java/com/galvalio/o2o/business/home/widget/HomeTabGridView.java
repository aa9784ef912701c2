package com.galvalio.o2o.business.home.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.GridView;

import com.mirero.mvc.BaseModel;

/**
 * 首页各Tab的宫格视图：以两列GridView承载数据，其余同HomeTabListView
 */
public abstract class HomeTabGridView<M extends BaseModel> extends GalvalioTabListViewBase<M> {

    private static final int NUM_COLUMNS = 2;

    public HomeTabGridView(Context context) {
        super(context);
    }

    public HomeTabGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeTabGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected AbsListView createListView(Context context, AttributeSet attrs, int defStyle) {
        // Runs from the base constructor, so it must not use fields of this class.
        GridView grid = new GridView(context);
        grid.setNumColumns(NUM_COLUMNS);
        grid.setSelector(new ColorDrawable(Color.TRANSPARENT));
        grid.setCacheColorHint(Color.TRANSPARENT);
        grid.setVerticalScrollBarEnabled(false);
        return grid;
    }

    /**
     * 视图重新显示时，需要的页面恢复上次的滚动位置
     */
    @Override
    public void onViewReady() {
        if (getNeedReStoreScrollState()) {
            restoreScrollState();
        }
    }

    /**
     * 视图缓存中本视图所占的大小：按已加载的条目数计
     */
    @Override
    public int getViewMemSize() {
        return adapter == null ? 0 : adapter.getCount();
    }
}
