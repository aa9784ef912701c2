/*
 * A row for a film search result. A static inflate builds it from its layout, and onFinishInflate
 * caches an icon and six text views: title, subtitle, score, film type, description and time
 * message. Getters expose each view for binding, and as a ViewProvider the row returns itself as
 * its view.
 */
package com.galvalio.o2o.business.search.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.ffcommon.view.GalvalioAnimImageView;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class SearchListItemFilmView extends RelativeLayout implements ViewProvider {
    private GalvalioAnimImageView icon;
    private TextView titleView, subtitleView, scoreView, filmTypeView, descView, timeMessageView;

    public SearchListItemFilmView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * If the layout root is not this class, the cast throws.
     */
    public static SearchListItemFilmView inflate(ViewGroup parent) {
        return (SearchListItemFilmView) ViewInflater.inflate(parent, R.layout.search_list_item_film_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        icon = (GalvalioAnimImageView)findViewById(R.id.iv_icon);
        titleView = (TextView)findViewById(R.id.tv_title);
        subtitleView = (TextView)findViewById(R.id.tv_subtitle);
        scoreView = (TextView)findViewById(R.id.tv_score);
        filmTypeView = (TextView)findViewById(R.id.tv_film_type);
        descView = (TextView)findViewById(R.id.tv_desc);
        timeMessageView = (TextView)findViewById(R.id.tv_time_message);
    }

    public GalvalioAnimImageView getIcon() {
        return icon;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getSubtitleView() {
        return subtitleView;
    }

    public TextView getScoreView() {
        return scoreView;
    }

    public TextView getFilmTypeView() {
        return filmTypeView;
    }

    public TextView getDescView() {
        return descView;
    }

    public TextView getTimeMessageView() {
        return timeMessageView;
    }

    @Override
    public View getView() {
        return this;
    }
}
