/*
 * Discovery list adapter that picks both the row view and the binder from each item's type. Type 1
 * uses the information view and binder, type 3 uses the type-two view and binder, and any other
 * type falls back to the type-two view.
 */
package com.galvalio.movie.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.movie.model.MovieDiscoveryModel;
import com.galvalio.movie.mvc.controller.MovieInformationItemBinder;
import com.galvalio.movie.mvc.controller.MovieDiscoveryTypeTwoBinder;
import com.galvalio.movie.mvc.view.MovieDiscoveryTypeTwoView;
import com.galvalio.movie.mvc.view.MovieInformationView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class MovieDiscoveryAdapter extends BaseListAdapter<MovieDiscoveryModel.MovieInformationItem> {

    @Override
    protected ViewProvider createItemView(ViewGroup parent, int viewType) {
        return createViewForType(parent, viewType);
    }

    private ViewProvider createViewForType(ViewGroup parent, int viewType) {
        ViewProvider view = null;
        switch (viewType) {
            case 1:
                view = MovieInformationView.newInstance(parent);
                break;
            case 3:
                view = MovieDiscoveryTypeTwoView.newInstance(parent);
                break;
            default:
                view = MovieDiscoveryTypeTwoView.newInstance(parent);
                break;
        }
        return view;
    }

    @Override
    public int getItemViewType(int position) {
        MovieDiscoveryModel.MovieInformationItem item = getItem(position);
        // A null item maps to type 0; the list needs every returned type to be below
        // getViewTypeCount, so item types must stay under 10.
        return item != null ? item.getType() : 0;
    }

    @Override
    protected BaseBinder createController(int viewType) {
        BaseBinder controller = null;
        switch (viewType) {
            case 1:
                controller = new MovieInformationItemBinder();
                break;
            case 3:
                controller = new MovieDiscoveryTypeTwoBinder();
                break;
            default:
                break;
        }
        return controller;
    }

    @Override
    public int getViewTypeCount() {
        // Sets how many recycling pools the list keeps; every type from getItemViewType must be
        // less than this.
        return 10;
    }

}
