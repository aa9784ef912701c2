/*
 * Holds a vote section's title, participant count, vote text and a LinearLayout for vote rows.
 * Each view is looked up once in onFinishInflate, so the getters return them without searching
 * again.
 */
package com.galvalio.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.movie.R;

public class MovieInformationVoteContainer extends LinearLayout {

    private TextView voteTitle;
    private TextView votePeople;
    private TextView vote;
    private LinearLayout voteList;

    /**
     * Used without XML inflation, onFinishInflate is not called and all four getters return null.
     */
    public MovieInformationVoteContainer(Context context) {
        super(context);
    }

    public MovieInformationVoteContainer(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public MovieInformationVoteContainer(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        voteTitle = (TextView) findViewById(R.id.tv_vote_title);
        votePeople = (TextView) findViewById(R.id.tv_vote_people);
        vote = (TextView) findViewById(R.id.tv_vote);
        voteList = (LinearLayout) findViewById(R.id.ll_vote);
    }


    public TextView getVoteTitle() {
        return voteTitle;
    }

    public TextView getVotePeople() {
        return votePeople;
    }

    public TextView getVote() {
        return vote;
    }

    /**
     * Returns the LinearLayout found under ll_vote; this class adds no children to it.
     */
    public LinearLayout getVoteList() {
        return voteList;
    }
}
