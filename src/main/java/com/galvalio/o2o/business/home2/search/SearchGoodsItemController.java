/*
 * Binds a goods search result to its view: title, optional subtitle, picture, minimum price as the
 * shown price and maximum price struck through. It then attaches a click listener that reads this
 * controller's sourceId when tapped.
 */
package com.galvalio.o2o.business.home2.search;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.videonote.binding.ItemBinder;
import com.galvalio.o2o.business.home2.model.SearchTopicItemModel;
import com.galvalio.o2o.business.home2.view.search.SearchGoodsItemView;
import com.mirero.base.utils.ResourceUtils;

public class SearchGoodsItemController implements ItemBinder<SearchGoodsItemView, SearchTopicItemModel> {
    String sourceId;

    public SearchGoodsItemController(String sourceId) {
        this.sourceId = sourceId;
    }

    @Override
    public void bind(final SearchGoodsItemView v, SearchTopicItemModel item) {
        if (v == null || item == null) {
            return;
        }
        SearchTopicItemModel.GoodsItem baseItem = item.resultCommodity;
        v.getTvName().setText(baseItem.title);
        // An empty or null subtitle hides the line with INVISIBLE, which keeps its space so the
        // row layout does not shift. The text is still set either way.
        if (TextUtils.isEmpty(baseItem.subtitle)) {
            v.getTvContent().setVisibility(View.INVISIBLE);
        } else {
            v.getTvContent().setVisibility(View.VISIBLE);
        }
        v.getTvContent().setText(baseItem.subtitle);
        v.getImageView().load(baseItem.pic);
        v.getTvDiscountPrice().setText(ResourceUtils.getString(R.string.x_price, baseItem.minPrice));
        // setFlags overwrites all of the paint's flags with strike-through only.
        v.getTvOriginPrice().getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        v.getTvOriginPrice().setText(ResourceUtils.getString(R.string.x_price, baseItem.maxPrice));
        v.setOnClickListener(new SearchGoodsClickListener(this, baseItem));
    }
}
