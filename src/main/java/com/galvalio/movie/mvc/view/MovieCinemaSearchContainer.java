/*
 * A LinearLayout root for the film_fragment_cinema_search layout, created with inflate(context);
 * it binds no children and adds no behaviour of its own.
 */
package com.galvalio.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.galvalio.movie.R;
import com.mirero.base.utils.ViewInflater;

public class MovieCinemaSearchContainer extends LinearLayout {

    public MovieCinemaSearchContainer(Context context) {
        super(context);
    }

    public MovieCinemaSearchContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MovieCinemaSearchContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    /**
     * The cast requires the root element of film_fragment_cinema_search to be this class.
     */
    public static MovieCinemaSearchContainer inflate(Context context) {
        return (MovieCinemaSearchContainer) ViewInflater.inflate(context, R.layout.film_fragment_cinema_search);
    }

    /**
     * Only calls the superclass; no child views are looked up.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

}
