/*
 * Container for the fan-club section, holding a "more" text and a RecyclerView. inflate builds it
 * from star_meeting_container, and onFinishInflate finds both children. Callers must set an
 * adapter and a layout manager on the list themselves, because this class sets neither.
 */
package com.galvalio.movie.mvc.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.movie.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

/**
 *   影迷会容器
 */
public class StarMeetingContainer extends LinearLayout implements ViewProvider {

    private TextView moreTv;
    private RecyclerView meetingRecycler;

    public StarMeetingContainer(Context context) {
        super(context);
    }

    public StarMeetingContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StarMeetingContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This takes a Context and not a parent ViewGroup, unlike the item inflaters beside it. The
     * cast needs the layout root to be a StarMeetingContainer.
     */
    public static StarMeetingContainer inflate(Context context) {
        return (StarMeetingContainer)ViewInflater.inflate(context, R.layout.star_meeting_container);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        moreTv = (TextView)findViewById(R.id.tv_star_meeting_more);
        // The RecyclerView cast requires that the view with this id is a RecyclerView.
        meetingRecycler = (RecyclerView)findViewById(R.id.rlv_star_meeting);
    }

    @Override
    public View getView() {
        return this;
    }

    public TextView getMeetingMore() {
        return moreTv;
    }

    public RecyclerView getStarMeetingRlv() {
        return meetingRecycler;
    }
}
