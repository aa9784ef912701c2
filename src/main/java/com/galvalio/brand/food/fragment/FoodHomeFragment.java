/*
 * Builds a food home screen fragment whose header, inside a pull-to-refresh drag layout, stacks an
 * ad banner, category icons, channel images, a pay queue panel, a flash-sale countdown panel, a
 * one-yuan-buy panel and coupons above a single-tab pager. Inflation looks up the views, attaches
 * listeners and then loads data. Each load rebuilds the tab list, may show a loading tip and
 * requests ads; the ad callback ends the refresh and shows or hides the banner. Panel data arrives
 * from outside through bindData and bindCategories, which refill each container. A countdown field
 * survives rebinds and is cancelled on destroy, and collapseHeader slides the header away by
 * feeding synthetic touch events to the refresh layout.
 */
package com.galvalio.brand.food.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabHostFragment;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabInfo;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabSpec;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.TipsViewHelper;
import com.galvalio.basecore.commonUI.widget.PullToRefreshDragFullViewLayout;
import com.galvalio.basecore.commonUI.widget.TouchInterceptViewPager;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.basecore.util.Utils;
import com.galvalio.brand.R;
import com.galvalio.brand.api.BrandApi;
import com.galvalio.brand.brand.mvc.view.BrandHomeCouponContainer;
import com.galvalio.brand.food.catering.BannerAutoScroller;
import com.galvalio.brand.food.catering.CaterStats;
import com.galvalio.brand.food.catering.FoodViewUtils;
import com.galvalio.brand.food.model.FoodChannelModel;
import com.galvalio.brand.food.model.FoodFlashBuyModel;
import com.galvalio.brand.food.model.FoodHomeCatesModel;
import com.galvalio.brand.food.model.FoodKeyWordSearchModel;
import com.galvalio.brand.food.mvc.controller.FoodCouponViewController;
import com.galvalio.brand.food.mvc.controller.FoodFlashBuyItemViewController;
import com.galvalio.brand.food.mvc.controller.FoodFlashBuyViewController;
import com.galvalio.brand.food.mvc.controller.FoodOneYuanBuyController;
import com.galvalio.brand.food.mvc.controller.VerticalPayQueueContainerController;
import com.galvalio.brand.food.mvc.view.FoodFlashBuyItemView;
import com.galvalio.brand.food.mvc.view.FoodFlashBuyView;
import com.galvalio.brand.food.mvc.view.FoodOneYuanBuyView;
import com.galvalio.brand.food.mvc.view.TimerView;
import com.galvalio.brand.food.mvc.view.VerticalLinearLayout;
import com.galvalio.brand.food.view.FoodMultiIconsView;
import com.galvalio.o2o.business.advertise.model.AdCommercialImpressionModel;
import com.galvalio.o2o.business.advertise.model.AdCommercialResponseModel;
import com.galvalio.o2o.business.advertise.stats.AdTrackingManager;
import com.galvalio.o2o.business.advertise.view.AdCommercialListContainer;
import com.galvalio.o2o.ffcommon.helper.CountDown;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.SDK16;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.widget.draglayout.DragFullViewLayout;
import com.mirero.widget.draglayout.DragLayoutHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 餐饮首页
 */
public class FoodHomeFragment extends TabHostFragment {

    /**
     * 下拉刷新layout
     */
    private PullToRefreshDragFullViewLayout refreshLayout;

    /**
     * 广告列表容器
     */
    private AdCommercialListContainer advertiseContainer;

    /**
     * 广告容器
     */
    private LinearLayout advertiseWrapper;

    /**
     * 广告布局
     */
    private RelativeLayout advertiseLayout;

    /**
     * 分类icon容器
     */
    private LinearLayout multiIconsContainer;

    /**
     * 支付排队容器
     */
    private VerticalLinearLayout payContainer;

    /**
     * 限时抢购容器
     */
    private LinearLayout flashBuyContainer;

    /**
     * 一元抢购容器
     */
    private LinearLayout oneYuanBuyContainer;

    /**
     * 优惠券容器
     */

    private BrandHomeCouponContainer couponContainer;

    /**
     * 频道布局
     */
    private LinearLayout channelContainer;

    /**
     * 下拉刷新中的ViewPager
     */
    private TouchInterceptViewPager interceptPager;

    /**
     * 支付排队列表使用的自动轮播对象
     */
    private BannerAutoScroller helper;

    /**
     * 限时抢购倒计时
     */
    private CountDown flashBuyTimer;

    /**
     * 限时抢购倒计时监听器
     */
    private CountDown.CountDownListener flashBuyTimerListener;

    /**
     * 广告请求回调
     */
    private DataCallback<AdCommercialResponseModel> adCallback;

    /**
     * 已上报展示的广告位置集合
     */
    private Set<Integer> shownImpressions = new HashSet<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reports the home-screen stat once for each creation of the fragment, before any view
        // exists.
        CaterStats.trackHomeSw();
    }

    @Override
    public List<TabInfo> getFragmentDelegates() {
        // No tabs are supplied up front; the tab list is installed later by setupFragments through
        // setFragments on each load.
        return null;
    }

    @Override
    public boolean getUseSmoothScroller() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.food_main_fragment;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        // The auto scroller must exist before any bindData call, since every pay queue bind hands
        // this one instance to a new controller.
        helper = new BannerAutoScroller();
        // Views are looked up before listeners are attached because initListeners dereferences
        // them. loadData comes last, with true, so the first load shows the loading tip.
        initViews();
        initListeners();
        loadData(true);
    }

    @Override
    protected void onStartLoading() {
        // Each start of loading asks for ads again, reusing the single callback built in
        // requestAdvertise.
        requestAdvertise();
    }

    private void initViews() {
        refreshLayout = (PullToRefreshDragFullViewLayout) mContentView.findViewById(R.id.refresh_layout);
        // Only pull-down is enabled, which matches the empty pull-up handler below.
        refreshLayout.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        refreshLayout.setStopRefresh();  //关闭刷新
        // mViewPager comes from the tab host base class and must really be a
        // TouchInterceptViewPager, or this cast throws.
        interceptPager = (TouchInterceptViewPager) mViewPager;

        advertiseContainer = (AdCommercialListContainer) mContentView.findViewById(R.id.advertise_container);
        advertiseContainer.getViewPager().setBackgroundResource(R.drawable.ad_default_img_bg_16_9);
        advertiseWrapper = (LinearLayout) mContentView.findViewById(R.id.advertise_wrapper);
        advertiseLayout = (RelativeLayout)mContentView.findViewById(R.id.advertise_layout);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)advertiseLayout.getLayoutParams();
        // Banner height keeps a 16:5 ratio to screen width: a 1080 px wide screen gives 1080 * 5 /
        // 16 = 337.5, truncated to 337 px.
        layoutParams.height = (int)((float)ScreenUtils.getScreenWidth(getActivity()) * 5.0f / 16.0f);
        advertiseLayout.setLayoutParams(layoutParams);

        multiIconsContainer = (LinearLayout) mContentView.findViewById(R.id.multi_icons_container);
        payContainer = (VerticalLinearLayout) mContentView.findViewById(R.id.pay_container);
        flashBuyContainer = (LinearLayout) mContentView.findViewById(R.id.flash_buy_container);
        oneYuanBuyContainer = (LinearLayout) mContentView.findViewById(R.id.one_yuan_buy_container);
        couponContainer = (BrandHomeCouponContainer) mContentView.findViewById(R.id.coupon_container);
        channelContainer = (LinearLayout) mContentView.findViewById(R.id.food_channel_layout);
    }

    private void initListeners() {
        advertiseContainer.setOnImageShowListener(new AdCommercialListContainer.ImageShowListener() {
            @Override
            public void onImageShow(int position, AdCommercialImpressionModel item) {
                // Impressions are reported once per banner position. Nothing here clears the set,
                // so a position already reported is not reported again after a refresh reloads the
                // ads.
                if (!shownImpressions.contains(position)) {
                    shownImpressions.add(position);
                    AdTrackingManager.trackImpressions(item);
                }
            }
        });
        // A click sends a page event named by the fixed prefix plus the item's position, then a
        // click report for the ad.
        advertiseContainer.setOnImageClickListener(new AdCommercialListContainer.ImageClickListener() {
            @Override
            public void onImageClick(AdCommercialImpressionModel item) {
                //广告位点击
                CaterStats.trackPageEvent("CATER_HOME_BANNER" + item.getPosition());
                AdTrackingManager.trackClicks(item);
            }
        });

        refreshLayout.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<DragFullViewLayout>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<DragFullViewLayout> refreshView) {
                // A pull-down reloads with false, so no loading tip covers the screen; the ad
                // callback later ends the refresh.
                loadData(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<DragFullViewLayout> refreshView) {
            }
        });

        interceptPager.setOnChildNeedPullDownOrUpListener(new TouchInterceptViewPager.OnChildNeedPullDownOrUpListener() {
            @Override
            public boolean needPullDownOrUp() {
                // Lets the pager tell the drag layout whether the list below can still scroll;
                // with no current tab page it reports false.
                if (getCurrentFragment() == null){
                    return false;
                }else {
                    // The cast holds because setupFragments only installs FoodSearchListFragment
                    // pages.
                    return ((FoodSearchListFragment)getCurrentFragment()).isChildScrollable();
                }
            }
        });

        DragLayoutHelper.attach(interceptPager, interceptPager);
    }

    /**
     * 添加排队信息面板
     *
     * @param model FoodKeyWordSearchModel
     */
    private void bindPayContainer(final FoodKeyWordSearchModel model) {
        // A fresh controller is built on every bind, but all of them share the fragment's single
        // BannerAutoScroller.
        new VerticalPayQueueContainerController(getContext(), helper).bindView(payContainer, model);
    }

    /**
     * 添加限时抢购面板
     *
     * @param model FoodKeyWordSearchModel
     */
    private void bindFlashBuy(final FoodKeyWordSearchModel model) {
        // The container is emptied first, so a bind with no flash-sale goods leaves the panel
        // empty rather than stale.
        flashBuyContainer.removeAllViews();
        if(model.getFlashBuy() == null || CollectionUtils.isEmpty(model.getFlashBuy().getGoodsList())){
            return;
        }
        final FoodFlashBuyView flashBuyView = FoodFlashBuyView.inflate(flashBuyContainer);
        flashBuyView.getItemsContainer().removeAllViews();
        flashBuyContainer.addView(flashBuyView);
        // 添加分割线
        final View dividerView = FoodViewUtils.createDividerView(getContext());
        if (dividerView != null) {
            flashBuyContainer.addView(dividerView);
        }
        new FoodFlashBuyViewController().bindView(flashBuyView, model.getFlashBuy());
        int i = 0;
        // Items are sized three to a screen width. With a 1080 px screen and 11 dp = 33 px, each
        // item is (1080 - 132) / 3 = 316 px wide and its picture is 316 x 316.
        for (final FoodFlashBuyModel.FlashBuyGoodModel item : model.getFlashBuy().getGoodsList()) {

            final FoodFlashBuyItemView itemView = FoodFlashBuyItemView.inflate(flashBuyView);
            flashBuyView.getItemsContainer().addView(itemView);
            new FoodFlashBuyItemViewController().bindFlashBuyItem(itemView, item);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemView.getLayoutParams();

            int screenWidth = ScreenUtils.getScreenWidth(getContext());
            int dp11 = Utils.dip2px(getContext(), 11);
            // 这其中的dp11 * 4 代表marginLeft、right(item项之间有间距) && container的paddingLeft、right
            int width = (screenWidth - dp11 * 4) / 3;
            // Only the first two items get an 11 dp right margin, so the third sits flush against
            // the container padding; any later items get no margin either.
            if(i <= 1){
                layoutParams.setMargins(0, 0, dp11, 0);
            }
            layoutParams.width = width;
            itemView.setLayoutParams(layoutParams);

            //商品图片宽高与条目宽度一致
            RelativeLayout.LayoutParams shadowParams = (RelativeLayout.LayoutParams) itemView.getPicView().getLayoutParams();
            shadowParams.width = width;
            shadowParams.height = width;
            itemView.getPicView().setLayoutParams(shadowParams);
            i++;
        }

        final FoodFlashBuyModel flashBuy = model.getFlashBuy();
        final TimerView timerView = (TimerView) flashBuyView.getTimerViewContainer().getChildAt(0);
        // An existing timer is cancelled and given the new start and end rather than rebuilt, so
        // the reference time is not chosen again here.
        if (flashBuyTimer != null) {
            flashBuyTimer.cancel();
            flashBuyTimer.setThresholds(flashBuy.getStartTime(), flashBuy.getEndTime());
        } else {
            // On first build the local clock is used only when it runs 0 to 3000 ms ahead of the
            // server time. For example, server 10,000 and local 11,500 give diff 1,500, so local
            // time is used. A local clock behind the server, or more than 3 s ahead, falls back to
            // server time.
            final long serverTime = flashBuy.getServerTime();
            final long localTime = System.currentTimeMillis();
            long diff = localTime - serverTime;
            if (diff >= 0 && diff <= 3 * 1000) {
                flashBuyTimer = new CountDown(flashBuy.getStartTime(), flashBuy.getEndTime(), localTime);
            } else {
                flashBuyTimer = new CountDown(flashBuy.getStartTime(), flashBuy.getEndTime(), serverTime);
            }
        }
        // 状态2: 抢购已结束; 状态1: 抢购未开始
        if (flashBuyTimer.getState() != 2) {
            // While the sale has not ended, a listener updates the timer view once a second. It is
            // kept in a field so a timer rebuilt in onFinish can reuse it.
            flashBuyTimerListener = new CountDown.CountDownListener() {
                @Override
                public void onTick(long millisUntilFinished) {
                    timerView.updateCountdown(millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    // A countdown that finishes in state 1 means the sale has just begun: a new
                    // timer counting from the current local time starts with the same listener,
                    // and the status shows the sale as ongoing. State 2 zeroes the display and
                    // shows it as over.
                    flashBuyTimer.cancel();
                    if (flashBuyTimer.getState() == 1) {
                        flashBuyTimer = new CountDown(flashBuy.getStartTime(), flashBuy.getEndTime(),
                                System.currentTimeMillis());
                        flashBuyTimer.setListener(flashBuyTimerListener);
                        flashBuyTimer.setTickInterval(1000);
                        flashBuyTimer.start();
                        flashBuyView.getFlashBuyStatusView().setText(ResourceUtils.getString(R.string.food_promotion_going));
                    } else if (flashBuyTimer.getState() == 2) {
                        timerView.resetToZero();
                        flashBuyView.getFlashBuyStatusView().setText(getString(R.string.food_promotion_over));
                    }
                }
            };
            flashBuyTimer.setListener(flashBuyTimerListener);
            flashBuyTimer.setTickInterval(1000);
            flashBuyTimer.start();
        } else {
            // A sale that has already ended gets no ticking timer, only a zeroed display and the
            // over text.
            timerView.resetToZero();
            flashBuyView.getFlashBuyStatusView().setText(getString(R.string.food_promotion_over));
        }
    }

    /***
     * 添加1元抢购
     * @param model
     */
    private void bindOneYuanBuy(final FoodKeyWordSearchModel model){
        // The container is cleared first and stays empty when the model lacks the one-buy data,
        // its title or its subtitle.
        oneYuanBuyContainer.removeAllViews();
        if(model.getOneBuy() == null || model.getOneBuy().getTitle() == null || model.getOneBuy().getSubTitle() == null){
            return;
        }
        final FoodOneYuanBuyView oneYuanBuyView = FoodOneYuanBuyView.inflate(oneYuanBuyContainer);
        oneYuanBuyContainer.addView(oneYuanBuyView);
        // 添加分割线
        final View dividerView = FoodViewUtils.createDividerView(getContext());
        if (dividerView != null) {
            oneYuanBuyContainer.addView(dividerView);
        }
        new FoodOneYuanBuyController().bindView(oneYuanBuyView,model.getOneBuy());
    }

    /**
     * 添加优惠券面板
     *
     * @param model FoodKeyWordSearchModel
     */
    private void bindCoupons(final FoodKeyWordSearchModel model) {
        // A null model or empty discount list hides the whole coupon container instead of clearing
        // it.
        if (model == null || CollectionUtils.isEmpty(model.getDiscountList())) {
            couponContainer.setVisibility(View.GONE);
            return;
        }
        couponContainer.setVisibility(View.VISIBLE);
        // 添加分割线
        final View dividerView = FoodViewUtils.createDividerView(getContext());
        if (dividerView != null) {
            // Unlike the other panels, the coupon container is never emptied, so a divider is
            // added only when no view with id food_divider is found inside it yet.
            if (couponContainer.findViewById(R.id.food_divider) == null) {
                couponContainer.addView(dividerView);
            }
        }
        new FoodCouponViewController().bindCouponContainer(couponContainer, model);
    }

    /**
     * 绑定频道布局
     *
     * @param model
     */
    private void bindChannels(FoodKeyWordSearchModel model) {
        // A null model or empty channel list returns before clearing, so channels from an earlier
        // bind stay on screen.
        if (model == null || CollectionUtils.isEmpty(model.getFoodChannelList())) {
            return;
        }
        channelContainer.removeAllViews();
        List<FoodChannelModel> clist = model.getFoodChannelList();
        if (CollectionUtils.isEmpty(clist)) {
            channelContainer.setVisibility(View.GONE);
        } else {
            channelContainer.setVisibility(View.VISIBLE);
            addChannelIcons(channelContainer, clist);
            // 添加分割线
            addDivider(channelContainer);
        }
    }

    /**
     * 添加频道
     *
     * @param parentView 父容器
     */
    private void addChannelIcons(ViewGroup parentView, final List<FoodChannelModel> channels) {
        if (CollectionUtils.isEmpty(channels)) {
            return;
        }

        LinearLayout contianor = new LinearLayout(AppContextHolder.getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The row height comes from the first channel's picture height, whatever the other
        // channels report.
        params.height = channels.get(0).getPicHeight();
        contianor.setOrientation(LinearLayout.HORIZONTAL);
        // A single channel fills the row at full picture height with no margin. Several channels
        // share the width equally by weight, each 40 px shorter than its picture height and
        // followed by a 20 px spacer, with a 20 px left margin on the row. Three channels give
        // image, space, image, space, image, space, so the last image also has 20 px after it.
        if(channels.size() == 1){
            params.setMargins(0, 0, 0, 0);
            GalvalioImageView galvalioImage = new GalvalioImageView(AppContextHolder.getContext());
            galvalioImage.setScaleType(ImageView.ScaleType.FIT_XY);
            LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            imageParams.height =channels.get(0).getPicHeight();
            galvalioImage.loadImage(channels.get(0).getPic());
            galvalioImage.setOnClickListener(new FoodHomeFragment$6(this, channels.get(0)));
            contianor.addView(galvalioImage,imageParams);
        } else {
            params.setMargins(20, 0, 0, 0);
            for (int i = 0; i < channels.size(); i++) {
                final FoodChannelModel c = channels.get(i);
                GalvalioImageView galvalioImage = new GalvalioImageView(AppContextHolder.getContext());
                galvalioImage.setScaleType(ImageView.ScaleType.FIT_XY);
                LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                imageParams.weight = 1;
                imageParams.width = 0;
                imageParams.height = c.getPicHeight() - 40;
                imageParams.gravity = Gravity.CENTER;
                galvalioImage.loadImage(c.getPic());
                galvalioImage.setOnClickListener(new FoodHomeFragment$7(this, c));
                Space space = new Space(AppContextHolder.getContext());
                LinearLayout.LayoutParams spaceParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                spaceParams.width = 20;
                contianor.addView(galvalioImage,imageParams);
                contianor.addView(space,spaceParams);
            }
        }
        // The 20 and 40 values above are raw pixels, not scaled by screen density.
        parentView.addView(contianor,params);
    }

    /**
     * 频道点击
     * @param c
     */
    void onChannelClick(FoodChannelModel c){
        if(c != null){
            // Only tags "205" and "206" send a stat; any other tag, or a null channel, does
            // nothing.
            if (TextUtils.equals("205",c.getTag())){
                CaterStats.trackHomeChannelFirst();
            }else if (TextUtils.equals("206",c.getTag())){
                CaterStats.trackHomeOnlyToday();
            }
        }
    }

    /**
     * 添加分割线
     */
    private void addDivider(ViewGroup parentView) {
        final View dividerView = FoodViewUtils.createDividerView(getContext());
        if (dividerView != null) {
            // The duplicate check looks inside channelContainer, whichever parent is passed in.
            if (channelContainer.findViewById(R.id.food_divider) == null) {
                parentView.addView(dividerView);
            }
        }
    }

    /**
     * 设置下方tab列表
     */
    private void setupFragments() {
        // Each call replaces the tab list with a single unnamed tab hosting FoodSearchListFragment
        // with no arguments.
        List<TabInfo> fragments = new ArrayList<>();

        // 组装相关参数
        TabSpec foodTypeSpec = new TabSpec("", "");
        fragments.add(new TabInfo(foodTypeSpec,FoodSearchListFragment.class,null));
        setFragments(fragments);
    }

    /**
     * 数据初始化
     *
     * @param bIsToCache 是否显示加载提示，下拉刷新时为false
     */
    private void loadData(boolean bIsToCache) {
        // The tab list is rebuilt before the ad request on every load, for the first load and for
        // pull-downs alike.
        setupFragments();
        if (bIsToCache) {
            TipsViewHelper.createTipsView(mContentView, TipsType.LOADING); // 加载中提示
        }

        requestAdvertise();
    }

    /**
     * 首页广告请求
     */
    private void requestAdvertise() {
        // The callback is created once and reused by every later request, including those from
        // onStartLoading.
        if (adCallback == null) {
            adCallback = new DataCallback<AdCommercialResponseModel>() {
                @Override
                public void onDataCallback(AdCommercialResponseModel model) {
                    onAdLoaded(model);
                }

                public void onAdLoaded(AdCommercialResponseModel model) {
                    showAdvertise(model);
                }
            };
        }
        BrandApi.loadAdCommercial("", adCallback);
    }

    /**
     * 显示首页广告列表
     */
    private void showAdvertise(AdCommercialResponseModel model) {
        // Results that arrive after the fragment is detached are dropped before any view is
        // touched.
        if (!isAdded()) {
            return;
        }

        // The refresh and the loading tip are ended whatever the result, so an empty or null
        // response still stops the spinner.
        refreshLayout.onRefreshComplete();
        TipsViewHelper.removeTips(mContentView, TipsType.LOADING); // 移除加载提示

        // A non-empty list shows both banner and wrapper, and data with an empty list hides both.
        // A null model or null data hides only the container and leaves the wrapper as it was.
        if (model != null && model.getData() != null) {
            List<AdCommercialImpressionModel> adList = model.getData().getImpressionList();
            if(!CollectionUtils.isEmpty(adList)){
                advertiseContainer.setData(adList);
                advertiseContainer.setVisibility(View.VISIBLE);
                advertiseWrapper.setVisibility(View.VISIBLE);
                return;
            } else {
                advertiseWrapper.setVisibility(View.GONE);
            }
        }
        advertiseContainer.setVisibility(View.GONE);
    }

    public void bindCategories(final List<FoodHomeCatesModel> categories) {
        // A null or empty list hides the icon panel; otherwise the panel is rebuilt with one icons
        // view followed by a divider.
        if(categories == null || CollectionUtils.isEmpty(categories)){
            multiIconsContainer.setVisibility(View.GONE);
            return;
        }
        multiIconsContainer.removeAllViews();
        multiIconsContainer.setVisibility(View.VISIBLE);
        final FoodMultiIconsView multiIconsView = FoodMultiIconsView.inflate(multiIconsContainer);
        multiIconsContainer.addView(multiIconsView);
        // 添加分割线
        final View dividerView = FoodViewUtils.createDividerView(getContext());
        if (dividerView != null) {
            multiIconsContainer.addView(dividerView);
        }

        multiIconsView.setCategories(categories);
    }


    public void bindData(final FoodKeyWordSearchModel model) {
        // A null model leaves every panel as it was; otherwise each panel binds into its own
        // container.
        if (model == null) {
            return;
        }
        bindChannels(model);
        bindPayContainer(model);
        bindFlashBuy(model);
        bindOneYuanBuy(model);
        bindCoupons(model);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so it stops ticking into destroyed views; ad results are guarded
        // separately by isAdded.
        if (flashBuyTimer != null) {
            flashBuyTimer.cancel();
        }
    }

    /**
     * 模拟向上拖动，收起头部
     */
    public void collapseHeader() {
        // Starts at 0 and moves up by the layout's measured height over 300 ms. Before layout the
        // measured height is 0, so the target equals the start and the scroller sends only a down
        // and one move at the start position.
        FoodHomeFragment.AutoScroller scroller = new FoodHomeFragment.AutoScroller(0, -refreshLayout.getMeasuredHeight(), 300);
        refreshLayout.post(scroller);
    }

    /**
     * Replays a drag as synthetic touch events, one step per frame, with positions eased by a
     * decelerating curve.
     */
    final class AutoScroller implements Runnable {

        private Interpolator interpolator;
        private final int startY;
        private final int targetY;
        private final long duration;
        private boolean running = true;
        private long startTime = -1;
        private int currentY = -1;

        public AutoScroller(int startY, int endY, long duration) {
            this.startY = startY;
            this.targetY = endY;
            this.duration = duration;
            interpolator = new DecelerateInterpolator();
        }

        @Override
        public void run() {
            // The first run records the start time and presses down at startY; every later run
            // sends a move.
            if (startTime == -1) {
                startTime = System.currentTimeMillis();
                dispatchDown();
            } else {
                if (duration > 0) {
                    /**
                     * usedTimeMillis 已经过的毫秒
                     * offsetTimeMillis 已经过的时间占总时长的千分比
                     * f 起点到终点的总距离
                     * currentY 当前y轴位置
                     * */
                    long usedTimeMillis = System.currentTimeMillis() - startTime;
                    // Progress is counted in thousandths and clamped to 0..1000. When collapsing a
                    // 600 px header, at 150 of 300 ms progress is 500, the curve gives 1 - (1 -
                    // 0.5)^2 = 0.75, the offset is 450 and currentY = 0 - 450 = -450.
                    long offsetTimeMillis = Math.max(Math.min((usedTimeMillis * 1000) / duration, 1000), 0);
                    float f = startY - targetY;
                    int offset = Math.round(interpolator.getInterpolation(offsetTimeMillis / 1000f) * f);
                    currentY = startY - offset;
                } else {
                    // A zero or negative duration jumps straight to the target.
                    currentY = targetY;
                }
                dispatchMove();
            }
            // Reschedules until a move lands exactly on targetY; this happens because progress
            // clamps at 1000, where the curve returns 1.
            if (running && targetY != currentY) {
                // From API 16 the next step waits for the next animation frame; earlier versions
                // retry after 10 ms.
                if (android.os.Build.VERSION.SDK_INT >= 16) {
                    SDK16.postOnAnimation(refreshLayout, this);
                } else {
                    refreshLayout.postDelayed(this, 10l);
                }
            }
        }

        private void dispatchDown() {
            //目标效果 使得目标视图的 Y值在延迟中不断变化，形成滚动效果
            MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, refreshLayout.getLeft() + 10, refreshLayout.getTop() + startY, 0);
            refreshLayout.dispatchTouchEvent(down);
        }

        private void dispatchMove() {
            MotionEvent move = MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, refreshLayout.getLeft() + 10, refreshLayout.getTop() + currentY, 0);
            refreshLayout.dispatchTouchEvent(move);
        }
    }

}
