/*
 * Wraps an inflated image item: the static factories inflate its layout into a parent,
 * onFinishInflate finds the image and the play icon, and callers fill them through the getters.
 * getView returns the item itself for the ViewProvider contract.
 */
package com.galvalio.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.movie.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class MovieDetailImageItem extends LinearLayout implements ViewProvider{
    private GalvalioImageView imageView;
    private ImageView detailPlay;

    public MovieDetailImageItem(Context context) {
        super(context);
    }

    public MovieDetailImageItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static MovieDetailImageItem newInstance(ViewGroup viewGroup) {
        return inflate(viewGroup);
    }

    public static MovieDetailImageItem inflate(ViewGroup viewGroup ){
        // The inflated root is cast to this class, so the layout's root element must be a
        // MovieDetailImageItem or the cast throws ClassCastException.
        return (MovieDetailImageItem)ViewInflater.inflate(viewGroup, R.layout.movie_detail_image_item);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs only when the view is built from XML; if it is built with a constructor in code,
        // both fields stay null.
        findViews();
    }

    @Override
    public View getView() {
        return this;
    }

    private void findViews(){
        imageView = (GalvalioImageView)findViewById(R.id.iv_movie_detail_image);
        detailPlay = (ImageView)findViewById(R.id.iv_movie_detail_play);
    }

    public GalvalioImageView getImageView() {
        return imageView;
    }

    public ImageView getDetailPlay() {
        return detailPlay;
    }
}
