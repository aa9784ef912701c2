/*
 * Binds the brand introduction block. It formats the model's intro into the brand_details_intro
 * string and makes the arrow's container toggle the text's line limit through
 * BrandDetailsHomeIntroController$1.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.widget.ImageView;

import com.galvalio.brand.R;
import com.galvalio.brand.brand.model.BrandDetailsHomeDataModel;
import com.galvalio.brand.brand.mvc.view.BrandDetailsHomeIntroView;
import com.mirero.mvc.BaseModel;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ResourceUtils;

/**
 * 品牌介绍Controller实现
 */
public class BrandDetailsHomeIntroController extends BrandBaseController {

	@Override
	public void bindData(ViewProvider viewProvider, BaseModel baseModel) {
		final BrandDetailsHomeIntroView view = (BrandDetailsHomeIntroView) viewProvider;
		final BrandDetailsHomeDataModel model = (BrandDetailsHomeDataModel) baseModel;
		bindIntro(view, model);
	}

	public void bindIntro(final BrandDetailsHomeIntroView view, final BrandDetailsHomeDataModel model) {
        // With a null model, the text and click handling are left as they were.
        if(model != null) {
            view.getIntroView().setText(ResourceUtils.getString(R.string.brand_details_intro, model.getIntro()));

            final ImageView enterView = view.getEnterView();
            // Clicks on the container, not on the arrow itself, do the toggling; the arrow only
            // carries the selected state.
            view.getEnterViewContainer().setOnClickListener(new BrandDetailsHomeIntroController$1(this, enterView, view));
        }
	}
}
