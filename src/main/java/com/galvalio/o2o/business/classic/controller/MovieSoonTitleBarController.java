/*
 * Binds a coming-soon section in three steps: it sets up the title bar, applies the section's tab
 * visibility, then hands the grid layout and the same section model to the injected
 * MovieSoonGridController.
 */
package com.galvalio.o2o.business.classic.controller;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.classic.controller.base.ViewBinder;
import com.galvalio.o2o.business.classic.model.BePlayingMovieSection;
import com.galvalio.o2o.business.classic.view.MoreTitleBar;
import com.galvalio.o2o.business.classic.view.MovieSoonTitleGridLayout;

public class MovieSoonTitleBarController implements ViewBinder<MovieSoonTitleGridLayout, BePlayingMovieSection> {
    private MovieSoonGridController gridController;

    public MovieSoonTitleBarController(MovieSoonGridController gridController) {
        this.gridController = gridController;
    }

    @Override
    public void bind(MovieSoonTitleGridLayout layout, BePlayingMovieSection model) {
        bindTitleBar(layout.getTitleBar(), model);
        layout.setTabViewVisibility(model.getTabViewVisibility());
        this.gridController.bind(layout.getGridLayout(), model);
    }

    protected void bindTitleBar(MoreTitleBar titleBar, BePlayingMovieSection section) {
        titleBar.setTitle(section.getTitle());
        titleBar.setTitleSize(16.0f);
        titleBar.setBackgroundResource(R.drawable.profile_item_selector);
        // Each bind attaches a new listener that replaces the previous one; its handleClick
        // records a statistic and opens the movie list.
        titleBar.setOnClickListener(new MovieSoonTitleBarController$1(this));
    }
}
