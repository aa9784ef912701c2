/*
 * Container for the hot search words, inflated from search_engine_hot_word_grid_view. It finds the
 * GridView with id hot_gv once after inflation and exposes it, so a caller can supply its adapter
 * and click handling.
 */
package com.galvalio.o2o.business.search.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/** 
 * 搜索热搜榜
 */
public class SearchEngineHotWordGridView extends LinearLayout implements ViewProvider {
    private GridView hotGrid;

    public SearchEngineHotWordGridView(Context context) {
        super(context);
    }
    
    public SearchEngineHotWordGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public static SearchEngineHotWordGridView inflate(ViewGroup parent) {
        return (SearchEngineHotWordGridView) ViewInflater.inflate(parent,
                R.layout.search_engine_hot_word_grid_view);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        hotGrid = (GridView) findViewById(R.id.hot_gv); 
    }
    

    /**
     * 获取GridView
     * @return
     */
    public GridView getGridView() {
        // Null until inflation has finished and onFinishInflate has run.
        return hotGrid;
    }

    @Override
    public View getView() {
        return this;
    }
}
