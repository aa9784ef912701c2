/*
 * One card in a hot film list. inflate builds it under a parent from its layout resource, and
 * onFinishInflate caches the poster image and the name, label and score text views. The getters
 * expose these so an adapter can fill each card, and getView returns the card itself. Nothing is
 * filled here, and the getters return null until inflation has finished.
 */
package com.galvalio.o2o.business.plaza.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class PlazaMovieHotFilmItemContainer extends LinearLayout implements ViewProvider {
    private GalvalioImageView hotPosterIv;
    private TextView filmNameTv;
    private TextView filmLabelTv;
    private TextView filmScoreTv;


    public PlazaMovieHotFilmItemContainer(Context context) {
        super(context);
    }

    public PlazaMovieHotFilmItemContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PlazaMovieHotFilmItemContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static PlazaMovieHotFilmItemContainer inflate(ViewGroup parent) {
        // The cast holds only when the layout's root element is this class.
        return (PlazaMovieHotFilmItemContainer) ViewInflater.inflate(parent, R.layout.plaza_movie_hot_film_item);
    }
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        // Each lookup searches only this card's own children, so two cards never share child
        // views.
        hotPosterIv = (GalvalioImageView) findViewById(R.id.iv_hot_poster);
        filmLabelTv = (TextView) findViewById(R.id.tv_hot_film_label);
        filmNameTv = (TextView) findViewById(R.id.tv_hot_film_name);
        filmScoreTv = (TextView) findViewById(R.id.tv_hot_film_score);
    }

    public GalvalioImageView getHotPosterIv() {
        return hotPosterIv;
    }

    public TextView getFilmNameTv() {
        return filmNameTv;
    }

    public TextView getFilmScoreTv() {
        return filmScoreTv;
    }

    public TextView getFilmLabelTv() {
        return filmLabelTv;
    }

    @Override
    public View getView() {
        return this;
    }
}
