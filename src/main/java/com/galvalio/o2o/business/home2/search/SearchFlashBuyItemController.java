/*
 * Binds a search result's flash-buy entry to its item view: tip label, title, discounted price,
 * struck-through original price, start date and picture. It then attaches a click listener that
 * keeps this controller for its sourceId.
 */
package com.galvalio.o2o.business.home2.search;

import android.graphics.Paint;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.videonote.binding.ItemBinder;
import com.galvalio.o2o.business.home2.model.SearchTopicItemModel;
import com.galvalio.o2o.business.home2.view.search.SearchFlashBuyItemView;
import com.mirero.base.utils.ResourceUtils;

public class SearchFlashBuyItemController implements ItemBinder<SearchFlashBuyItemView, SearchTopicItemModel> {
    /**
     * Package-private, and read by the click listener when a tap happens rather than copied at
     * bind time.
     */
    String sourceId;

    public SearchFlashBuyItemController(String sourceId) {
        this.sourceId = sourceId;
    }

    @Override
    public void bind(SearchFlashBuyItemView v, SearchTopicItemModel item) {

        if (v == null || item == null) {
            return;
        }

        SearchTopicItemModel.ShoppingItem shopItem = item.resultShopping;

        if (v == null || item == null) {
            return;

        }
        v.getTvType().setText(ResourceUtils.getString(R.string.text_flash_buy_tips));
        v.getTvName().setText(shopItem.title);
        v.getTvDiscountPrice().setText(ResourceUtils.getString(R.string.x_price, shopItem.favorablePrice));
        // setFlags replaces the paint's whole flag set with strike-through alone instead of adding
        // to it.
        v.getTvOriginPrice().getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        v.getTvOriginPrice().setText(ResourceUtils.getString(R.string.x_price, shopItem.price));
        v.getTvDate().setText(ResourceUtils.getString(R.string.x_date, shopItem.startTime));
        v.getImageView().load(shopItem.pic);
        // Each rebind sets a fresh listener, so a reused view opens the item it last showed.
        v.setOnClickListener(new SearchFlashBuyClickListener(this, shopItem));
    }

}
