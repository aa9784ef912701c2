/*
 * Builds the header of the movie home page as a LinearLayout whose children come from a layout
 * resource. The static inflate creates it, and onFinishInflate then binds every child view to a
 * field and fixes the ad strip's size. The getters hand those children to the code that fills them
 * with data. The class keeps no data of its own, so every getter returns null until inflation has
 * finished.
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
import com.galvalio.movie.mvc.controller.HorizontalContainer;
import com.galvalio.movie.view.MovieCommonRecyclerView;
import com.galvalio.o2o.business.advertise.view.AdCommercialListContainer;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ViewInflater;

/**
 * 电影home页面头部
 *
 */
public class MovieHomeHeaderContainer extends LinearLayout implements ViewProvider {
    //广告
    private AdCommercialListContainer advertiseListContainer;
    //页面头部标签容器
    private MovieHomeTagContainer tagContainer;
    //电影海报
    private MovieHomeGalleryContainer galleryContainer;

    //时间list
    private HorizontalContainer horizontalContainer;
    //停留时间
    private MovieHomeStopTimeItem stopTimeItem;
    /**
     * These four views and the groups below are bound only in onFinishInflate; this class never
     * changes their visibility or text, so any showing or hiding is done through the getters.
     */
    private LinearLayout movieHeaderEmpty;
    private LinearLayout movieHomeScreen;
    private TextView movieHeaderTip;
    private TextView movieHeaderSkip;

    /**
     * The promotion list, its count text and its wrapping layout are exposed separately so a
     * caller can fill the list and update the count without holding the layout.
     */
    private MovieCommonRecyclerView movieHomePromotion;
    private TextView activitiesCount;
    private RelativeLayout promotionActivities;

    private LinearLayout equityPromotionItemLl;

    /**
     * These five equity resource views are bound from their own ids and are not linked to each
     * other here; whatever decides which ones are shown works through the getters.
     */
    private FrameLayout equityResEntranceFl;
    private GalvalioImageView equityRes;
    private LinearLayout equityResLl;
    private GalvalioImageView equityResLeft;
    private GalvalioImageView equityResRight;


    /**
     * Constructor for code-only use: nothing is inflated here and onFinishInflate does not run, so
     * every field stays null.
     */
    public MovieHomeHeaderContainer(Context context) {
        super(context);
    }

    /**
     * Constructor the layout inflater calls for the XML tag; the child fields are filled later, in
     * onFinishInflate.
     */
    public MovieHomeHeaderContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Inflates movie_home_header_container through ViewInflater and casts the result, so the root
     * element of that layout must be this class or a ClassCastException is thrown.
     */
    public static MovieHomeHeaderContainer inflate(Context context) {
        return (MovieHomeHeaderContainer) ViewInflater.inflate(context, R.layout.movie_home_header_container);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Each lookup searches this view's subtree by id; a missing id gives null (casting null is
        // allowed), while a view of another type throws ClassCastException.
        advertiseListContainer = (AdCommercialListContainer) findViewById(R.id.container_movie_header_ad);
        // Height is 65 dp converted to pixels for the screen, using the application context rather
        // than this view's context; on a density-2 screen that is about 130 px. Width wraps the
        // content.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, ScreenUtils.dip2px(AppContextHolder.getContext(), 65.0F));
        // Replaces the layout params set in XML, so any XML width, height, margins or weight on
        // the ad container are dropped in favour of these values.
        advertiseListContainer.setLayoutParams(layoutParams);

        tagContainer = (MovieHomeTagContainer) findViewById(R.id.container_movie_home_tag);
        galleryContainer = (MovieHomeGalleryContainer) findViewById(R.id.movie_home_gallery_container);
        stopTimeItem = (MovieHomeStopTimeItem) findViewById(R.id.movie_home_stop_time);
        horizontalContainer = (HorizontalContainer) findViewById(R.id.movie_home_date);
        movieHeaderEmpty = (LinearLayout) findViewById(R.id.ll_movie_home_header_empty);
        movieHomeScreen = (LinearLayout) findViewById(R.id.ll_movie_home_screen);
        movieHeaderTip = (TextView) findViewById(R.id.tv_movie_header_tip);
        movieHeaderSkip = (TextView) findViewById(R.id.tv_movie_header_skip);

        movieHomePromotion = (MovieCommonRecyclerView) findViewById(R.id.rc_movie_home_promotion);
        activitiesCount = (TextView) findViewById(R.id.tv_promotion_activities_count);
        promotionActivities = (RelativeLayout) findViewById(R.id.rl_promotion_activities);

        equityPromotionItemLl = (LinearLayout) findViewById(R.id.ll_equity_card_activity);
        equityResEntranceFl = (FrameLayout) findViewById(R.id.fl_equity_res_entrance);
        equityRes = (GalvalioImageView) findViewById(R.id.iv_movie_home_equity_resource);
        equityResLl = (LinearLayout) findViewById(R.id.ll_equity_res);
        equityResLeft = (GalvalioImageView) findViewById(R.id.iv_movie_home_res_left);
        equityResRight = (GalvalioImageView) findViewById(R.id.iv_movie_home_res_right);
    }

    /**
     * Implements ViewProvider by returning this container itself, so code that only knows
     * ViewProvider can still attach the whole header.
     */
    @Override
    public View getView() {
        return this;
    }

    /**
     * Each getter returns the child bound in onFinishInflate, or null if that id is absent from
     * the layout.
     */
    public AdCommercialListContainer getAdvertiseListContainer() {
        return advertiseListContainer;
    }

    public MovieHomeGalleryContainer getGalleryContainer() {
        return galleryContainer;
    }

    public HorizontalContainer getHorizontalContainer() {
        return horizontalContainer;
    }

    public MovieHomeTagContainer getTagContainer() {
        return tagContainer;
    }

    public MovieHomeStopTimeItem getStopTimeItem() {
        return stopTimeItem;
    }

    public LinearLayout getMovieHeaderEmpty() {
        return movieHeaderEmpty;
    }

    public TextView getMovieHeaderTip() {
        return movieHeaderTip;
    }

    public TextView getMovieHeaderSkip() {
        return movieHeaderSkip;
    }

    public LinearLayout getMovieHomeScreen() {
        return movieHomeScreen;
    }

    public MovieCommonRecyclerView getMovieHomePromotion() {
        return movieHomePromotion;
    }

    public TextView getActivitiesCount() {
        return activitiesCount;
    }

    public RelativeLayout getPromotionActivities() {
        return promotionActivities;
    }

    public LinearLayout getEquityPromotionItemLl() {
        return equityPromotionItemLl;
    }

    public FrameLayout getEquityResEntranceFl() {
        return equityResEntranceFl;
    }

    public GalvalioImageView getEquityRes() {
        return equityRes;
    }

    public LinearLayout getEquityResLl() {
        return equityResLl;
    }

    public GalvalioImageView getEquityResLeft() {
        return equityResLeft;
    }

    public GalvalioImageView getEquityResRight() {
        return equityResRight;
    }
}
