/*
 * Pairs each PlazaDetailHotMovieModel.Movie with a PlazaHomePageMovieItemView and a
 * PlazaMovieBinder, using a single view type and the base list adapter's bind cycle.
 */
package com.galvalio.o2o.business.home.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.home.controller.PlazaMovieBinder;
import com.galvalio.o2o.business.home.view.PlazaHomePageMovieItemView;
import com.galvalio.o2o.business.plaza.model.PlazaDetailHotMovieModel;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class PlazaMovieAdapter extends BaseListAdapter<PlazaDetailHotMovieModel.Movie> {
    @Override
    protected ViewProvider createViewProvider(ViewGroup parent, int viewType) {
        return PlazaHomePageMovieItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        // A new binder per created row; viewType is not consulted.
        return new PlazaMovieBinder();
    }
}
