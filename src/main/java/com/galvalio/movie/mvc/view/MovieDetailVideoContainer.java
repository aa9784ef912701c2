/*
 * Provides the video section of the movie detail screen, made of a poster image and a play button.
 * The static inflate method builds it from its layout, and getters expose both views so a
 * controller can load the poster and attach the click handler.
 */
package com.galvalio.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.galvalio.movie.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;
import com.mirero.image.view.AsyncImageView;

public class MovieDetailVideoContainer extends RelativeLayout implements ViewProvider{


    private AsyncImageView videoPoster;
    private ImageButton startButton;

    public MovieDetailVideoContainer(Context context) {
        super(context);
    }

    public MovieDetailVideoContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static MovieDetailVideoContainer inflate(ViewGroup viewGroup){
        // The cast needs the layout's root to be this class; with any other root the call throws
        // ClassCastException.
        return (MovieDetailVideoContainer)ViewInflater.inflate(viewGroup, R.layout.movie_detail_video_container);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Fills both fields once the children exist. Before this runs, or without XML inflation,
        // the getters return null.
        findViews();
    }
    private void findViews(){
        videoPoster = (AsyncImageView)findViewById(R.id.iv_film_video_pic);
        startButton =(ImageButton)findViewById(R.id.ib_film_detial_main_play);
    }

    public AsyncImageView getVideoPoster() {
        return videoPoster;
    }

    public ImageButton getStartButton() {
        return startButton;
    }

    @Override
    public View getView() {
        return this;
    }
}
