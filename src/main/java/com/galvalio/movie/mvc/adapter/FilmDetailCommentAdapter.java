/*
 * A list adapter for FilmStringBaseModel comments. Each row is a FilmDetailCommentGalleryItem view
 * paired with a fresh FilmDetailCommentGalleryController. The view type argument is ignored, so
 * all rows share one layout.
 */
package com.galvalio.movie.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.movie.model.FilmStringBaseModel;
import com.galvalio.movie.mvc.controller.FilmDetailCommentGalleryController;
import com.galvalio.movie.mvc.view.FilmDetailCommentGalleryItem;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * funciton 电影评论Adapter
 */
public class FilmDetailCommentAdapter extends BaseListAdapter<FilmStringBaseModel> {

    @Override
    protected ViewProvider createViewHolder(ViewGroup parent, int viewType) {
        return FilmDetailCommentGalleryItem.inflate(parent);
    }

    @Override
    protected BaseBinder createController(int viewType) {
        return new FilmDetailCommentGalleryController();
    }
}
