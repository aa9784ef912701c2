/*
 * Section for extra goods paired with a movie order: a text row plus a FixHeightListView for the
 * goods list, both bound after inflation and exposed through getters for a caller to fill. The
 * view returns itself as the provided view.
 */
package com.galvalio.o2o.business.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.movie.view.FixHeightListView;
import com.mirero.mvc.ViewProvider;

public class MovieOrderOverflowCollocationContainer extends LinearLayout implements ViewProvider {
    //电影搭配的溢出商品
    private TextView moreGoods;
    private FixHeightListView collocationList;

    public MovieOrderOverflowCollocationContainer(Context context) {
        super(context);
    }

    public MovieOrderOverflowCollocationContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MovieOrderOverflowCollocationContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * The list cast requires the view with id lv_overflow_collocation to be a FixHeightListView,
     * otherwise a ClassCastException is thrown during inflation.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        moreGoods = (TextView) findViewById(R.id.tv_movie_order_more_goods);
        collocationList = (FixHeightListView) findViewById(R.id.lv_overflow_collocation);
    }


    public TextView getMovieOrderMoreGoods() {
        return moreGoods;
    }

    public FixHeightListView getOverflowCollocation() {
        return collocationList;
    }

    @Override
    public View getView() {
        return this;
    }
}
