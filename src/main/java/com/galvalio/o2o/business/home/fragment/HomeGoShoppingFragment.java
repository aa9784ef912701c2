/*
 * Builds the shopping tab of the home screen from seven independent network requests, each filling
 * one section and hiding it when the response is null or empty. loadData must run after
 * onInflated, since every show method writes to views found there, and it reads the cached
 * location first so the square, activity and recommend requests carry its coordinates. Only the
 * ad, square and coupon callbacks gate the end of a refresh, through three flags checked in
 * notifyLoadComplete. A GPS listener later refreshes the nearby tip and recommend distances, and
 * the package-level views and coordinate getters are read by the separate click listener classes.
 */
package com.galvalio.o2o.business.home.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.basecore.util.ImageUtils;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.locate.CoordinateUtils;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.advertise.model.AdCommercialImpressionModel;
import com.galvalio.o2o.business.advertise.model.AdCommercialResponseModel;
import com.galvalio.o2o.business.advertise.request.BannerAllocationRequest;
import com.galvalio.o2o.business.advertise.stats.AdTrackingManager;
import com.galvalio.o2o.business.advertise.view.AdCommercialListContainer;
import com.galvalio.o2o.business.home.adapter.ArticleAdapter;
import com.galvalio.o2o.business.home.adapter.CouponItemAdapter;
import com.galvalio.o2o.business.home.adapter.PlazaGoodsAdapter;
import com.galvalio.o2o.business.home.adapter.StoreSquareRecommendAdapter;
import com.galvalio.o2o.business.home.fragment.base.HomeScrollBaseFragment;
import com.galvalio.o2o.business.home.model.CouponItemModel;
import com.galvalio.o2o.business.home.model.FindParamsModel;
import com.galvalio.o2o.business.home.model.HomeCmsNewsDataModel;
import com.galvalio.o2o.business.home.model.HomeCmsNewsModel;
import com.galvalio.o2o.business.home.model.HomeGoshoppingActivityModel;
import com.galvalio.o2o.business.home.model.StoreSquareModel;
import com.galvalio.o2o.business.home.request.CouponRequest;
import com.galvalio.o2o.business.home.request.HomeCmsNewsRequest;
import com.galvalio.o2o.business.home.request.HomeGoshoppingActivityRequest;
import com.galvalio.o2o.business.home.request.PlazaGoodsDivisionRequest;
import com.galvalio.o2o.business.home.request.StoreSquareRequest;
import com.galvalio.o2o.business.home.type.FindType;
import com.galvalio.o2o.business.home.type.HomeImageViewType;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.widget.HomeLinearLayoutManager;
import com.galvalio.o2o.business.home.widget.HomeSquareLoopSwitcher;
import com.galvalio.o2o.business.plaza.model.PlazaGoodsDivisionModel;
import com.galvalio.o2o.ffcommon.view.image.CircleAsyncImageView;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 逛购物页面
 */
public class HomeGoShoppingFragment extends HomeScrollBaseFragment {
    //region 广告斗图
    private AdCommercialListContainer advertiseContainer;
    //endregion
    //region 广场
    View squareContainer;
    private CircleAsyncImageView squareIcon;
    private TextView squareName;
    private TextView squareMore;
    private TextView squareAddress;
    private HomeSquareLoopSwitcher loopText;
    private View activityContent;
    //endregion
    //region 优惠券
    private View couponContainer;
    private View couponMore;
    private RecyclerView couponList;
    //endregion
    //region 活动列表
    View activityContainer;
    private GalvalioImageView activityImage;
    private TextView activityText;
    private TextView activityNum;
    private TextView activityStatus;
    //endregion
    //region 汇聚优品、今日推荐
    private View optgoodContainer;
    private View optgoodMore;
    private RecyclerView optgoodList;
    //endregion
    //region 最新攻略
    private View articleContainer;
    private TextView articleMore;
    private RecyclerView articleList;
    //endregion
    //region 推荐A, 推荐B
    private View recommendContainer;
    private View recommendMore;
    private RecyclerView recommendList;
    //endregion
    private View gotoSquare;
    private View cancelSquare;

    /**
     * Last accepted location: seeded from the cache in initLocation and replaced only by valid
     * readings from the GPS listener.
     */
    private GalvalioLocation location = null;
    /**
     * Kept so the same instance can be removed on the next load and in onDestroyView.
     */
    private LocationManager2.LocationListener2 gpsListener;
    /**
     * Package-visible so the cancel and go-to-square listeners can hide it; shown only while the
     * displayed square is within half a kilometre.
     */
    View squareNearbyTip;
    /**
     * Coordinates of the displayed square, copied from its first item; both are 0 until a square
     * loads and again after resetSquareState.
     */
    private double squareLatitude = 0;
    private double squareLongitude = 0;

    /**
     * Completion flags for the three loads that end a refresh; each load clears its own flag
     * before its request and its callback sets it again, so notifyLoadComplete passes only once
     * all three have answered.
     */
    private boolean adLoaded = true;
    private boolean storeLoaded = true;
    private boolean couponLoaded = false;

    /**
     * Recommend items currently handed to storeAdapter; the GPS listener rewrites their distances
     * in place and passes them to the adapter again.
     */
    private List<StoreSquareModel.Item> storeItems = new ArrayList<>();
    /**
     * Reused across refreshes; showRecommend and the GPS listener both give it storeItems.
     */
    private StoreSquareRecommendAdapter storeAdapter = new StoreSquareRecommendAdapter();

    private Handler handler = new Handler();

    //region LifeCycle
    @Override
    protected int getLayoutId() {
        return R.layout.view_home_goshopping_top;
    }

    /**
     * Forgets the previous square's coordinates and hides its tip, so a refresh that ends without
     * a square cannot leave a stale nearby hint behind.
     */
    private void resetSquareState() {
        squareLatitude = 0;
        squareLongitude = 0;
        squareNearbyTip.setVisibility(View.GONE);
    }

    /**
     * Reads the location before anything else, so every request built below uses the cached
     * coordinates, or 0 when none is cached. Without a network it shows the error state and starts
     * no request, leaving the flags as they were.
     */
    @Override
    protected void loadData() {
        initLocation();
        resetSquareState();

        if (!NetworkUtils.isNetworkAvailable()) {
            showNetworkError();
        } else {
            loadAdvertise();
            loadStoreSquare();
            loadCoupon();
            loadActivity();
            loadOptGoods();
            loadArticles();
            loadRecommend();
        }
    }

    // 广告、广场、优惠券都加载完成后才结束刷新
    private void notifyLoadComplete() {
        // Called from each of the three gating callbacks; whichever arrives last, in any order, is
        // the one that scrolls to the top and ends the refresh.
        if (adLoaded && storeLoaded && couponLoaded) {
            showLoadingAndScrollTop();
            onRefreshDone();
        }
    }

    //endregion

    //region 广告斗图
    private void loadAdvertise() {
        // Marked false before the request so the refresh cannot finish early; the callback sets it
        // back even for a null model, because showAdvertise handles that case by hiding the
        // section.
        adLoaded = false;
        @SuppressWarnings("unchecked")
        CallbackWrapper<AdCommercialResponseModel> dataCallback = new CallbackWrapper<>(new ModelCallback<AdCommercialResponseModel>() {
            @Override
            public void onResult(AdCommercialResponseModel model) {
                adLoaded = true;
                showAdvertise(model);
                notifyLoadComplete();
            }
        });

        BannerAllocationRequest request = new BannerAllocationRequest();
        request
                .setResourceAlias("6F03352347A3E82D60FF42401C65F8C4")
                .setCallback(dataCallback)
                .setTimeout(30000);
        request.build().start();
    }

    /**
     * Hides the banner strip for a null response, null data or an empty impression list; otherwise
     * hands the list to the container and wires click and show tracking.
     */
    private void showAdvertise(AdCommercialResponseModel model) {
        if (model == null || model.getData() == null) {
            advertiseContainer.setVisibility(View.GONE);
        } else if (CollectionUtils.isEmpty(model.getData().getImpressionList())) {
            advertiseContainer.setVisibility(View.GONE);
        } else {
            advertiseContainer.setVisibility(View.VISIBLE);

            List<AdCommercialImpressionModel> list = model.getData().getImpressionList();
            advertiseContainer.setData(list);
            advertiseContainer.setOnImageClickListener(new AdCommercialListContainer.ImageClickListener() {
                @Override
                public void onImageClick(AdCommercialImpressionModel model) {
                    // A click records an exposure event keyed by the same alias used in the
                    // request plus the impression's id and frame index, then reports the click for
                    // that impression.
                    HomeTrackUtils.trackDiscountBrandExposure(
                            "6F03352347A3E82D60FF42401C65F8C4", model.getImpressionId(), model.getFrameIndex());
                    AdTrackingManager.trackClicks(model);
                }
            });
            advertiseContainer.setOnImageShowListener(new AdCommercialListContainer.ImageShowListener() {
                @Override
                public void onImageShow(int position, AdCommercialImpressionModel model) {
                    // Impressions are reported only while the tab is visible to the user, so
                    // frames shown while it is hidden are not counted.
                    if (isUserVisible) {
                        AdTrackingManager.trackImpressions(model);
                    }
                }
            });
        }
    }
    //endregion

    //region 广场

    private void loadStoreSquare() {
        // The headline switcher is stopped before the request; showStoreSquare gives it new data
        // only when at least one headline has a title.
        storeLoaded = false;
        loopText.stopAutoLoop();
        @SuppressWarnings("unchecked")
        CallbackWrapper<StoreSquareModel> dataCallback = new CallbackWrapper<>(new ModelCallback<StoreSquareModel>() {
            @Override
            public void onResult(StoreSquareModel model) {
                storeLoaded = true;
                showStoreSquare(model);
                notifyLoadComplete();
            }
        });

        // At most two squares are requested: the first is displayed and a second only decides
        // whether the 'more' link appears.
        StoreSquareRequest request = new StoreSquareRequest();
        request
                .setCityId(PlazaManager.getInstance().getCurrentCityId())
                .setLatitude(String.valueOf(getCurrentLatitude()))
                .setLongitude(String.valueOf(getCurrentLongitude()))
                .setOperateType(1)
                .setPage(1)
                .setSize(2)
                .setDataCallback(dataCallback)
                .setTimeout(30000);
        request.build().start();
    }

    /**
     * Shows the first square only and stores it as the container's tag, which the square and
     * go-to-square click listeners read back. For example, a response with two items shows item 0
     * and makes the 'more' link visible; with one item the link is hidden.
     */
    private void showStoreSquare(StoreSquareModel model) {
        if (model == null) {
            squareContainer.setVisibility(View.GONE);
            return;
        }

        List<StoreSquareModel.Item> items = model.getList();
        if (CollectionUtils.isEmpty(items)) {
            squareContainer.setVisibility(View.GONE);
            return;
        }

        squareContainer.setVisibility(View.VISIBLE);
        if (items.size() > 1) {
            squareMore.setVisibility(View.VISIBLE);
        } else {
            squareMore.setVisibility(View.GONE);
        }

        // 仅显示第一项
        StoreSquareModel.Item item = items.get(0);

        squareContainer.setTag(R.id.tag, item);

        squareIcon.loadImage(item.getPic());
        squareName.setText(item.getPlazaName());
        squareAddress.setText(item.getPlazaAddress());

        // Copying the coordinates before updateSquareVisibility lets the tip reflect this square
        // at once, measured against whatever location is known now.
        squareLatitude = item.getPoiLat();
        squareLongitude = item.getPoiLong();
        updateSquareVisibility();

        // The headline row starts hidden and each early return leaves it hidden, so a square
        // without summary, news or items shows no headlines.
        activityContent.setVisibility(View.GONE);
        StoreSquareModel.Item.ContentModel summary = items.get(0).getSummary();
        if (summary == null) {
            return;
        }
        StoreSquareModel.Item.FlashBuyModel flashBuy = summary.getNews();
        if (flashBuy == null) {
            return;
        }
        List<StoreSquareModel.Item.FlashItem> flashItems = flashBuy.getData();
        if (CollectionUtils.isEmpty(flashItems)) {
            return;
        }

        // The three lists stay index-aligned: each flash item with a title adds exactly one entry
        // to every list, using a fixed default label when it has none and an empty URL when it has
        // no detail URL. For example, three items where the second has an empty title give two
        // entries in each list.
        List<String> labels = new ArrayList<>();
        List<String> contents = new ArrayList<>();
        List<String> urls = new ArrayList<>();
        for (StoreSquareModel.Item.FlashItem flashItem : flashItems) {
            if (!TextUtils.isEmpty(flashItem.getTitle())) {
                contents.add(flashItem.getTitle());
                if (!TextUtils.isEmpty(flashItem.getLabel())) {
                    labels.add(flashItem.getLabel());
                } else {
                    labels.add("活动");
                }
                if (!TextUtils.isEmpty(flashItem.getDtailUrl())) {
                    urls.add(flashItem.getDtailUrl());
                } else {
                    urls.add("");
                }
            }
        }
        // Only titled items are counted, so a non-empty flash list whose titles are all empty
        // still leaves the row hidden.
        if (contents.size() > 0) {
            activityContent.setVisibility(View.VISIBLE);
            loopText.setData(labels, contents, urls, true);
        }
    }
    //endregion

    //region 优惠券
    private void loadCoupon() {
        // Unlike the other gating callbacks, this one shows the coupons before setting its flag;
        // either order leaves the flag set before notifyLoadComplete checks it.
        couponLoaded = false;
        @SuppressWarnings("unchecked")
        CallbackWrapper<CouponItemModel> dataCallback = new CallbackWrapper<>(new ModelCallback<CouponItemModel>() {
            @Override
            public void onResult(CouponItemModel model) {
                showCoupon(model);
                couponLoaded = true;
                notifyLoadComplete();
            }
        });

        // Requests four coupons so showCoupon can display three and still know whether more exist.
        CouponRequest request = new CouponRequest();
        FindParamsModel findParams = new FindParamsModel();
        findParams.icon = HomeImageViewType.COUPON.getValue();
        findParams.mType = FindType.COUPON.getValue();

        request
                .applyFindParams(findParams)
                .setPage(1)
                .setSize(4)
                .setDataCallback(dataCallback)
                .setTimeout(30000);
        request.build().start();
    }

    /**
     * Shows at most three coupons, with the 'more' link only when over three arrive. With four
     * items the list holds items 0 to 2 and the link shows; with two items both show and the link
     * is hidden.
     */
    private void showCoupon(CouponItemModel model) {
        if (model == null) {
            couponContainer.setVisibility(View.GONE);
            return;
        }

        List<CouponItemModel.Item> items = model.getList();
        if (items == null || items.size() < 1) {
            couponContainer.setVisibility(View.GONE);
            return;
        }

        if (items.size() <= 3) {
            couponMore.setVisibility(View.GONE);
        } else {
            couponMore.setVisibility(View.VISIBLE);
        }

        couponContainer.setVisibility(View.VISIBLE);

        CouponItemAdapter adapter = new CouponItemAdapter(0);
        // subList gives a view of the response list, so marking its last element sets hideSeprator
        // on that model item itself; the view is never empty here because a size below 1 returned
        // earlier.
        List<CouponItemModel.Item> adapterList = items.subList(0, items.size() <= 3 ? items.size() : 3);
        adapterList.get(adapterList.size() - 1).hideSeprator = true;
        adapter.setItems(adapterList);
        // A new adapter and layout manager are set on each refresh, replacing whatever the
        // previous response displayed.
        HomeLinearLayoutManager layoutManager = new HomeLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        couponList.setLayoutManager(layoutManager);
        couponList.setAdapter(adapter);
    }
    //endregion

    //region 活动列表
    private void loadActivity() {
        // This and the remaining three loads leave the completion flags alone, so a slow or
        // failing response here never delays the end of a refresh.
        @SuppressWarnings("unchecked")
        CallbackWrapper<HomeGoshoppingActivityModel> dataCallback = new CallbackWrapper<>(new ModelCallback<HomeGoshoppingActivityModel>() {
            @Override
            public void onResult(HomeGoshoppingActivityModel model) {
                showActivity(model);
            }
        });

        HomeGoshoppingActivityRequest request = new HomeGoshoppingActivityRequest();
        request
                .setCityId(PlazaManager.getInstance().getCurrentCityId())
                .setLatitude(String.valueOf(getCurrentLatitude()))
                .setLongitude(String.valueOf(getCurrentLongitude()))
                .setDataCallback(dataCallback)
                .setTimeout(30000);
        request.build().start();
    }

    /**
     * Only the first activity is shown; it is stored as the container tag for the activity click
     * listener, which routes to its URL.
     */
    private void showActivity(HomeGoshoppingActivityModel model) {
        if (model == null || model.getData() == null) {
            activityContainer.setVisibility(View.GONE);
            return;
        }

        List<HomeGoshoppingActivityModel.Item> items = model.getData();
        if (CollectionUtils.isEmpty(items)) {
            activityContainer.setVisibility(View.GONE);
        } else {
            // 仅显示第一项
            activityContainer.setVisibility(View.VISIBLE);
            HomeGoshoppingActivityModel.Item item = items.get(0);
            activityContainer.setTag(R.id.tag, item);

            // The image URL is built from the picture value and the image view's current width and
            // height.
            activityImage.loadImage(ImageUtils.convertImageMD5ToUrl(item.getPic(), activityImage.getWidth(), activityImage.getHeight()));
            activityText.setText(item.getTitle());
            activityNum.setText(item.getTotal() + "");
            // The view-count line appears only for a positive count: 25 gives the number followed
            // by the fixed suffix, while 0 hides the line.
            if (item.getReadnum() > 0) {
                activityStatus.setText(item.getReadnum() + " 人浏览");
                activityStatus.setVisibility(View.VISIBLE);
            } else {
                activityStatus.setVisibility(View.GONE);
            }
        }
    }
    //endregion

    //region 汇聚优品、今日推荐
    private void loadOptGoods() {
        @SuppressWarnings("unchecked")
        CallbackWrapper<PlazaGoodsDivisionModel> dataCallback = new CallbackWrapper<>(new ModelCallback<PlazaGoodsDivisionModel>() {
            @Override
            public void onResult(PlazaGoodsDivisionModel model) {
                showOptGoods(model);
            }
        });

        // Requests four goods of the given list type for the current city, one more than
        // showOptGoods displays.
        PlazaGoodsDivisionRequest request = new PlazaGoodsDivisionRequest();
        request
                .setCityId(PlazaManager.getInstance().getCurrentCityId())
                .setType("bigBrandList")
                .setSize(4)
                .setDataCallback(dataCallback)
                .setTimeout(30000);
        request.build().start();
    }

    /**
     * Same trimming as the coupon list: up to three goods shown, 'more' only when a fourth
     * arrived, and the last shown item marked to hide its separator.
     */
    private void showOptGoods(PlazaGoodsDivisionModel model) {
        if (model == null || model.getData() == null) {
            optgoodContainer.setVisibility(View.GONE);
            return;
        }

        List<PlazaGoodsDivisionModel.Data.Goods> goodsList = model.getData().getList();
        if (goodsList == null || goodsList.size() < 1) {
            optgoodContainer.setVisibility(View.GONE);
            return;
        }

        if (goodsList.size() <= 3) {
            optgoodMore.setVisibility(View.GONE);
        } else {
            optgoodMore.setVisibility(View.VISIBLE);
        }

        optgoodContainer.setVisibility(View.VISIBLE);

        PlazaGoodsAdapter adapter = new PlazaGoodsAdapter(1);
        List<PlazaGoodsDivisionModel.Data.Goods> adapterList = goodsList.subList(0, goodsList.size() <= 3 ? goodsList.size() : 3);
        adapterList.get(adapterList.size() - 1).hideSeperator = true;
        adapter.setItems(adapterList);
        HomeLinearLayoutManager layoutManager = new HomeLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        optgoodList.setLayoutManager(layoutManager);
        optgoodList.setAdapter(adapter);
    }
    //endregion

    //region 最新攻略
    private void loadArticles() {
        @SuppressWarnings("unchecked")
        CallbackWrapper<HomeCmsNewsDataModel> dataCallback = new CallbackWrapper<>(new ModelCallback<HomeCmsNewsDataModel>() {
            @Override
            public void onResult(HomeCmsNewsDataModel model) {
                showArticles(model);
            }
        });

        // Asks for three articles starting at offset 0; showArticles shows no more than two of
        // them.
        HomeCmsNewsRequest request = new HomeCmsNewsRequest();
        request
                .setListType("PLAZAFEATURED")
                .setCityId(PlazaManager.getInstance().getCurrentCityId())
                .setFrom(0).setSize(3)
                .setDataCallback(dataCallback)
                .setTimeout(30000);
        request.build().start();
    }

    /**
     * A null model or an empty list hides the section; otherwise the first one or two articles are
     * shown, so three returned give articles 0 and 1.
     */
    private void showArticles(HomeCmsNewsDataModel model) {
        if (model == null) {
            articleContainer.setVisibility(View.GONE);
        } else {
            List<HomeCmsNewsModel> list = model.getData();
            if (CollectionUtils.isEmpty(list)) {
                articleContainer.setVisibility(View.GONE);
            } else {
                articleContainer.setVisibility(View.VISIBLE);
                ArticleAdapter adapter = new ArticleAdapter();
                adapter.setModels(list.subList(0, list.size() <= 2 ? list.size() : 2));
                HomeLinearLayoutManager layoutManager = new HomeLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                articleList.setLayoutManager(layoutManager);
                articleList.setAdapter(adapter);
            }
        }
    }
    //endregion

    //region 推荐A, 推荐B
    private void loadRecommend() {
        @SuppressWarnings("unchecked")
        CallbackWrapper<StoreSquareModel> dataCallback = new CallbackWrapper<>(new ModelCallback<StoreSquareModel>() {
            @Override
            public void onResult(StoreSquareModel model) {
                showRecommend(model);
            }
        });

        // Uses the same square request as the square section but with a page size of four, so the
        // recommend list can show three and detect a fourth.
        StoreSquareRequest request = new StoreSquareRequest();
        request
                .setCityId(PlazaManager.getInstance().getCurrentCityId())
                .setLatitude(String.valueOf(getCurrentLatitude()))
                .setLongitude(String.valueOf(getCurrentLongitude()))
                .setOperateType(1)
                .setPage(1)
                .setSize(4)
                .setDataCallback(dataCallback)
                .setTimeout(30000);
        request.build().start();
    }

    /**
     * Shows up to three squares through storeAdapter, filling storeItems and giving them distances
     * from the current location.
     */
    private void showRecommend(StoreSquareModel model) {
        if (model == null) {
            recommendContainer.setVisibility(View.GONE);
            return;
        }

        List<StoreSquareModel.Item> items = model.getList();
        if (items == null || items.size() < 1) {
            recommendContainer.setVisibility(View.GONE);
            return;
        }

        if (items.size() <= 3) {
            recommendMore.setVisibility(View.GONE);
        } else {
            recommendMore.setVisibility(View.VISIBLE);
        }

        // Every returned item, including a fourth one that is not shown, gets its position in the
        // response as mIndex before the list is trimmed.
        for (int i = 0; i < items.size(); i++) {
            items.get(i).mIndex = i;
        }
        recommendContainer.setVisibility(View.VISIBLE);
        int end = 3;
        if (items.size() <= end) {
            end = items.size();
        }
        // Clearing and refilling keeps storeItems the same list object across refreshes while
        // copying the shown items out of the response.
        storeItems.clear();
        storeItems.addAll(items.subList(0, end));
        storeItems = updateDistances(storeItems);
        // The list holds one to three items here, so its last element exists and is marked to drop
        // its separator.
        storeItems.get(storeItems.size() - 1).hideSeprator = true;
        storeAdapter.setItems(storeItems);
        HomeLinearLayoutManager layoutManager = new HomeLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recommendList.setLayoutManager(layoutManager);
        recommendList.setAdapter(storeAdapter);
    }

    /**
     * Formats each item's distance from the current location and returns its argument. With no
     * location or an invalid one the list comes back untouched, and an item with invalid
     * coordinates keeps its old distance. Below 1 km the metre format gets km times 1000, so 0.35
     * gives 350.0; up to 999 km the kilometre format gets the value itself; beyond that a fixed
     * large-distance label is used.
     */
    private List<StoreSquareModel.Item> updateDistances(List<StoreSquareModel.Item> items) {
        if (items == null || location == null || !CoordinateUtils.isValidCoordinate(location.getLatitude(), location.getLongitude())) {
            return items;
        }

        for (int i = 0; i < items.size(); i++) {
            StoreSquareModel.Item item = items.get(i);
            try {
                if (CoordinateUtils.isValidCoordinate(item.getPoiLat(), item.getPoiLong())) {
                    double distance = CoordinateUtils.distanceKm(item.getPoiLat(), item.getPoiLong(),
                            location.getLatitude(), location.getLongitude());
                    item.setDistance(String.valueOf(distance));
                    if (distance < 1.0) {
                        item.setDistance(AppContextHolder.getAppContext().getResources().getString(R.string.format_distance_meter, distance * 1000));
                    } else if (distance <= 999.0) {
                        item.setDistance(AppContextHolder.getAppContext().getResources().getString(R.string.format_distance_kilometer, distance));
                    } else {
                        item.setDistance(AppContextHolder.getAppContext().getResources().getString(R.string.label_txt_large_distance));
                    }
                }
            } catch (NumberFormatException e) {
                // A NumberFormatException from the computation or formatting gives that item the
                // large-distance label, and the loop moves on to the next item.
                item.setDistance(String.valueOf(Double.MAX_VALUE));
                item.setDistance(AppContextHolder.getAppContext().getResources().getString(R.string.label_txt_large_distance));
                e.printStackTrace();
            }
        }
        return items;
    }
//endregion

    //region GPS处理
    private void initLocation() {
        // The cached location may be null; the getters then return 0 and isNearby returns false
        // until the listener supplies a valid reading.
        location = LocationManager2.getInstance().readCachedLocation();
        // A listener is answered once; one still queued from an earlier load is taken off first.
        LocationManager2.getInstance().removeGpsListener(gpsListener);
        gpsListener = new LocationManager2.LocationListener2() {
            @Override
            public void onLocationChanged(GalvalioLocation newLocation) {
                // A null reading or one with invalid coordinates is ignored, keeping the last
                // known location. A valid one refreshes the nearby tip and the distances of the
                // recommend items already shown, without sending any new request.
                if (newLocation != null
                        && CoordinateUtils.isValidCoordinate(newLocation.getLatitude(), newLocation.getLongitude())) {
                    location = newLocation;
                    updateSquareVisibility();
                    storeItems = updateDistances(storeItems);
                    storeAdapter.setItems(storeItems);
                }
            }
        };
        LocationManager2.getInstance().addGpsListener(gpsListener);
    }

    @Override
    public void onDestroyView() {
        // Removing the listener here stops later location callbacks from writing to the destroyed
        // views.
        LocationManager2.getInstance().removeGpsListener(gpsListener);
        super.onDestroyView();
    }

    /**
     * Called both after a square loads and after each location update, so the tip follows
     * whichever of the two changed last.
     */
    private void updateSquareVisibility() {
        if (isNearby(squareLatitude, squareLongitude)) {
            squareNearbyTip.setVisibility(View.VISIBLE);
        } else {
            squareNearbyTip.setVisibility(View.GONE);
        }
    }

    /**
     * Package-visible for the 'more' listeners; returns 0 when no location is known, and the
     * requests then send "0.0".
     */
    final double getCurrentLatitude() {
        return location == null ? 0 : location.getLatitude();
    }

    final double getCurrentLongitude() {
        return location == null ? 0 : location.getLongitude();
    }

    /**
     * True only for a distance strictly between 0 and 0.5 km, so a square measured at exactly 0
     * shows no tip; 0.3 km gives true and 0.5 km gives false.
     */
    private boolean isNearby(double latitude, double longitude) {
        if (location == null) return false;

        double distance = CoordinateUtils.distanceKm(latitude, longitude,
                location.getLatitude(), location.getLongitude());
        //0.5 = 500m
        return distance < 0.5 && distance > 0;
    }
    //endregion

    @Override
    protected void onInflated(View rootView, Bundle savedInstanceState) {
        // Finds every section view and attaches the click listeners; each listener keeps a
        // reference to this fragment and reads its package-level views and coordinate getters when
        // clicked.
        super.onInflated(rootView, savedInstanceState);

        //region 广告斗图
        advertiseContainer = (AdCommercialListContainer) contentContainer.findViewById(R.id.advertise_container);
        RelativeLayout advertiseRoot = (RelativeLayout) contentContainer.findViewById(R.id.advertise_layout);
        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) advertiseRoot.getLayoutParams();
        // The banner height follows the screen width at a ratio of 0.4375; a 1080 px wide screen
        // gives 472.5, which the int cast cuts to 472.
        rlp.height = (int) (ScreenUtils.getScreenWidth(AppContextHolder.getAppContext()) * 0.4375);
        advertiseRoot.setLayoutParams(rlp);
        //endregion

        //region 广场
        squareNearbyTip = contentContainer.findViewById(R.id.square_nearby_tip);
        squareContainer = contentContainer.findViewById(R.id.square_container);
        // The square and activity card listeners depend on the tags set by showStoreSquare and
        // showActivity; until those run, a tap on either card does nothing.
        squareContainer.setOnClickListener(new SquareClickListener(HomeGoShoppingFragment.this));
        //endregion

        //region 优惠券
        couponContainer = contentContainer.findViewById(R.id.coupon_container);
        //endregion

        //region 活动列表
        activityContainer = contentContainer.findViewById(R.id.activity_container);
        activityContainer.setOnClickListener(new ActivityClickListener(HomeGoShoppingFragment.this));
        //endregion

        //region 汇聚优品、今日推荐
        optgoodContainer = contentContainer.findViewById(R.id.optgood_container);
        //endregion

        //region 最新攻略
        articleContainer = contentContainer.findViewById(R.id.article_container);
        //endregion

        //region 推荐A, 推荐B
        recommendContainer = contentContainer.findViewById(R.id.recommend_container);
        //endregion

        gotoSquare = contentContainer.findViewById(R.id.goto_square);
        cancelSquare = contentContainer.findViewById(R.id.cancel_square);
        gotoSquare.setOnClickListener(new GotoSquareClickListener(HomeGoShoppingFragment.this));
        cancelSquare.setOnClickListener(new CancelSquareClickListener(HomeGoShoppingFragment.this));

        //region 广场
        squareIcon = (CircleAsyncImageView) contentContainer.findViewById(R.id.square_icon);
        squareName = (TextView) contentContainer.findViewById(R.id.square_name);
        squareMore = (TextView) contentContainer.findViewById(R.id.square_more);
        squareAddress = (TextView) contentContainer.findViewById(R.id.square_address);
        loopText = (HomeSquareLoopSwitcher) contentContainer.findViewById(R.id.loop_text);
        activityContent = contentContainer.findViewById(R.id.activity_content);
        squareMore.setOnClickListener(new SquareMoreClickListener(HomeGoShoppingFragment.this));
        //endregion

        //region 优惠券
        couponMore = contentContainer.findViewById(R.id.coupon_more);
        couponList = (RecyclerView) contentContainer.findViewById(R.id.coupon_list);
        couponList.setFocusable(false);
        couponMore.setOnClickListener(new CouponMoreClickListener(HomeGoShoppingFragment.this));
        //endregion

        //region 活动列表
        activityImage = (GalvalioImageView) contentContainer.findViewById(R.id.activity_img);
        LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) activityImage.getLayoutParams();
        // The activity image keeps a 16:9 shape across the screen width less 30 dp; if 30 dp is 90
        // px on a 1080 px screen, the height is 990 × 9 / 16 = 556.875, cast to 556.
        llp.height = (int) ((ScreenUtils.getScreenWidth(AppContextHolder.getAppContext())
                - ScreenUtils.dpToPx(30, AppContextHolder.getAppContext()))
                * 9.0 / 16.0);
        activityImage.setLayoutParams(llp);
        activityText = (TextView) contentContainer.findViewById(R.id.activity_text);
        activityNum = (TextView) contentContainer.findViewById(R.id.activity_num);
        activityStatus = (TextView) contentContainer.findViewById(R.id.activity_status);
        //endregion

        //region 汇聚优品、今日推荐
        optgoodMore = contentContainer.findViewById(R.id.optgood_more);
        optgoodList = (RecyclerView) contentContainer.findViewById(R.id.optgood_list);
        optgoodList.setFocusable(false);
        optgoodMore.setOnClickListener(new GoodsMoreClickListener(HomeGoShoppingFragment.this));
        //endregion

        //region 最新攻略
        articleMore = (TextView) contentContainer.findViewById(R.id.article_more);
        articleList = (RecyclerView) contentContainer.findViewById(R.id.article_list);
        articleList.setFocusable(false);
        //endregion

        //region 推荐A, 推荐B
        recommendMore = contentContainer.findViewById(R.id.recommend_more);
        recommendList = (RecyclerView) contentContainer.findViewById(R.id.recommend_list);
        recommendList.setFocusable(false);
        recommendMore.setOnClickListener(new RecommendMoreClickListener(HomeGoShoppingFragment.this));
        //endregion
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
    }

    // 在ViewPager/tab切换时，改变其FragmentUI的状态
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // setUserVisibleHint can arrive before onInflated, so the container is checked for null;
        // ad auto-scroll stops while the tab is hidden and restarts when it becomes visible, which
        // also records a promotion exposure event.
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            if (advertiseContainer != null) {
                advertiseContainer.cancelAutoScroll();
            }
        } else {
            if (advertiseContainer != null) {
                advertiseContainer.scheduleAutoScroll();
            }
            HomeTrackUtils.trackPromotionExposure();
        }
    }
}
