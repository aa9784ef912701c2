package com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.o2o.business.laboratory.voiceaide.model.VoiceAideItemModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller.base.Controller;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.PosterDetectModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.view.PosterDetectContainer;
import com.galvalio.o2ocommon.ffservice.movie.CinemaServiceHolder;

/**
 * Binds the film recognised from a poster: poster, name, rating, types, length, nation,
 * dimensions and premiere date; a tap opens the film.
 */
public class PosterDetectController implements Controller<PosterDetectContainer, VoiceAideItemModel> {

    @Override
    public void bind(PosterDetectContainer view, VoiceAideItemModel model) {
        final PosterDetectModel m = (PosterDetectModel) model.getMessageModel();
        view.getFilmImg().loadImage(m.getMainPoster());
        view.getFilmName().setText(m.getMovieName());
        view.getFilmType().setText(m.getTypes());
        view.getFilmTime().setText(m.getFootage());
        view.getFilmArea().setText(m.getNation());
        view.getFilmScreen().setText(m.getDimensionals());
        view.getFilmShow().setText(m.getPremiereDate());
        // Scores are out of 10, the stars out of 5; a score that is not a number shows no rating.
        view.getFilmRating().setVisibility(View.GONE);
        view.getFilmScore().setVisibility(View.GONE);
        if (!TextUtils.isEmpty(m.getScore())) {
            try {
                view.getFilmRating().setStar(Float.parseFloat(m.getScore()) / 2);
                view.getFilmRating().setVisibility(View.VISIBLE);
                view.getFilmScore().setText(m.getScore());
                view.getFilmScore().setVisibility(View.VISIBLE);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CinemaServiceHolder.getModule().getService().openFilmDetail(v.getContext(), m.getMovieId(), m.getMovieName());
            }
        });
    }
}
