/*
 * Fills an article list item from its model and attaches an ArticleClickListener. Show type "1"
 * uses the card layout, which stays visible only when title, subtitle and cover are all non-empty.
 * Show type "2" uses the poster layout. Any other value leaves both layouts' visibility as it was,
 * but the click listener is still set.
 */
package com.galvalio.o2o.business.smartlife.mvc.controller;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.o2o.business.smartlife.model.ArticleItemModel;
import com.galvalio.o2o.business.smartlife.mvc.view.CMSListItemView;
import com.mirero.mvc.BaseBinder;

public class ArticleItemBinder extends BaseBinder<CMSListItemView, ArticleItemModel> {

    @Override
    public void bind(final CMSListItemView view, final ArticleItemModel model) {
        // A null model leaves the view untouched, including any listener set by an earlier bind.
        if (model == null) {
            return;
        }
        if (model.getShowType().equals("1")) {
            view.getRelativeLayout().setVisibility(View.VISIBLE);
            view.getPosterView().setVisibility(View.GONE);
            if (!TextUtils.isEmpty(model.getTitle()) && !TextUtils.isEmpty(model.getSubTitle()) && !TextUtils.isEmpty(model.getCover())) {
                view.getRelativeLayout().setVisibility(View.VISIBLE);
            } else {
                view.getRelativeLayout().setVisibility(View.GONE);
            }
            view.getImg().loadImage(model.getCover());
            view.getSubTitleTv().setText(model.getSubTitle());
            view.getTitleTv().setText(model.getTitle());
        } else if (model.getShowType().equals("2")) {
            view.getRelativeLayout().setVisibility(View.GONE);
            view.getPosterView().setVisibility(View.VISIBLE);
            view.getPosterImg().loadImage(model.getCover());
            view.getPosterSubTitle().setText(model.getSubTitle());
            view.getPosterTitle().setText(model.getTitle());
        }
        view.setOnClickListener(new ArticleClickListener(this, model, view));
    }
}
