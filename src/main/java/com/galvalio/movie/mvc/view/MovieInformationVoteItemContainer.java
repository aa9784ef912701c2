/*
 * Caches the children of one vote row: a selection image, two movie name texts, a ProgressBar,
 * count and percent texts, and two layout groups. Every lookup happens in onFinishInflate, after
 * the layout's children exist, and the getters only return those references. What the row shows
 * and which parts are visible is decided by whoever fills it.
 */
package com.galvalio.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.movie.R;

public class MovieInformationVoteItemContainer extends RelativeLayout {

    private ImageView movieVoteSelect;
    private TextView voteMovieName;
    private TextView voteProgressMovieName;
    private ProgressBar voteCount;
    private TextView votePeopleNum;
    private TextView votePercent;
    /**
     * Despite its name this field holds the LinearLayout with id ll_progressBar, while the actual
     * ProgressBar is voteCount.
     */
    private LinearLayout progressBar;
    private RelativeLayout movieVoteRl;


    /**
     * Constructed directly, the fields stay null because onFinishInflate only follows XML
     * inflation.
     */
    public MovieInformationVoteItemContainer(Context context) {
        super(context);
    }

    public MovieInformationVoteItemContainer(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public MovieInformationVoteItemContainer(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        movieVoteSelect = (ImageView) findViewById(R.id.iv_movie_vote);
        voteMovieName = (TextView) findViewById(R.id.tv_vote_movie_name);
        voteProgressMovieName = (TextView) findViewById(R.id.tv_progress_vote_movie_name);
        // voteCount is the ProgressBar, not a number; its progress and max are left to the caller.
        voteCount = (ProgressBar) findViewById(R.id.pb_vote_count);
        votePeopleNum = (TextView) findViewById(R.id.tv_vote_people_num);
        votePercent = (TextView) findViewById(R.id.tv_vote_percent);
        progressBar = (LinearLayout) findViewById(R.id.ll_progressBar);
        movieVoteRl = (RelativeLayout) findViewById(R.id.rl_movie_information_vote);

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

    public LinearLayout getProgressBar() {return progressBar;
    }

    public TextView getVoteProgressMovieName() {return voteProgressMovieName;
    }

    public RelativeLayout getMovieVoteRl() {return movieVoteRl;
    }
}
