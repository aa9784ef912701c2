/*
 * Binds a service search result row: the icon, up to three titles and, for film results only, a
 * comment line. Clicks go through ServiceItemClickListener, which logs statistics and then calls
 * the openDetail override here. In that override, films without a URL open in the cinema service
 * instead of taking the base H5 or web path.
 */
package com.galvalio.o2o.business.search.mvc.controller;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.util.Utils;
import com.galvalio.o2o.business.search.click.KeyboardUtil;
import com.galvalio.o2o.business.search.model.AppSearchDataModel;
import com.galvalio.o2o.business.search.mvc.view.AppSearchServiceListItemView;
import com.galvalio.o2o.business.search.type.ServiceCategoryType;
import com.galvalio.o2o.business.search.type.StoreReturnType;
import com.galvalio.o2ocommon.ffservice.movie.CinemaServiceHolder;

/**
 * 搜索item
 *
 */
public class AppSearchServiceListItemController extends AppSearchListItemController<AppSearchServiceListItemView, AppSearchDataModel>  {
    /**
     * Icon width in dp for food-category rows, converted to pixels with the view's context at bind
     * time.
     */
    private final int iconWidth =142;
    @Override
    public void bindItem(AppSearchServiceListItemView view, AppSearchDataModel itemData) {
        if (view == null || itemData == null) {
            return;
        }
        view.getView().setOnClickListener(new ServiceItemClickListener(this, itemData));
        // Only food rows have their image width changed. The modified layout params are set back
        // on the view so the new width is applied.
        if(ServiceCategoryType.SERVICE_FOOD.getCategoryId() == itemData.getCategoryId()){
            ViewGroup.LayoutParams layoutParams = view.getGalvalioImageView().getLayoutParams();
            layoutParams.width = Utils.dip2px(view.getContext(),iconWidth);
            view.getGalvalioImageView().setLayoutParams(layoutParams);
        }
        loadImage(view.getGalvalioImageView(), itemData.getIcon());
        setTextOrHide(view.getTitle1(), itemData.getTitle());
        setTextOrHide(view.getTitle2(), itemData.getTitle2());
        setTextOrHide(view.getTitle3(), itemData.getTitle3());
        if (isFilm(itemData)) {
            setTextOrHide(view.getComment1(), itemData.getComment1());
        } else {
            // Non-film rows hide comment1 but keep its space.
            view.getComment1().setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void openDetail(AppSearchDataModel model, Context context) {
        if (null == model) {
            return;
        }
        // Both conditions are needed: a film that has a URL still takes the base H5 or web path.
        if (TextUtils.isEmpty(model.getUrl()) && isFilm(model)) {
            CinemaServiceHolder.getModule().getService().openFilmDetail(context, model.getProductId(), KeyboardUtil.toSpannedText(model.getTitle1()).toString());
        } else {
            super.openDetail(model, context);
        }
    }

    private boolean isFilm(AppSearchDataModel model) {
        return model != null && model.getType1() == StoreReturnType.STORE_FILM.getCategoryId();
    }
}
