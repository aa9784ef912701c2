package com.galvalio.brand.brand.mvc.controller;

import android.view.View;

import com.galvalio.brand.R;
import com.galvalio.brand.brand.activity.BrandDetailsActivity;
import com.galvalio.brand.brand.model.BrandListResultModel.BrandListDataModel;
import com.galvalio.brand.brand.mvc.view.BrandStickListItemView;

/**
 * Binds one row of the lettered brand list: logo and name. A tap opens the brand's detail page.
 */
public class BrandStickListBinder extends BaseItemController<BrandStickListItemView, BrandListDataModel> {

    @Override
    public void bind(BrandStickListItemView itemView, final BrandListDataModel model) {
        if (itemView == null || model == null) {
            return;
        }
        itemView.getLogo().loadImage(model.getBrandPic(), R.drawable.brand_default_img_black_1_1);
        itemView.getBrandName().setText(model.getBrandName());
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BrandDetailsActivity.start(v.getContext(), model.getBrandName(), model.getBrandId());
            }
        });
    }
}
