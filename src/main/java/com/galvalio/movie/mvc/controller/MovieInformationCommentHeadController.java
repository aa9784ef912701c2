/*
 * Sets the review list header title from the item's review type name; a null item or review type
 * leaves the title unchanged.
 */
package com.galvalio.movie.mvc.controller;

import com.galvalio.movie.model.MovieCommentModel;
import com.galvalio.movie.mvc.view.MovieInformationCommentHeadView;
import com.mirero.mvc.BaseBinder;

public class MovieInformationCommentHeadController extends
        BaseBinder<MovieInformationCommentHeadView, MovieCommentModel.MovieCommentItemModel> {
    
    @Override
    public void bind(MovieInformationCommentHeadView view, MovieCommentModel.MovieCommentItemModel data) {
        if (data != null && data.getReviewsType() != null) {
            view.getCommentTitle().setText(data.getReviewsType().getReviewName());
        }
    }

}
