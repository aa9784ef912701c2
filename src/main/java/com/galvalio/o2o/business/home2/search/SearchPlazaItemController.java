/*
 * Binds a plaza search result to its view: type label, title, subtitle, a distance shown only when
 * present, and picture. It then attaches a click listener tied to this controller.
 */
package com.galvalio.o2o.business.home2.search;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.videonote.binding.ItemBinder;
import com.galvalio.o2o.business.home2.model.SearchTopicItemModel;
import com.galvalio.o2o.business.home2.view.search.SearchPlazaItemView;
import com.mirero.base.utils.ResourceUtils;

public class SearchPlazaItemController implements ItemBinder<SearchPlazaItemView, SearchTopicItemModel> {

    String sourceId;

    public SearchPlazaItemController(String sourceId) {
        this.sourceId = sourceId;
    }

    @Override
    public void bind(SearchPlazaItemView v, SearchTopicItemModel item) {

        if (v == null || item == null) {
            return;
        }

        SearchTopicItemModel.PlazaItem plaza = item.resultPlaza;
        v.getTvType().setText(ResourceUtils.getString(R.string.text_plaza));
        v.getTvName().setText(plaza.title);
        v.getTvContent().setText(plaza.subtitle);
        // Text is set first and visibility after. An empty or null distance becomes INVISIBLE,
        // which keeps its space in the layout.
        v.getTvDistance().setText(plaza.distance);

        if (TextUtils.isEmpty(plaza.distance)) {
            v.getTvDistance().setVisibility(View.INVISIBLE);
        } else {
            v.getTvDistance().setVisibility(View.VISIBLE);
        }

        // Any exception from loading the picture is printed and swallowed, so the click listener
        // below is still attached.
        try {
            v.getImageView().load(plaza.pic);
        } catch (Exception e) {
            e.printStackTrace();
        }
        v.setOnClickListener(new SearchPlazaClickListener(this, plaza));

    }
}
