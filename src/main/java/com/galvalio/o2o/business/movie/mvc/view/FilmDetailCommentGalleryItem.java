/*
 * A single still-image cell for the film detail comment gallery. inflate creates it from its
 * layout, and inflation completion binds the GalvalioImageView by id. getImageView then gives
 * callers that view to load a picture into.
 */
package com.galvalio.o2o.business.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.BaseView;
import com.mirero.base.utils.ViewInflater;

public class FilmDetailCommentGalleryItem extends LinearLayout implements BaseView {
    private GalvalioImageView stillImage;

    public FilmDetailCommentGalleryItem(Context context) {
        super(context);
    }

    public FilmDetailCommentGalleryItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FilmDetailCommentGalleryItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The cast requires this class to be the root element of film_detail_comment_gallery_item. The
     * image is bound only once inflation completes.
     */
    public static FilmDetailCommentGalleryItem inflate(ViewGroup parent) {
        return (FilmDetailCommentGalleryItem) ViewInflater.inflate(parent, R.layout.film_detail_comment_gallery_item);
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
        stillImage = (GalvalioImageView) findViewById(R.id.iv_listitem_film_detail_still);
    }

    /**
     * Returns null if called before onFinishInflate, or if the layout has no view with that id.
     */
    public GalvalioImageView getImageView() {
        return this.stillImage;
    }
}
