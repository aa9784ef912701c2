/*
 * Shows the home food tab: a FoodTopView header with a top section and an ad banner, above a paged
 * store list of the food category. requestData fires two requests whose cached and network
 * responses each pass through one long-lived callback. A response whose Gson JSON equals the last
 * bound one is dropped, and onInflated clears both stored strings so a new header gets bound
 * again. List pages come from fetchStoreList using the params set in initParams, and processModel
 * rebuilds the distance, category, sort and filter tabs.
 */
package com.galvalio.o2o.business.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.basecore.base.track.TrackModule;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.TipsViewHelper;
import com.galvalio.brand.home.commonenter.AdCommercialController;
import com.galvalio.brand.home.commonenter.FoodTopPresenter;
import com.galvalio.brand.home.model.FoodTopModel;
import com.galvalio.brand.home.modelview.FoodTopView;
import com.galvalio.brand.home.request.FoodTopRequest;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.manager.LocationManager2.LocationListener2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.advertise.model.AdCommercialResponseModel;
import com.galvalio.o2o.business.advertise.request.BannerAllocationRequest;
import com.galvalio.o2o.business.home.adapter.StoreShoppingAdapter;
import com.galvalio.o2o.business.home.fragment.base.TempBaseFragment;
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
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.PreferenceUtils;
import com.mirero.rpc.http.callback.DataCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * 
 *  主页美食界面
 */
@NBSInstrumented
public class HomeFoodFragment extends TempBaseFragment<StoreShoppingModel.Item> {
	
    /**
     * The tag is the runtime class's simple name, so a subclass logs under its own name.
     */
    private final String logTag = this.getClass().getSimpleName();
	private FoodTopView foodTopView;
    /**
     * Created once in loadAdvertise and reused by every later request, so lastAdvertiseJson
     * carries over between refreshes.
     */
    private DataCallback<AdCommercialResponseModel> advertiseCallback;
    /**
     * Holds the JSON of the last ad response bound to the header; null means nothing has been
     * bound yet.
     */
    private String lastAdvertiseJson = null;
    /**
     * Created once in loadFoodTop and reused, so lastFoodTopJson persists across refreshes in the
     * same way.
     */
    private DataCallback<FoodTopModel> foodTopCallback;
    private String lastFoodTopJson = null;
	
	@Override
	protected BaseListAdapter<StoreShoppingModel.Item> createAdapter() {
		return new StoreShoppingAdapter(2);
	}
		
	@Override
	protected void onInflated(View inflatedView, Bundle savedInstanceState) {
	    super.onInflated(inflatedView, savedInstanceState);
	    // If the header is not a FoodTopView, foodTopView stays null; showAdvertise and the
	    // top-section callback both rely on it being set.
	    if(headerLayout instanceof FoodTopView){
	        foodTopView = (FoodTopView) headerLayout;
	    }
	    // A newly inflated header has nothing bound yet, so the next responses must bind again.
	    lastAdvertiseJson = null;
	    lastFoodTopJson = null;
	}
	
	@Override
	protected int getHeaderLayoutRes() {
		//是否有顶部布局？如果有的话，返回对应的布局即可
		return R.layout.home_food_top_view;
	}
	
	@Override
	protected void bindHeaderItem(View header, BaseModel item) {

	}
	
	@Override
	protected void requestData() {
	    // The two requests are independent, and either may answer first.
	    loadFoodTop();
	    loadAdvertise();
	}
	
	protected int getDefaultTabIndex() {
		return 0;
	}
	
	private void loadAdvertise(){
	    if(advertiseCallback == null){
	        advertiseCallback = new DataCallback<AdCommercialResponseModel>() {
	            @Override
	            public void onDataCallback(final AdCommercialResponseModel data) {
	                if (null != data) {
	                    // Example: the cached response binds and stores its JSON; if the network
	                    // response serializes to the same string, it returns here without
	                    // rebinding, while a different one is stored and bound.
	                    if(lastAdvertiseJson != null){
	                        Gson gson = GsonProvider.getGson();
	                        if(lastAdvertiseJson.equals(!(gson instanceof Gson) ? gson.toJson(data)
	                                : NBSGsonInstrumentation.toJson(gson, data))){
	                            return;
	                        }
	                    }
	                    Gson gson = GsonProvider.getGson();
	                    lastAdvertiseJson = !(gson instanceof Gson) ? gson.toJson(data)
	                            : NBSGsonInstrumentation.toJson(gson, data);
	                    showAdvertise(data);
	                }
	            }
	        };
	    }
	    
	    BannerAllocationRequest request = new BannerAllocationRequest();
	    request.setResourceAlias("8b09b429971ebb525acfc532d7aa5892");
	    request.setCacheCallback(advertiseCallback);
	    request.setCallback(advertiseCallback);
	    request.build().start();
	    
	}
	
    /**
     * 针对轮播图广告位的设置处理
     */
    private void showAdvertise(AdCommercialResponseModel adCommercialResponseModel) {

        if (isAdded()) {

            // A new controller binds each distinct ad response into the header's list container.
            new AdCommercialController().bind(foodTopView.getAdvertiseListContainer(),  adCommercialResponseModel);
            
            // The container height is fixed at 112 dp converted to pixels and written straight
            // into its layout params after binding.
            final int adverticeListContainerHeight = ScreenUtils.dpToPx(112.0f);
            foodTopView.getAdvertiseListContainer().getLayoutParams().height = adverticeListContainerHeight;
         }
    }

    private void loadFoodTop(){
        // A fresh request is built on each call, while the callback and its stored JSON are kept.
        FoodTopRequest request = new FoodTopRequest();
        if(foodTopCallback == null ){
            foodTopCallback = new DataCallback<FoodTopModel>() {
                @Override
                public void onDataCallback(final FoodTopModel data) {
                    if (null != data) {
                        if(lastFoodTopJson != null){
                            Gson gson = GsonProvider.getGson();
                            if(lastFoodTopJson.equals(!(gson instanceof Gson) ? gson.toJson(data)
                                    : NBSGsonInstrumentation.toJson(gson, data))){
                                return;
                            }
                        }
                        Gson gson = GsonProvider.getGson();
                        lastFoodTopJson = !(gson instanceof Gson) ? gson.toJson(data)
                                : NBSGsonInstrumentation.toJson(gson, data);
                        // Each distinct response rebinds the header's top section through a new
                        // presenter.
                        new FoodTopPresenter().bind(foodTopView, data);
                    }
                }
            };
        }
        request.setCacheCallback(foodTopCallback);
        request.setDataCallback(foodTopCallback);
        request.build().start();
    }

	@Override
	protected void initParams(FindParamsModel params) {
		params.storeType = StoreType.DELICIOUS_FOOD;
		params.tabType = TabType.STORE;
		params.icon = HomeImageViewType.FOOD.getValue();
		params.mType = FindType.STORE.getValue();
		// 美食商户店铺分类ID
		params.mCategoryId = "10000";
	}
	
	/**
	 * 获取发现与卡券等界面数据模型
	 */
	@Override
	protected AbstractHomeListModel loadModel(int type, int page, Map map) {
	    // Every page load first unregisters locationListener from the location manager; the fetch
	    // itself then runs with findParams.
	    removeLocationListener();
		return HomeDataApi.fetchStoreList(findParams, page, type);
	}
    
    /**
     * Does nothing on location changes; removeLocationListener removes this exact instance, so the
     * field must keep the same reference.
     */
    LocationListener2 locationListener = new LocationListener2() {

        @Override
        public void onLocationChanged(GalvalioLocation location) {}
    };

    /**
     * 删除定位监听（前提监听中没有进行处理操作）
     */
    private void removeLocationListener() {
        LocationManager2.getInstance().removeListener(locationListener);
    }
	
	@Override
	protected int getStartPage() {
		return 1;
	}

	/**
	 * 处理请求返回的数据模型
	 */
	@SuppressWarnings("rawtypes")
    @Override
	protected void processModel(final AbstractHomeListModel listModel) {

		// The mappers run on an IO thread in the order distance, category, sort, filter; tab setup
		// then runs on the main thread, and only when filter data exists.
		rx.Observable.just(listModel).map(distanceMapper).map(categoryMapper).map(sortMapper).map(filterMapper).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(rx.schedulers.Schedulers.io()).subscribe(new rx.functions.Action1<AbstractHomeListModel>() {
					@Override
					public void call(AbstractHomeListModel listModel) {
						StoreShoppingModel aggregateModel = (StoreShoppingModel) listModel;
						if (hasFilterData()) {
						    setupDistanceTab();
						    setupCategoryTab();
						    setupSortTab();
						    setupFilterTab();
						}
					}
				}, new rx.functions.Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						try {
							if (throwable != null && throwable.getMessage() != null) {
								Log.e(logTag, throwable.getMessage());
							}
						} catch (Throwable e) {
						}
					}
				});
	}

	@Override
	protected void onTabSelected(int position) {
		
	}

	/**
	 * 点击埋点
	 */
	@Override
	protected void trackEvent(String type, String filter) {
		// The labels are the Chinese tab names for nearby, smart sort, filter and category; any
		// other label triggers no tracking.
		if ("附近".equals(type)) {
			HomeTrackUtils.trackCaterLocationSelect(filter);
		} else if ("智能排序".equals(type)) {
			HomeTrackUtils.trackCaterOrderSelect(filter);
		} else if ("筛选".equals(type)) {
			HomeTrackUtils.trackCaterOtherSelect(filter);
		} else if ("分类".equals(type)) {
			HomeTrackUtils.trackCaterCategorySelect(filter);
		}
	}
	
	@Override
	protected void showLoading(boolean show) {
		if (show) {
			// Reuses the coupon loading tip type over listView for this tab.
			TipsViewHelper.createTipsView(listView, TipsType.HOME_COUPON_LOADING);
		} else {
			TipsViewHelper.removeTips(listView, new TipsType[]{TipsType.HOME_COUPON_LOADING});
		}
	}
	
	@Override
	protected String getTabName() {
		return "foods";
	}
	
	/**
	 * 
	 * TrackingModule覆盖，在美食模块中的美食商户列表需要使用如下的埋点模块
	 * 
	 */
	@Override
	public TrackModule getTrackModule() {
		// Takes the base track module and replaces its module name, so store-list events report
		// under the food store module.
		return super.getTrackModule().setModuleName("SHOPPING_CATER_HOME_STORE");
	}
	
	protected boolean hasTopView() {
		return true;
	}
	
	@Override
	protected List<StoreShoppingModel.Item> getListData() {
		// The cached list JSON is keyed by this class's full name; an absent or empty value yields
		// null.
		String listStr = PreferenceUtils.getString(getClass().getName(), null);
		if (!TextUtils.isEmpty(listStr)) {
			Gson gson = GsonProvider.getGson();
			// TypeToken keeps the generic element type, so Gson builds StoreShoppingModel.Item
			// elements.
			Type type = new TypeToken<List<StoreShoppingModel.Item>>() {
			}.getType();
			return (List<StoreShoppingModel.Item>) (!(gson instanceof Gson) ? gson.fromJson(listStr, type)
					: NBSGsonInstrumentation.fromJson(gson, listStr, type));
		}
		return null;
	}
	
	@Override
	protected void reloadData() {
		super.reloadData();
	}
	
	/**
	 * 当Fragment在ViewPager中处于可见状态时及不可见状态时均会调用
	 * 具体请见Fragment.setUserVisibleHint方法注释信息
	 * 
	 * @param isVisibleToUser true 当前Fragment可见，false 当前Fragment不可见
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		
		if (isVisibleToUser) {
			// Food exposure is tracked each time the tab becomes visible; hiding the tab does
			// nothing here.
			HomeTrackUtils.trackCaterHomeExposure();
		}
	}
}
