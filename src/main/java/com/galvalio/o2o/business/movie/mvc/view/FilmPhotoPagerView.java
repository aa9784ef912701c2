/*
 * One page of the film photo pager: a frame holding a single GalvalioImageView. inflate builds it
 * from its layout and onFinishInflate binds the image. Callers obtain the image through
 * getImageView to display a photo.
 */
package com.galvalio.o2o.business.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.BaseView;
import com.mirero.base.utils.ViewInflater;

public class FilmPhotoPagerView extends FrameLayout implements BaseView  {

    public FilmPhotoPagerView(Context context) {
        super(context);
    }

    public FilmPhotoPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FilmPhotoPagerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    /**
     * The cast requires film_photo_pager_view's root element to be this class.
     */
    public static FilmPhotoPagerView inflate(ViewGroup parent) {
        return (FilmPhotoPagerView) ViewInflater.inflate(parent, R.layout.film_photo_pager_view);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        
        this.bindViews();
    }

    @Override
    public View getView() {
        return this;
    }
    
    private void bindViews() {
        // Bound after inflation. Before then, or without a photo_view id, getImageView returns
        // null.
        photoView = (GalvalioImageView) findViewById(R.id.photo_view);
    }
    
    private GalvalioImageView photoView;

    public GalvalioImageView getImageView() {
        return photoView;
    }

}
