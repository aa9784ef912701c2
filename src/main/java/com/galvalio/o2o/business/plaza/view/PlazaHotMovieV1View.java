/*
 * Layout holding one sliding horizontal list of hot movies, which is found once inflation
 * finishes. getStillistView returns that list so a caller can attach an adapter, and returns null
 * before inflation.
 */
package com.galvalio.o2o.business.plaza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.basecore.commonUI.widget.sliding.SlidingHorizontalListView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

public class PlazaHotMovieV1View extends LinearLayout implements ViewProvider {

    private SlidingHorizontalListView hotMovieList;

    public PlazaHotMovieV1View(Context context) {
        super(context);
    }

    public PlazaHotMovieV1View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Needs a child with this id and type in the layout; otherwise the cast fails or the field
        // stays null.
        hotMovieList = (SlidingHorizontalListView) findViewById(R.id.hot_movie_horizontal);
    }

    public SlidingHorizontalListView getStillistView() {
        return hotMovieList;
    }
}
