/*
 * RelativeLayout holder for the hot movie list. inflate builds it from its layout resource under a
 * parent, onFinishInflate caches the sliding list, and getStillistView exposes that list for an
 * adapter.
 */
package com.galvalio.o2o.business.plaza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.galvalio.basecore.commonUI.widget.sliding.SlidingHorizontalListView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class PlazaHotMovieView extends RelativeLayout implements ViewProvider {

    private SlidingHorizontalListView hotMovieList;



    public PlazaHotMovieView(Context context) {
        super(context);
    }

    public PlazaHotMovieView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public static PlazaHotMovieView inflate(ViewGroup parent) {
        // The cast succeeds only when the layout's root element is this class.
        return (PlazaHotMovieView) ViewInflater.inflate(parent, R.layout.plaza_hot_movie_view);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Set only after inflation, so getStillistView returns null before then.
        hotMovieList = (SlidingHorizontalListView) findViewById(R.id.hot_movie_horizontal);
    }

    public SlidingHorizontalListView getStillistView() {
        return hotMovieList;
    }
}
