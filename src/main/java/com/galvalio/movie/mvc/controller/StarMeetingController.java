/*
 * Binds star-meeting data into a horizontally scrolling list. The container's RecyclerView gets a
 * horizontal LinearLayoutManager and a new StarMeetingAdapter, the adapter receives the model's
 * star list, and the more button is wired to StarMeetingMoreClickListener.
 */
package com.galvalio.movie.mvc.controller;

import android.support.v7.widget.LinearLayoutManager;

import com.galvalio.movie.model.MovieFanWelfareDataModel;
import com.galvalio.movie.model.StarMeetingData;
import com.galvalio.movie.mvc.adapter.StarMeetingAdapter;
import com.galvalio.movie.mvc.view.StarMeetingContainer;
import com.mirero.mvc.BaseBinder;

public class StarMeetingController extends BaseBinder<StarMeetingContainer, MovieFanWelfareDataModel.DataModel> {


    @Override
    public void bindData(StarMeetingContainer view, MovieFanWelfareDataModel.DataModel model) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false);
        view.getStarMeetingRlv().setLayoutManager(linearLayoutManager);

        // An entry with view type 1 is appended to the end of the model's own list before it
        // reaches the adapter, so the adapter sees it as the last item.
        StarMeetingData starMeetingData = new StarMeetingData();
        starMeetingData.setViewType(1);
        model.getStarData().add(starMeetingData);
        StarMeetingAdapter starMeetingAdapter = new StarMeetingAdapter();
        view.getStarMeetingRlv().setAdapter(starMeetingAdapter);


        starMeetingAdapter.setData(model.getStarData());
        view.getMeetingMore().setOnClickListener(new StarMeetingMoreClickListener(this));
    }


}
