/*
 * Row view for a movie list. The static inflate builds it from movie_tab_item, and onFinishInflate
 * calls bindViews to resolve the poster, texts, rating bar and sub-layouts into fields. A caller
 * then fills them through the getters. The class holds no movie data of its own, and every getter
 * returns null until inflation has finished.
 */
package com.galvalio.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.movie.R;
import com.galvalio.movie.widget.MovieRatingBar;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

/**
 * 电影列表中电影item
 *
 */
public class MovieTabItem extends RelativeLayout implements ViewProvider {

    private GalvalioImageView posterImage;
    private TextView nameTv;    //名称
    private TextView followNumTv;   //跟随人数
    private TextView summaryTv; //简介
    private TextView durationTv;    //时长
    private TextView buyTicketTv;   //购票按钮
    private TextView systemTv;      //电影体系标签
    private LinearLayout marketingLabelLl;//营销标签布局

    private MovieRatingBar gradeBar;
    private TextView actorsTv;  //演员
    private TextView fenTv;//分

    private RelativeLayout gradeLayout; //评分布局
    private LinearLayout dateLayout;    //上映时间布局
    private FrameLayout fenLayout;      //分布局
    private RelativeLayout nameSystemLayout;//名称体系布局
    private View dashView;

    public MovieTabItem(Context context) {
        super(context);
    }

    public MovieTabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static MovieTabItem inflate(ViewGroup parent) {
        // The layout is fixed to movie_tab_item. Its root element must be a MovieTabItem, or this
        // cast fails.
        return (MovieTabItem) ViewInflater.inflate(parent, R.layout.movie_tab_item);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    /**
     * Each lookup casts to the type declared for its field. An id that is missing from the layout
     * leaves that field null, and a view of the wrong type throws ClassCastException during
     * inflation.
     */
    private void bindViews() {
        posterImage = (GalvalioImageView) findViewById(R.id.iv_poster_item_movie);
        nameTv = (TextView) findViewById(R.id.tv_name_movie_tab);
        followNumTv = (TextView) findViewById(R.id.tv_look_people);
        summaryTv = (TextView) findViewById(R.id.tv_summary_movie_tab);
        durationTv = (TextView) findViewById(R.id.tv_duration_movie_tab);
        buyTicketTv = (TextView) findViewById(R.id.tv_buy_ticket);
        systemTv = (TextView) findViewById(R.id.tv_movie_item_system);
        marketingLabelLl = (LinearLayout) findViewById(R.id.ll_marketing_label);

        gradeBar = (MovieRatingBar) findViewById(R.id.rb_movie_grade);
        actorsTv = (TextView)findViewById(R.id.tv_movie_actors);
        fenTv = (TextView)findViewById(R.id.tv_movie_fen);

        gradeLayout = (RelativeLayout)findViewById(R.id.ll_movie_grade);
        dateLayout = (LinearLayout)findViewById(R.id.ll_movie_Date);
        fenLayout = (FrameLayout)findViewById(R.id.fl_movie_fen);
        nameSystemLayout = (RelativeLayout)findViewById(R.id.rl_movie_name_system);
        dashView = findViewById(R.id.movie_list_dash);
    }

    @Override
    public View getView() {
        return this;
    }

    public GalvalioImageView getIvImage(){
        return posterImage;
    }

    public TextView getTvBuy() {
        return buyTicketTv;
    }

    /**
     * This returns durationTv, the view with id tv_duration_movie_tab, so a caller asking for the
     * date text gets the duration text view.
     */
    public TextView getTvDate() {
        return durationTv;
    }

    /**
     * This returns the summary text view, tv_summary_movie_tab.
     */
    public TextView getTvDes() {
        return summaryTv;
    }

    public TextView getTvFollowNum() {
        return followNumTv;
    }

    public TextView getTvName() {
        return nameTv;
    }
    public TextView getMovieItemSystem(){
        return systemTv;
    }

    public LinearLayout getMarketingLabel(){
        return marketingLabelLl;
    }

    public TextView getMovieActors(){
        return actorsTv;
    }

    /**
     * The rating bar, the score text from getMovieFen and its FrameLayout from getFlMovieFen are
     * separate views, so a caller can hide the whole score frame or set only its text.
     */
    public MovieRatingBar getMovieGradeBar(){
        return gradeBar;
    }

    public TextView getMovieFen(){
        return fenTv;
    }

    /**
     * Despite the Ll prefix, this returns a RelativeLayout, the one with id ll_movie_grade.
     */
    public RelativeLayout getLlMovieGrade(){
        return gradeLayout;
    }

    public LinearLayout getLlMovieDate(){
        return dateLayout;
    }

    public FrameLayout getFlMovieFen(){
        return fenLayout;
    }

    public RelativeLayout getMovieNameSystemRl(){
        return nameSystemLayout;
    }

    /**
     * The view with id movie_list_dash is typed only as View, so callers can use only View methods
     * on it.
     */
    public View getDashView() {
        return dashView;
    }
}
