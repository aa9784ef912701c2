/*
 * Binds one GoodsModel to a row view: name, description, picture, a struck-through original price,
 * the sale price, and a buy button whose state depends on stock. When stock is positive it
 * attaches a BuyClickListener to the button. It always attaches a StatClickListener to the whole
 * row, and both listeners call back into this controller or the stats helper. An exposure stat is
 * logged on every bind.
 */
package com.galvalio.o2o.business.freshman.controller;

import android.content.Context;
import android.graphics.Paint;
import android.widget.TextView;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.flashbuy.model.GoodsModel;
import com.galvalio.o2o.business.freshman.stat.YiYuanStats;
import com.galvalio.o2o.business.freshman.view.YiYuanListItemView;
import com.galvalio.o2o.business.home.utils.PriceFormatter;
import com.galvalio.o2o.stat.StatHelper;
import com.mirero.base.config.AppContextHolder;
import com.mirero.mvc.BaseBinder;
import com.wbtech.ums.model.EventLogIds;

public class YiYuanBuyListItemController extends BaseBinder<YiYuanListItemView, GoodsModel> {
    private String tag;

    public YiYuanBuyListItemController(String tag) {
        this.tag = tag;
    }

    @Override
    public void bind(final YiYuanListItemView itemView, final GoodsModel goodsModel) {
        final Context context = itemView.getContext();
        itemView.getName().setText(goodsModel.getGoodsName());
        itemView.getDes().setText(goodsModel.getGoodsDesc());

        itemView.getPicture().loadImage(goodsModel.getGoodsPic(), R.drawable.default_photo_small);

        // original price
        TextView originalPrice = itemView.getOriginalPrice();
        // Both prices go through the same two-decimal formatter into the yuan string resource.
        originalPrice.setText(context.getResources().getString(R.string.yuan, PriceFormatter.formatTwoDecimals(goodsModel.getOriPrice())));
        originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // sale price
        TextView salePrice = itemView.getSalePrice();
        salePrice.setText(context.getResources().getString(R.string.yuan, PriceFormatter.formatTwoDecimals(goodsModel.getFinalPrice())));

        // Zero or negative stock disables the button. The else branch also clears the listener, so
        // a recycled row cannot keep a listener from an earlier in-stock item.
        if (goodsModel.getStockNum() > 0) {
            itemView.getBuy().setEnabled(true);
            itemView.getBuy().setText(context.getString(R.string.flash_buy_start_buy));
            itemView.getBuy().setBackgroundResource(R.drawable.std_btn_round_pay);
            itemView.getBuy().setTextColor(context.getResources().getColorStateList(R.color.std_btn_txt_color));
            itemView.getBuy().setOnClickListener(new BuyClickListener(this,goodsModel));
        } else {
            itemView.getBuy().setEnabled(false);
            itemView.getBuy().setBackgroundResource(R.drawable.std_btn_round_positive);
            itemView.getBuy().setTextColor(context.getResources().getColorStateList(R.color.std_btn_txt_color));
            itemView.getBuy().setText(context.getString(R.string.flash_buy_buy_nothing));
            itemView.getBuy().setOnClickListener(null);
        }
        // Runs on every bind, so a row that is rebound after scrolling logs its exposure again.
        YiYuanStats.logItemOut(goodsModel.getId(), String.valueOf(goodsModel.getIndex()));
        itemView.getView().setOnClickListener(new StatClickListener(this,goodsModel));
    }

    /**
     * First writes the current city id, plaza id and the product id onto the shared EventLogIds
     * instance, then tracks the purchase event.
     */
    void logProductPurchase(String productId) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setPlaza_id(PlazaManager.getInstance().getCurrentPlazaId());
        EventLogIds.getInstance().setProduct_id(productId);
        StatHelper.trackLegacy(AppContextHolder.getContext(), "NEW_USER_AREA_PURCHASE_IMMEDIATELY");
    }
}
