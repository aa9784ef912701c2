package com.galvalio.o2o.business.search.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.galvalio.o2o.business.search.type.SourceType;

/**
 * Search icon for the right side of a title bar. A tap opens the search page for the area and
 * source type set on it.
 */
public class SearchMenuView extends ImageView {

    SourceType sourceType;
    SearchArea searchArea;

    public SearchMenuView(Context context) {
        super(context);
        init();
    }

    public SearchMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public static SearchMenuView create(Context context) {
        return new SearchMenuView(context);
    }

    private void init() {
        int padding = Math.round(10 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setScaleType(ScaleType.CENTER_INSIDE);
        setImageResource(R.drawable.ic_title_search);
        setOnClickListener(new SearchMenuView$1(this));
    }

    public void setSourceType(SourceType sourceType) {
        this.sourceType = sourceType;
    }

    public void setSearchArea(SearchArea searchArea) {
        this.searchArea = searchArea;
    }
}
