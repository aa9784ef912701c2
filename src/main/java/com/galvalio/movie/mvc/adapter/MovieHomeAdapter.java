/*
 * Adapter for home-page scene rows. Each binder it creates gets the current filter value as its
 * card id. It also gets a callback that forwards a successful action to the adapter's
 * SceneChangeListener, so the host can react after a row changes.
 */
package com.galvalio.movie.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.movie.model.CinemaFilmItemModel;
import com.galvalio.movie.mvc.controller.MovieHomeItemController;
import com.galvalio.movie.mvc.view.MovieHomeItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class MovieHomeAdapter extends BaseListAdapter<CinemaFilmItemModel.SceneItemModel> {

    @Override
    protected ViewProvider createItemView(ViewGroup parent, int viewType) {
        return MovieHomeItemView.newInstance(parent);
    }

    @Override
    protected BaseBinder createController(int viewType) {
        MovieHomeItemController controller = new MovieHomeItemController();
        // The value is handed over when the binder is created, so a later setFilterValue does not
        // reach binders that already exist.
        controller.setCardId(filterValue);
        controller.setListener(new MovieHomeItemController.ActionCallback() {
            @Override
            public void onSuccess() {
                // The listener field is read when the callback runs, not when the binder is made,
                // so a listener set later is still notified, and a null listener is skipped.
                if (null != listener) {
                    listener.onSceneChanged();
                }
            }
        });
        return controller;
    }

    public interface SceneChangeListener {
        void onSceneChanged();
    }

    public void setListener(SceneChangeListener listener) {
        this.listener = listener;
    }

    public void setFilterValue(String filterValue) {
        this.filterValue = filterValue;
    }

    private SceneChangeListener listener;
    private String filterValue;

}
