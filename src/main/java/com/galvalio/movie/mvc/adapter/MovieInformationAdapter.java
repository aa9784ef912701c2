/*
 * Movie information list adapter that gives each row a MovieInformationView and a
 * MovieInformationController binder.
 */
package com.galvalio.movie.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.movie.model.MovieInformationModel;
import com.galvalio.movie.mvc.controller.MovieInformationController;
import com.galvalio.movie.mvc.view.MovieInformationView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class MovieInformationAdapter extends BaseListAdapter<MovieInformationModel.MovieInformationItem> {

    @Override
    protected ViewProvider createItemView(ViewGroup parent, int viewType) {
        return MovieInformationView.newInstance(parent);
    }

    @Override
    protected BaseBinder createController(int viewType) {
        return new MovieInformationController();
    }

}
