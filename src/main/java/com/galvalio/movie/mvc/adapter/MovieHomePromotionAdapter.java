/*
 * Promotion list adapter built on the common list adapter, giving each row a
 * MovieHomePromotionItem view and a MovieHomePromotionController binder.
 */
package com.galvalio.movie.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.common.CommonListAdapter;
import com.galvalio.movie.model.CinemaFilmItemModel;
import com.galvalio.movie.mvc.controller.MovieHomePromotionController;
import com.galvalio.movie.mvc.view.MovieHomePromotionItem;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class MovieHomePromotionAdapter extends CommonListAdapter<CinemaFilmItemModel.PromotionInfo> {

    @Override
    protected ViewProvider createItemView(ViewGroup parent, int viewType) {
        return MovieHomePromotionItem.newInstance(parent);
    }

    @Override
    protected BaseBinder createController(int viewType) {
        return new MovieHomePromotionController();
    }

}
