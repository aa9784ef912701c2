/*
 * Binds one detail media cell: a video model shows the play overlay and any other model hides it,
 * then the poster URL is loaded with a small default placeholder. A null model leaves the view as
 * it was.
 */
package com.galvalio.movie.mvc.controller;

import android.view.View;

import com.galvalio.movie.R;
import com.galvalio.movie.model.MovieDetailImageModel;
import com.galvalio.movie.mvc.view.MovieDetailImageItem;
import com.mirero.mvc.BaseBinder;

public class MovieDetailImageController extends BaseBinder<MovieDetailImageItem, MovieDetailImageModel> {

    @Override
    public void bind(MovieDetailImageItem itemView, MovieDetailImageModel model) {
        if (model != null) {
            if (model.isVideo) {//如果是视屏模型
                itemView.getDetailPlay().setVisibility(View.VISIBLE);
            } else {
                itemView.getDetailPlay().setVisibility(View.GONE);
            }
            itemView.getImageView().loadImage(model.postUrl, R.drawable.default_photo_small_layer);

        }
    }
    
}
