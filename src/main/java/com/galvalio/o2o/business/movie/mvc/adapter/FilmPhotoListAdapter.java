/*
 * Pager adapter for film photos: it creates a photo view per page and a controller per page,
 * giving each controller access to the parent photo controller. The parent is held weakly so the
 * adapter does not keep it alive.
 */
package com.galvalio.o2o.business.movie.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BasePagerAdapter;
import com.galvalio.o2o.business.movie.model.FilmPhotoListItemModel;
import com.galvalio.o2o.business.movie.mvc.controller.FilmPhotoItemController;
import com.galvalio.o2o.business.movie.mvc.controller.FilmPhotoViewController;
import com.galvalio.o2o.business.movie.mvc.view.FilmPhotoPagerView;
import com.mirero.mvc.BasePresenter;
import com.mirero.mvc.BaseView;

import java.lang.ref.WeakReference;

public class FilmPhotoListAdapter extends BasePagerAdapter<FilmPhotoListItemModel> {

    /**
     * Weak reference, so the parent controller can be garbage collected; item controllers must
     * handle get returning null.
     */
    private WeakReference<FilmPhotoViewController> controllerRef;

    public FilmPhotoListAdapter(FilmPhotoViewController filmPhotoViewController) {
        controllerRef = new WeakReference<>(filmPhotoViewController);
    }

    @Override
    protected BaseView createView(ViewGroup parent, int viewType) {
        return FilmPhotoPagerView.inflate(parent);
    }

    @Override
    protected BasePresenter createPresenter(int viewType) {
        // Each page's controller gets the same reference object rather than a new one.
        return new FilmPhotoItemController(controllerRef);
    }
}
