/*
 * Layout container for the cinema search screen. Its static inflate builds it from
 * film_fragment_cinema_search. It binds no children and exposes no getters, and its
 * onFinishInflate only calls the parent.
 */
package com.galvalio.o2o.business.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;

/**
 * 影院搜索容器
 */
public class MovieCinemaSearchContainer extends LinearLayout {

    public MovieCinemaSearchContainer(Context context) {
        super(context);
    }

    public MovieCinemaSearchContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MovieCinemaSearchContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Inflates from a Context rather than a parent ViewGroup, unlike the item views in this
     * package. The cast requires this class to be the layout's root.
     */
    public static MovieCinemaSearchContainer inflate(Context context) {
        return (MovieCinemaSearchContainer) ViewInflater.inflate(context, R.layout.film_fragment_cinema_search);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }
}
