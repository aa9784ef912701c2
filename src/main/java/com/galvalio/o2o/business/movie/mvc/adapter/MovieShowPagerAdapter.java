/*
 * Pager adapter for movie detail videos, creating a video container view and a new video
 * controller for each page.
 */
package com.galvalio.o2o.business.movie.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BasePagerAdapter;
import com.galvalio.o2o.business.movie.model.MovieDetailModel;
import com.galvalio.o2o.business.movie.mvc.controller.MovieVideoController;
import com.galvalio.o2o.business.movie.mvc.view.MovieDetailVideoContainer;
import com.mirero.mvc.BasePresenter;
import com.mirero.mvc.BaseView;

public class MovieShowPagerAdapter extends BasePagerAdapter<MovieDetailModel.MovieVideoData> {

    @Override
    protected BaseView createView(ViewGroup parent, int viewType) {
        return MovieDetailVideoContainer.inflate(parent);
    }

    @Override
    protected BasePresenter createPresenter(int viewType) {
        // A new controller on every call, with no shared state between pages.
        return new MovieVideoController();
    }
}
