/*
 * Shows movie search results as MovieTabItem rows, each bound to a MovieListModel item by a new
 * MovieItemController. Every view type gets the same view class and controller.
 */
package com.galvalio.movie.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.movie.model.MovieListModel;
import com.galvalio.movie.mvc.controller.MovieItemController;
import com.galvalio.movie.mvc.view.MovieTabItem;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class MovieSearchAdapter extends BaseListAdapter<MovieListModel.MovieItem> {
    @Override
    protected ViewProvider createItemView(ViewGroup parent, int viewType) {
        return MovieTabItem.inflate(parent);
    }

    @Override
    protected BaseBinder createController(int viewType) {
        return new MovieItemController();
    }
}
