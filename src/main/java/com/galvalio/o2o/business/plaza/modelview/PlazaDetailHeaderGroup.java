/*
 * Builds the plaza detail page header as a stack of sections that onFinishInflate adds in a fixed
 * order: ad banner, icon pager, location line, new-user line, goods, flash buy, flash sale,
 * coupons, hot movies and activities. Each section is added hidden and is shown only when its bind
 * call receives non-empty data; apart from setAdData, no bind call hides a section again.
 * setSummaryData stores plazaId and plazaName and drives the icon, location, flash-buy, activity
 * and new-user binders. Ads, goods, promotion, coupons and hot movies have their own public
 * setters.
 */
package com.galvalio.o2o.business.plaza.modelview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.advertise.model.AdCommercialImpressionModel;
import com.galvalio.o2o.business.advertise.model.AdCommercialResponseModel;
import com.galvalio.o2o.business.advertise.stats.AdTrackingManager;
import com.galvalio.o2o.business.advertise.view.AdCommercialListContainer;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.plaza.click.CouponViewBinder;
import com.galvalio.o2o.business.plaza.model.PlazaCouponActivityModel;
import com.galvalio.o2o.business.plaza.model.PlazaCouponsModel;
import com.galvalio.o2o.business.plaza.model.PlazaDetailFlashSaleNewUserModel;
import com.galvalio.o2o.business.plaza.model.PlazaDetailHotMovieModel;
import com.galvalio.o2o.business.plaza.model.PlazaDetailInfoModel;
import com.galvalio.o2o.business.plaza.model.PlazaDetailPromotionModel;
import com.galvalio.o2o.business.plaza.model.PlazaDetailSummaryDataModel;
import com.galvalio.o2o.business.plaza.model.PlazaGoodsDivisionModel;
import com.galvalio.o2o.business.plaza.mvc.controller.HotMovieListBinder;
import com.galvalio.o2o.business.plaza.mvc.controller.PlazaCouponActivityController;
import com.galvalio.o2o.business.plaza.mvc.controller.PlazaDetailGoodsBinder;
import com.galvalio.o2o.business.plaza.mvc.controller.PlazaFlashBuySummaryController;
import com.galvalio.o2o.business.plaza.mvc.view.CouponContainer;
import com.galvalio.o2o.business.plaza.mvc.view.CouponItemView;
import com.galvalio.o2o.business.plaza.mvc.view.PlazaCouponActivityItemView;
import com.galvalio.o2o.business.plaza.mvc.view.PlazaFlashBuyContainer;
import com.galvalio.o2o.business.plaza.mvc.view.PlazaGoodsContainer;
import com.galvalio.o2o.business.plaza.utils.PlazaDetailTracker;
import com.galvalio.o2o.business.plaza.utils.PlazaViewUtils;
import com.galvalio.o2o.business.plaza.view.PlazaActivityContainer;
import com.galvalio.o2o.business.plaza.view.PlazaTitleBar;
import com.galvalio.o2o.business.plaza.view.TextLineView;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

import java.util.List;

/**
 * 广场详情页头部组件.
 */
public class PlazaDetailHeaderGroup extends LinearLayout implements ViewProvider {
    private PlazaDetailIconViewPagerGroup iconViewPagerGroup;

    private AdCommercialListContainer adContainer;

    private TextLineView newUserLine;

    private TextLineView locationLine;

    private PlazaGoodsContainer goodsContainer;

    private PlazaFlashBuyContainer flashBuyContainer;
    
    private PlazaFlashSaleGroup flashSaleGroup;

    private CouponContainer couponContainer;

    private PlazaHotMovieContainer hotMovieContainer;

    private PlazaActivityContainer activityContainer;
    
    /**
     * Package-private so the click listener classes in this package can read them at click time.
     * They stay null until setSummaryData sees plaza info, and bindPromotion copies plazaId into
     * its model.
     */
    String plazaId;
    String plazaName;
    
    private String defaultCityId = "10000";

    public PlazaDetailHeaderGroup(Context context) {
        super(context);
    }

    public PlazaDetailHeaderGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public static PlazaDetailHeaderGroup inflate(Context context) {
        // The cast requires the root of plaza_detail_header_view to be a PlazaDetailHeaderGroup,
        // and inflation then runs onFinishInflate, which builds every section.
        return (PlazaDetailHeaderGroup) ViewInflater.inflate(context,
                R.layout.plaza_detail_header_view);
    }

    @Override
    protected void onFinishInflate() {
        // Each init method below ends with addView, so the order of these calls is the order of
        // the child views; reordering them moves sections on screen. None of them needs data,
        // because every section starts GONE.
        super.onFinishInflate();
        
        // 初始化广告区域
        initAdvertise();
        // 初始化图标滑动区域
        initIconViewPager();
        // 初始化导航条
        initLocation();
        // 初始化新用户区域
        initNewUser();
        // 初始化精品区域
        initGoods();
        // 初始化闪购第一部分
        initFlashBuy();
        // 初始化闪购第二部分
        initFlashSale();
        // 初始化优惠券
        initCoupons();
        // 初始化热门影片
        initHotMovie();
        // 初始化活动区域
        initActivity();
    }

    private void initAdvertise() {
        adContainer = AdCommercialListContainer.inflateFromContext(
                getContext(), R.layout.advertise_commercial_list_container);
        // 设置ViewPager默认背景
        adContainer.getViewPager().setBackgroundResource(
                R.drawable.ad_default_img_bg_16_9);
        // 修改广告位高度
        RelativeLayout advertise_layout = (RelativeLayout) adContainer
                .findViewById(R.id.advertise_layout);
        // The banner height is 31.2% of the screen width, truncated by the int cast. For example,
        // a screen 1080 px wide gives 336.96, so the height is 336 px.
        RelativeLayout.LayoutParams advertise_layout_LayoutParams = (RelativeLayout.LayoutParams) advertise_layout
                .getLayoutParams();
        // 手动指定广告比例
        advertise_layout_LayoutParams.height = (int) (ScreenUtils.getScreenWidth(AppContextHolder
                .getContext()) * 0.312);
        // Writing the field alone does not request a new layout; passing the params back through
        // setLayoutParams does.
        advertise_layout.setLayoutParams(advertise_layout_LayoutParams);
        // Stays hidden until setAdData receives at least one impression.
        adContainer.setVisibility(View.GONE);
        addView(adContainer);
    }

    private void initIconViewPager() {
        iconViewPagerGroup = PlazaDetailIconViewPagerGroup.inflate(this);
        iconViewPagerGroup.setVisibility(View.GONE);
        addView(iconViewPagerGroup);
    }

    private void initLocation() {
        locationLine = TextLineView.inflate(this);
        locationLine.setVisibility(View.GONE);
        addView(locationLine);
    }

    private void initNewUser() {
        newUserLine = TextLineView.inflate(this);
        newUserLine.setVisibility(View.GONE);
        addView(newUserLine);
    }

    private void initGoods() {
        goodsContainer = PlazaGoodsContainer.inflate(this);
        goodsContainer.setVisibility(View.GONE);
        addView(goodsContainer);
    }

    private void initFlashBuy() {
        flashBuyContainer = PlazaFlashBuyContainer.inflate(this);
        final PlazaTitleBar plazaTitleBar = flashBuyContainer.getPlazaTitleBar();
        plazaTitleBar.getLeftTitle()
                .setText(ResourceUtils.getString(R.string.plaza_detail_flash_sale));
        plazaTitleBar.getRightTitle().setText(
                ResourceUtils.getString(R.string.plaza_detail_flash_sale_des));
        plazaTitleBar.getRightTitle().setOnClickListener(new PlazaDetailHeaderGroup$1(this));
        // The label gets its click listener above but starts hidden; bindFlashBuy shows it only
        // when there are more than three flash-buy items.
        flashBuyContainer.getPlazaTitleBar().getRightTitle()
                .setVisibility(View.GONE);
        flashBuyContainer.setVisibility(View.GONE);
        addView(flashBuyContainer);
    }

    private void initFlashSale() {
        flashSaleGroup = PlazaFlashSaleGroup.inflate(this);
        final PlazaTitleBar plazaTitleBar =flashSaleGroup.getPlazaTitleBar();
        plazaTitleBar.getLeftTitle()
                .setText(ResourceUtils.getString(R.string.plaza_detail_flash_sale));
        // Unlike the flash-buy title bar, this code hides the right label and sets no listener on
        // it; bindPromotion shows the section.
        plazaTitleBar.getRightTitle().setVisibility(View.GONE);
        flashSaleGroup.setVisibility(View.GONE);
        addView(flashSaleGroup);
    }

    private void initCoupons() {
        couponContainer = CouponContainer.inflate(this);
        couponContainer.setVisibility(View.GONE);
        final PlazaTitleBar couponTitleBar =couponContainer.getPlazaCouponContainerTitle();
        couponTitleBar.getLeftTitle().setText(
                ResourceUtils.getString(R.string.plaza_detail_daily_coupon));
        couponTitleBar.getRightTitle().setText(
                ResourceUtils.getString(R.string.plaza_detail_daily_coupon_des));
        // This label is never hidden by this class, so it shows whenever bindCoupons shows the
        // section, whatever the coupon count.
        couponTitleBar.getRightTitle().setOnClickListener(new PlazaDetailHeaderGroup$2(this));
        addView(couponContainer);
    }

    private void initHotMovie() {
        // Inflated from the context rather than with this group as parent, unlike the other
        // sections; the addView below attaches it.
        hotMovieContainer = PlazaHotMovieContainer.inflate(getContext());
        hotMovieContainer.getPlazaTitleBar().getLeftTitle()
                .setText(ResourceUtils.getString(R.string.plaza_detail_hot_movie));
        hotMovieContainer.getPlazaTitleBar().getRightTitle()
                .setVisibility(View.GONE);
        hotMovieContainer.setVisibility(View.GONE);
        addView(hotMovieContainer);
    }

    private void initActivity() {
        activityContainer = PlazaActivityContainer.inflate(this);
        activityContainer.getPlazaTitleBar().getLeftTitle()
                .setText(ResourceUtils.getString(R.string.plaza_detail_activity));
        activityContainer
                .getPlazaTitleBar()
                .getRightTitle()
                .setText(ResourceUtils.getString(R.string.plaza_detail_more));
        // bindActivity shows at most three items, so any further activities are reached only
        // through this label's listener.
        activityContainer.getPlazaTitleBar().getRightTitle()
                .setOnClickListener(new PlazaDetailHeaderGroup$3(this));
        activityContainer.setVisibility(View.GONE);
        addView(activityContainer);
    }

    public void setAdData(AdCommercialResponseModel adData) {
        // A null response, null data or an empty impression list hides the banner. A banner that
        // was showing therefore disappears when a later response is empty.
        if (adData != null && adData.getData() != null) {
            if (CollectionUtils.isEmpty(adData.getData().getImpressionList())) {
                adContainer.setVisibility(View.GONE);
            } else { // 广告数据
                adContainer.setVisibility(View.VISIBLE);
                List<AdCommercialImpressionModel> impressions = adData.getData()
                        .getImpressionList();
                adContainer.setData(impressions);
                // Listeners are replaced on every non-empty call. A click is reported to
                // HomeTrackUtils with the item's impression id and frame index, and also to
                // AdTrackingManager.
                adContainer
                        .setOnImageClickListener(new AdCommercialListContainer.ImageClickListener() {
                            @Override
                            public void onImageClick(
                                    AdCommercialImpressionModel item) {
                                HomeTrackUtils.trackPlazaBannerExposure(
                                        "CB2DE29A5591C5A4F92B6CE74771C483",
                                        item.getImpressionId(),
                                        item.getFrameIndex());
                                AdTrackingManager.trackClicks(item);
                            }
                        });
                adContainer
                        .setOnImageShowListener(new AdCommercialListContainer.ImageShowListener() {
                            @Override
                            public void onImageShow(int index,
                                    AdCommercialImpressionModel item) {
                                // Impressions are reported per shown image through the container's
                                // show callback, separately from clicks.
                                AdTrackingManager.trackImpressions(item);
                            }
                        });
            }
        } else {
            adContainer.setVisibility(View.GONE);
        }
    }

    public void setSummaryData(PlazaDetailSummaryDataModel detailSummaryData) {
        // A null model changes nothing. plazaId and plazaName change only when plaza info is
        // present, otherwise they keep earlier values; they are stored before the binders run so
        // that listeners and a later bindPromotion see the current plaza.
        if (detailSummaryData != null) {
            PlazaDetailSummaryDataModel.PlazaDetailSummaryModel data = detailSummaryData.getData();
            if (data != null && data.getPlazaInfo() != null) {
                plazaId = data.getPlazaInfo().getPlazaId();
                plazaName = data.getPlazaInfo().getPlazaName();
            }
            // 图标区域
            bindIconViewPager(detailSummaryData);
            // 导航条
            bindLocation(detailSummaryData);
            // 闪购内容
            bindFlashBuy(detailSummaryData);
            // 活动区域内容
            bindActivity(detailSummaryData);
            // 新用户区域内容
            if (detailSummaryData != null && detailSummaryData.getData() != null) {
                // bindNewUser receives only the new-user goods and hides nothing, so a summary
                // without them leaves an earlier new-user line showing.
                bindNewUser(detailSummaryData.getData().getNewUserGoods());
            }
        }
    }

    public void bindIconViewPager(PlazaDetailSummaryDataModel plazaSummaryData) {
        if (plazaSummaryData != null && plazaSummaryData.getData() != null) {
            PlazaDetailSummaryDataModel.PlazaDetailSummaryModel data = plazaSummaryData.getData();
            // setData runs even when the support buttons list is empty; only visibility depends on
            // that list. An empty list leaves the pager hidden, or still visible if an earlier
            // call showed it.
            iconViewPagerGroup.setData(data);
            if (!CollectionUtils.isEmpty(data.getSupportBtns())) {
                iconViewPagerGroup.setVisibility(View.VISIBLE);
            }
        }
    }

    public void bindLocation(PlazaDetailSummaryDataModel plazaSummaryData) {
        if (plazaSummaryData != null && plazaSummaryData.getData() != null
                && plazaSummaryData.getData().getPlazaInfo() != null) {
            final PlazaDetailInfoModel plazaInfo = plazaSummaryData.getData()
                    .getPlazaInfo();
            // A null or empty address leaves the line untouched, including any listener from an
            // earlier bind.
            if (!TextUtils.isEmpty(plazaInfo.getAddress())) {
                locationLine.setContent(R.drawable.plaza_detail_location_ic,
                        plazaInfo.getAddress());
                // Each bind with an address installs a new listener holding this plazaInfo, so
                // navigation uses the coordinates of the latest summary. An address exposure is
                // logged on every such bind.
                locationLine.setOnClickListener(new PlazaDetailHeaderGroup$6(this, plazaInfo));
                PlazaDetailTracker.logAddressSw();
                locationLine.setVisibility(View.VISIBLE);
            }
        }
    }

    public void bindNewUser(PlazaDetailFlashSaleNewUserModel newUserModel) {
        // Shown only when the model has at least one goods item. The line text is a fixed string,
        // while the listener keeps the model so that a click can use its ad id.
        if (newUserModel != null
                && !CollectionUtils.isEmpty(newUserModel.getGoodsList())) {
            newUserLine.setContent(R.drawable.plaza_detail_new_user_ic,
                    ResourceUtils.getString(R.string.plaza_detail_new_user));
            newUserLine.setOnClickListener(new PlazaDetailHeaderGroup$7(this, newUserModel));
            PlazaDetailTracker.logNewUserAreaTwoSw();
            newUserLine.setVisibility(View.VISIBLE);
        }
    }

    public void bindGoods(PlazaGoodsDivisionModel platGoods) {
        if (platGoods != null && platGoods.getData() != null
                && !CollectionUtils.isEmpty(platGoods.getData().getList())) {
            // The binder takes the city and plaza ids from PlazaManager's current state, not from
            // plazaId, so this works whether or not setSummaryData has run.
            new PlazaDetailGoodsBinder(
                    PlazaManager.getInstance().getCurrentCityId(),
                    PlazaManager.getInstance().getCurrentPlazaId())
                    .bind(goodsContainer, platGoods.getData());
            goodsContainer.setVisibility(View.VISIBLE);
        }
    }

    public void bindFlashBuy(PlazaDetailSummaryDataModel plazaSummaryData) {
        if (plazaSummaryData != null && plazaSummaryData.getData() != null
                && !CollectionUtils.isEmpty(plazaSummaryData.getData().getFashbuy())) {
            // More than three items shows the more label: 4 items show it and 3 do not. Once
            // shown, it is not hidden by a later call with fewer items.
            if (plazaSummaryData.getData().getFashbuy().size() > 3) {
                flashBuyContainer.getPlazaTitleBar().getRightTitle()
                        .setVisibility(View.VISIBLE);
            }
            new PlazaFlashBuySummaryController().bindItem(
                    flashBuyContainer.getPlazaFlashBuyView(), plazaSummaryData);
            flashBuyContainer.setVisibility(View.VISIBLE);
        }
    }

    public void bindActivity(PlazaDetailSummaryDataModel plazaSummaryData) {
        if (plazaSummaryData != null && plazaSummaryData.getData() != null
                && !CollectionUtils.isEmpty(plazaSummaryData.getData().getActivity())) {
            List<PlazaCouponActivityModel.PlazaActivityData.ActivityItem> activityList = plazaSummaryData.getData()
                    .getActivity();
            // Caps the rows at three: 5 activities give rows for items 0 to 2, and 2 activities
            // give rows for items 0 and 1.
            int number = activityList.size() > 3 ? 3 : activityList.size();
            LinearLayout plazaContainer = activityContainer.getPlazaContent();
            // Old rows are removed first, so a repeated bind replaces the rows instead of
            // appending to them.
            plazaContainer.removeAllViews();
            for (int i = 0; i < number; i++) {
                PlazaCouponActivityController controller = new PlazaCouponActivityController();
                PlazaCouponActivityItemView activityItemView = PlazaCouponActivityItemView
                        .inflate(this);
                controller.bindItem(activityItemView, activityList.get(i));
                plazaContainer.addView(activityItemView);
            }
            activityContainer.setVisibility(View.VISIBLE);
        }
    }
    
    public void bindPromotion(PlazaDetailPromotionModel promotion) {
        if (promotion != null && promotion.getData() != null
                && !CollectionUtils.isEmpty(promotion.getData().goods)) {
            // Stamps the stored plazaId into the model before setData, so call this after
            // setSummaryData; until plaza info has been stored, the stamped value is null.
            promotion.plazaId = plazaId;
            flashSaleGroup.setData(promotion);
            flashSaleGroup.setVisibility(View.VISIBLE);
        }
    }

    public void bindCoupons(PlazaCouponsModel plazaCoupons) {
        if (plazaCoupons != null && plazaCoupons.getData() != null
                && !CollectionUtils.isEmpty(plazaCoupons.getData().getList())) {
            LinearLayout couponContainerContent = couponContainer
                    .getPlazaCouponContainerContent();
            // Clearing first makes a repeated bind replace the coupons rather than add more.
            couponContainerContent.removeAllViews();
            List<PlazaCouponsModel.PlazaCouponsData.CouponsItem> couponList = plazaCoupons.getData().getList();
            // Caps at three. With 5 coupons, i runs from 0 to 2, and createDivider(5) is added
            // after items 0 and 1 only, giving three coupon views separated by two dividers.
            int number = couponList.size() > 3 ? 3 : couponList.size();
            for (int i = 0; i < number; i++) {
                final CouponViewBinder binder = new CouponViewBinder();
                CouponItemView couponView = CouponItemView.inflate(this);
                PlazaCouponsModel.PlazaCouponsData.CouponsItem couponItem = couponList.get(i);
                // Written into the model item itself, so after binding each item carries its
                // on-screen position as a string: "0", "1" or "2".
                couponItem.index = String.valueOf(i);
                binder.bind(couponView, couponItem);
                couponContainerContent.addView(couponView);
                if (i < number -1) {
                    couponContainerContent.addView(PlazaViewUtils.createDivider(5));
                }
            }
            couponContainer.setVisibility(View.VISIBLE);
        }
    }

    public void bindHotMovie(PlazaDetailHotMovieModel plazaHotMovie) {
        // Shown when the data list has at least one entry; the whole model, not just the list,
        // goes to the binder.
        if (plazaHotMovie != null && plazaHotMovie.getData() != null
                && plazaHotMovie.getData().size() != 0) {
            HotMovieListBinder binder = new HotMovieListBinder();
            binder.bind(hotMovieContainer.getPlazaHotMovieV1View(),
                    plazaHotMovie);
            hotMovieContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
