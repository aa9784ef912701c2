/*
 * A movie list item that is filled in only after inflation from XML. It finds its child views by
 * id: poster, name, follower count, summary, duration, buy button, rating widgets, actors, score
 * frame, name row and dash divider. onFinishInflate hands the lookups to initViews, so the fields
 * are set only once the layout's children exist. Callers then fill the views and show or hide them
 * through the getters, and getView returns the item itself. The item has no static factory, so it
 * is obtained by inflating a layout whose root is this class.
 */
package com.galvalio.o2o.business.home.view.movie;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

public class MovieTabItem extends RelativeLayout implements ViewProvider {

    private GalvalioImageView poster;//海报

    private TextView name;//影片名字

    private TextView followNum;//关注人
    
    
    private TextView summary;//概要
    
    private TextView duration;//时长

    private TextView buyTicket;//购票按钮

    private TextView itemSystem;

    private LinearLayout marketingLabel;//营销标签

    private RatingBar gradeBar;

    private TextView actors;

    private TextView fen;

    private LinearLayout gradeLayout;

    private LinearLayout dateLayout;

    private FrameLayout fenFrame;

    private RelativeLayout nameSystem;

    private View dash;

    /**
     * Built in code with only a Context, nothing is inflated, so onFinishInflate never runs and
     * every getter returns null.
     */
    public MovieTabItem(Context context) {
        super(context);
    }

    public MovieTabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * Each cast must match the type of its layout element or ClassCastException is thrown during
     * inflation; an id that is not in the layout leaves that field null.
     */
    private void initViews() {
        poster = (GalvalioImageView) findViewById(R.id.iv_poster_item_movie);
        name = (TextView) findViewById(R.id.tv_name_movie_tab);
        followNum = (TextView) findViewById(R.id.tv_look_people);
        summary = (TextView) findViewById(R.id.tv_summary_movie_tab);
        duration = (TextView) findViewById(R.id.tv_duration_movie_tab);
        buyTicket = (TextView) findViewById(R.id.tv_buy_ticket);
        itemSystem = (TextView) findViewById(R.id.tv_movie_item_system);
        marketingLabel = (LinearLayout) findViewById(R.id.ll_marketing_label);

        gradeBar = (RatingBar) findViewById(R.id.rb_movie_grade);
        actors = (TextView) findViewById(R.id.tv_movie_actors);
        fen = (TextView) findViewById(R.id.tv_movie_fen);

        gradeLayout = (LinearLayout) findViewById(R.id.ll_movie_grade);
        dateLayout = (LinearLayout) findViewById(R.id.ll_movie_Date);
        fenFrame = (FrameLayout) findViewById(R.id.fl_movie_fen);
        nameSystem = (RelativeLayout) findViewById(R.id.rl_movie_name_system);

        // Found without a cast, so the dash may be any view type.
        dash = findViewById(R.id.movie_list_dash);
    }

    @Override
    public View getView() {
        return this;
    }

    public GalvalioImageView getIvImage() {
        return poster;
    }

    public TextView getTvBuy() {
        return buyTicket;
    }

    /**
     * Returns the duration text view, found from tv_duration_movie_tab.
     */
    public TextView getTvDate() {
        return duration;
    }

    /**
     * Returns the summary text view, found from tv_summary_movie_tab.
     */
    public TextView getTvDes() {
        return summary;
    }

    public TextView getTvFollowNum() {
        return followNum;
    }

    public TextView getTvName() {
        return name;
    }

    public TextView getMovieItemSystem() {
        return itemSystem;
    }

    public LinearLayout getMarketingLabel() {
        return marketingLabel;
    }


    public TextView getMovieActors() {
        return actors;
    }

    public RatingBar getMovieGradeBar() {
        return gradeBar;
    }

    public TextView getMovieFen() {
        return fen;
    }

    /**
     * Container views returned whole, so a caller can change the visibility of a whole block, such
     * as the grade or date row, with one call.
     */
    public LinearLayout getLlMovieGrade() {
        return gradeLayout;
    }

    public LinearLayout getLlMovieDate() {
        return dateLayout;
    }

    public FrameLayout getFlMovieFen() {
        return fenFrame;
    }

    public RelativeLayout getMovieNameSystemRl() {
        return nameSystem;
    }

    public View getDashView() {
        return dash;
    }
}
