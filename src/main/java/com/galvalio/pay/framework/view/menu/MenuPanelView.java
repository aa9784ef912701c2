/*
 * The popup content of the filter button, a layout inflated from menu_filter_panel. Its
 * RecyclerView is looked up once in onFinishInflate and handed out through getRecyclerView, where
 * MenuFilterButton attaches a grid layout manager and adapter.
 */
package com.galvalio.pay.framework.view.menu;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.pay.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

/**
 * 顶部筛选页面
 */
public class MenuPanelView extends LinearLayout implements ViewProvider {
    public MenuPanelView(Context context) {
        super(context);
    }

    public MenuPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static MenuPanelView inflate(Context context) {
        return (MenuPanelView) ViewInflater
                .inflate(context, R.layout.menu_filter_panel);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * Null until onFinishInflate runs, so getRecyclerView is only useful on instances built
     * through inflate.
     */
    private RecyclerView recyclerView;

    private void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
    }

    public RecyclerView getRecyclerView(){
        return recyclerView;
    }

}
