package com.galvalio.o2o.business.movie.mvc.adapter;

import android.content.Context;

import com.galvalio.o2o.business.mycomment.adapter.CommentImageAdapter;

/**
 * The picture grid of the film comment page; its last cell is the add-picture button.
 */
public class MovieCommentImageAdapter extends CommentImageAdapter {

    public MovieCommentImageAdapter(Context context) {
        super(context, true);
    }
}
