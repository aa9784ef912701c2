/*
 * Binds one cell of the brand goods grid. It hides the whole cell when the model is null.
 * Otherwise it loads the picture through the inherited loadImage, sets the name and a reference
 * price from parseGoodPrice, hides the flash-buy button for goods that are not on promotion, and
 * attaches a BrandGoodsGridClickListener for this model and view.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.text.Html;
import android.view.View;

import com.galvalio.brand.R;
import com.galvalio.brand.brand.model.BrandDetailsGoodsItemModel;
import com.galvalio.brand.brand.mvc.view.BrandDetailsGoodsGridItemView;
import com.mirero.base.utils.ResourceUtils;

public class BrandGoodsGridController extends BrandImageBaseController<BrandDetailsGoodsGridItemView, BrandDetailsGoodsItemModel> {

    @Override
    public void bindItem(BrandDetailsGoodsGridItemView itemView, BrandDetailsGoodsItemModel itemModel) {
        bindGoodsItem(itemView, itemModel);
    }

    public void bindGoodsItem(BrandDetailsGoodsGridItemView itemView, BrandDetailsGoodsItemModel itemModel){
        BrandDetailsGoodsItemModel model = itemModel;
        if (model == null) {
            itemView.setVisibility(View.GONE);
            return;
        }

        loadImage(itemView.getImage(), model.getGoodPic());
        itemView.getGoodNameView().setText(model.getGoodName());
        itemView.getGoodPriceView()
                .setText(Html.fromHtml(ResourceUtils.getString(R.string.reference_price, parseGoodPrice(model.getGoodMinPrice(), model.getGoodMaxPrice()))));
        if (model.getIsPromotion() == null || model.getIsPromotion().equals("0")) { // 是否促销商品
            itemView.getFlashbuyButton().setVisibility(View.GONE);
        }

        itemView.getView().setOnClickListener(new BrandGoodsGridClickListener(this, model, itemView));
    }

    /**
     * The minimum price wins whenever it is non-null. The maximum is tried only when the minimum
     * is null. Examples: min "abc" with max "20" gives 0, and min null with max "20" gives 20.0. A
     * failed parse or two null prices gives 0.
     */
    private double parseGoodPrice(String minP, String maxP){
        double price = 0;
        if(minP != null){
            try {
                price = Double.parseDouble(minP);
            } catch (Exception e) {
                // ignore
            }
        } else if (maxP != null) {
            try {
                price = Double.parseDouble(maxP);
            } catch (Exception e) {
                // ignore
            }
        }

        return price;
    }
}
