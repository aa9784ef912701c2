/*
 * Builds the food tab of the home screen: a feed list supplied by HomeFoodList beneath a header of
 * sections. The sections are a top banner carousel that drives a blurred background, a video
 * subject row, an ad strip, an opt-food row that falls back to coupons, and a store list.
 * loadAllSections resets exposure and section state and fires one request per section; each
 * response comes back through ResultCallbackAdapter (the top banner uses a bare DataCallback) into
 * a bind method that shows or hides its container. When scrolling stops, scrollListener reports
 * exposure, firing each section's event only when it newly comes on screen, and shows or hides an
 * animated scroll-to-top button. Visibility hints, onPause and onResume start and stop the theme
 * loop and ad auto-scroll and trigger delayed exposure reporting.
 */
package com.galvalio.o2o.business.home.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.basecore.util.ViewUtils;
import com.galvalio.movie.view.dropdownview.listener.AnimationListenerAdapter;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.advertise.model.AdCommercialImpressionModel;
import com.galvalio.o2o.business.advertise.model.AdCommercialResponseModel;
import com.galvalio.o2o.business.advertise.request.BannerAllocationRequest;
import com.galvalio.o2o.business.advertise.stats.AdTrackingManager;
import com.galvalio.o2o.business.advertise.view.AdCommercialListContainer;
import com.galvalio.o2o.business.home.activity.DailyGrabCouponActivity;
import com.galvalio.o2o.business.home.activity.WhaleChoiceSpecialGoodsActivity;
import com.galvalio.o2o.business.home.adapter.DiscoveryStoreGridAdapter;
import com.galvalio.o2o.business.home.adapter.FoodOptAdapter;
import com.galvalio.o2o.business.home.model.CouponItemModel;
import com.galvalio.o2o.business.home.model.DiscoveryFoodModel;
import com.galvalio.o2o.business.home.model.FindParamsModel;
import com.galvalio.o2o.business.home.model.FoodOptModel;
import com.galvalio.o2o.business.home.model.FoodVideSubjectModel;
import com.galvalio.o2o.business.home.model.OptFoodItemModel;
import com.galvalio.o2o.business.home.request.CouponRequest;
import com.galvalio.o2o.business.home.request.DiscoveryFoodRequest;
import com.galvalio.o2o.business.home.request.FoodOptionsRequest;
import com.galvalio.o2o.business.home.request.FoodVideoSubjectRequest;
import com.galvalio.o2o.business.home.type.FindType;
import com.galvalio.o2o.business.home.type.HomeImageViewType;
import com.galvalio.o2o.business.home.type.StoreType;
import com.galvalio.o2o.business.home.utils.FoodItemStatUtils;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.FoodExperiencerItemView;
import com.galvalio.o2o.business.home.view.HomeAdCommercialListContainer;
import com.galvalio.o2o.business.home.view.HomeFoodRecycler;
import com.galvalio.o2o.business.home.view.HomeFoodThemeLoopView;
import com.galvalio.o2o.business.home.view.HomeVideoSubjectView;
import com.galvalio.o2o.business.home.view.StickNavLayout;
import com.galvalio.o2o.business.home2.adapter.HomeFeedsAdapter;
import com.galvalio.o2o.business.home2.feed.HomeFoodList;
import com.galvalio.o2o.business.home2.fragment.BaseFoodFeedsFragment;
import com.galvalio.o2o.business.home2.fragment.Home2TabSpacingDecoration;
import com.galvalio.o2o.business.home2.model.HomeFeedsItemModel;
import com.galvalio.o2o.business.home2.model.HomeFoodResponseModel;
import com.galvalio.o2o.business.home2.presenter.BaseListPresenter;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.http.BaseErrorCode;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeNewFoodFragment extends BaseFoodFeedsFragment<HomeFeedsItemModel, HomeFoodResponseModel> {



    private HomeVideoSubjectView videoSubjectView;
    private FoodExperiencerItemView experiencerView;
    private HomeAdCommercialListContainer homeAdView;
    private AdCommercialListContainer advertiseContainer;
    private HomeFoodRecycler optFoodList;
    private HomeFoodThemeLoopView foodLoopView;
    private View themeContainer;
    private View moreView;
    private GalvalioImageView brandView;
    private TextView brandTitle;
    private TextView brandSubtitle;
    private View brandContainer;
    private View storeContainer;
    private View topicContainer;
    private RecyclerView storeList;
    private RecyclerView topicList;
    private View storeMore;
    private View topicMore;
    private Home2TabSpacingDecoration itemDecoration;
    private GalvalioImageView findFoodEntrance;
    private StickNavLayout optFoodContainer;
    private ImageView mapEntry;
    private GalvalioImageView blurBackground;
    private boolean userVisible = false;
    private boolean loaded = false;
    HashMap<Integer, Boolean>visibilityMap=new HashMap<>();
    /**
     * Two slots that both read 1 once loading starts; a slot turns 2 when its result has data and
     * 3 when it doesn't, and 0 after both results are in.
     */
    private List<Integer> sectionStates=new ArrayList<>(2);
    private boolean isFfan=false;
    private boolean isDish=false;

    @Override
    protected BaseListPresenter<HomeFeedsItemModel, HomeFoodResponseModel> createDataSource() {
        return new HomeFoodList();
    }

    @Override
    protected HomeFeedsAdapter.TrackingListener createItemListener() {
        // Routes feed item events to trackers; the exposure and detail events pull arti_id,
        // arti_type and arti_category from paramsMap, and a missing key is passed on as null by
        // HashMap.get.
        return  new HomeFeedsAdapter.TrackingListener() {
                        @Override
                        public void onLikeClick(HashMap<String, String> paramsMap) {
                            HomeStatTracker.trackHomeFoodArticleLike(paramsMap);
                        }

                        @Override
                        public void onAuthorClick(HashMap<String, String> paramsMap) {
                            HomeStatTracker.trackHomeFoodArticleAuthor(paramsMap);
                        }

                        @Override
                        public void onExposure(HashMap<String, String> paramsMap) {
                            FoodItemStatUtils.trackShareListSwitch(  paramsMap. get("arti_id"),
                                    paramsMap. get("arti_type"),
                                    paramsMap. get("arti_category"));
                        }

                        @Override
                        public void onDetailClick(HashMap<String, String> paramsMap) {
                            FoodItemStatUtils.trackShareListClick(  paramsMap. get("arti_id"),
                                    paramsMap. get("arti_type"),
                                    paramsMap. get("arti_category"));
                        }
                    };
    }

    @Override
    public void onPageHidden() {

    }

    @Override
    protected void onPageShown() {

    }

    @Override
    public void onResponseLoaded(HomeFoodResponseModel data, boolean needInfinite) {
        // Only a needInfinite response resets the scroll. The posted Runnable runs after the
        // current main-thread message, so it lands after work queued now, while the direct
        // scrollToPosition(0) below acts at once and only when the response carries data.
        if (needInfinite) {
            mContentView.post(new Runnable() {
                @Override
                public void run() {
                    //滚动到顶部
                    System.out.print("");
                    staggeredLayoutManager.scrollToPositionWithOffset(0, 0);
                }
            });
        }
        if (data != null && data.getData() != null && needInfinite) {
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    protected void onReloadRequested() {
        // Stops the theme loop before every section is requested again; it restarts only through
        // onResume or a visible hint, not through the reload.
        applyVisibility(false);
        loadAllSections();


    }

    @Override
    public void onFragmentVisible(boolean isFragmentVisible) {
        onBecomeVisible();
        super.onFragmentVisible(isFragmentVisible);
    }

    private void onBecomeVisible() {
    }

    protected boolean forceVisibleLoad() {
        return false;
    }

    @Override
    protected void onScrollStateChange(int newState) {
        // Only idle and dragging are forwarded and settling is dropped; scrollListener acts on
        // idle alone, so a forwarded dragging state changes nothing there.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            scrollListener.onScrollStateChanged(recyclerView, RecyclerView.SCROLL_STATE_IDLE);
        } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            scrollListener.onScrollStateChanged(recyclerView, RecyclerView.SCROLL_STATE_DRAGGING);
        }
    }

    /**
     * Shared by RecyclerView scroll events (registered in onInflated), onScrollStateChange and the
     * scroll-to-top click; all of its work happens when a scroll comes to rest.
     */
    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                reportExposure();
                try {
                    // While the header is on screen the button is hidden; once it is scrolled
                    // past, the button is shown. Exceptions are printed and kept from propagating
                    // out of the scroll callback.
                    if (isViewVisible(headerChild)) {
                        hideScrollTopButton();
                    } else {
                        showScrollTopButton();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    };

    /**
     * Runs reportExposure 100 ms after the fragment becomes visible to the user.
     */
    private Handler handler = new Handler();

    private void onVisibilityHook(boolean isVisible) {

    }

    /**
     * 控制是否显示滚动到顶部按布局
     */
    final void hideScrollTopButton() {


        // Acts only while the button is actually on screen: scrollUpView is animated away and
        // stays disabled while the animation runs, then is made GONE and taken out of
        // recyclerContainer.
        if (scrollTopButton != null && isViewVisible(scrollTopButton)) {
            Animation scrollUpAnim = AnimationUtils.loadAnimation(activityRef.get(), R.anim.home2_scroll_up_disappear_anim);
            scrollUpAnim.setDuration(600);
            scrollUpAnim.setInterpolator(new AnticipateOvershootInterpolator(6f));
            scrollUpAnim.setAnimationListener(new AnimationListenerAdapter() {
                @Override
                public void onAnimationStart(Animation animation) {
                    super.onAnimationStart(animation);
                    scrollUpView.setEnabled(false);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    super.onAnimationEnd(animation);
                    scrollUpView.setVisibility(View.GONE);
                    scrollUpView.setEnabled(true);
                    // Removing the view is what lets showScrollTopButton add it back later, since
                    // addView throws for a view that still has a parent.
                    recyclerContainer.removeView(scrollUpView);
                }
            });
            scrollUpView.startAnimation(scrollUpAnim);
        }
    }

    private void showScrollTopButton() {
        // Runs when no button has been bound yet or the bound one isn't on screen, for example
        // after a hide removed scrollUpView. Each show re-adds scrollUpView, looks the button up
        // again and attaches a fresh HomeNewFoodFragment$15 listener.
        if ((scrollTopButton == null || !isViewVisible(scrollTopButton))) {
            recyclerContainer.addView(scrollUpView);
            scrollTopButton = (ImageButton) scrollUpView.findViewById(R.id.image_scroll_top);
            scrollUpView.setVisibility(View.VISIBLE);
            scrollTopButton.setOnClickListener(new HomeNewFoodFragment$15(this));

            Animation scrollUpAnim = AnimationUtils.loadAnimation(activityRef.get(), R.anim.home2_scroll_up_anim);
            scrollUpAnim.setDuration(600);
            scrollUpAnim.setInterpolator(new AnticipateOvershootInterpolator(6f));
            scrollUpAnim.setAnimationListener(new AnimationListenerAdapter() {
                @Override
                public void onAnimationStart(Animation animation) {
                    super.onAnimationStart(animation);
                    scrollUpView.setEnabled(false);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    super.onAnimationEnd(animation);
                    // The view stays visible and attached; only its enabled state is restored once
                    // the appear animation ends.
                    scrollUpView.setEnabled(true);
                }
            });
            scrollUpView.startAnimation(scrollUpAnim);
        }
    }
    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        int itemSpacing = ScreenUtils.dpToPx( 5,getContext());
        // Swaps the base class's itemDecoration2 for a 5 dp Home2TabSpacingDecoration; without the
        // removal both would add spacing.
        recyclerView.removeItemDecoration(itemDecoration2);
        itemDecoration = new Home2TabSpacingDecoration(itemSpacing, false);
        recyclerView.addItemDecoration(itemDecoration);
        // Registering scrollListener here makes real scroll stops drive exposure reporting and the
        // scroll-to-top button.
        recyclerView.addOnScrollListener(scrollListener);
        // Runs last, so the decoration and listener are in place before initViews reaches
        // reload(false) at its end.
        initViews();


    }

    private void initViews() {
        findFoodEntrance = (GalvalioImageView) headerChild.findViewById(R.id.find_food_entrance);
        optFoodContainer = (StickNavLayout) headerChild.findViewById(R.id.opt_food_container);
        optFoodContainer.setMoreView(R.layout.item_opt_more);
        themeContainer = headerChild.findViewById(R.id.food_theme_container);
        brandContainer = headerChild.findViewById(R.id.food_brand_container);
        blurBackground = (GalvalioImageView) headerChild.findViewById(R.id.blur_bkgnd);

        // Screen width in pixels, used below to size the brand image.
        int width = ScreenUtils.getScreenWidth(AppContextHolder.getAppContext());

        videoSubjectView = (HomeVideoSubjectView) headerChild.findViewById(R.id.video_subject_container);
        experiencerView = (FoodExperiencerItemView) headerChild.findViewById(R.id.food_experiencer_item);
        homeAdView = (HomeAdCommercialListContainer) headerChild.findViewById(R.id.ad_view);
        homeAdView.setSmoothScroll(true);
        // Each time the top carousel shows an image, the blurred background is reloaded from the
        // picture of the creation at the model's own position. A null anywhere in that chain is
        // caught and printed, leaving the previous background.
        homeAdView.setOnImageShowListener(new HomeAdCommercialListContainer.ImageShowListener() {
            @Override
            public void onImageShow(int position, AdCommercialImpressionModel model) {
                try {
                    blurBackground.loadBlurredImage(model.getCreations().get(model.getPosition()).getCreationPicUrl(), 100, 0);
                }catch (NullPointerException e){e.printStackTrace();}

            }
        });
        mapEntry=(ImageView)headerChild.findViewById(R.id.btn_map_entry);
        advertiseContainer = (AdCommercialListContainer) headerChild.findViewById(R.id.advertise_container);
        advertiseContainer.getViewPager().setBackgroundResource(R.drawable.ad_default_img_bg_16_9);
        //调整广告栏的高度
        RelativeLayout layoutPic=(RelativeLayout) headerChild.findViewById(R.id.advertise_layout);
        RelativeLayout.LayoutParams lp_pic = (RelativeLayout.LayoutParams) layoutPic.getLayoutParams();
        // Gives the ad area a height of 0.3125 (5/16) of the screen width; a 1080 px screen yields
        // (int) 337.5 = 337 px.
        lp_pic.height =(int) (ScreenUtils.getScreenWidth(AppContextHolder.getAppContext())  *  0.3125);
        layoutPic.setLayoutParams(lp_pic);

        optFoodList = (HomeFoodRecycler) headerChild.findViewById(R.id.opt_foodlist_view);
        foodLoopView = (HomeFoodThemeLoopView) headerChild.findViewById(R.id.food_loop_view);
        brandView = (GalvalioImageView) headerChild.findViewById(R.id.food_brand_view);
        brandTitle = (TextView) headerChild.findViewById(R.id.brand_title);
        brandSubtitle = (TextView) headerChild.findViewById(R.id.brand_subtitle);
        // The brand image spans the screen width less 30 dp and keeps a 966:364 width-to-height
        // ratio; at 1080 px and 3x density, (1080 − 90) × 364 / 966 ≈ 373.04, stored as 373 px.
        int targetHeight = width - ScreenUtils.dpToPx(30, getContext());
        float factor = 364 / 966f;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) brandView.getLayoutParams();
        lp.height = (int) (targetHeight * factor);
        brandView.setLayoutParams(lp);
        moreView = ViewUtils.newInstance(getContext(), R.layout.item_opt_more);
        findFoodEntrance.setOnClickListener(new HomeNewFoodFragment$18(this));

        storeContainer = headerChild.findViewById(R.id.store_container);
        topicContainer = headerChild.findViewById(R.id.topic_blog_container);
        storeList = (RecyclerView) headerChild.findViewById(R.id.storelist_view);
        topicList = (RecyclerView) headerChild.findViewById(R.id.topiclist_view);
        storeMore = headerChild.findViewById(R.id.store_more);
        topicMore = headerChild.findViewById(R.id.topic_more);
        storeMore.setOnClickListener(new HomeNewFoodFragment$19(this));
        topicMore.setOnClickListener(new HomeNewFoodFragment$20(this));
        // Comes last, after every header field and click listener above is bound.
        reload(false);
    }

    @Override
    protected int getHeaderLayoutId() {
        return R.layout.view_home_food_top;
    }

    /**
     * Writes the same state into both slots. The first call grows the empty list to two entries
     * and later calls overwrite them, so the list never holds more than two.
     */
    private void setSectionState(final int state) {
        if (sectionStates.size()<1){
            sectionStates.add(0,state);
            sectionStates.add(1,state);
        }else {
            sectionStates.set(0,state);
            sectionStates.set(1,state);
        }

    }

    /**
     * 通过检查数据更新section的状态
     */
    private void updateSectionState(int index,boolean hasData){
        // Only a slot still at 1 records a result: 2 with data, 3 without. Once the other slot
        // also holds a result, both reset to 0; for example [1,1] → (0,true) → [2,1] → (1,false) →
        // [2,3] → [0,0]. The slots must already exist through setSectionState, or get throws
        // IndexOutOfBoundsException.
        if (index==0||index==1) {
            if (sectionStates.get(index) == 1) {
                if (hasData) {
                    sectionStates.set(index, 2);
                } else {
                    sectionStates.set(index, 3);
                }
            }
            if (sectionStates.get(1 - index) == 2 || sectionStates.get(1 - index) == 3) {
                setSectionState(0);
            }
        }
    }

    private void loadAllSections() {
        // Exposure flags, section states and the button are reset before any request goes out. The
        // five loaders then run independently, and each response binds only its own section;
        // coupons are requested only through the opt-food fallback.
        resetExposureFlags();
        setSectionState(1);
        hideScrollTopButton();
        loadTopAdBanner();
        loadVideoSubject();
        loadAdList();
        loadOptFoodList();
        loadStoreList();
    }

    private void loadTopAdBanner(){
        BannerAllocationRequest reqBanner = new BannerAllocationRequest();
        // Unlike the other loaders, this one uses a bare DataCallback rather than
        // ResultCallbackAdapter, and the impression list goes straight to the top carousel
        // homeAdView.
        reqBanner.setResourceAlias("a06f8288f618328e242adff278197dc5")
                .setCallback(new DataCallback() {
            @Override
            public void onDataCallback(Object adCommercialResponseModel) {
                showBanners((AdCommercialResponseModel) adCommercialResponseModel);
            }

            public void showBanners(AdCommercialResponseModel data) {
                homeAdView.setData(data.getData().getImpressionList());
            }
        }).build().execute();
    }

    private void loadVideoSubject() {
        FoodVideoSubjectRequest request = new FoodVideoSubjectRequest();
        // Asks for page 0 with 3 items in the subject category; bindVideoList shows the row only
        // when all 3 come back.
        ResultCallbackAdapter callback = new ResultCallbackAdapter<>(new ResultCallback<FoodVideSubjectModel>() {
            @Override
            public void onResult(FoodVideSubjectModel data) {
                bindVideoSubject(data);
            }
        });

        request.setPageFrom(0)
                .setPageSize(3)
                .setCategory("subject")
                .setDataCallback(callback);
        request.build().execute();
    }

    /**
     * Receives null when the request fails, because ResultCallbackAdapter.onFailCallback delivers
     * null; each binder below checks for it.
     */
    private void bindVideoSubject(FoodVideSubjectModel model) {
        bindVideoConfig(model);
        bindVideoList(model);
        bindVideoExtra(model);
    }

    private void bindVideoConfig(FoodVideSubjectModel model) {

        if (model != null && model.getConfig() != null) {
            if (!TextUtils.isEmpty(model.getConfig().getPic())) {
                findFoodEntrance.loadImage(model.getConfig().getPic());
            }
            // Each flag becomes true only for the value 1 and false for any other number; a
            // missing config leaves both unchanged.
            isDish=model.getConfig().getIsDish()==1?true:false;
            isFfan=model.getConfig().getIsFFAN()==1?true:false;
        }
    }

    private void bindVideoExtra(FoodVideSubjectModel model) {

    }

    private void bindVideoList(FoodVideSubjectModel model) {
        // Fewer than 3 items, matching the requested page size, hides the whole row instead of
        // showing a partial one.
        if (model == null
                || model.getData() == null
                || model.getData().size() < 3
                ) {
            videoSubjectView.setVisibility(View.GONE);
            return;
        }
        videoSubjectView.setVisibility(View.VISIBLE);
        videoSubjectView.setData(model.getData());
    }

    private void loadAdList() {
        ResultCallbackAdapter callback = new ResultCallbackAdapter<>(new ResultCallback<AdCommercialResponseModel>() {
            @Override
            public void onResult(AdCommercialResponseModel data) {
                bindAdList(data);
            }
        });
        BannerAllocationRequest reqBanner = new BannerAllocationRequest();
        reqBanner.setResourceAlias("788dab0e894a707e5d00194281a9a2da").setCallback(callback).setTimeout(30000);
        reqBanner.build().execute();
    }

    private void bindAdList(AdCommercialResponseModel data) {
        // Checked first because a failed request reaches here with null through onFailCallback,
        // without passing through isErrorResponse.
        if (!isAdded()) {
            return;
        }
        if (data == null
                || data.getData() == null
                || CollectionUtils.isEmpty(data.getData().getImpressionList())) {
            advertiseContainer.setVisibility(View.GONE);
            return;
        }

        // This tracking call fires on every successful bind, before any click.
        HomeTrackUtils.trackCateAdBannerClick();
        advertiseContainer.setVisibility(View.VISIBLE);
        List<AdCommercialImpressionModel> models = data.getData().getImpressionList();
        advertiseContainer.setData(models);
        advertiseContainer.setOnImageClickListener(new AdCommercialListContainer.ImageClickListener() {
            @Override
            public void onImageClick(AdCommercialImpressionModel model) {
                HomeTrackUtils.trackDiscountBrandExposure("788dab0e894a707e5d00194281a9a2da",
                       model.getImpressionId(),model.getFrameIndex());
                AdTrackingManager.trackClicks(model);
            }
        });
        advertiseContainer.setOnImageShowListener(new AdCommercialListContainer.ImageShowListener() {
            @Override
            public void onImageShow(int showIndex, AdCommercialImpressionModel model) {
                AdTrackingManager.trackImpressions(model);
            }
        });
    }

    private void loadOptFoodList() {
        FoodOptionsRequest request = new FoodOptionsRequest();
        ResultCallbackAdapter callback = new ResultCallbackAdapter<>(new ResultCallback<FoodOptModel>() {
            @Override
            public void onResult(FoodOptModel data) {
                bindOptFood(data);
            }
        });
        // Requests one group of up to five items (size 1, subSize 5); only the first group is
        // read.
        request.setSize(1)
                .setSubSize(5)
                .setDataCallback(callback);
        request.build().execute();
    }

    private void bindOptFood(FoodOptModel model) {
        // With no group at all, the coupon row takes over the same container, and bindCouponList
        // then decides its visibility and section state.
        if (model == null
                || model.getData() == null
                || model.getData().getList() == null
                || model.getData().getList().size() < 1) {

            optFoodContainer.setVisibility(View.GONE);
            loadCouponList();

            return;
        }
        List<OptFoodItemModel.OptFoodListItem> listItems = model.getData().getList().get(0).getItems();
        // A first group of fewer than 3 items takes the same coupon fallback.
        if (listItems == null || listItems.size() < 3) {

            optFoodContainer.setVisibility(View.GONE);//数量不够也没有

            loadCouponList();
        } else {

            final OptFoodItemModel optFood = model.getData().getList().get(0);

            optFoodContainer.setOnLoadMoreActivity(new StickNavLayout.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    WhaleChoiceSpecialGoodsActivity.start(getContext(), optFood.getThemetype(),
                            optFood.getId(), optFood.getContent(), optFood.getPic(), optFood.getTitle(), null);
                    FoodItemStatUtils.trackAlbumListMore();

                }
            });
            showOptFoodItems(listItems);
        }
    }

    private void showOptFoodItems(List<OptFoodItemModel.OptFoodListItem> listItems) {

        // Shared by the opt-food and coupon paths; an empty list leaves the container as it was
        // and records nothing.
        if (listItems == null || listItems.size() < 1) {
            return;
        }
        optFoodContainer.setVisibility(View.VISIBLE);
        // Marks slot 1 as having data; bindCouponList marks it as empty on its failure paths.
        updateSectionState(1,true);
        FoodOptAdapter splOptFoodAdapter = new FoodOptAdapter();
        // Caps the row at 5: 8 items show the first 5, and 4 items show all 4.
        int num=listItems.size()>5?5:listItems.size();


        splOptFoodAdapter.setItems(listItems.subList(0, num));//显示5个
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

        optFoodList.setLayoutManager(layoutManager);
        optFoodList.setAdapter(splOptFoodAdapter);

        // The tag holds the same sublist view that the adapter shows, so reportExposure tracks
        // exactly the displayed items.
        optFoodContainer.setTag(R.id.tag,listItems.subList(0, num));

    }

    private void loadCouponList() {
        ResultCallbackAdapter callback = new ResultCallbackAdapter<>(new ResultCallback<CouponItemModel>() {
            @Override
            public void onResult(CouponItemModel data) {
                bindCouponList(data);
            }
        });
        CouponRequest couponRequest = new CouponRequest();
        FindParamsModel params = new FindParamsModel();
        // A fixed coupon query: dining navigation, shopping store type, the COUPON icon and type
        // values, first page of 5.
        params.mNavigationType = "dining";
        params.storeType = StoreType.SHOPPING;
        params.icon = HomeImageViewType.COUPON.getValue();
        params.mType = FindType.COUPON.getValue();

        couponRequest.setFindParams(params)
                .setPage(1)
                .setSize(5)
                .setDataCallback(callback);
        couponRequest.build().execute();
    }

    private void bindCouponList(CouponItemModel model) {
        // A null model is also what a failed request delivers; the container is hidden and slot 1
        // marked empty.
        if (model == null) {

            optFoodContainer.setVisibility(View.GONE);
            updateSectionState(1,false);
            return;
        }

        List<CouponItemModel.Item> oList = model.getList();
        // As with opt-food, fewer than 3 coupons hide the row.
        if (oList == null || oList.size() < 3) {
            optFoodContainer.setVisibility(View.GONE);
            updateSectionState(1,false);
            return;
        } else {
            optFoodContainer.setVisibility(View.VISIBLE);

            List<OptFoodItemModel.OptFoodListItem> listItem = new ArrayList<>();
            for (int i = 0; i < oList.size(); i++) {
                CouponItemModel.Item item = oList.get(i);

                OptFoodItemModel.OptFoodListItem oItem = new OptFoodItemModel.OptFoodListItem();
                oItem.setIcon(item.getPic());
                oItem.setTitle(item.getTitle());
                oItem.setPrice(item.getPrice());
                oItem.setOriprice(item.getOriPrice());
                oItem.setDetailurl(item.getDetailUrl());
                // optType 1 together with coupon_id and coupon_type makes reportExposure send the
                // coupon-specific album list event for these items.
                oItem.optType = 1;
                oItem.coupon_id = item.getId();
                oItem.coupon_type = item.getType();
                listItem.add(oItem);
            }


            // Replaces any earlier load-more target, so once coupons fill the container its more
            // action opens the daily coupon page.
            optFoodContainer.setOnLoadMoreActivity(new StickNavLayout.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    DailyGrabCouponActivity.start(getContext(), true);
                    FoodItemStatUtils.trackAlbumListMore();
                }
            });

            showOptFoodItems(listItem);

            return;
        }
    }

    private void loadStoreList() {
        DiscoveryFoodRequest request = new DiscoveryFoodRequest();
        ResultCallbackAdapter callback = new ResultCallbackAdapter<>(new ResultCallback<DiscoveryFoodModel>() {
            @Override
            public void onResult(DiscoveryFoodModel data) {
                bindStoreList(data);
            }
        });
        // Asks for 4 stores on page 1 although at most 2 are listed; a count above 2 is what
        // reveals the more button. 4 stores show the first 2 plus the button; 2 stores show both
        // without it.
        request.setCategory("store")
                .setSize(4)
                .setPage(1)
                .setDataCallback(callback);
        request.build().execute();
    }

    private void bindStoreList(DiscoveryFoodModel model) {
        // A null model, as delivered on failure, or a missing data block hides the store section.
        if (model == null || model.getData() == null) {
            storeContainer.setVisibility(View.GONE);
            return;
        }
        List<DiscoveryFoodModel.Data.Store> stores = model.getData().getStoreList();
        if (stores == null || stores.size() < 1) {
            storeContainer.setVisibility(View.GONE);
            return;
        }
        storeContainer.setVisibility(View.VISIBLE);
        if (stores.size() > 2) {
            storeMore.setVisibility(View.VISIBLE);
        } else {
            storeMore.setVisibility(View.GONE);
        }
        DiscoveryStoreGridAdapter storeAdapter = new DiscoveryStoreGridAdapter();
        int num = stores.size() > 2 ? 2 : stores.size();
        storeAdapter.setItems(stores.subList(0, num));//最多显示2个
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        storeList.setLayoutManager(layoutManager);
        storeList.setAdapter(storeAdapter);
    }

    /**
     * Adapts the request library's DataCallback to a single ResultCallback. Data is cast to T and
     * passed on, noNeedDataDeal reports responses that isErrorResponse rejects, and a failure
     * becomes onResult(null), so every ResultCallback must accept null.
     */
    class ResultCallbackAdapter<T extends BaseErrorModel> extends DataCallback {
        ResultCallback callback = null;

        public void deliverResult(final T data) {
            if (callback != null) {

                callback.onResult(data);

            }
        }

        public boolean shouldSkip(final T data) {
            if (isErrorResponse(data)) {
                return true;
            }
            return false;
        }

        @Override
        public boolean noNeedDataDeal(Object data) {
            return shouldSkip((T) data);
        }

        @Override
        public void onDataCallback(Object data) {
            deliverResult((T) data);
        }

        public ResultCallbackAdapter(ResultCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onFailCallback(BaseErrorCode baseErrorCode) {
            // Failures reach the callback as null, the same as a null payload, and the binders
            // treat both as no data.
            if (callback != null) {
                callback.onResult(null);
            }
        }
    }


    interface ResultCallback<T extends BaseErrorModel> {
        void onResult(final T data);
    }

    /**
     * Whether each section was on screen at the last reportExposure; an event fires only on a
     * change from false to true.
     */
    private boolean feedVisible = false;
    private boolean videoVisible = false;
    private boolean adVisible = false;
    private boolean themeVisible = false;
    private boolean optFoodVisible = false;
    private boolean loopVisible = false;
    private boolean brandVisible = false;
    private boolean listVisible = false;
    private boolean storeVisible = false;
    private boolean topicVisible = false;

    /**
     * Cleared when the sections reload, so the next report counts every visible section as newly
     * seen.
     */
    private void resetExposureFlags() {
        feedVisible = false;
        videoVisible = false;
        adVisible = false;
        themeVisible = false;
        optFoodVisible = false;
        loopVisible = false;
        brandVisible = false;
        listVisible = false;
        storeVisible = false;
        topicVisible = false;
        visibilityMap.clear();
    }

    private void reportExposure() {
        // For example, the first idle with the video row visible fires the event and sets
        // videoVisible; further idles while it stays visible fire nothing; scrolling it off and
        // back fires it again.
        if (!videoVisible && isViewVisible(videoSubjectView)) {
            HomeTrackUtils.trackCatePointExposure();
        }
        videoVisible = isViewVisible(videoSubjectView);

        if (!optFoodVisible && isViewVisible(optFoodList)) {
            try {
                // Reads the list stored by showOptFoodItems. A missing tag throws inside the try
                // and is printed, yet optFoodVisible is still updated below, so the items aren't
                // reported until the row leaves and re-enters the screen.
                List<OptFoodItemModel.OptFoodListItem> listItem= (List<OptFoodItemModel.OptFoodListItem>) optFoodContainer.getTag(R.id.tag);
                for(int i=0;i<listItem.size();i++) {

                    FoodItemStatUtils.trackAlbumSwitch(listItem.get(i).getId(),listItem.get(i).getType());/*精选专辑曝光*/

                    // Coupon items (optType 1) carry a coupon id and type; opt-food items send
                    // nulls instead.
                    if(listItem.get(i).optType==1){
                        FoodItemStatUtils.trackAlbumListSwitch(listItem.get(i).getId(),listItem.get(i).coupon_id,listItem.get(i).coupon_type);
                    }else {
                        FoodItemStatUtils.trackAlbumListSwitch(listItem.get(i).getId(),null,null);
                    }
                }

            }catch (Exception e){e.printStackTrace();}
        }
        optFoodVisible = isViewVisible(optFoodList);

        if (!loopVisible && isViewVisible(foodLoopView)) {

            try {
                FoodItemStatUtils.trackTopicSwitch();/*专题组件*/
            }catch (Exception e){e.printStackTrace();}
        }
        loopVisible = isViewVisible(foodLoopView);

        if (!brandVisible && isViewVisible(brandView)) {
            FoodItemStatUtils.trackBrandStorySwitch();/*品牌故事*/

        }
        brandVisible = isViewVisible(brandView);

        if (!listVisible && isViewVisible(recyclerView)) {

            FoodItemStatUtils.trackShareSwitch();/*分享列表曝光*/

        }
        listVisible = isViewVisible(recyclerView);

        // Unlike the others, this event has no flag and fires on every report while the entrance
        // is visible.
        if (isViewVisible(findFoodEntrance)) {
            HomeTrackUtils.trackCateDiscoveryExposure();
        }
        if (!storeVisible && isViewVisible(storeList)) {

           FoodItemStatUtils.trackGourmetShopUgcSwitch();/*美食店铺曝光*/

       }
        storeVisible = isViewVisible(storeList);

        if (!topicVisible && isViewVisible(topicList)) {
            FoodItemStatUtils.trackCateTopicSwitch();/*美食话题曝光*/

        }
        topicVisible = isViewVisible(topicList);
    }

    private void toggleLoopPlayback(boolean play) {
        if (play) {
            // The null checks cover calls from onResume or visibility hints that arrive before
            // initViews has bound the view.
            if (foodLoopView != null) {
                foodLoopView.startAutoLoop();
            }
        } else {
            if (foodLoopView != null) {
                foodLoopView.stopAutoLoop();
            }
        }
    }

    private void applyVisibility(boolean visible) {
        // onVisibilityHook is empty, so this only starts or stops the theme loop.
        onVisibilityHook(visible);
        toggleLoopPlayback(visible);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if (isVisibleToUser) {
            onVisibilityHook(true);
            toggleLoopPlayback(true);
        } else {
            onVisibilityHook(false);
            toggleLoopPlayback(false);
        }
        if (isVisibleToUser) {
            HomeTrackUtils.trackMobileEvent("APP_PUB_HOMEPAGE_CATE_SW");
            // Exposure is reported through the fragment's handler 100 ms after the fragment
            // becomes visible, not at once.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    reportExposure();
                }
            }, 100);
        }
        if (isVisibleToUser) {
            // Null until initViews runs, since the hint can arrive before the view is created.
            if (advertiseContainer != null) {
                advertiseContainer.scheduleAutoScroll();
            }
        } else {
            if (advertiseContainer != null) {
                advertiseContainer.cancelAutoScroll();
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the theme loop on pause; ad auto-scroll is managed only by the visibility hint.
        applyVisibility(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the loop on every resume, whatever the user-visible hint.
        applyVisibility(true);
    }

    /**
     * 判读控件是否可见
     */
    private boolean isViewVisible(View view) {
        if (view == null) {
            return false;
        }
        // isShown requires the view and all its ancestors to be visible in an attached window, and
        // getGlobalVisibleRect is true when any part of the view is unclipped on screen, so a
        // partly visible view counts.
        if (view.isShown() && view.getGlobalVisibleRect(new Rect())) {
            return true;
        }
        return false;
    }

    private boolean isErrorResponse(final BaseErrorModel data) {
        // Treats a detached fragment, a null payload or a non-success status as an error, checked
        // in that order, so a detached fragment short-circuits before the data is read.
        return !isAdded() || data == null || !ResponseUtils.isSuccessStatus(data.getStatus());
    }


}
