/*
 * List item for a movie news entry. It is a relative layout built through the static factory, and
 * it binds title, tag and date text plus one image view when inflation finishes. Callers fetch
 * these widgets through getters and fill them; the view returns itself as the provided view.
 */
package com.galvalio.o2o.business.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

public class MovieInformationView extends RelativeLayout implements ViewProvider {
    private TextView title;
    private TextView tag;
    private TextView date;
    private GalvalioImageView informationImage;

    public MovieInformationView(Context context) {
        super(context);
    }

    public MovieInformationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MovieInformationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Inflates the item layout under the parent; the cast requires that layout's root element to
     * be this class.
     */
    public static MovieInformationView inflate(ViewGroup parent) {
        return (MovieInformationView) ViewInflater.inflate(parent, R.layout.movie_information_item);
    }

    /**
     * Every lookup runs here, and until then each getter returns null. A missing id yields null,
     * and a wrongly typed id throws ClassCastException.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        title = (TextView) findViewById(R.id.tv_movie_info_title);
        tag = (TextView) findViewById(R.id.tv_movie_info_tag);
        date = (TextView) findViewById(R.id.tv_movie_info_date);
        informationImage = (GalvalioImageView) findViewById(R.id.iv_movie_information);
    }

    @Override
    public View getView() {
        return this;
    }

    public TextView getMovieInfoTitle() {
        return title;
    }

    public TextView getMovieInfoTag() {
        return tag;
    }

    public TextView getMovieInfoDate() {
        return date;
    }

    public GalvalioImageView getInformationIm() {
        return informationImage;
    }
}
