/*
 * Binds one brand search result into a SearchBrandItemView: a type label, the title, the category
 * name, a like count and a picture. It also sets a click listener that posts the brand as a link.
 * That listener reads the sourceId set at construction.
 */
package com.galvalio.o2o.business.home2.search;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.videonote.binding.ItemBinder;
import com.galvalio.o2o.business.home2.model.SearchTopicItemModel;
import com.galvalio.o2o.business.home2.view.search.SearchBrandItemView;
import com.mirero.base.utils.ResourceUtils;

public class SearchBrandItemController implements ItemBinder<SearchBrandItemView, SearchTopicItemModel> {

    String sourceId;

    public SearchBrandItemController(String sourceId) {
        this.sourceId = sourceId;
    }

    @Override
    public void bind(SearchBrandItemView view, SearchTopicItemModel model) {
        if (view == null || model == null) {
            return;
        }
        // The model must carry a resultBrand, because its fields are read below without a null
        // check.
        SearchTopicItemModel.BrandItem item = model.resultBrand;
        view.getTvType().setText(ResourceUtils.getString(R.string.text_brand));
        view.getTvName().setText(item.title);
        view.getTvContent().setText(item.brandCategoryName);
        // The like text is formatted even when brandHot is empty; the check below then hides it
        // with INVISIBLE, which keeps its space in the layout.
        view.getTvLikeNum().setText(ResourceUtils.getString(R.string.x_like, item.brandHot));
        if (TextUtils.isEmpty(item.brandHot)) {
            view.getTvLikeNum().setVisibility(View.INVISIBLE);
        } else {
            view.getTvLikeNum().setVisibility(View.VISIBLE);
        }

        view.getImageView().loadImage(item.pic);
        view.setOnClickListener(new SearchBrandClickListener(this, item));
    }
}
