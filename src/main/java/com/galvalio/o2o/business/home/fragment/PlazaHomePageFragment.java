/*
 * Builds the home page of a single plaza inside a scrolling container topped by a title bar. After
 * inflation the views are bound, the title is reset to its hidden state and the click targets are
 * wired. loadData then starts eight independent requests, and each callback renders one section
 * and shows or hides it. The ad result picks one of two title modes: with a banner the whole bar
 * fades in over the last title-bar height of the banner, and without one the bar stays solid while
 * only the title text fades. Three flags for ads, summary and coupons decide when tryFinishLoading
 * ends the refresh, and the user-visible hint drives banner auto-scroll and impression tracking.
 */
package com.galvalio.o2o.business.home.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.sliding.SlidingHorizontalListView;
import com.galvalio.location.map.activity.BDNavigationActivity;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.advertise.model.AdCommercialImpressionModel;
import com.galvalio.o2o.business.advertise.model.AdCommercialResponseModel;
import com.galvalio.o2o.business.advertise.request.BannerAllocationRequest;
import com.galvalio.o2o.business.advertise.stats.AdTrackingManager;
import com.galvalio.o2o.business.advertise.view.AdCommercialListContainer;
import com.galvalio.o2o.business.home.adapter.PlazaCouponsAdapter;
import com.galvalio.o2o.business.home.adapter.PlazaGoodsAdapter;
import com.galvalio.o2o.business.home.fragment.base.HomeScrollBaseFragment;
import com.galvalio.o2o.business.home.model.HomeCmsNewsDataModel;
import com.galvalio.o2o.business.home.model.HomeCmsNewsModel;
import com.galvalio.o2o.business.home.request.HomeCmsNewsRequest;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.ChosenTopicsView;
import com.galvalio.o2o.business.home.view.PlazaHotStoresView;
import com.galvalio.o2o.business.home.widget.HomeLinearLayoutManager;
import com.galvalio.o2o.business.home.widget.HomeSquareLoopSwitcher2;
import com.galvalio.o2o.business.plaza.activity.HomeOptGoodsListActivity;
import com.galvalio.o2o.business.plaza.activity.PlazaFindStoreActivity;
import com.galvalio.o2o.business.plaza.model.PlazaCouponsModel;
import com.galvalio.o2o.business.plaza.model.PlazaDetailHotMovieModel;
import com.galvalio.o2o.business.plaza.model.PlazaDetailIconModel;
import com.galvalio.o2o.business.plaza.model.PlazaDetailInfoModel;
import com.galvalio.o2o.business.plaza.model.PlazaDetailSummaryDataModel;
import com.galvalio.o2o.business.plaza.model.PlazaGoodsDivisionModel;
import com.galvalio.o2o.business.plaza.model.PlazaParamsModel;
import com.galvalio.o2o.business.plaza.model.PlazaStoreDataModel;
import com.galvalio.o2o.business.plaza.request.PlazaCouponsRequest;
import com.galvalio.o2o.business.plaza.request.PlazaGoodsRequest;
import com.galvalio.o2o.business.plaza.request.PlazaSummaryRequest;
import com.galvalio.o2o.business.plaza.utils.PlazaApi;
import com.galvalio.o2ocommon.ffservice.parking.CarServiceHolder;
import com.galvalio.o2ocommon.ffservice.movie.CinemaServiceHolder;
import com.galvalio.o2ocommon.ffservice.member.CouponServiceFactory;
import com.galvalio.o2ocommon.ffservice.plaza.PlazaServiceHolder;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Overrides hooks of HomeScrollBaseFragment: the outer layout with its title bar, the inner
 * content layout, the scroll callback and the data load.
 */
public class PlazaHomePageFragment extends HomeScrollBaseFragment {

    private View titleBar;
    private ImageView backImage;
    private TextView titleText;
    private View titleLine;
    private View titleChildLine;
    private RelativeLayout.LayoutParams adLayoutParams;
    private RelativeLayout plazaInfoLayout;
    private ImageView phoneImage;
    private TextView plazaNameText;
    private TextView locationText;
    private View functionLayout;
    private View movieFunctionView;
    private View parkingFunctionView;
    private View activityLayout;
    private View couponLayout;
    private RecyclerView couponListView;
    private View couponMoreView;
    private View optGoodsLayout;
    private RecyclerView optGoodsListView;
    private View optGoodsMoreView;
    private View movieLayout;
    private TextView moreMovieText;
    private SlidingHorizontalListView movieListView;
    private PlazaHotStoresView hotStoresView;
    private ChosenTopicsView chosenTopicsView;
    private HomeSquareLoopSwitcher2 loopSwitcher;
    private AdCommercialListContainer adContainer;
    private View cardFunctionView;
    private View shopFunctionView;

    /**
     * Set from the first hot movie, and read by both movie entry points, which do nothing while it
     * is null or empty.
     */
    String cinemaId;
    private com.galvalio.o2o.business.home.adapter.PlazaMovieAdapter movieAdapter = new com.galvalio.o2o.business.home.adapter.PlazaMovieAdapter();

    /**
     * Captured once when the fragment object is built; the goods request and the goods "more"
     * click read the current city from PlazaManager again instead.
     */
    private String cityId = PlazaManager.getInstance().getCurrentCityId();
    /**
     * Set in onCreate from the "plazaId" argument and left null when there are no arguments; every
     * request in this class sends it.
     */
    String plazaId;
    /**
     * Starts as PlazaManager's current plaza name and is replaced by the summary's name, so the
     * coupon and store entries pass whichever value is current at click time.
     */
    String plazaName = PlazaManager.getInstance().getCurrentPlazaName();
    /**
     * Both stay 0 until the summary arrives, so an earlier tap on the address navigates to 0, 0.
     */
    double latitude;
    double longitude;

    /**
     * Pixel scroll window: at or below fadeStartOffset the title is reset, above fadeEndOffset it
     * is fully shown, and in between it fades; applyTitleMode recomputes both.
     */
    private float fadeStartOffset = 0;
    private float fadeEndOffset = 0;
    private float titleBarHeight = 0;
    /**
     * True while a banner is shown. It starts true so the first reset makes the bar fully
     * transparent, and the alpha helpers below switch between fading and fixed behaviour on it.
     */
    private boolean titleExpanded = true;

    /**
     * Only these three sections gate tryFinishLoading; the other five callbacks call it but never
     * change these flags.
     */
    private boolean adLoaded = false;
    private boolean summaryLoaded = false;
    private boolean couponLoaded = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_base_home_scroll_with_title;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_plaza_home_page_fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before inflation and loading, so plazaId is ready for the click handlers and the
        // requests.
        loadArguments();
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        bindViews(contentView);
        // Must come after bindViews, because the reset touches titleBar, titleText, backImage and
        // titleLine.
        resetTitleState();
        bindClickListeners();
    }

    private void loadArguments() {
        Bundle args = getArguments();
        if (args != null) {
            plazaId = args.getString("plazaId");
        }
    }

    private void bindViews(View v) {

        titleBar = v.findViewById(R.id.rl_title);
        // Taken from the layout params rather than getHeight, because the view has not been
        // measured yet at this point.
        titleBarHeight = titleBar.getLayoutParams().height;
        backImage = (ImageView) v.findViewById(R.id.img_back);
        titleText = (TextView) v.findViewById(R.id.tv_title);
        titleLine = v.findViewById(R.id.view_line_title);
        titleChildLine = v.findViewById(R.id.view_title_child);
        adContainer = (AdCommercialListContainer) v.findViewById(R.id.advertise_container);
        adContainer.getViewPager().setBackgroundResource(R.drawable.ad_default_img_bg_16_9);

        RelativeLayout advertiseLayout = (RelativeLayout) v.findViewById(R.id.advertise_layout);
        adLayoutParams = (RelativeLayout.LayoutParams) advertiseLayout.getLayoutParams();
        // The banner height is 42% of the screen width; for example, a 1080 px wide screen gives
        // (int)(1080 * 0.42) = (int)453.6 = 453 px.
        int ad_height = (int) (ScreenUtils.getScreenWidth(AppContextHolder.getContext()) * 0.42);
        adLayoutParams.height = ad_height;
        fadeEndOffset = adLayoutParams.height;
        // Fading starts one title-bar height before the banner's bottom edge; with a 453 px banner
        // and a 150 px bar, the window is 303 to 453.
        fadeStartOffset = fadeEndOffset - titleBarHeight;
        advertiseLayout.setLayoutParams(adLayoutParams);

        plazaInfoLayout = (RelativeLayout) v.findViewById(R.id.rl_plaza_info);
        phoneImage = (ImageView) v.findViewById(R.id.img_phone);
        plazaNameText = (TextView) v.findViewById(R.id.tv_plaza_name);
        locationText = (TextView) v.findViewById(R.id.tv_location);

        functionLayout = v.findViewById(R.id.ll_function);
        cardFunctionView = v.findViewById(R.id.ll_function_card);
        shopFunctionView = v.findViewById(R.id.ll_function_shop);
        movieFunctionView = v.findViewById(R.id.ll_function_movie);
        parkingFunctionView = v.findViewById(R.id.ll_function_p);

        activityLayout = v.findViewById(R.id.rl_activity);
        loopSwitcher = (HomeSquareLoopSwitcher2) v.findViewById(R.id.loop_switcher);

        couponLayout = v.findViewById(R.id.ll_coupon);
        couponMoreView = v.findViewById(R.id.coupon_more);
        couponListView = (RecyclerView) v.findViewById(R.id.coupon_list);

        optGoodsLayout = v.findViewById(R.id.ll_optgood);
        optGoodsMoreView = v.findViewById(R.id.optgood_more);
        optGoodsListView = (RecyclerView) v.findViewById(R.id.optgood_list);

        movieLayout = v.findViewById(R.id.ll_movies);
        moreMovieText = (TextView) v.findViewById(R.id.tv_more_movie);
        movieListView = (SlidingHorizontalListView) v.findViewById(R.id.list_movie);
        movieListView.setAdapter(movieAdapter);

        hotStoresView = (PlazaHotStoresView) v.findViewById(R.id.hot_stores_view);
        chosenTopicsView = (ChosenTopicsView) v.findViewById(R.id.chosen_topic_view);
    }

    /**
     * In expanded mode this hides the bar, text and line and shows the second back drawable. In
     * collapsed mode the bar, icon and line helpers ignore their argument, so the bar stays
     * opaque, the first back drawable and the line stay shown, and only the text is hidden.
     */
    private void resetTitleState() {
        setTitleBarAlpha(0);
        setTitleTextAlpha(0.0f);
        updateBackIcon(0f);
        setTitleLineAlpha(0f);
    }

    public void setTitleBarAlpha(int alpha) {
        // mutate() gives this view its own drawable state, so the alpha change does not reach
        // other views that share the same background resource.
        if (titleBar.getBackground() != null) {
            if (titleExpanded) {
                titleBar.getBackground().mutate().setAlpha(alpha);
            } else {
                titleBar.getBackground().mutate().setAlpha(255);
            }
        }
    }

    public void setTitleTextAlpha(float alpha) {
        titleText.setAlpha(alpha);
    }

    public void updateBackIcon(float alpha) {
        if (titleExpanded) {
            // The icon switches to the first drawable only once alpha passes 0.8, so it flips in
            // one step instead of fading; outside expanded mode it is always the first drawable.
            if (alpha > 0.8f) {
                backImage.setImageResource(R.drawable.home2_img_back);
            } else {
                backImage.setImageResource(R.drawable.home2_img_back1);
            }
        } else {
            backImage.setImageResource(R.drawable.home2_img_back);
        }
    }

    private void setTitleLineAlpha(float alpha) {
        if (titleExpanded) {
            // The line stays hidden up to 0.8 and then appears at the current alpha, for example
            // 0.9, rather than fading in from zero.
            if (alpha > 0.8f) {
                titleLine.setAlpha(alpha);
            } else {
                titleLine.setAlpha(0f);
            }
        } else {
            titleLine.setAlpha(1f);
        }
    }

    private void bindClickListeners() {
        moreMovieText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the hot-movie callback sets cinemaId, a tap here does nothing.
                if (!TextUtils.isEmpty(cinemaId)) {
                    CinemaServiceHolder.getModule().getService()
                            .openCinema(getContext(), "", "", cinemaId, "");
                }
            }
        });
        couponMoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current plazaId and plazaName, with null as the last argument.
                PlazaServiceHolder.getModule().getService().openPlazaCoupons(getContext(), plazaId, plazaName, null);
            }
        });
        optGoodsMoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The city comes from PlazaManager at tap time, not from the cityId field.
                HomeOptGoodsListActivity.launch(v.getContext(), PlazaManager.getInstance().getCurrentCityId(),
                        plazaId, getString(R.string.home_page_brand_good_commodity));
            }
        });

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        cardFunctionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CouponServiceFactory.getModule().getService().openMemberCard(getContext());
            }
        });
        shopFunctionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The source tag and the title text are fixed literals passed as they are.
                PlazaFindStoreActivity.launch(getContext(), plazaId, plazaName, "MALL_PLAZADETAIL_ENTER",
                        "全部门店");
            }
        });
        movieFunctionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(cinemaId)) {
                    CinemaServiceHolder.getModule().getService()
                            .openCinema(getContext(), "", "", cinemaId, "");

                }
            }
        });
        parkingFunctionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CarServiceHolder.getModule().getService().openFindCar(getContext());
            }
        });
        locationText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the coordinates stored by renderSummary.
                BDNavigationActivity.start(v.getContext(), latitude, longitude);
            }
        });
    }

    /**
     * 广告存在和不存在两种布局
     */
    private void applyTitleMode(boolean hasAd) {
        // With an ad and a 453 px banner plus a 150 px bar, the window is 303 to 453. Without an
        // ad the window is 0 to 150, so the text fades over the first bar height of scrolling.
        titleExpanded = hasAd;
        if (hasAd) {
            fadeEndOffset = adLayoutParams.height;
            fadeStartOffset = fadeEndOffset - titleBarHeight;
            titleBar.setVisibility(View.VISIBLE);
            // GONE removes the child line from layout, while INVISIBLE in the no-ad branch keeps
            // its space but hides it.
            titleChildLine.setVisibility(View.GONE);
        } else {
            fadeStartOffset = 0;
            fadeEndOffset = titleBarHeight;
            titleBar.setVisibility(View.VISIBLE);
            titleChildLine.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onScrolled(int scrollX, int scrollY) {
        // Picks the fading strategy by the mode set from the ad result; neither helper uses
        // scrollX.
        if (titleExpanded) {
            updateTitleOnScroll(scrollX, scrollY);
        } else {
            updateAlphaOnScroll(scrollX, scrollY);
        }
    }

    private void updateTitleOnScroll(int scrollX, int scrollY) {
        // Three zones, for example with a 303 to 453 window: scrollY 200 resets the title, 378
        // fades it, and 500 shows it fully.
        if (scrollY <= fadeStartOffset) {
            resetTitleState();
        } else if (scrollY > fadeStartOffset && scrollY <= fadeEndOffset) {
            // Progress through the window as a fraction of the bar height, for example (378 - 303)
            // / 150 = 0.5, which gives the bar alpha (int)(255 * 0.5) = 127.
            float alpha = (scrollY - fadeStartOffset) / titleBarHeight;
            // Fractions of 0.1 or less snap to 0, for example (315 - 303) / 150 = 0.08, so the
            // title stays hidden at the very start of the window.
            if (!(alpha > 0.1f)) {
                alpha = 0;
            }
            // The background is reset to white on every step and then immediately given the
            // computed alpha through setTitleBarAlpha.
            titleBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
            setTitleBarAlpha((int) (255 * alpha));
            setTitleTextAlpha(alpha);
            updateBackIcon(alpha);
            setTitleLineAlpha(alpha);
        } else {
            titleBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
            setTitleBarAlpha(255);
            setTitleTextAlpha(1f);
            updateBackIcon(1f);
            setTitleLineAlpha(1f);
        }
    }

    /**
     * Collapsed mode only changes the title text; the bar, icon and line keep the fixed state that
     * resetTitleState gives them when titleExpanded is false.
     */
    private void updateAlphaOnScroll(int scrollX, int scrollY) {
        if (scrollY <= fadeStartOffset) {
            resetTitleState();
        } else if (scrollY > fadeStartOffset && scrollY <= fadeEndOffset) {
            float alpha = (scrollY - fadeStartOffset) / titleBarHeight;
            if (!(alpha > 0.1f)) {
                alpha = 0;
            }
            setTitleTextAlpha(alpha);
        } else {
            setTitleTextAlpha(1f);
        }
    }


    @Override
    protected void loadData() {
        // All requests start together and their callbacks can arrive in any order; each renders
        // only its own section, so none depends on another's result.
        requestAds();
        requestSummary();
        requestActivities();
        requestCoupons();
        requestGoods();
        requestHotMovies();
        requestStores();
        requestFeatured();
    }

    // === 子接口请求与渲染 ===

    private void requestSummary() {
        PlazaSummaryRequest request = new PlazaSummaryRequest();
        request.withDataCallback(new DataCallback() {
            @Override
            public void onDataCallback(Object result) {
                PlazaDetailSummaryDataModel model = (PlazaDetailSummaryDataModel) result;
                // The flag is set before tryFinishLoading so that this callback can be the one
                // that completes the gate.
                summaryLoaded = true;
                renderSummary(model);
                tryFinishLoading();
            }
        });
        request.setPlazaId(plazaId).setCityId(cityId);
        request.build().start();
    }

    private void renderSummary(PlazaDetailSummaryDataModel model) {
        // A null model or null data skips all summary rendering, but the function row below is
        // still made visible.
        if (model != null && model.getData() != null) {
            final PlazaDetailInfoModel info = model.getData().getPlazaInfo();
            List<PlazaDetailIconModel> icons = model.getData().getIcon();
            if (info != null) {
                plazaNameText.setText(info.getPlazaName());
                setTitleTextAlpha(0f);
                titleText.setText(info.getPlazaName());
                // Later coupon, store and hot-store entries use this server name instead of the
                // PlazaManager value.
                plazaName = info.getPlazaName();
                locationText.setText(info.getAddress());
                latitude = info.getLatitude();
                longitude = info.getLongitude();
                plazaInfoLayout.setVisibility(View.VISIBLE);
                // Without a service phone no listener is attached, so the phone icon does nothing.
                // ACTION_DIAL opens the dialer with the number filled in, so no call permission is needed.
                if (!TextUtils.isEmpty(info.getServicePhone())) {
                    phoneImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + info.getServicePhone()));
                            startActivity(callIntent);
                        }
                    });
                }
            } else {
                plazaInfoLayout.setVisibility(View.GONE);
            }
            // Icons can only turn the movie and parking entries visible, never hide them, and
            // types other than the two matched are ignored.
            if (icons != null && icons.size() > 0) {
                int len = icons.size();
                for (int i = 0; i < len; i++) {
                    PlazaDetailIconModel plazaDetailIconModel = icons.get(i);
                    if (plazaDetailIconModel != null) {
                        if ("cinema".equals(plazaDetailIconModel.getType())) {
                            movieFunctionView.setVisibility(View.VISIBLE);
                        } else if ("findCar".equals(plazaDetailIconModel.getType())) {
                            parkingFunctionView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
        functionLayout.setVisibility(View.VISIBLE);
    }


/* --------------------------------banner allocation 模块-----------------------------------*/

    private void requestAds() {
        DataCallback callback = new DataCallback() {
            @Override
            public void onDataCallback(Object result) {
                AdCommercialResponseModel adCommercialResponseModel1 = (AdCommercialResponseModel) result;
                adLoaded = true;
                renderAds(adCommercialResponseModel1);
                tryFinishLoading();
            }
        };
        BannerAllocationRequest request = new BannerAllocationRequest();
        // The same alias is sent with the click tracking below. The one callback serves both the
        // cache and the network, so renderAds and tryFinishLoading can run twice, first with
        // cached data.
        request.setResourceAlias("0C4E332C130F870132A9C986C5806D37")
                .setCacheCallback(callback)
                .setDataCallback(callback)
                .setTimeout(30000);
        request.build().start();
    }

    private void renderAds(AdCommercialResponseModel model) {
        if (model != null && model.getData() != null) {
            // An empty or null impression list hides the banner and switches the title to
            // collapsed mode.
            if (CollectionUtils.isEmpty(model.getData().getImpressionList())) {
                adContainer.setVisibility(View.GONE);
                applyTitleMode(false);
            } else {
                adContainer.setVisibility(View.VISIBLE);
                List<AdCommercialImpressionModel> list = model.getData().getImpressionList();
                adContainer.setData(list);
                adContainer.setOnImageClickListener(new AdCommercialListContainer.ImageClickListener() {
                    @Override
                    public void onImageClick(AdCommercialImpressionModel model) {
                        // A click is reported twice: once to home tracking with the alias,
                        // impression id and frame index, then through AdTrackingManager.
                        HomeTrackUtils.trackDiscountBrandExposure("0C4E332C130F870132A9C986C5806D37", model.getImpressionId(), model.getFrameIndex());
                        AdTrackingManager.trackClicks(model);
                    }
                });
                adContainer.setOnImageShowListener(new AdCommercialListContainer.ImageShowListener() {
                    @Override
                    public void onImageShow(int position, AdCommercialImpressionModel model) {
                        // Impressions are counted only while the fragment is visible to the user.
                        if (isAdVisibleAt(position)) {
                            AdTrackingManager.trackImpressions(model);
                        }
                    }
                });
                applyTitleMode(true);
            }
        } else {
            adContainer.setVisibility(View.GONE);
            applyTitleMode(false);
        }
    }

    /**
     * 判断当前广告是否可见即曝光，目前广告总是可见，
     * 根据父Fragment的userVisible处理即可
     */
    private boolean isAdVisibleAt(int position) {
        // Ignores position and answers only from the visibility hint.
        return userVisible;
    }

/* --------------------------------------CMS模块--------------------------------------*/

    private void requestActivities() {
        HomeCmsNewsRequest request = new HomeCmsNewsRequest();
        request.setCityId(cityId)
                .setPlazaId(plazaId)
                .setListType("PLAZAACTIVITY")
                .setSize(Integer.MAX_VALUE)
                .setFrom(0)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onDataCallback(Object result) {
                        HomeCmsNewsDataModel activitiesModel = (HomeCmsNewsDataModel) result;
                        renderActivities(activitiesModel);
                        // Activities set no loading flag, so this call can complete the refresh
                        // only if the three gated sections have already arrived.
                        tryFinishLoading();
                    }
                });
        request.build().start();
    }

    private void renderActivities(HomeCmsNewsDataModel model) {
        if (model != null && model.getData() != null && model.getData().size() > 0) {
            List<HomeCmsNewsModel> newsList = model.getData();
            List<String> labelTexts = new ArrayList<>();
            List<String> titleList = new ArrayList<>();
            List<String> urlList = new ArrayList<>();
            int size = newsList.size();
            // Null items are skipped, and every kept item adds exactly one entry to each of the
            // three lists, so they stay index-aligned for the switcher.
            for (int i = 0; i < size; i++) {
                if (newsList.get(i) != null) {
                    titleList.add(newsList.get(i).getTitle());
                    if (!TextUtils.isEmpty(newsList.get(i).getDetailUrl())) {
                        urlList.add(newsList.get(i).getDetailUrl());
                    } else {
                        // A missing detail URL becomes an empty string, so it does not shift the
                        // later URLs.
                        urlList.add("");
                    }
                    String[] tags = newsList.get(i).getTag();
                    // The label is the second tag when present and non-empty; for example, tags
                    // {"a", "b"} give "b", while {"a"} or a null array give the fixed default
                    // label.
                    if ((tags != null) && tags.length > 1) {
                        if (!TextUtils.isEmpty(tags[1])) {
                            labelTexts.add(tags[1]);
                        } else {
                            labelTexts.add("活动");
                        }
                    } else {
                        labelTexts.add("活动");
                    }
                }
            }
            loopSwitcher.setData(labelTexts, titleList, urlList, true);
            activityLayout.setVisibility(View.VISIBLE);
        } else {
            activityLayout.setVisibility(View.GONE);
        }
    }

    private void requestCoupons() {
        PlazaCouponsRequest request = new PlazaCouponsRequest();
        PlazaParamsModel plazaParamsModel = new PlazaParamsModel("coupon");
        request.applyModel(plazaParamsModel);
        // Asks for page 1 with 4 items, one more than the 3 shown, so that a fourth item reveals
        // whether the "more" entry is needed.
        request.setPlazaId(plazaId).setPage(1).setSize(4);
        request.withDataCallback(new DataCallback() {
            @Override
            public void onDataCallback(Object result) {
                PlazaCouponsModel couponsModel = (PlazaCouponsModel) result;
                couponLoaded = true;
                renderCoupons(couponsModel);
                tryFinishLoading();
            }
        });
        request.build().start();
    }

    private void renderCoupons(PlazaCouponsModel couponsModel) {
        if (couponsModel != null && couponsModel.getData() != null) {
            List<PlazaCouponsModel.PlazaCouponsData.CouponsItem> couponsList =
                    couponsModel.getData().getList();
            if (couponsList != null && couponsList.size() >= 1) {
                // With 4 items returned, 3 are shown and "more" is visible; with 2 returned, both
                // are shown and "more" is hidden.
                if (couponsList.size() <= 3) {
                    couponMoreView.setVisibility(View.GONE);
                } else {
                    couponMoreView.setVisibility(View.VISIBLE);
                }
                couponLayout.setVisibility(View.VISIBLE);
                PlazaCouponsAdapter couponsAdapter = new PlazaCouponsAdapter();
                List<PlazaCouponsModel.PlazaCouponsData.CouponsItem> coupons =
                        couponsList.subList(0, couponsList.size() > 3 ? 3 : couponsList.size());
                // The list is known to hold at least one item here. Marking the last shown coupon
                // hides its separator, so no divider appears under the final row.
                coupons.get(coupons.size() - 1).hideSeprator = true;
                couponsAdapter.setData(coupons);
                // A fresh adapter and layout manager are built on every callback, replacing any
                // previous ones.
                HomeLinearLayoutManager linearLayoutManager = new HomeLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                couponListView.setLayoutManager(linearLayoutManager);
                couponListView.setAdapter(couponsAdapter);
            } else {
                couponLayout.setVisibility(View.GONE);
            }
        } else {
            couponLayout.setVisibility(View.GONE);
        }
    }

    private void requestGoods() {
        // Wraps a typed ModelCallback so that the request's untyped data callback delivers a
        // PlazaGoodsDivisionModel.
        HomeScrollBaseFragment.CallbackWrapper callback =
                new HomeScrollBaseFragment.CallbackWrapper<>(
                        new HomeScrollBaseFragment.ModelCallback<PlazaGoodsDivisionModel>() {
                            @Override
                            public void onResult(PlazaGoodsDivisionModel model) {
                                renderGoods(model);
                                tryFinishLoading();
                            }
                        });
        PlazaParamsModel plazaParamsModel = new PlazaParamsModel();
        plazaParamsModel.mPlazaId = plazaId;
        plazaParamsModel.mType = "commodity";
        PlazaGoodsRequest request = new PlazaGoodsRequest();
        // Sends the city from PlazaManager at request time and a size of 4, which leaves one spare
        // item over the 3 shown.
        request.setCityId(PlazaManager.getInstance().getCurrentCityId()).setSize(4).
                applyModel(plazaParamsModel).setDataCallback(callback).setTimeout(30000);
        request.build().start();
    }

    private void renderGoods(PlazaGoodsDivisionModel goodsDivisionModel) {
        if (goodsDivisionModel == null || goodsDivisionModel.getData() == null) {
            optGoodsLayout.setVisibility(View.GONE);
        } else {
            List<PlazaGoodsDivisionModel.Data.Goods> goodsList = goodsDivisionModel.getData().getList();
            if (goodsList != null && goodsList.size() >= 1) {
                // The same rule as coupons: a fourth item shows the "more" entry, and at most 3
                // goods are displayed.
                if (goodsList.size() <= 3) {
                    optGoodsMoreView.setVisibility(View.GONE);
                } else {
                    optGoodsMoreView.setVisibility(View.VISIBLE);
                }
                optGoodsLayout.setVisibility(View.VISIBLE);
                PlazaGoodsAdapter goodsAdapter = new PlazaGoodsAdapter(1);
                List<PlazaGoodsDivisionModel.Data.Goods> goods = goodsList.subList(0, goodsList.size() > 3 ? 3 : goodsList.size());
                // The last shown item's separator is hidden on the response's own object, through
                // the subList view.
                goods.get(goods.size() - 1).hideSeperator = true;
                goodsAdapter.setData(goods);
                HomeLinearLayoutManager linearLayoutManager = new HomeLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                optGoodsListView.setLayoutManager(linearLayoutManager);
                optGoodsListView.setAdapter(goodsAdapter);
            } else {
                optGoodsLayout.setVisibility(View.GONE);
            }
        }
    }

/* --------------------------------------电影模块--------------------------------------*/

    private void requestHotMovies() {
        PlazaApi.requestHotMovieDetail(plazaId, new DataCallback() {
            @Override
            public void onDataCallback(Object result) {
                PlazaDetailHotMovieModel hotMovieModel = (PlazaDetailHotMovieModel) result;
                // The callback can arrive after the fragment is detached. In that case, or with a
                // null model, the section is hidden and tryFinishLoading is skipped.
                if (isAdded() && hotMovieModel != null) {
                    List<PlazaDetailHotMovieModel.Movie> movies = hotMovieModel.getData();
                    if ((movies != null) && (movies.size() > 0)) {
                        // Only the first 3 movies are shown; the "more" text appears only when the
                        // server returned more than 3.
                        if (movies.size() > 3) {
                            movies = movies.subList(0, 3);
                            moreMovieText.setVisibility(View.VISIBLE);
                        } else {
                            moreMovieText.setVisibility(View.GONE);
                        }
                        if (movies.get(0) != null) {
                            // Only the first movie's cinema is kept; both movie entry points open
                            // that cinema.
                            cinemaId = movies.get(0).getCinemaId();
                        }
                        movieAdapter.setData(movies);
                        movieLayout.setVisibility(View.VISIBLE);
                    } else {
                        movieLayout.setVisibility(View.GONE);
                    }
                    tryFinishLoading();
                } else {
                    movieLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /* --------------------------------------商铺模块--------------------------------------*/
    private void requestStores() {
        PlazaApi.requestStoreData(cityId, plazaId, new DataCallback() {
            @Override
            public void onDataCallback(Object result) {
                PlazaStoreDataModel model = (PlazaStoreDataModel) result;
                // A detached fragment or a null model returns early without touching the view or
                // calling tryFinishLoading.
                if (!isAdded() || model == null) return;
                List<PlazaStoreDataModel.DataBean> beans = model.getData();
                if (CollectionUtils.isEmpty(beans)) {
                    hotStoresView.setVisibility(View.GONE);
                } else {
                    List<PlazaStoreDataModel.DataBean> subBeans =
                            beans.subList(0, beans.size() > 3 ? 3 : beans.size());
                    hotStoresView.setHotStores(subBeans, plazaId, plazaName);
                    hotStoresView.setVisibility(View.VISIBLE);
                }
                tryFinishLoading();
            }
        });
    }

    /* --------------------------------精选话题模块---------------------------*/
    private void requestFeatured() {
        HomeCmsNewsRequest request = new HomeCmsNewsRequest();
        request.setCityId(cityId)
                .setPlazaId(plazaId)
                .setListType("PLAZAFEATURED")
                .setSize(2)
                .setFrom(0)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onDataCallback(Object result) {
                        HomeCmsNewsDataModel cmsNewsDataModel = (HomeCmsNewsDataModel) result;
                        renderFeatured(cmsNewsDataModel);
                        tryFinishLoading();
                    }
                });
        request.build().start();
    }

    private void renderFeatured(HomeCmsNewsDataModel cmsNewsDataModel) {
        if (cmsNewsDataModel != null) {
            // The list is passed as it is and may be null; a null model leaves the view untouched.
            chosenTopicsView.setDatas(cmsNewsDataModel.getData());
        }
    }


    /**
     * The refresh completes only after the ad, summary and coupon callbacks have each run at least
     * once. After that, every later callback that reaches here, such as the second ad delivery,
     * runs it again.
     */
    private void tryFinishLoading() {
        if (adLoaded && summaryLoaded && couponLoaded) {
            showLoadingAndScrollTop();
            onRefreshDone();
        }
    }

    /**
     * Written by setUserVisibleHint and read by isAdVisibleAt when banner images are shown.
     */
    private boolean userVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if (isVisibleToUser) {
            // The hint can arrive before onInflated binds the views, so adContainer may still be
            // null; auto-scroll then starts only on a later visible hint.
            if( adContainer != null  ) {
                adContainer.scheduleAutoScroll();
            }
        } else {
            if( adContainer != null) {
                adContainer.cancelAutoScroll();
            }
        }
    }
}
