/*
 * Row view for one cinema equity tag, holding a type label and a content label that callers fill
 * through the getters. The labels are found in onFinishInflate, so they are null for an instance
 * created with a constructor rather than inflated.
 */
package com.galvalio.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.movie.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class CinemaEquityTagItem extends LinearLayout implements ViewProvider {
    private TextView tagTypeView, tagContentView;
    public CinemaEquityTagItem(Context context) {
        super(context);
    }

    public CinemaEquityTagItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The cast requires the root of cinema_movie_equity_tag to be a CinemaEquityTagItem.
     */
    public static CinemaEquityTagItem inflate(Context context){
        return (CinemaEquityTagItem) ViewInflater.inflate(context, R.layout.cinema_movie_equity_tag);
    }

    /**
     * Runs once the XML children exist, which is the earliest point findViewById can locate them.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tagTypeView = (TextView) findViewById(R.id.tv_cinema_tag_type);
        tagContentView = (TextView) findViewById(R.id.tv_cinema_tag_content);
    }

    public TextView getCinemaTagType() {
        return tagTypeView;
    }

    public TextView getCinemaTagContent() {
        return tagContentView;
    }

    @Override
    public View getView() {
        return this;
    }
}
