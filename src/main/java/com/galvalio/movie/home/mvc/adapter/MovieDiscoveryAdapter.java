/*
 * Shows movie news items in a list, all using the HomeMovieDiscoveryOne layout and a
 * DiscoveryBinder. The view type comes from each item's sub type and is kept between 0 and 9 to
 * match getViewTypeCount. getView records the row position on the returned view.
 */
package com.galvalio.movie.home.mvc.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.movie.home.mvc.controller.DiscoveryBinder;
import com.galvalio.movie.home.mvc.view.HomeMovieDiscoveryOne;
import com.galvalio.movie.model.MovieDiscoveryModel;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * 影讯adapter
 */
public class MovieDiscoveryAdapter extends BaseListAdapter<MovieDiscoveryModel.MovieInformationItem> {
    @Override
    protected ViewProvider createView(ViewGroup parent, int viewType) {
        return createDiscoveryView(parent, viewType);
    }
    /**
     * 布局供应器，根据类型
     */
    private ViewProvider createDiscoveryView(ViewGroup parent, int viewType) {
        ViewProvider vp = null;
        // Every view type, including 1 and 2, falls through to the same layout.
        switch (viewType) {//类型
            case 1:
            case 2:
            default:
                vp = HomeMovieDiscoveryOne.inflate(parent);
                break;
        }
        return vp;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because createView only ever supplies HomeMovieDiscoveryOne views.
        HomeMovieDiscoveryOne item = (HomeMovieDiscoveryOne) super.getView(position, convertView, parent);
        // DiscoveryBinder reads this position back through getPosition for its statistics call.
        item.setPosition(position);
        return item;
    }

    @Override
    public int getItemViewType(int position) {
        MovieDiscoveryModel.MovieInformationItem item = getItem(position);
        // The view type is the item's sub type. A null item or a sub type outside the declared count maps to type 0.
        int type = item != null ? item.getSub_type() : 0;
        // For example, sub type 2 gives type 2, while sub type 12 or -1 gives 0.
        return type >= 0 && type < getViewTypeCount() ? type : 0;
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        BaseBinder binder = null;
        // As with the layout, every type gets a DiscoveryBinder.
        switch (viewType) {
            case 1:
            case 2:
            default:
                binder = new DiscoveryBinder();
                break;
        }
        return binder;
    }

    @Override
    public int getViewTypeCount() {
        // Allows view types 0 to 9. The list's view recycling needs every value from
        // getItemViewType to stay below this count.
        return 10;
    }
}
