/*
 * Binds the hot-movie header section. The title bar gets the section title at size 16, a selector
 * background and a new click listener. The section then sets the tab view's visibility, and the
 * same section is passed on to the grid binder.
 */
package com.galvalio.o2o.business.classic.controller;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.classic.controller.base.ViewBinder;
import com.galvalio.o2o.business.classic.model.PlayingMovieSection;
import com.galvalio.o2o.business.classic.model.base.HeaderRow;
import com.galvalio.o2o.business.classic.view.MoreTitleBar;
import com.galvalio.o2o.business.classic.view.MovieHotTitleGridLayout;

/**
 * 电影区域header控制器
 */
public class MovieHotTitleBinder implements ViewBinder<MovieHotTitleGridLayout, PlayingMovieSection> {

    private MovieHotGridBinder gridBinder;

    public MovieHotTitleBinder(MovieHotGridBinder gridBinder) {
        this.gridBinder = gridBinder;
    }

    @Override
    public void bind(MovieHotTitleGridLayout v, PlayingMovieSection t) {
        bindTitleBar(v.getTitleBar(), t);
        v.setTabViewVisibility(t.getTabViewVisibility());
        gridBinder.bind(v.getGridLayout(), t);
    }

    protected void bindTitleBar(MoreTitleBar titleBar, HeaderRow section) {
        titleBar.setTitle(section.getTitle());
        titleBar.setTitleSize(16);
        titleBar.setBackgroundResource(R.drawable.profile_item_selector);
        // Unlike the coupon and flash-buy title binders, this one registers no event-count anchor
        // for its bar.
        titleBar.setOnClickListener(new MovieHotTitleBarClickListener(this));
    }
}
