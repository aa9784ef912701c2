/*
 * Binds a store search result to its view: type label, title, a rating parsed from the score text,
 * store type, county name and picture. It then attaches a click listener tied to this controller.
 */
package com.galvalio.o2o.business.home2.search;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.videonote.binding.ItemBinder;
import com.galvalio.o2o.business.home2.model.SearchTopicItemModel;
import com.galvalio.o2o.business.home2.view.search.SearchStoreItemView;
import com.mirero.base.utils.ResourceUtils;

public class SearchStoreItemController implements ItemBinder<SearchStoreItemView, SearchTopicItemModel> {

    /**
     * Read by the click listener at tap time.
     */
    String sourceId;

    public SearchStoreItemController(String sourceId) {
        this.sourceId = sourceId;
    }

    @Override
    public void bind(SearchStoreItemView v, SearchTopicItemModel item) {
        if (v == null || item == null) {
            return;
        }

        SearchTopicItemModel.StoreItem store = item.resultStore;

        v.getTvType().setText(ResourceUtils.getString(R.string.text_store));
        v.getTvName().setText(store.title);
        // The rating stays 0 unless the score parses. "4.5" gives 4.5f, while null throws
        // NullPointerException and "abc" throws NumberFormatException; both are printed and
        // ignored.
        float level = 0.0f;
        try {
            level = Float.parseFloat(store.storeScore);
        } catch (NumberFormatException | NullPointerException e) {
            e.printStackTrace();
        }
        v.getRatingBar().setRating(level);
        v.getTvStoreTypeName().setText(store.storeTypeName);
        v.getTvCountyName().setText(store.countyName);
        v.getImageView().load(store.pic);
        v.setOnClickListener(new SearchStoreClickListener(this, store));

    }
}
