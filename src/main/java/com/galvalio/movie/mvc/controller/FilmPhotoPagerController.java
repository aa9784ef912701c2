/*
 * Binds one film photo page: the image is loaded from the photo URL, and the description label is
 * shown with its text only when the description is non-empty.
 */
package com.galvalio.movie.mvc.controller;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.movie.R;
import com.galvalio.movie.mvc.view.FilmPhotoPagerView;
import com.galvalio.o2o.business.movie.model.FilmPhotoListItemModel;
import com.mirero.mvc.BaseBinder;

import java.lang.ref.WeakReference;

public class FilmPhotoPagerController extends BaseBinder<FilmPhotoPagerView, FilmPhotoListItemModel> {

    /**
     * A weak reference, so this binder does not keep the photo view controller from being garbage
     * collected.
     */
    private WeakReference<FilmPhotoViewController> controllerRef;
    
    public FilmPhotoPagerController(WeakReference<FilmPhotoViewController> controllerRef) {
        this.controllerRef = controllerRef;
    }
    
    @Override
    public void bind(FilmPhotoPagerView view, FilmPhotoListItemModel model) {

        view.getImageView().loadImage(model.getPhotoUrl(), R.color.fc_00000000);
        // Both branches set visibility, so the label's state depends only on the current model,
        // whatever it showed before.
        if(TextUtils.isEmpty(model.getPhotoDes())){
            view.getPhotoDescribe().setVisibility(View.GONE);
        }else{
            view.getPhotoDescribe().setText(model.getPhotoDes());
            view.getPhotoDescribe().setVisibility(View.VISIBLE);
        }
    }

}
