/*
 * A recycler adapter with two kinds of rows, each StarMeetingData item choosing its own view type.
 * Type 0 gets a StarMeetingItemContainer with a StarMeetingItemController, and any other value
 * gets the star_meet_foot_view footer with a StarMeetingFootController. Before each bind, the item
 * is stamped with its current position.
 */
package com.galvalio.movie.mvc.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.recycler.BaseRecyclerAdapter;
import com.galvalio.movie.R;
import com.galvalio.movie.model.StarMeetingData;
import com.galvalio.movie.mvc.controller.StarMeetingFootController;
import com.galvalio.movie.mvc.controller.StarMeetingItemController;
import com.galvalio.movie.mvc.view.MovieStarFootViewContainer;
import com.galvalio.movie.mvc.view.StarMeetingItemContainer;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.CollectionUtils;

public class StarMeetingAdapter extends BaseRecyclerAdapter {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast requires every holder passed in to be an ItemViewHolder.
        bindViewHolder((ItemViewHolder) viewHolder, i);
    }

    @Override
    protected ViewProvider createView(ViewGroup viewGroup, int i) {
        switch (i) {
            case 0:
                return StarMeetingItemContainer.inflate(viewGroup);
            default:
                return MovieStarFootViewContainer.inflate(viewGroup, R.layout.star_meet_foot_view);
        }

    }

    @Override
    public void bindViewHolder(ItemViewHolder vh, int position) {
        ((StarMeetingData) getItem(position)).setPosition(position);
        super.bindViewHolder(vh, position);
    }

    @Override
    public int getItemViewType(int position) {
        // With null or empty data the base type is returned. Otherwise the item's own type
        // decides; for example, a view type of 1 selects the footer.
        if (!CollectionUtils.isEmpty(getData())) {
            StarMeetingData starMeetingData = (StarMeetingData) getData().get(position);
            return starMeetingData.getViewType();
        }
        return super.getItemViewType(position);
    }

    @Override
    protected BaseBinder createController(int i) {
        // The cases must match createView, so a type-0 item gets an item controller and any other
        // type gets the footer controller.
        switch (i) {
            case 0:
                return new StarMeetingItemController();
            default:
                return new StarMeetingFootController();
        }
    }
}
