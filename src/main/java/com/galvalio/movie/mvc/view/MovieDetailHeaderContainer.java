/*
 * Header of the movie detail page that holds the other detail sections: a video pager with its
 * indicator, an info block, an introduction, the comment summary bar, an empty view for the
 * comment list, an ImageView and a fixed-height information list. inflate(context) builds it from
 * movie_detail_header_container, onFinishInflate binds every section by id, and getters hand them
 * to the caller. The caller then drives each section, for example
 * getVideoContainer().setData(list), which shows or hides the videos.
 */
package com.galvalio.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galvalio.movie.R;
import com.galvalio.movie.view.FixHeightListView;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class MovieDetailHeaderContainer extends RelativeLayout implements ViewProvider {

    public MovieDetailHeaderContainer(Context context) {
        super(context);
    }

    public MovieDetailHeaderContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The cast requires the root of movie_detail_header_container to be this class.
     */
    public static MovieDetailHeaderContainer inflate(Context context){
        return (MovieDetailHeaderContainer) ViewInflater.inflate(context, R.layout.movie_detail_header_container);
    }

    @Override
    protected void onFinishInflate() {
        // Android calls onFinishInflate on children before their parent, so the nested containers
        // have already bound their own child views when these lookups run.
        super.onFinishInflate();
        // video container
        videoPager = (FilmVideoViewPager) findViewById(R.id.movie_detail_video_container);
        //info container
        infoContainer = (MovieDetailInfoContainer) findViewById(R.id.movie_detail_info);
        //introduce container
        introduceContainer = (MovieDetailIntroduceContainer) findViewById(R.id.movie_detail_introduce);
        // comment info container
        commentInfoContainer = (MovieDetailCommentInfoContainer) findViewById(R.id.movie_detail_comment_info);
        // comment list empty view
        emptyViewContainer = (FilmDetailEmptyViewContainer) findViewById(R.id.movie_detail_comment_empty_view);
        wannaImage = (ImageView) findViewById(R.id.animation_wanna);
        // The view with this id must be a FixHeightListView, or the cast fails when inflation
        // finishes.
        informationList = (FixHeightListView) findViewById(R.id.lv_movie_detail_information);
    }

    @Override
    public View getView() {
        return this;
    }

    private FilmVideoViewPager videoPager;
    private MovieDetailInfoContainer infoContainer;
    private MovieDetailIntroduceContainer introduceContainer;
    private MovieDetailCommentInfoContainer commentInfoContainer;
    private FilmDetailEmptyViewContainer emptyViewContainer;
    private ImageView wannaImage;
    private FixHeightListView informationList;

    public FilmVideoViewPager getVideoContainer(){
        return videoPager;
    }

    public MovieDetailInfoContainer getInfoContainer() {
        return infoContainer;
    }

    public MovieDetailIntroduceContainer getIntroduceContainer() {
        return introduceContainer;
    }

    public MovieDetailCommentInfoContainer getCommentInfoContainer() {
        return commentInfoContainer;
    }

    public FilmDetailEmptyViewContainer getEmptyViewContainer() {
        return emptyViewContainer;
    }

    public ImageView getWannaImageView() {
        return wannaImage;
    }

    public FixHeightListView getMovieDetailInformationList() {
        return informationList;
    }
}
