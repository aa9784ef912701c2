/*
 * Holds an extra goods section: a heading text, a limit text and a FixHeightListView for its
 * items. Each is looked up once in onFinishInflate and returned as is by the getters.
 */
package com.galvalio.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.movie.R;
import com.galvalio.movie.view.FixHeightListView;
import com.mirero.mvc.ViewProvider;

public class MovieOrderOverflowCollocationContainer extends LinearLayout implements ViewProvider {


    private TextView movieOrderMoreGoods;
    private TextView collocationLimit;
    /**
     * The list's adapter and items are set by the caller; this class only keeps the reference.
     */
    private FixHeightListView overflowCollocation;



    /**
     * Without XML inflation the three fields stay null.
     */
    public MovieOrderOverflowCollocationContainer(Context context) {
        super(context);
    }

    public MovieOrderOverflowCollocationContainer(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public MovieOrderOverflowCollocationContainer(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        movieOrderMoreGoods = (TextView) findViewById(R.id.tv_movie_order_more_goods);
        collocationLimit = (TextView) findViewById(R.id.tv_collocation_limit);
        overflowCollocation = (FixHeightListView) findViewById(R.id.lv_overflow_collocation);
    }


    public TextView getMovieOrderMoreGoods() {return movieOrderMoreGoods;
    }

    public TextView getCollocationLimit() {
        return collocationLimit;
    }

    public FixHeightListView getOverflowCollocation() {return overflowCollocation;
    }


    /**
     * Returns the whole section for the ViewProvider side.
     */
    @Override
    public View getView() {
        return this;
    }
}
