/*
 * Runs the food channel home list. A header view shows top food content and ad cards, and the
 * paged list below shows food stores. requestData starts the header and ad requests. loadModel
 * fetches each store page from page 1 using the find params fixed in initParams. processModel
 * sends the page through distance, category, sort and filter mappers on an IO thread, then builds
 * the four filter tabs on the main thread when filter data is present.
 */
package com.galvalio.o2o.business.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.basecore.base.track.TrackModule;
import com.galvalio.brand.api.BrandApi;
import com.galvalio.brand.home.commonenter.AdCommercialController;
import com.galvalio.brand.home.commonenter.FoodTopPresenter;
import com.galvalio.brand.home.model.FoodTopModel;
import com.galvalio.brand.home.modelview.FoodTopView;
import com.galvalio.brand.home.request.FoodTopRequest;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.advertise.model.AdCommercialResponseModel;
import com.galvalio.o2o.business.home.adapter.StoreShoppingAdapter;
import com.galvalio.o2o.business.home.fragment.base.BaseHomeListFragment;
import com.galvalio.o2o.business.home.model.AbstractHomeListModel;
import com.galvalio.o2o.business.home.model.FindParamsModel;
import com.galvalio.o2o.business.home.model.StoreShoppingModel;
import com.galvalio.o2o.business.home.type.FindType;
import com.galvalio.o2o.business.home.type.HomeImageViewType;
import com.galvalio.o2o.business.home.type.StoreType;
import com.galvalio.o2o.business.home.type.TabType;
import com.galvalio.o2o.business.home.utils.HomeDataApi;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.mirero.mvc.BaseModel;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.Map;

import rx.functions.Action1;

public class FoodFragment extends BaseHomeListFragment<StoreShoppingModel.Item> {

    private final String tag = getClass().getSimpleName();
    private String category;
    private String categoryId;
    /**
     * Built on the first ad load and reused by every later one.
     */
    private DataCallback<AdCommercialResponseModel> adCallback;
    private DataCallback<FoodTopModel> foodTopCallback;
    private FoodTopView foodTopView;

    @Override
    protected BaseListAdapter<StoreShoppingModel.Item> createAdapter() {
        return new StoreShoppingAdapter(2);
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        // A category filter from the arguments is applied only when both the name and id are
        // non-empty.
        Bundle args = getArguments();
        if (args != null) {
            category = args.getString("category");
            categoryId = args.getString("categoryId");
            if (!TextUtils.isEmpty(category) && !TextUtils.isEmpty(categoryId)) {
                applyCategoryFilter(categoryId, category);
            }
        }
        // The header inflated from getHeaderLayoutRes is kept as foodTopView, which receives both
        // the top-food data and the ad cards.
        if (headerLayout instanceof FoodTopView) {
            foodTopView = (FoodTopView) headerLayout;
        }
    }

    @Override
    protected int getHeaderLayoutRes() {
        return R.layout.home_food_top_view;
    }

    @Override
    protected void bindHeaderItem(View parent, final BaseModel item) {

    }

    @Override
    protected void requestData() {
        // Both requests start together and fill different parts of the header on their own, so
        // neither waits for the other.
        loadFoodTop();
        loadAdvertise();
    }

    private void loadAdvertise() {
        if (adCallback == null) {
            adCallback = new DataCallback<AdCommercialResponseModel>() {
                @Override
                public void onDataCallback(AdCommercialResponseModel responseModel) {
                    onAdCommercial(responseModel);
                }

                public void onAdCommercial(AdCommercialResponseModel model) {
                    showAds(model);
                }
            };
        }
        // The ad response is routed to showAds, which binds it into the header's ad container.
        BrandApi.loadAdCommercial("", adCallback);
    }

    private void showAds(AdCommercialResponseModel model) {
        // The response can arrive after the fragment is detached, and binding is skipped in that
        // case.
        if (isAdded()) {
            AdCommercialController adController = new AdCommercialController();
            adController.bind(foodTopView.getAdvertiseListContainer(), model);
        }
    }

    private void loadFoodTop() {
        // A new request is built on each call, but it is handed the same cached callback.
        FoodTopRequest request = new FoodTopRequest();
        if (foodTopCallback == null) {
            foodTopCallback = new DataCallback<FoodTopModel>() {
                @Override
                public void onDataCallback(FoodTopModel foodTopModel) {
                    onFoodTop(foodTopModel);
                }

                public void onFoodTop(FoodTopModel topModel) {
                    new FoodTopPresenter().bind(foodTopView, topModel);
                }
            };
        }
        request.setDataCallback(foodTopCallback);
        request.build().start();
    }

    @Override
    protected void initParams(FindParamsModel param) {
        // These fixed values form the query for every store page: the food store type, the store
        // tab and find type, and the food icon with its category id.
        param.storeType = StoreType.DELICIOUS_FOOD;
        param.tabType = TabType.STORE;
        param.icon = HomeImageViewType.FOOD.getValue();
        param.mType = FindType.STORE.getValue();
        param.mCategoryId = "10000";
    }

    @Override
    protected AbstractHomeListModel loadModel(int page, int pageSize, Map customParams) {
        // A GPS listener is added before every page fetch, including the first page at 1.
        registerLocationListener();
        // Passes the shared findParams with the requested page size and page number.
        return HomeDataApi.fetchStoreList(findParams, pageSize, page);
    }

    private void registerLocationListener() {
        LocationManager2.getInstance().addGpsListener(locationListener);
    }

    @Override
    protected int getStartPage() {
        // 美食频道，从1开始
        return 1;
    }

    @Override
    protected void processModel(AbstractHomeListModel model) {
        // Each mapper gets the result of the one before it, in distance, category, sort, filter
        // order; if the final object is not a StoreShoppingModel, the cast sends the error to the
        // second Action1.
        final rx.Observable<StoreShoppingModel> shoppingModelObservable = rx.Observable.just(model)
                .map(distanceMapper)
                .map(categoryMapper)
                .map(sortMapper)
                .map(filterMapper)
                .cast(StoreShoppingModel.class);
        shoppingModelObservable
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new Action1<StoreShoppingModel>() {
                    @Override
                    public void call(StoreShoppingModel model) {
                        handleStoreShopping(model);
                    }

                    public void handleStoreShopping(StoreShoppingModel model) {
                        // The filter tabs are rebuilt only when filter data exists, so an empty
                        // result leaves the current tabs in place.
                        if (hasFilterData()) {
                            setupDistanceTab();
                            setupCategoryTab();
                            setupSortTab();
                            setupFilterTab();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) {
                        try {
                            // Only a non-null message is logged, and any error thrown while
                            // logging is ignored.
                            if (throwable != null && throwable.getMessage() != null) {
                                Log.e(tag, throwable.getMessage());
                            }
                        } catch (Throwable throwable2) {
                        }
                    }
                });
    }

    @Override
    protected void onTabSelected(int tab) {

    }

    @Override
    protected void trackEvent(String action, String name) {
        if ("".equals(action)) {
            HomeTrackUtils.trackCaterLocationSelect(name);
        } else if ("".equals(action)) {
            HomeTrackUtils.trackCaterOrderSelect(name);
        } else if ("".equals(action)) {
            HomeTrackUtils.trackCaterOtherSelect(name);
        } else if ("".equals(action)) {
            HomeTrackUtils.trackCaterCategorySelect(name);
        }
    }

    @Override
    protected String getTabName() {
        return "foods";
    }

    @Override
    public TrackModule getTrackModule() {
        return super.getTrackModule().withModule("SHOPPING_CATER_HOME_STORE");
    }

    /**
     * Passed to addGpsListener on each loadModel; its callback has an empty body.
     */
    LocationManager2.LocationListener2 locationListener = new LocationManager2.LocationListener2() {

        @Override
        public void onLocationChanged(GalvalioLocation galvalioLocation) {
        }
    };

}
