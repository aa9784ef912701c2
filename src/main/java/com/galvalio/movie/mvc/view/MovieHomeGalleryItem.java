/*
 * A poster item for the home gallery. The static factories inflate it from the default layout or
 * from a layout the caller gives, and onFinishInflate caches the poster image, the discount label
 * and the movie-format text. A position field is set and read back by the caller.
 */
package com.galvalio.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.movie.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class MovieHomeGalleryItem extends RelativeLayout implements ViewProvider{

    public MovieHomeGalleryItem(Context context) {
        super(context);
    }

    public MovieHomeGalleryItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static MovieHomeGalleryItem newInstance(ViewGroup viewGroup) {
        return inflate(viewGroup);
    }

    public static MovieHomeGalleryItem inflate(ViewGroup viewGroup){
        return (MovieHomeGalleryItem)ViewInflater.inflate(viewGroup, R.layout.movie_home_gallery_item);
    }

    /**
     * Lets callers use an alternative layout. Its root must still be a MovieHomeGalleryItem for
     * the cast, and it should declare the three ids, since a missing id leaves that getter
     * returning null.
     */
    public static MovieHomeGalleryItem newInstance(ViewGroup viewGroup, int layoutId) {
        return inflateWithLayout(viewGroup, layoutId);
    }

    public static MovieHomeGalleryItem inflateWithLayout(ViewGroup viewGroup , int layoutId){
        return (MovieHomeGalleryItem)ViewInflater.inflate(viewGroup, layoutId);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        posterView = (GalvalioImageView) findViewById(R.id.fiv_poster_movie_home);
        discountLabelView = (ImageView) findViewById(R.id.iv_discount_label_movie_home);
        movieSystem = (TextView) findViewById(R.id.tv_movie_system);
    }

    @Override
    public View getView() {
        return this;
    }

    private GalvalioImageView posterView;
    private ImageView discountLabelView;
    private TextView movieSystem;
    /**
     * A plain int that stays 0 until setPosition is called. This class never sets or reads it
     * itself.
     */
    private int position;


    public GalvalioImageView getPosterView() {
        return posterView;
    }

    public ImageView getDiscountLabelView() {
        return discountLabelView;
    }

    public TextView getMovieSystem(){
        return movieSystem;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        // Overwrites any earlier value, and nothing checks the range.
        this.position = position;
    }
}
