/*
 * Binds the poster, name, type, favour count and coming-date children of an inflated upcoming-film
 * card and hands them out through getters for a caller to fill. getView returns the layout itself
 * as the ViewProvider content.
 */
package com.galvalio.o2o.business.safari.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

public class SafariFilmComingView extends LinearLayout implements ViewProvider {
    /**
     * All five fields are null until onFinishInflate runs bindViews.
     */
    private GalvalioImageView imageView;
    private TextView title;
    private TextView filmType;
    private TextView favourNum;
    private TextView comingDate;

    public SafariFilmComingView(Context context) {
        super(context);
    }

    public SafariFilmComingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SafariFilmComingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    @Override
    public View getView() {
        return this;
    }

    private void bindViews() {
        // The image, name and type ids are the same ones SafariFilmView binds, so a layout for
        // either class can share those children. The favour and coming-date ids appear only here
        // among these views.
        imageView = (GalvalioImageView) this.findViewById(R.id.feature_film_img);
        title = (TextView) this.findViewById(R.id.feature_film_name);
        filmType = (TextView) this.findViewById(R.id.feature_film_type);
        favourNum = (TextView) this.findViewById(R.id.feature_film_favor_num);
        comingDate = (TextView) this.findViewById(R.id.feature_film_coming_date);
    }

    public GalvalioImageView getImageView() {
        return imageView;
    }

    public TextView getTitle() {
        return title;
    }

    public TextView getFilmType() {
        return filmType;
    }

    /**
     * Returns the view bound from feature_film_favor_num.
     */
    public TextView getFavourNum() {
        return favourNum;
    }

    public TextView getComingDate() {
        return comingDate;
    }
}
