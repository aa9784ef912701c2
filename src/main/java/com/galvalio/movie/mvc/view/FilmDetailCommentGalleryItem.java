/*
 * A single still-image cell for a film-detail comment gallery. inflate(parent) builds it from
 * film_detail_comment_gallery_item, onFinishInflate binds the GalvalioImageView, and getImageView
 * returns it; before inflation finishes, that getter returns null.
 */
package com.galvalio.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.movie.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class FilmDetailCommentGalleryItem extends LinearLayout implements ViewProvider {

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
     * Takes the parent ViewGroup rather than a Context. The cast requires the layout root to be
     * this class.
     */
    public static FilmDetailCommentGalleryItem inflate(ViewGroup parent) {
        return (FilmDetailCommentGalleryItem) ViewInflater.inflate(parent, R.layout.film_detail_comment_gallery_item);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Only one child is bound; if the id is absent, image stays null and getImageView returns
     * null.
     */
    private void initViews(){
        image = (GalvalioImageView) findViewById(R.id.iv_listitem_film_detail_still);
    }

    private GalvalioImageView image;

    public GalvalioImageView getImageView(){
        return image;
    }
}
