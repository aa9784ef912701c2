/*
 * Fills a grid layout with coming-soon movie cells. GridBinder walks the row's items and calls
 * this class to create a MovieSoonItemView for each position without a child, to bind poster,
 * name, types, footage, premiere date and corner badge onto it, and to add new views to the grid.
 * Each bound cell gets its position as a tag and a fresh click listener holding its item, which
 * the listener uses to open the movie and pick a statistic.
 */
package com.galvalio.o2o.business.classic.controller;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.classic.controller.base.GridBinder;
import com.galvalio.o2o.business.classic.model.BePlayingMovieItem;
import com.galvalio.o2o.business.classic.model.BePlayingRow;
import com.galvalio.o2o.business.classic.view.MovieSoonItemView;
import com.galvalio.o2o.business.classic.view.base.CustomGridLayout;

public class MovieSoonGridController extends GridBinder<CustomGridLayout, BePlayingRow, MovieSoonItemView, BePlayingMovieItem> {
    /**
     * GridBinder keeps columnCount and sets it on the grid at every bind.
     */
    public MovieSoonGridController(int columnCount) {
        super(columnCount);
    }

    @Override
    protected MovieSoonItemView createItemView(int position, BePlayingMovieItem model, CustomGridLayout parent) {
        // Called only when the grid has no child at this position yet; later binds reuse that
        // child.
        return MovieSoonItemView.newInstance(parent);
    }

    @Override
    protected void bindItemView(MovieSoonItemView view, BePlayingMovieItem item, int position, CustomGridLayout parent) {
        view.getImageView().loadImage(item.getMainPoster());
        view.getNameView().setText(item.getName());
        view.getTypes().setText(item.getTypes());
        view.getFootAge().setText(item.getFootage());
        view.getSoon().setText(item.getPremiereDate());
        // With empty corner text the badge is hidden, so a reused view does not keep the
        // visibility and text from its previous binding.
        if (!TextUtils.isEmpty(item.getCorner())) {
            view.getCorner().setVisibility(View.VISIBLE);
            view.getCorner().setText(item.getCorner());
            // Known system labels each pick a badge background.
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
                view.getCorner().setVisibility(View.GONE);
            } else {
                view.getCorner().setVisibility(View.GONE);
            }
        } else {
            view.getCorner().setVisibility(View.GONE);
        }
        // The listener's handleClick reads this back as an Integer to choose a statistic.
        view.setTag(Integer.valueOf(position));
        // A new listener on each bind replaces the one from the previous binding, so a reused cell
        // opens its current item.
        view.setOnClickListener(new MovieSoonGridController$1(this, item));
    }

    @Override
    protected void addItemView(CustomGridLayout grid, MovieSoonItemView itemView, BePlayingMovieItem item) {
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, used for both width and height.
        grid.addView(itemView, new ViewGroup.LayoutParams(-2, -2));
    }
}
