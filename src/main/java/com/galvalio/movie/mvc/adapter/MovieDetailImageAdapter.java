/*
 * List adapter for movie detail images that gives each row a MovieDetailImageItem view and a
 * MovieDetailImageController binder.
 */
package com.galvalio.movie.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.movie.model.MovieDetailImageModel;
import com.galvalio.movie.mvc.controller.MovieDetailImageController;
import com.galvalio.movie.mvc.view.MovieDetailImageItem;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * 影片详情图片列表
 */
public class MovieDetailImageAdapter extends BaseListAdapter<MovieDetailImageModel> {

    @Override
    protected ViewProvider createItemView(ViewGroup parent, int viewType) {
        return MovieDetailImageItem.newInstance(parent);
    }

    @Override
    protected BaseBinder createController(int viewType) {
        return new MovieDetailImageController();
    }

}
