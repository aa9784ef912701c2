/*
 * Template for home-section binders: bind casts its arguments, and bindHomeItem skips a null model
 * or view, sets the section header title from the subclass's buildTitle, then delegates the
 * section body to bindContent.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.content.Context;

import com.galvalio.brand.brand.model.BrandDetailsHomeDataModel;
import com.galvalio.brand.brand.mvc.view.BrandDetailsListItemView;
import com.mirero.mvc.BaseModel;
import com.mirero.mvc.ViewProvider;

public abstract class BrandDetailsHomeBinder extends BrandImageBaseController {

    @Override
    public void bind(ViewProvider viewProvider, BaseModel baseModel) {
        bindHomeItem((BrandDetailsListItemView) viewProvider, (BrandDetailsHomeDataModel) baseModel);
    }

    public void bindHomeItem(BrandDetailsListItemView view, BrandDetailsHomeDataModel item) {
        if (null == item) {
            return;
        }
        if (null == view) {
            return;
        }

        view.getModelAndMoreView().getTitleView().setText(buildTitle(view.getContext()));

        bindContent(view, item);
    }

    /**
     * Called once per non-null bind, before bindContent, with the view's context so resources can
     * be looked up.
     */
    protected abstract String buildTitle(Context context);

    protected abstract void bindContent(BrandDetailsListItemView view, BrandDetailsHomeDataModel item);
}
