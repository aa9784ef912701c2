/*
 * Fills the hot-movie grid through the GridBinder hooks. Each movie gets a new MovieHotItemView
 * with poster, name, types, footage and a film-system corner label, and is then added at
 * wrap-content size. Each cell also gets its position as a tag and a click listener holding its
 * movie. That listener calls back openMovie, which opens the detail page through the cinema
 * service.
 */
package com.galvalio.o2o.business.classic.controller;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.classic.controller.base.GridBinder;
import com.galvalio.o2o.business.classic.model.MovieRow;
import com.galvalio.o2o.business.classic.model.PlayingMovieItem;
import com.galvalio.o2o.business.classic.view.MovieHotItemView;
import com.galvalio.o2o.business.classic.view.base.CustomGridLayout;
import com.galvalio.o2ocommon.ffservice.movie.CinemaServiceHolder;

/**
 * 电影区域内容控制器
 */
public class MovieHotGridBinder extends GridBinder<CustomGridLayout, MovieRow, MovieHotItemView, PlayingMovieItem> {
    
    public MovieHotGridBinder(int columnSize) {
        super(columnSize);
    }
    
    @Override
    protected MovieHotItemView createItemView(int index, PlayingMovieItem model, CustomGridLayout gridLayout) {
        return MovieHotItemView.newInstance(gridLayout.getContext());
    }

    @Override
    protected void bindItemView(MovieHotItemView view, PlayingMovieItem item, int index, CustomGridLayout gridLayout) {
        view.getImageView().loadImage(item.getMainPoster());
        view.getNameView().setText(item.getName());
        view.getTypes().setText(item.getTypes());
        view.getFootAge().setText(item.getFootage());
        // A non-empty corner is shown, with its background picked by exact match against the
        // film-system strings. Plain 2D and unknown labels hide it, and so does an empty
        // corner.
        if (!TextUtils.isEmpty(item.getCorner())) {
            view.getCorner().setVisibility(View.VISIBLE);
            view.getCorner().setText(item.getCorner());
            
            // Each label is compared with equals against the localized string read from the view's
            // context. A corner that differs in case or spacing therefore falls through to the
            // hiding branch.
            if (view.getContext().getString(R.string.film_system_imax3d).equals(item.getCorner())) {
                view.getCorner().setBackgroundResource(R.color.ticket_film_color_movie_system_imax_3d);
                view.getCorner().setVisibility(View.VISIBLE);
            } else if (view.getContext().getString(R.string.film_system_imax2d).equals(item.getCorner())) {
                view.getCorner().setBackgroundResource(R.color.more_title_bar_purple);
                view.getCorner().setVisibility(View.VISIBLE);
            } else if (view.getContext().getString(R.string.film_system_huge_3d).equals(item.getCorner())) {
                view.getCorner().setBackgroundResource(R.color.ticket_film_select_seat_text_background_color);
                view.getCorner().setVisibility(View.VISIBLE);
            } else if (view.getContext().getString(R.string.film_system_huge_2d).equals(item.getCorner())) {
                view.getCorner().setBackgroundResource(R.color.ticket_film_color_movie_system_huge_3d);
                view.getCorner().setVisibility(View.VISIBLE);
            } else if (view.getContext().getString(R.string.film_system_3d).equals(item.getCorner())) {
                view.getCorner().setBackgroundResource(R.color.ticket_film_color_movie_system_3d);
                view.getCorner().setVisibility(View.VISIBLE);
            } else if (view.getContext().getString(R.string.film_system_2d).equals(item.getCorner())) {
                // In the 2D branch the text set above stays, but the label is hidden.
                view.getCorner().setVisibility(View.GONE);
            } else {
                view.getCorner().setVisibility(View.GONE);
            }
        } else {
            view.getCorner().setVisibility(View.GONE);
        }
        // The click listener reads this tag back as an Integer to choose the statistic for
        // position 0, position 1, or any later position.
        view.setTag(index);
        // Each bind sets a new listener holding this binder and the item, which replaces any
        // earlier listener.
        view.setOnClickListener(new MovieHotGridClickListener(this, item));
    }
    
    /**
     * A null item does nothing. Otherwise the id is turned into a string with String.valueOf and
     * passed along with the movie name.
     */
    void openMovie(Context context, PlayingMovieItem item) {
        if (item != null) {
            CinemaServiceHolder.getModule().getService().openMovieDetail(context, String.valueOf(item.getId()), item.getName());
        }
    }

    @Override
    protected void addItemView(CustomGridLayout parentView, MovieHotItemView childView, PlayingMovieItem item) {
        parentView.addView(childView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

}
