/*
 * Lists cinema rows. Each row is a StoreMovieCinemaItemContainer filled by a new CinemaBinder.
 * getView stamps the row position on the model before the base adapter builds and binds the view.
 */
package com.galvalio.movie.home.mvc.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.movie.home.model.StoreMovieCinemasModel;
import com.galvalio.movie.home.mvc.controller.CinemaBinder;
import com.galvalio.movie.home.mvc.view.StoreMovieCinemaItemContainer;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class CinemaAdapter extends BaseListAdapter<StoreMovieCinemasModel.CinemaModel> {
    @Override
    protected ViewProvider createView(ViewGroup parent, int viewType) {
        return StoreMovieCinemaItemContainer.inflate(parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StoreMovieCinemasModel.CinemaModel item = getItem(position);
        // StoreMovieCinemaClickListener later logs this stored value as the row index when the row
        // is clicked.
        item.setPosition(position);
        return super.getView(position, convertView, parent);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        return new CinemaBinder();
    }
}
