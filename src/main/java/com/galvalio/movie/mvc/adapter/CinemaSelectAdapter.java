/*
 * A cinema list adapter that pairs each row's CinemaSelectItem view with a new
 * CinemaSelectItemController. Row clicks travel from the controller through a small bridge to
 * whichever OnCinemaClickListener the adapter holds.
 */
package com.galvalio.movie.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.movie.model.CinemasModel;
import com.galvalio.movie.mvc.controller.CinemaSelectItemController;
import com.galvalio.movie.mvc.view.CinemaSelectItem;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * funciton 选择影院Adapter
 */
public class CinemaSelectAdapter extends BaseListAdapter<CinemasModel.CinemaModel> {

    private OnCinemaClickListener listener;

    @Override
    protected ViewProvider createViewHolder(ViewGroup parent, int viewType) {
        return CinemaSelectItem.inflate(parent);
    }

    @Override
    protected BaseBinder createController(int viewType) {
        // Each controller gets its own bridge, which reads the listener field at click time. A
        // listener set after rows are created still receives clicks, and a null one drops them.
        CinemaSelectItemController cinemaSelectItemController = new CinemaSelectItemController();
        cinemaSelectItemController.setClickListener(new CinemaSelectItemController.OnCinemaClickListener() {
            @Override
            public void onClick(CinemasModel.CinemaModel cinemaModel) {
                if (listener != null) {
                    listener.onClick(cinemaModel);
                }
            }
        });
        return cinemaSelectItemController;
    }

    public void setListener(OnCinemaClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the cinema model of the tapped row.
     */
    public interface OnCinemaClickListener {
        void onClick(CinemasModel.CinemaModel cinemaModel);
    }
}
