/*
 * Binds the introduction block of the movie detail screen. onFinishInflate looks up the director
 * and starring labels, the horizontal still list and the collapsible description by id, and
 * getters return them for other code to fill.
 */
package com.galvalio.o2o.business.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.movie.view.FilmCollapsibleTextView;
import com.mirero.mvc.ViewContainer;
import com.mirero.uicomp.widget.listview.horizontal.HorizontalListView;

/**
 *    
 * @name  电影详情页--电影介绍布局
 *
 */
public class MovieDetailIntroduceContainer extends LinearLayout implements ViewContainer {

    public MovieDetailIntroduceContainer(Context context) {
        super(context);
    }
    
    public MovieDetailIntroduceContainer(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    /** 电影导演*/
    private TextView tvDirector;
    /** 电影主演*/
    private TextView tvStarring;
    /** 剧照*/
    private HorizontalListView stillistView;
    /** 电影简介*/
    private FilmCollapsibleTextView CTVDes;
    
    
    @Override
    protected void onFinishInflate() {
        // A lookup returns null when its id is absent, which leaves that getter returning null.
        // The casts need the layout to use these exact view types.
        super.onFinishInflate();
        tvDirector = (TextView) findViewById(R.id.tv_film_detail_director_value);
        tvStarring = (TextView) findViewById(R.id.tv_film_detail_starring_value);
        stillistView = (HorizontalListView) findViewById(R.id.hlv_film_detail_still);
        CTVDes = (FilmCollapsibleTextView) findViewById(R.id.tv_film_detail_description_value);
    }

    @Override
    public View getView() {
        return this;
    }
    
    public FilmCollapsibleTextView getCTVDes() {
        return CTVDes;
    }
    
    /**
     * The still list is returned bare; nothing here gives it an adapter or items, so supplying
     * them is up to the caller.
     */
    public HorizontalListView getStillistView() {
        return stillistView;
    }
    public TextView getTvDirector() {
        return tvDirector;
    }
    public TextView getTvStarring() {
        return tvStarring;
    }
}
