/*
 * A view-pager adapter for movie videos. Each page is a MovieDetailVideoContainer paired with a
 * new MovieDetailVideoController, and the view type argument is ignored.
 */
package com.galvalio.movie.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BasePagerAdapter;
import com.galvalio.movie.model.MovieDetailModel;
import com.galvalio.movie.mvc.controller.MovieDetailVideoController;
import com.galvalio.movie.mvc.view.MovieDetailVideoContainer;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * 播放容器ViewPager的Adapter
 */
public class MovieShowPagerAdapter extends BasePagerAdapter<MovieDetailModel.MovieVideoData> {

    @Override
    protected ViewProvider createViewHolder(ViewGroup viewGroup, int i) {
        return MovieDetailVideoContainer.inflate(viewGroup);
    }

    @Override
    protected BaseBinder createController(int i) {
        return new MovieDetailVideoController();
    }

}
