/*
 * Shows one poster entry in the picture vote on a movie news detail page. When inflation finishes,
 * this RelativeLayout binds a selection mark, the poster image and its frame, two movie-name
 * texts, a progress bar with its wrapper, and the vote count and percent texts. Unlike the other
 * views here, it does not implement ViewProvider and has no inflate factory. It must therefore be
 * placed in an inflated layout, and callers reach its children only through the getters.
 */
package com.galvalio.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.movie.R;

/**
 * @类描述：资讯详情投票Item 包含海报与电影名、投票人数、百分比、投票进度，样式View
 *
 */
public class MovieInformationPicVoteItemContainer extends RelativeLayout{
    //选择的海报
    private ImageView movieVoteSelect;

    /**
     * Poster image, bound from iv_pic_vote_image and returned by getVoteImageIv.
     */
    private GalvalioImageView voteImageIv;
    //电影名称
    private TextView voteMovieName;
    /**
     * Second movie-name text, bound from tv_progress_pic_vote_movie_name and kept apart from
     * voteMovieName so each can be set on its own.
     */
    private TextView progressPicVoteMovieName;
    //投票进度
    private ProgressBar voteCount;
    //投票人数
    private TextView votePeopleNum;
    //百分比
    private TextView votePercent;
    //进度条容器
    private LinearLayout progressBar;

    //海报容器
    private FrameLayout picVoteFl;

    //电影投票海报容器
    private RelativeLayout moviePicVoteRl;

    public MovieInformationPicVoteItemContainer(Context context) {
        super(context);
    }

    public MovieInformationPicVoteItemContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Three-argument constructor that passes the default style attribute to RelativeLayout.
     */
    public MovieInformationPicVoteItemContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        movieVoteSelect = (ImageView) findViewById(R.id.iv_movie_pic_vote);
        voteImageIv = (GalvalioImageView) findViewById(R.id.iv_pic_vote_image);
        voteMovieName = (TextView) findViewById(R.id.tv_pic_vote_movie_name);
        progressPicVoteMovieName = (TextView) findViewById(R.id.tv_progress_pic_vote_movie_name);
        // The ProgressBar is stored in voteCount while the LinearLayout wrapper is stored in
        // progressBar, so getVoteCount returns the bar and getProgressBar returns the wrapper.
        voteCount = (ProgressBar) findViewById(R.id.pb_pic_vote_count);
        votePeopleNum = (TextView) findViewById(R.id.tv_pic_vote_people_num);
        votePercent = (TextView) findViewById(R.id.tv_pic_vote_percent);
        progressBar = (LinearLayout) findViewById(R.id.ll_pic_progressBar);
        picVoteFl = (FrameLayout) findViewById(R.id.fl_pic_vote);
        // The outer poster layout is bound last; all ten fields are set in this method only and
        // are null before it runs.
        moviePicVoteRl = (RelativeLayout) findViewById(R.id.rl_movie_information_pic_vote);
    }

    public ImageView getMovieVoteSelect() {
        return movieVoteSelect;
    }

    public TextView getVoteMovieName() {
        return voteMovieName;
    }

    public ProgressBar getVoteCount() {
        return voteCount;
    }

    public TextView getVotePeopleNum() {
        return votePeopleNum;
    }

    public TextView getVotePercent() {
        return votePercent;
    }

    public LinearLayout getProgressBar() {
        return progressBar;
    }

    public GalvalioImageView getVoteImageIv() {
        return voteImageIv;
    }

    public TextView getProgressPicVoteMovieName() {
        return progressPicVoteMovieName;
    }

    public FrameLayout getPicVoteFl() {
        return picVoteFl;
    }

    public RelativeLayout getMoviePicVoteRl() {
        return moviePicVoteRl;
    }
}
