/*
 * Fills one product card with goods picture, brand logo, goods name and a colored price, and makes
 * the card open the product's web page when tapped. bind casts the generic view and model, so a
 * mismatched pair throws ClassCastException. The work is done in fillItem, which also installs a
 * fresh click listener on every bind.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.galvalio.brand.R;
import com.galvalio.brand.brand.model.BigBrandItemProductResultModel.SuitDressProductModel;
import com.galvalio.brand.brand.mvc.view.BigBrandItemProductView;
import com.mirero.mvc.BaseModel;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ResourceUtils;

/**
 * 
 * @see  大牌商品
 * 
 */
public class BigBrandItemProductController extends BrandBaseController {

    @Override
    public void bind(ViewProvider view, BaseModel model) {
        BigBrandItemProductView averageDetailsView = (BigBrandItemProductView) view;
        SuitDressProductModel resultModel = (SuitDressProductModel)model;
        fillItem(averageDetailsView, resultModel);

    }

    public void fillItem(final BigBrandItemProductView itemView, final SuitDressProductModel itemModel) {
        // A null view or model leaves the card unchanged.
        if (null != itemView && null != itemModel) {
            itemView.getPic().loadImage(itemModel.getGoodsPic());
            itemView.getLogo().loadImage(itemModel.getBrandPic());
            
            itemView.getName().setText(itemModel.getGoodsName());
            // The price text is the brand_product_price resource formatted with the model's price
            // as its only argument.
            SpannableString priceStr = new SpannableString(ResourceUtils.getString(R.string.brand_product_price,new Object[]{itemModel.getPrice()}));
            // Colors from character 3 to the end with color c5, so the first three characters keep
            // the view's own color. For example, a formatted text of 9 characters gets characters
            // 3 to 8 colored. EXCLUSIVE_INCLUSIVE also colors text later inserted at the end. A
            // formatted text shorter than 3 characters makes setSpan throw.
            priceStr.setSpan(new ForegroundColorSpan(itemView.getContext().getResources().getColor(R.color.c5))
            							, 3, String.valueOf(priceStr).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            itemView.getPrice().setText(priceStr);
            
            itemView.setOnClickListener(new BigBrandItemProductClickListener(this,itemModel));
        }
    }
}
