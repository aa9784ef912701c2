/*
 * Binds one brand entry to a view holding a common item (image and name text) plus a separate
 * background image, and puts a click listener on each. bind casts the generic provider and model
 * to the concrete types and delegates to renderBrandItem, so any other types throw
 * ClassCastException.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.text.TextUtils;

import com.galvalio.brand.R;
import com.galvalio.brand.brand.model.BigBrandItemBrandResultModel.BigBrandItemBrandModel;
import com.galvalio.brand.brand.mvc.view.BigBrandItemBrand1PicsView;
import com.mirero.mvc.BaseModel;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.CollectionUtils;

/**
 * 大品牌item，1个子品牌的项目  1图
 *
 */
public class BigBrandItemBrand1PicsController extends BrandBaseController {

    @Override
    public void bind(ViewProvider viewProvider, BaseModel baseModel) {
        renderBrandItem((BigBrandItemBrand1PicsView) viewProvider, (BigBrandItemBrandModel) baseModel);

    }

    public void renderBrandItem(BigBrandItemBrand1PicsView view, final BigBrandItemBrandModel model) {
        // A null view or model leaves the view untouched.
        if (view == null || model == null) {
            return;
        }
        view.getCommonItemView().getImageItem().loadImage(model.getBrandPic());
        view.getCommonItemView().getText().setText(model.getBrandName());
        view.getCommonItemView().setOnClickListener(new BrandItemClickListener(this, model));
        // The background URL is bgPic, or blank when that is empty. The next line forces it blank
        // whenever the product list is non-empty. For example, a set bgPic with two products gives
        // "", and loadImage then receives "" together with the 16:9 default drawable.
        String conversion = TextUtils.isEmpty(model.getBgPic()) ? "" : model.getBgPic();
        conversion = !CollectionUtils.isEmpty(model.getProducts()) ? "" : conversion;
        view.getGalvalioImageView().loadImage(conversion,R.drawable.ad_default_img_bg_16_9);
        // The background view gets a listener even when no picture URL was chosen.
        view.getGalvalioImageView().setOnClickListener(new BrandBackgroundClickListener(this, model));
    }

}
