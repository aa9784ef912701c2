/*
 * Builds a row for the ordinary movie list: poster, name with a system tag, follower count,
 * summary, duration, buy button, marketing labels, rating bar, score, actors and a dashed divider.
 * initViews, called from onFinishInflate, binds every field by id, and the getters hand the views
 * to the code that fills the row. Nothing is bound when the view is built with a constructor
 * alone.
 */
package com.galvalio.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.movie.R;
import com.galvalio.movie.widget.MovieRatingBar;
import com.mirero.mvc.ViewProvider;

/**
 * 普通列表的 Item 显示界面
 */
public class MovieInformationTabItem extends RelativeLayout implements ViewProvider {

    //海报
    private GalvalioImageView ivImage;
    //电影名称
    private TextView tvName;

    //想看人数
    private TextView tvFollowNum;
    //简介
    private TextView tvDes;
    //时长
    private TextView tvDate;
    //购买
    private TextView tvBuy;
    //电影的系统标签 IMAX RealD.
    private TextView movieItemSystem;
    //营销标签集合
    private LinearLayout marketingLabel;

    /**
     * Rating bar, bound from rb_movie_grade and returned by getMovieGradeBar.
     */
    private MovieRatingBar movieGradeBar;

    private TextView movieActors;

    private TextView movieFen;

    /**
     * The grade, date and score containers are exposed so callers can show or hide each whole
     * block instead of its inner views.
     */
    private RelativeLayout llMovieGrade;

    private LinearLayout llMovieDate;

    private FrameLayout flMovieFen;
    //电影名称和电影系统标签容器
    private RelativeLayout movieNameSystemRl;

    //item之间的虚线分割线
    private View dashView;

    public MovieInformationTabItem(Context context) {
        super(context);
    }

    public MovieInformationTabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding is moved into initViews, which runs only from here, after the XML children
        // exist.
        initViews();
    }

    private void initViews() {
        ivImage = (GalvalioImageView) findViewById(R.id.iv_poster_item_movie);

        tvName = (TextView) findViewById(R.id.tv_name_movie_tab);
        tvFollowNum = (TextView) findViewById(R.id.tv_look_people);
        tvDes = (TextView) findViewById(R.id.tv_summary_movie_tab);
        // tvDate is bound to tv_duration_movie_tab, so it holds the duration text.
        tvDate = (TextView) findViewById(R.id.tv_duration_movie_tab);
        tvBuy = (TextView) findViewById(R.id.tv_buy_ticket);
        movieItemSystem = (TextView) findViewById(R.id.tv_movie_item_system);
        marketingLabel = (LinearLayout) findViewById(R.id.ll_marketing_label);

        movieGradeBar = (MovieRatingBar) findViewById(R.id.rb_movie_grade);
        movieActors = (TextView) findViewById(R.id.tv_movie_actors);
        movieFen = (TextView) findViewById(R.id.tv_movie_fen);
        llMovieGrade = (RelativeLayout) findViewById(R.id.ll_movie_grade);
        // Resource ids are case-sensitive, so the layout must use ll_movie_Date exactly as written
        // here.
        llMovieDate = (LinearLayout) findViewById(R.id.ll_movie_Date);
        flMovieFen = (FrameLayout) findViewById(R.id.fl_movie_fen);
        movieNameSystemRl = (RelativeLayout) findViewById(R.id.rl_movie_name_system);
        // The divider is held as a plain View because only its visibility or layout is needed, not
        // any TextView behaviour.
        dashView = findViewById(R.id.movie_list_dash);

    }

    @Override
    public View getView() {
        return this;
    }

    public GalvalioImageView getIvImage() {
        return ivImage;
    }

    public TextView getTvBuy() {
        return tvBuy;
    }

    public TextView getTvDate() {
        return tvDate;
    }

    public TextView getTvDes() {
        return tvDes;
    }

    public TextView getTvFollowNum() {
        return tvFollowNum;
    }

    public TextView getTvName() {
        return tvName;
    }

    public TextView getMovieItemSystem() {
        return movieItemSystem;
    }

    public LinearLayout getMarketingLabel() {
        return marketingLabel;
    }

    public TextView getMovieActors() {
        return movieActors;
    }

    public MovieRatingBar getMovieGradeBar() {
        return movieGradeBar;
    }

    public TextView getMovieFen() {
        return movieFen;
    }

    public RelativeLayout getLlMovieGrade() {
        return llMovieGrade;
    }

    public LinearLayout getLlMovieDate() {
        return llMovieDate;
    }

    public FrameLayout getFlMovieFen() {
        return flMovieFen;
    }

    public RelativeLayout getMovieNameSystemRl() {
        return movieNameSystemRl;
    }

    /**
     * Returns the dashed divider so callers can hide it, for example on the last row.
     */
    public View getDashView() {
        return dashView;
    }
}
