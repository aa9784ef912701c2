/*
 * Binds the home film strip. With no films it hides the card; otherwise it fills the view's film
 * slots by index, records the film block, tracks the ids shown, sets a heading and opens the full
 * movie list on tap. Each filled slot gets a FilmItemClickListener that opens that film's detail.
 */
package com.galvalio.o2o.business.home.controller.selection;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.o2o.business.home.activity.movie.MovieListActivity;
import com.galvalio.o2o.business.home.click.NoDoubleClickListener;
import com.galvalio.o2o.business.home.model.selection.HomeSelectionFilemModel;
import com.galvalio.o2o.business.home.utils.HomeSelectionRecordHelper;
import com.galvalio.o2o.business.home.utils.HomeSelectionTrackUtils;
import com.galvalio.o2o.business.home.view.selection.HomeSelectionMovieView;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class FilmController extends BaseBinder<HomeSelectionMovieView, HomeSelectionFilemModel> {

    @Override
    public void bind(final HomeSelectionMovieView view, final HomeSelectionFilemModel model) {
        if (null != model) {
            // With no films the whole card is hidden and nothing else is bound.
            if (CollectionUtils.isEmpty(model.getFilms())) {//没有影片不展示
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
                HomeSelectionRecordHelper.getInstance().addFilm(model.getId());
                List<HomeSelectionFilemModel.FilmItem> items = model.getFilms();
                List<HomeSelectionMovieView.FilmItemView> filmItemViews = view.getFilmItemViews();
                List<String> idList = new ArrayList<>();
                // Items map by index onto the view's film item views; extra items are dropped and
                // slots without an item are hidden.
                for (int i = 0; i < filmItemViews.size(); i++) {
                    HomeSelectionMovieView.FilmItemView holder = filmItemViews.get(i);
                    // Example with 2 items and 3 slots: slots 0 and 1 are bound and set visible;
                    // slot 2 is set invisible, its time view is hidden and its click is cleared.
                    view.setFilmItemVisibility(holder, i < items.size() ? View.VISIBLE : View.INVISIBLE);
                    if (i < items.size()) {
                        bindFilmItem(holder, items.get(i), i);
                        idList.add(items.get(i).id);
                    } else {
                        holder.timeView.setVisibility(View.GONE);
                        // Clearing the listener stops an empty slot from opening a film that was
                        // bound to it earlier.
                        holder.picView.setOnClickListener(null);
                    }
                }
                // The ids are joined by List.toString, e.g. "[12, 34]", and the position is sent
                // as a string.
                HomeSelectionTrackUtils.trackMoviePosterShow(idList.toString(), model.getPosition() + "");
                //类型 为空 则默认显示 热映电影
                if (TextUtils.isEmpty(model.getTypeName())) {
                    view.getFilmTag().setText("热映电影");
                } else {
                    view.getFilmTag().setText(model.getTypeName());
                }

                // Tapping the card opens the full movie list and tracks the card position; poster
                // taps have their own listener.
                view.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        MovieListActivity.launch(v.getContext());
                        HomeSelectionTrackUtils.trackMoreMovieClick(model.getPosition() + "");
                    }
                });
            }
        }
    }


    /**
     * Parses a score string and returns 0 when parsing throws, e.g. for null or a non-numeric
     * string.
     */
    private float parseScore(String score) {
        try {
            return Float.parseFloat(score);
        } catch (Exception e) {
            //无法解析的评分按0处理
        }
        return 0;
    }

    private void bindFilmItem(final HomeSelectionMovieView.FilmItemView holder, final HomeSelectionFilemModel.FilmItem data, int position) {
        holder.nameView.setText(data.title);
        // The score is halved for the rating bar: "8.6" gives 4.3, and an unparsable score gives
        // 0.
        holder.ratingView.setRating(parseScore(data.filmScore) / 2);
        holder.picView.loadImage(data.pic);
        holder.scoreView.setText(data.filmScore);
        holder.timeView.setText(data.startTime + "上映");

        // The release-time line shows only when isOnSale is 0; any other value hides it.
        if (data.isOnSale == 0) {
            holder.timeView.setVisibility(View.VISIBLE);
        } else {
            holder.timeView.setVisibility(View.GONE);
        }
        // The position is the slot index, passed on for click tracking.
        holder.picView.setOnClickListener(new FilmItemClickListener(this, data, position));
    }
}
