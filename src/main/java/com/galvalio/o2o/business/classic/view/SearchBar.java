/*
 * Search bar widget that inflates its internal layout and reads an optional android:hint
 * attribute. onFinishInflate applies the hint and attaches SearchBar$1 to the text view; that
 * listener opens search using sourceType. sourceType defaults to CITY and is package-visible so
 * the listener can read it on each click.
 */
package com.galvalio.o2o.business.classic.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galvalio.o2o.business.search.type.SourceType;
import com.galvalio.o2ocommon.R;

public class SearchBar extends FrameLayout {
    private TextView searchTextView;
    private String hint;
    /**
     * Read when a click happens, not when the listener is created, so setSourceType affects every
     * later click.
     */
    SourceType sourceType = SourceType.CITY;

    public void setSourceType(SourceType sourceType){
        this.sourceType = sourceType;
    }

    public SearchBar(Context context) {
        this(context, null);
    }
    public SearchBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public SearchBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.widget_search_bar_internal, this);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SearchBar);
        // Only stored here; it is applied in onFinishInflate once the text view has been looked
        // up.
        hint = ta.getString(R.styleable.SearchBar_android_hint);
        ta.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        searchTextView = (TextView) findViewById(R.id.tv_text);
        // An empty or absent hint leaves the layout's own hint in place.
        if (!TextUtils.isEmpty(hint)) {
            searchTextView.setHint(hint);
        }

        searchTextView.setOnClickListener(new SearchBar$1(this));
    }

    /**
     * 得到Bar的中心Y轴上的值
     */
    public int getCenterTop() {
        // Y of the text view's centre in this bar's coordinates, e.g. top 10 and height 40 give
        // 30; it is meaningful only after layout.
        return searchTextView.getTop() + searchTextView.getHeight() / 2;
    }
}
