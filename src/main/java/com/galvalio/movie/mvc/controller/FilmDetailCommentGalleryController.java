/*
 * Loads a comment-gallery image from the model's MD5 URL into the item's image view, with
 * default_photo_small_layer as the placeholder; the model must be non-null.
 */
package com.galvalio.movie.mvc.controller;

import com.galvalio.movie.R;
import com.galvalio.movie.model.FilmStringBaseModel;
import com.galvalio.movie.mvc.view.FilmDetailCommentGalleryItem;
import com.mirero.mvc.BaseBinder;

public class FilmDetailCommentGalleryController extends BaseBinder<FilmDetailCommentGalleryItem, FilmStringBaseModel>{
    
    @Override
    public void bind(FilmDetailCommentGalleryItem view, FilmStringBaseModel model) {
        
        view.getImageView().loadImage(model.getMD5Url(), R.drawable.default_photo_small_layer);
    }

}
