/*
 * Shows a single text row, taken from search_topic_empty_item_view, for use when a search returns
 * nothing to list. inflate creates the row, and onFinishInflate then calls findViews to cache the
 * one TextView, which getContentText hands back for the caller to set its message.
 */
package com.galvalio.o2o.business.home2.view.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class SearchEmptyItemView extends RelativeLayout implements ViewProvider {
    
    private TextView contentText;

    public SearchEmptyItemView(Context context) {
        super(context);
    }

    public SearchEmptyItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchEmptyItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static SearchEmptyItemView inflate(Context context) {
        // Throws ClassCastException unless the layout's root is this class.
        return (SearchEmptyItemView)ViewInflater.inflate(context, R.layout.search_topic_empty_item_view);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Must run after super.onFinishInflate so that the children are attached before the
        // lookup.
        findViews();
    }

    private void findViews() {
        // Stays null if the layout has no content_text id.
        contentText = (TextView) findViewById(R.id.content_text);
    }

    public TextView getContentText() {
        return contentText;
    }

    @Override
    public View getView() {
        return this;
    }
}
