/*
 * Holds the search page's title bar, with a cancel text view and the EditText where the query is
 * typed. No inflate helper is given, so the bar is created from XML, where onFinishInflate caches
 * both children for the getters. Callers then attach listeners or read the query through these
 * getters.
 */
package com.galvalio.o2o.business.home2.view.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

public class SearchTopicTitleBarView extends RelativeLayout implements ViewProvider {
    
    private TextView tvCancel;
    private EditText searchText;

    /**
     * A bar created this way is never inflated, so both getters return null.
     */
    public SearchTopicTitleBarView(Context context) {
        super(context);
    }

    public SearchTopicTitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchTopicTitleBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        // The cast requires search_text to be an EditText, or any subclass of it, in the layout.
        searchText = (EditText) findViewById(R.id.search_text);
    }

    public TextView getTvCancel() {
        return tvCancel;
    }

    public EditText getSearchText() {
        return searchText;
    }

    @Override
    public View getView() {
        // Returns the bar itself, so it can be placed like any other ViewProvider.
        return this;
    }

}
