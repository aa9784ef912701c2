/*
 * A cinema list adapter that builds an EquityCardCinemaItem view and a new
 * EquityCinemaItemController for each call. The view type argument is ignored, so every row looks
 * the same.
 */
package com.galvalio.movie.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.movie.model.CinemasModel;
import com.galvalio.movie.mvc.controller.EquityCinemaItemController;
import com.galvalio.movie.mvc.view.EquityCardCinemaItem;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class EquityCardCinemaAdapter extends BaseListAdapter<CinemasModel.CinemaModel> {

    @Override
    protected ViewProvider createViewHolder(ViewGroup parent, int viewType) {
        return EquityCardCinemaItem.inflate(parent);
    }

    @Override
    protected BaseBinder createController(int viewType) {
        return new EquityCinemaItemController();
    }
}
