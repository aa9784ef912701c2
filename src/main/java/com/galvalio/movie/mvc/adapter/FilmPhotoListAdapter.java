/*
 * A pager adapter for film photos. Each page is a FilmPhotoPagerView paired with a
 * FilmPhotoPagerController, and every page controller receives the same weak reference to the
 * owning FilmPhotoViewController.
 */
package com.galvalio.movie.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BasePagerAdapter;
import com.galvalio.movie.mvc.controller.FilmPhotoPagerController;
import com.galvalio.movie.mvc.controller.FilmPhotoViewController;
import com.galvalio.movie.mvc.view.FilmPhotoPagerView;
import com.galvalio.o2o.business.movie.model.FilmPhotoListItemModel;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

import java.lang.ref.WeakReference;

public class FilmPhotoListAdapter extends BasePagerAdapter<FilmPhotoListItemModel> {

    /**
     * Held weakly, so the adapter does not keep the view controller reachable; page controllers
     * may find the reference cleared.
     */
    private WeakReference<FilmPhotoViewController> controllerRef;

    public FilmPhotoListAdapter(FilmPhotoViewController controllerRef) {
        super();
        this.controllerRef = new WeakReference<FilmPhotoViewController>(controllerRef);
    }

    @Override
    protected ViewProvider createViewHolder(ViewGroup viewGroup, int i) {
        return FilmPhotoPagerView.inflate(viewGroup);
    }

    @Override
    protected BaseBinder createController(int i) {
        // Passes the shared reference itself, not the controller, so each page resolves it
        // whenever it needs it.
        return new FilmPhotoPagerController(controllerRef);
    }

}
