/*
 * Binds the poster, name, type, price and summary children of an inflated film card once inflation
 * finishes, then lets a caller fill each one through its getter. getView returns the layout itself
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

public class SafariFilmView extends LinearLayout implements ViewProvider {

    /**
     * Fields remain null until bindViews runs from onFinishInflate, and any id missing from the
     * layout leaves its field null.
     */
    private GalvalioImageView imageView;  
    private TextView title;
    private TextView filmType;
    private TextView price;
    private TextView summary;

    public SafariFilmView(Context context) {
        super(context);
    }

    public SafariFilmView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SafariFilmView(Context context, AttributeSet attrs, int defStyle) {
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
        // Shares the image, name and type ids with SafariFilmComingView. Price and summary are
        // looked up only by this class among these views.
        imageView = (GalvalioImageView) this.findViewById(R.id.feature_film_img);
        title = (TextView) this.findViewById(R.id.feature_film_name);
        price = (TextView) this.findViewById(R.id.feature_film_price);
        filmType = (TextView) this.findViewById(R.id.feature_film_type);
        summary = (TextView) this.findViewById(R.id.feature_film_summary);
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
     * Returns the view bound from feature_film_price.
     */
    public TextView getPrice() {
        return price;
}

    public TextView getSummary() {
        return summary;
    }
}
