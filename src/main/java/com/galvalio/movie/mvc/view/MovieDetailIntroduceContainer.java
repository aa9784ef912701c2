/*
 * Caches the introduction section's views (director and starring text, a horizontal list of stills
 * and a collapsible description). It finds them once after XML inflation and hands them out
 * through getters for a controller to fill.
 */
package com.galvalio.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.movie.R;
import com.galvalio.movie.view.FilmCollapsibleTextView;
import com.mirero.mvc.ViewProvider;
import com.mirero.uicomp.widget.listview.horizontal.HorizontalListView;

public class MovieDetailIntroduceContainer extends LinearLayout implements ViewProvider{

    private TextView tvDirector;
    private TextView tvStarring;
    private HorizontalListView stillistView;
    private FilmCollapsibleTextView ctvDes;

    public MovieDetailIntroduceContainer(Context context) {
        super(context);
    }

    public MovieDetailIntroduceContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The lookups need the inflated children, so they run here. When the view is built in code
        // with either constructor, all four fields stay null.
        tvDirector = (TextView)findViewById(R.id.tv_film_detail_director_value);
        tvStarring = (TextView)findViewById(R.id.tv_film_detail_starring_value);
        stillistView = (HorizontalListView)findViewById(R.id.hlv_film_detail_still);
        ctvDes = (FilmCollapsibleTextView)findViewById(R.id.tv_film_detail_description_value);
    }

    @Override
    public View getView() {
        return this;
    }

    public FilmCollapsibleTextView getCTVDes(){
        return ctvDes;
    }

    /**
     * Returns the stills list. It shows nothing until the caller gives it an adapter, as nothing
     * here sets one.
     */
    public HorizontalListView getStillistView(){
        return stillistView;
    }

    public TextView getTvDirector() {
        return tvDirector;
    }

    public TextView getTvStarring() {
        return tvStarring;
    }
}
