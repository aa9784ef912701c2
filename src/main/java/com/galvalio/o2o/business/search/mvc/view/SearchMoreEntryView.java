/*
 * Builds a "more" entry for search results. After inflation it keeps the entry container and a
 * type label, and exposes the label through getTextTypeView so callers can set its text.
 */
package com.galvalio.o2o.business.search.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class SearchMoreEntryView extends LinearLayout implements ViewProvider {
    
    private LinearLayout moreEntry;
    private TextView textType;

    public SearchMoreEntryView(Context context) {
        super(context);
    }
    
    public SearchMoreEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public SearchMoreEntryView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
    }
    
    /**
     * Built from a Context; the label is looked up in onFinishInflate, and getTextTypeView returns
     * null before that.
     */
    public static SearchMoreEntryView inflate(Context context) {
        return ViewInflater.inflate(context, R.layout.view_more_entry);
    }
    
    public TextView getTextTypeView() {
        return textType;
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Both lookups depend on the view_more_entry layout being inflated into this view.
        moreEntry = (LinearLayout) findViewById(R.id.more_entry);
        textType = (TextView) findViewById(R.id.tv_text_type);
    }

    @Override
    public View getView() {
        return this;
    }

}
