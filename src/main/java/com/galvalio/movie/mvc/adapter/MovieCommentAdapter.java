/*
 * List adapter for movie comments that creates each row view, pairs it with a
 * MovieCommentItemController, and records the row's position on the view, where the controller
 * reads it back when binding.
 */
package com.galvalio.movie.mvc.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.movie.model.MovieCommentModel;
import com.galvalio.movie.mvc.view.MovieCommentItem;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class MovieCommentAdapter extends BaseListAdapter<MovieCommentModel.MovieCommentItemModel> {

    @Override
    protected ViewProvider createItemView(ViewGroup parent, int viewType) {
        return MovieCommentItem.newInstance(parent);
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because createItemView always returns a MovieCommentItem.
        MovieCommentItem view = (MovieCommentItem) super.getView(position, convertView, parent);
        view.setPosition(position);
        return view;
    }

    @Override
    protected BaseBinder createController(int viewType) {
        return new MovieCommentItemController();
    }

}
