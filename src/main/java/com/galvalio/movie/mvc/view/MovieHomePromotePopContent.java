/*
 * Holds the content of a promotion pop-up on the movie home page: a LinearLayout whose subject and
 * description texts are bound by id when inflation finishes and read through getters. No factory
 * method is given, so the code that shows the pop-up must inflate it for those texts to be
 * non-null.
 */
package com.galvalio.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.movie.R;
import com.mirero.mvc.ViewProvider;

public class MovieHomePromotePopContent extends LinearLayout implements ViewProvider {
    private TextView sub;
    private TextView des;
    private View transparent;

    public MovieHomePromotePopContent(Context context) {
        super(context);
    }

    public MovieHomePromotePopContent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Subject and description are looked up inside this view, so both ids must belong to its
        // own layout.
        sub = (TextView) findViewById(R.id.tv_subject_pop_movie_home);
        des = (TextView) findViewById(R.id.tv_des_pop_movie_home);
    }

    @Override
    public View getView() {
        return this;
    }

    public TextView getDes() {
        return des;
    }

    public TextView getSub() {
        return sub;
    }

    public View getTransparent() {
        return transparent;
    }
}
