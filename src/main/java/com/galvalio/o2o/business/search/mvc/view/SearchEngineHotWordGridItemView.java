/*
 * One cell of the hot search word grid, inflated from search_engine_hot_word_grid_item_view. It
 * finds its single TextView once in onFinishInflate and exposes it through getTextView for the
 * caller to fill.
 */
package com.galvalio.o2o.business.search.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/***
 * 搜索热搜榜每一个itemview
 */
public class SearchEngineHotWordGridItemView extends RelativeLayout implements ViewProvider {
    private TextView hotWordText;

    public SearchEngineHotWordGridItemView(Context context) {
        super(context);
    }

    public SearchEngineHotWordGridItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public static SearchEngineHotWordGridItemView inflate(ViewGroup parent) {
        return (SearchEngineHotWordGridItemView) ViewInflater.inflate(parent,
                R.layout.search_engine_hot_word_grid_item_view);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        hotWordText = (TextView) findViewById(R.id.tv_hot_word);
    }
    
    /**
     * Returns null if the view was built in code rather than inflated, since only inflation runs
     * onFinishInflate.
     */
    public TextView getTextView() {
        return hotWordText;
    }

    @Override
    public View getView() {
        return this;
    }
}
