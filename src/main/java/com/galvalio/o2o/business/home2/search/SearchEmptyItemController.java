/*
 * Makes the empty-result row clickable. It binds no text and only attaches a
 * SearchEmptyClickListener, which posts the model's emptyTopic and reads the sourceId kept here.
 */
package com.galvalio.o2o.business.home2.search;

import com.galvalio.o2o.business.home2.videonote.binding.ItemBinder;
import com.galvalio.o2o.business.home2.model.SearchTopicItemModel;
import com.galvalio.o2o.business.home2.view.search.SearchEmptyItemView;

public class SearchEmptyItemController implements ItemBinder<SearchEmptyItemView, SearchTopicItemModel> {

    String sourceId;

    public SearchEmptyItemController(String sourceId) {
        this.sourceId = sourceId;
    }

    @Override
    public void bind(SearchEmptyItemView view, SearchTopicItemModel model) {
        if (view == null || model == null) {
            return;
        }
        if (view == null || model == null) {
            return;
        }
        // The whole model is passed on because the listener reads emptyTopic from it when the row
        // is clicked.
        view.setOnClickListener(new SearchEmptyClickListener(this,model));
    }
}
