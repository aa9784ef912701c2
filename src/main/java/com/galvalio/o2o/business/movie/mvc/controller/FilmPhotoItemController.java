package com.galvalio.o2o.business.movie.mvc.controller;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.movie.model.FilmPhotoListItemModel;
import com.galvalio.o2o.business.movie.mvc.view.FilmPhotoPagerView;
import com.mirero.mvc.BasePresenter;

import java.lang.ref.WeakReference;

/**
 * One page of the film photo pager: loads the photo into the page's image view.
 */
public class FilmPhotoItemController extends BasePresenter<FilmPhotoPagerView, FilmPhotoListItemModel> {

    /**
     * Weak, so a page does not keep the photo view controller alive; get() may return null.
     */
    private WeakReference<FilmPhotoViewController> controllerRef;

    public FilmPhotoItemController(WeakReference<FilmPhotoViewController> controllerRef) {
        this.controllerRef = controllerRef;
    }

    @Override
    public void bind(FilmPhotoPagerView view, FilmPhotoListItemModel model) {
        view.getImageView().loadImage(model.getPhotoUrl(), R.color.fc_00000000);
    }
}
