/*
 * Binds one activity search result into a SearchActivityItemView: a type label, the title, the
 * subtitle, a start-to-end date line and a picture. It also sets a click listener that posts the
 * activity as a link. That listener reads the sourceId given at construction when it builds its
 * event.
 */
package com.galvalio.o2o.business.home2.search;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.videonote.binding.ItemBinder;
import com.galvalio.o2o.business.home2.model.SearchTopicItemModel;
import com.galvalio.o2o.business.home2.view.search.SearchActivityItemView;
import com.mirero.base.utils.ResourceUtils;

public class SearchActivityItemController implements ItemBinder<SearchActivityItemView, SearchTopicItemModel> {

    String sourceId;

    public SearchActivityItemController(String sourceId) {
        this.sourceId = sourceId;
    }

    @Override
    public void bind(SearchActivityItemView view, SearchTopicItemModel model) {
        if (view == null || model == null) {
            return;
        }
        if (view == null || model == null) {
            return;
        }
        // The model must carry a resultActivity, because its fields are read below without a null
        // check.
        SearchTopicItemModel.ActivityItem activityItem = model.resultActivity;
        view.getTvType().setText(ResourceUtils.getString(R.string.text_activity));
        view.getTvName().setText(activityItem.title);
        view.getTvContent().setText(activityItem.subtitle);
        view.getTvDate().setText(ResourceUtils.getString(R.string.start_end_time,activityItem.startTime,activityItem.endTime));
        view.getImageView().loadImage(activityItem.pic);
        view.setOnClickListener(new SearchActivityClickListener(this, activityItem));

    }
}
