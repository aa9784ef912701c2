/*
 * Binds the movie count container: a null model or null count data hides it, otherwise it is shown
 * with the coming, showing and cinema counts and one click listener per entry. Each listener reads
 * the controller's listener field when tapped, so setListener can be called before or after bind.
 */
package com.galvalio.movie.mvc.controller;

import android.content.Context;
import android.view.View;

import com.galvalio.movie.model.MovieCountModel;
import com.galvalio.movie.mvc.view.MovieInfoContainer;
import com.galvalio.movie.utils.MovieType;
import com.mirero.mvc.BaseBinder;

public class MovieInfoController extends BaseBinder<MovieInfoContainer, MovieCountModel> {

    /**
     * Package-visible so the three click listeners can read it; while null, taps on the entries
     * are ignored.
     */
    TypeClickListener listener;
    
    public interface TypeClickListener {
        void onClick(Context context, MovieType type);
    }
    
    @Override
    public void bind(MovieInfoContainer view, MovieCountModel data) {
        if (data == null || data.getData() == null) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            bindCount(view, data.getData());
        }
    }
    
    public void setListener(TypeClickListener listener) {
        this.listener = listener;
    }
    
    private void bindCount(final MovieInfoContainer view, MovieCountModel.Count count) {
        view.getComingCount().setText(count.getWillShowCnt());
        view.getShowingCount().setText(count.getOnShowCnt());
        view.getCinemaCount().setText(count.getCinemaCnt());
        
        view.getComing().setOnClickListener(new ComingClickListener(this));
        view.getShowing().setOnClickListener(new HotClickListener(this));
        view.getCinema().setOnClickListener(new CinemaClickListener(this));
    }
}
