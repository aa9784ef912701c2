/*
 * Movie card with up to three film posters. onFinishInflate groups each poster's name, image,
 * rating, score and time children into a FilmItemView and keeps the three in slot order in
 * filmItemViews. setData hides the card for a null or film-less model. Otherwise it fills one slot
 * per film, hides unused slots, logs the shown ids, shows the first tag and installs a card-wide
 * listener. bindFilmItem gives each filled poster its own listener carrying its slot index.
 */
package com.galvalio.o2o.business.home.view.selection;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.model.selection.HomeSelectionFilemModel;
import com.galvalio.o2o.business.home.utils.HomeSelectionRecordHelper;
import com.galvalio.o2o.business.home.utils.HomeSelectionTrackUtils;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ViewInflater;
import com.mirero.uicomp.rating.ImageRatingView;

import java.util.ArrayList;
import java.util.List;

public class HomeSelectionMovieView extends LinearLayout implements ViewProvider {

    private GalvalioImageView filmPic1;
    private GalvalioImageView filmPic2;
    private GalvalioImageView filmPic3;
    private TextView filmName1;
    private TextView filmName2;
    private TextView filmName3;
    private TextView filmScore1;
    private TextView filmScore2;
    private TextView filmScore3;
    private ImageRatingView filmRB1;
    private ImageRatingView filmRB2;
    private ImageRatingView filmRB3;
    private TextView filmTag;
    private TextView filmInvoleNum;
    private LinearLayout moreLayout;
    private List<FilmItemView> filmItemViews;

    public HomeSelectionMovieView(Context context) {
        super(context);
    }

    public HomeSelectionMovieView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeSelectionMovieView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static HomeSelectionMovieView inflate(Context context) {
        return (HomeSelectionMovieView) ViewInflater.inflate(context, R.layout.home_selection_movie_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Slot one's views; the same five lookups repeat for slots two and three with their own
        // ids.
        FilmItemView filmItem1 = new FilmItemView();
        filmItem1.nameView = (TextView) findViewById(R.id.tv_movie_name1);
        filmItem1.picView = (GalvalioImageView) findViewById(R.id.iv_movie1);
        filmItem1.ratingView = (ImageRatingView) findViewById(R.id.rb_film1);
        filmItem1.scoreView = (TextView) findViewById(R.id.tv_hot_film_score1);
        filmItem1.timeView = (TextView) findViewById(R.id.tv_movie_time1);

        FilmItemView filmItem2 = new FilmItemView();
        filmItem2.nameView = (TextView) findViewById(R.id.tv_movie_name2);
        filmItem2.picView = (GalvalioImageView) findViewById(R.id.iv_movie2);
        filmItem2.ratingView = (ImageRatingView) findViewById(R.id.rb_film2);
        filmItem2.scoreView = (TextView) findViewById(R.id.tv_hot_film_score2);
        filmItem2.timeView = (TextView) findViewById(R.id.tv_movie_time2);

        FilmItemView filmItem3 = new FilmItemView();
        filmItem3.nameView = (TextView) findViewById(R.id.tv_movie_name3);
        filmItem3.picView = (GalvalioImageView) findViewById(R.id.iv_movie3);
        filmItem3.ratingView = (ImageRatingView) findViewById(R.id.rb_film3);
        filmItem3.scoreView = (TextView) findViewById(R.id.tv_hot_film_score3);
        filmItem3.timeView = (TextView) findViewById(R.id.tv_movie_time3);

        // List order is slot order. setData walks this list by index, so its three entries cap how
        // many films are shown.
        filmItemViews = new ArrayList<>();
        filmItemViews.add(filmItem1);
        filmItemViews.add(filmItem2);
        filmItemViews.add(filmItem3);

        filmTag = (TextView) findViewById(R.id.home_selection_movie_tag);
        moreLayout = (LinearLayout) findViewById(R.id.home_selection_more_movie);
        filmInvoleNum = (TextView) findViewById(R.id.tv_film_involed_num);
    }

    public GalvalioImageView getFilmPic1() {
        return filmPic1;
    }

    public GalvalioImageView getFilmPic2() {
        return filmPic2;
    }

    public GalvalioImageView getFilmPic3() {
        return filmPic3;
    }

    public TextView getFilmName1() {
        return filmName1;
    }

    public TextView getFilmName2() {
        return filmName2;
    }

    public TextView getFilmName3() {
        return filmName3;
    }

    public TextView getFilmScore1() {
        return filmScore1;
    }

    public TextView getFilmScore2() {
        return filmScore2;
    }

    public TextView getFilmScore3() {
        return filmScore3;
    }

    public ImageRatingView getFilmRB1() {
        return filmRB1;
    }

    public ImageRatingView getFilmRB2() {
        return filmRB2;
    }

    public ImageRatingView getFilmRB3() {
        return filmRB3;
    }

    public TextView getFilmTag() {
        return filmTag;
    }

    public TextView getFilmInvoleNum() {
        return filmInvoleNum;
    }

    public LinearLayout getFilmeMore() {
        return moreLayout;
    }

    public List<FilmItemView> getFilmItemViews() {
        return filmItemViews;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * A null model and an empty film list both hide the card and return without tracking or
     * recording.
     */
    public void setData(final HomeSelectionFilemModel model) {
        if (model == null) {
            setVisibility(GONE);
        } else if (CollectionUtils.isEmpty(model.getFilms())) {
            setVisibility(GONE);
        } else {
            // Records the model id before binding, on every call.
            HomeSelectionRecordHelper.getInstance().addFilm(model.getId());
            List<HomeSelectionFilemModel.FilmItem> filmItems = model.getFilms();
            List<FilmItemView> filmItemViews = getFilmItemViews();
            List<String> cinemaIds = new ArrayList<>();
            // Loops over the three slots, not the films. With two films, slots 0 and 1 are filled
            // and slot 2 is made INVISIBLE; with four films, the fourth is ignored.
            for (int i = 0; i < filmItemViews.size(); i++) {
                FilmItemView itemView = filmItemViews.get(i);
                boolean filled = i < filmItems.size();
                // INVISIBLE keeps an empty slot's space in the layout, unlike GONE.
                setFilmItemVisibility(itemView, filled ? VISIBLE : INVISIBLE);
                if (filled) {
                    bindFilmItem(itemView, filmItems.get(i), i);
                    cinemaIds.add(filmItems.get(i).id);
                } else {
                    // Clears a listener left from an earlier bind, so a hidden slot's image no
                    // longer opens the film it showed before.
                    itemView.picView.setOnClickListener(null);
                }
            }

            // The ids are joined by List.toString, for example [101, 205].
            HomeSelectionTrackUtils.trackMoviePosterShow(cinemaIds.toString(), model.getPosition() + "");

            // Only the first tag is shown, and the cast expects that element to be a CharSequence.
            if (CollectionUtils.isEmpty(model.getTag())) {
                getFilmTag().setVisibility(GONE);
            } else {
                getFilmTag().setVisibility(VISIBLE);
                getFilmTag().setText((CharSequence) model.getTag().get(0));
            }

            // A new card listener replaces the old one on each bind; each poster has its own
            // listener as well.
            setOnClickListener(new HomeSelectionMovieView$1(this, model));

            setVisibility(VISIBLE);
        }
    }

    private void bindFilmItem(FilmItemView itemView, final HomeSelectionFilemModel.FilmItem filmItem, final int position) {
        itemView.nameView.setText(filmItem.title);
        // The score is halved for the rating view: "8.6" gives 4.3. A null or non-numeric score
        // throws here, before the image and score text are set.
        itemView.ratingView.setRating(Float.parseFloat(filmItem.filmScore) / 2);
        itemView.picView.loadImage(filmItem.pic);
        // The score string is shown unchanged next to the halved rating.
        itemView.scoreView.setText(filmItem.filmScore);

        itemView.picView.setOnClickListener(new HomeSelectionMovieView$2(this, filmItem, position));
    }

    /**
     * timeView is not touched here, so it keeps whatever visibility it already has.
     */
    public void setFilmItemVisibility(FilmItemView itemView, int visibility) {
        itemView.nameView.setVisibility(visibility);
        itemView.ratingView.setVisibility(visibility);
        itemView.picView.setVisibility(visibility);
        itemView.scoreView.setVisibility(visibility);
    }

    /**
     * Groups the five child views of one poster slot; onFinishInflate fills the fields and setData
     * reads them.
     */
    public class FilmItemView {
        public ImageRatingView ratingView;
        public TextView scoreView;
        public TextView nameView;
        public GalvalioImageView picView;
        public TextView timeView;
    }
}
