/*
 * Shows the home coupon tab. Its header holds an ad carousel and a horizontal strip of flash-buy
 * items, placed above a paged coupon list that the base fragment supplies. requestData starts the
 * ad request and a flash-buy stream. That stream first emits any copy cached in SharedPreferences,
 * then the freshly fetched one, which is re-cached when non-null. Each emission is reduced to a
 * list and, on the main thread, decides whether the strip shows. onInflated must run before the
 * other view code, because it finds the header containers that showCouponList, showAdvertise and
 * setUserVisibleHint touch.
 */
package com.galvalio.o2o.business.home.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.TipsViewHelper;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.advertise.model.AdCommercialImpressionModel;
import com.galvalio.o2o.business.advertise.model.AdCommercialResponseModel;
import com.galvalio.o2o.business.advertise.request.BannerAllocationRequest;
import com.galvalio.o2o.business.advertise.stats.AdTrackingManager;
import com.galvalio.o2o.business.advertise.view.AdCommercialListContainer;
import com.galvalio.o2o.business.home.adapter.CouponAdapter;
import com.galvalio.o2o.business.home.adapter.CouponFlashBuyAdapter;
import com.galvalio.o2o.business.home.fragment.base.TempBaseFragment;
import com.galvalio.o2o.business.home.model.AbstractHomeListModel;
import com.galvalio.o2o.business.home.model.CouponItemModel;
import com.galvalio.o2o.business.home.model.FindGoodsItemModel;
import com.galvalio.o2o.business.home.model.FindParamsModel;
import com.galvalio.o2o.business.home.type.FindType;
import com.galvalio.o2o.business.home.type.HomeImageViewType;
import com.galvalio.o2o.business.home.utils.HomeDataApi;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.HomeCouponRecycler;
import com.mirero.mvc.BaseModel;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.PreferenceUtils;
import com.mirero.base.utils.PreferenceUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.rpc.http.callback.DataCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 
 *  主页优惠券界面
 */
@SuppressWarnings("deprecation")
@NBSInstrumented
public class HomeCouponFragment extends TempBaseFragment<CouponItemModel.Item> {
	
    /**
     * Holder of the flash-buy strip; found in onInflated, then shown or hidden on each emission of
     * the flash-buy stream.
     */
    private LinearLayout couponTopFlashContainer;
    /**
     * Ad carousel inside the header; it stays null until onInflated finds it, which is why
     * setUserVisibleHint checks it for null.
     */
    private AdCommercialListContainer advertiseContainer;
    
	@Override
	protected void processModel(final AbstractHomeListModel listModel) {
		
		// The three mappers run on an IO thread and the tab setup runs on the main thread, so
		// views are only touched after observeOn.
		rx.Observable.just(listModel)
				.map(distanceMapper).map(sortMapper).map(filterMapper)
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribeOn(rx.schedulers.Schedulers.io())
				.subscribe(new rx.functions.Action1<AbstractHomeListModel>() {
					@Override
					public void call(AbstractHomeListModel listModel) {
                        CouponItemModel couponModel = (CouponItemModel) listModel;
                        // The page can arrive after the fragment is detached or its view is gone,
                        // so the tabs are rebuilt only while both exist and filter data is
                        // present.
                        if (isAdded() && getView() != null && hasFilterData()) {
                            setupDistanceTab();
                            setupSortTab();
                            setupFilterTab();
                        }
					}
				}, new rx.functions.Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						// Failures are only logged, and only when they carry a message; the tabs
						// then keep their previous state.
						try{
							if(throwable != null && throwable.getMessage() != null){
								Log.e("HomeCouponFragment", throwable.getMessage());
							}
						}catch(Throwable e){
						}
					}
				});
	}
	
	@Override
	protected BaseListAdapter<CouponItemModel.Item> createAdapter() {
		return new CouponAdapter(4);
	}
	
	@Override
	protected void initParams(FindParamsModel params) {
		// Both values come from the coupon entries of their enums and tag every list request this
		// fragment makes.
		params.icon = HomeImageViewType.COUPON.getValue();
		params.mType = FindType.COUPON.getValue();
	}
	
	protected boolean hasTopView() {
		return true;
	}

	@Override
	protected int getHeaderLayoutRes() {
		return R.layout.view_home_coupon_top;
	}

	@Override
	protected void bindHeaderItem(View header, BaseModel item) {

	}
	
	@Override
	protected void reloadData() {
		super.reloadData();
	}
	
	/**
	 * 
	 * 发现有料有趣内容的本地缓存
	 */
	public final FindGoodsItemModel getCachedFindGoods() {
		// Reads the JSON written by cacheFindGoods; the empty-string default means nothing is
		// cached, and the method then returns null.
		final String key = AppContextHolder.getContext().getSharedPreferences("homefragment", Context.MODE_PRIVATE).getString("homefragment_key", "");
				
		if (!TextUtils.isEmpty(key)) {
		   Gson gson = GsonProvider.getGson();
		   // A Gson instance is routed through the instrumentation wrapper's fromJson; otherwise
		   // gson.fromJson is called directly.
		   return (!(gson instanceof Gson) ? gson.fromJson(key, FindGoodsItemModel.class)
				   : NBSGsonInstrumentation.fromJson(gson, key, FindGoodsItemModel.class));
		}
		
		return null;
	}
	
	/**
	 * Stores the model as JSON under the key getCachedFindGoods reads; a null model or empty JSON
	 * leaves the previous cache untouched, so a failed fetch keeps the old copy.
	 */
	public void cacheFindGoods(FindGoodsItemModel model) {
		if (model != null) {
			SharedPreferences.Editor editor = AppContextHolder.getContext().getSharedPreferences("homefragment", Context.MODE_PRIVATE).edit();
			Gson gson = GsonProvider.getGson();
			String jsonStr = !(gson instanceof Gson) ? gson.toJson(model)
					: NBSGsonInstrumentation.toJson(gson, model);
				
			if (!TextUtils.isEmpty(jsonStr)) {
			   editor.putString("homefragment_key", jsonStr);
			   PreferenceUtils.apply(editor);
			}
		}
	}
	
	@Override
	protected void requestData() {
		// The flash-buy request uses its own params object with type "flashbuy", kept apart from
		// the findParams that drive the coupon list.
		final FindParamsModel params = new FindParamsModel();
		params.mType = "flashbuy";
		
		dragFinished = false;
		
		// The ad request runs independently of the flash-buy stream built below.
		loadAdvertise();
		
		rx.Observable.create(new rx.Observable.OnSubscribe<FindGoodsItemModel>() {
			@Override
			public void call(rx.Subscriber<? super FindGoodsItemModel> subscriber) {
				// This runs on the IO thread because of subscribeOn below, so the preference read
				// and the network fetch stay off the main thread.
				if (subscriber != null) {
					//首页本地缓存
					//如有有料有趣内容先通知
					final FindGoodsItemModel cacheModel = getCachedFindGoods();
					// The cached data is emitted first so the strip can appear at once; the
					// fetched model follows as a second onNext.
					if (cacheModel != null) {
						subscriber.onNext(cacheModel);
					}
					
					//请求更新网络数据
					final FindGoodsItemModel model = HomeDataApi.fetchFindGoods(params, 1, 5);
					// The fresh result is cached before it is emitted, so the next request starts
					// from it.
					cacheFindGoods(model);
					
					if (model != null) {
						subscriber.onNext(model);
						subscriber.onCompleted();
					} else {
						// A null fetch ends the stream with an error; any cached list already
						// shown stays on screen, since onError below does nothing.
						subscriber.onError( new Throwable("Network Exception"));
						subscriber.onCompleted();
					}
				}
			}
		}).map(new rx.functions.Func1<FindGoodsItemModel, List<FindGoodsItemModel.Item>>() {	
			@Override
			public List<FindGoodsItemModel.Item> call(FindGoodsItemModel model) {
				List<FindGoodsItemModel.Item> plist = null;
				
				// A null or unsuccessful model becomes an empty list, which onNext treats as fewer
				// than three items and so hides the strip.
				if (model != null && model.isSuccess()) {
					plist = model.getList();
				} else {
					plist = new ArrayList<FindGoodsItemModel.Item>();
				}
				
				return plist;
			}
		}).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<List<FindGoodsItemModel.Item>>() {
			@Override
			public void onCompleted() {} //完成

			@Override
			public void onError(Throwable e) {} //错误!

			@Override
			public void onNext(List<FindGoodsItemModel.Item> list) {
				// Example: 5 items become 6 with an appended more-flag entry, and the strip is
				// shown; 4 or 3 items are shown unchanged; 0 to 2 items hide the strip.
				int count = list.size();
				if (count >= 5) {
					// The inner Item needs an enclosing FindGoodsItemModel instance, so a
					// throwaway outer object is created; only moreFlag is set on the new item.
					FindGoodsItemModel.Item rmodel = (new FindGoodsItemModel()).new Item();
					rmodel.moreFlag = true;
					list.add(rmodel);
				
					showCouponList(list, true);
				} else {
                	if (count < 5 && count >= 3) {
                		showCouponList(list, true);
                		
                		return;
                	} else if (count < 3) {
                		showCouponList(list, false);
                		
                		return;
                	}
				}
			}
    	});
	}
	
	/**
	 * 对初始化好的View进行再次处理
	 */
	@Override
	protected void onInflated(View inflatedView, Bundle savedInstanceState) {
		super.onInflated(inflatedView, savedInstanceState);
		
		// headerLayout comes from the base class via getHeaderLayoutRes; without it every header
		// field here stays null.
		if (headerLayout != null) {
			couponTopFlashContainer = (LinearLayout) headerLayout.findViewById(R.id.coupon_top_flash_container);
			advertiseContainer = (AdCommercialListContainer) headerLayout.findViewById(R.id.advertise_container);
			advertiseContainer.getViewPager().setBackgroundResource(R.drawable.ad_default_img_bg_16_9);
			RelativeLayout advertiseLayout = (RelativeLayout) headerLayout.findViewById(R.id.advertise_layout);
			RelativeLayout.LayoutParams advertiseLayoutLayoutParams = (RelativeLayout.LayoutParams) advertiseLayout.getLayoutParams();
			// The banner height is 31.2% of the screen width; a 1080 px wide screen gives (int)
			// 336.96 = 336 px.
			advertiseLayoutLayoutParams.height = (int) (ScreenUtils.getScreenWidth(AppContextHolder.getContext())
	                * 0.312);
			advertiseLayout.setLayoutParams(advertiseLayoutLayoutParams);
		}
	}
	
	private void loadAdvertise(){
		
		DataCallback<AdCommercialResponseModel> callback = new DataCallback<AdCommercialResponseModel>() {
			@Override
			public void onDataCallback(final AdCommercialResponseModel data) {
				if (null != data) {
					showAdvertise(data);
				}
			}
		};

		BannerAllocationRequest request = new BannerAllocationRequest();
		request.setResourceAlias("BEFAAC791188A68B725F94B54A7288F4");
		// One callback serves both the cached and the network response, so showAdvertise can run
		// twice per request; null data is skipped.
		request.setCacheCallback(callback);
		request.setCallback(callback);
		request.build().start();
	}
	
	private void showCouponList(final List<FindGoodsItemModel.Item> plist, boolean show) {
		// Emissions can arrive after detach, and nothing is touched then; this code also relies on
		// onInflated having set couponTopFlashContainer.
		if (isAdded()) {
			if (show) {
				couponTopFlashContainer.setVisibility(View.VISIBLE);
				HomeCouponRecycler homeTopCoupon = (HomeCouponRecycler) couponTopFlashContainer.findViewById(R.id.recycler_view);
				// A new adapter and layout manager are set on every emission, so the network list
				// fully replaces the cached one.
				CouponFlashBuyAdapter adapter = new CouponFlashBuyAdapter();
				adapter.setData(plist);
				homeTopCoupon.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
				homeTopCoupon.setAdapter(adapter);
			} else {
				couponTopFlashContainer.setVisibility(View.GONE);
			}
		}
	}
	
	@Override
	protected int getStartPage() {
		return 1;
	}
	
	/**
	 * 针对轮播图广告位的设置处理
	 */
	private void showAdvertise(AdCommercialResponseModel advertiseResponseModel) {
		if (isAdded()) {
			// A missing or empty impression list hides the carousel instead of leaving it blank.
			if (advertiseResponseModel != null && advertiseResponseModel.getData() != null && !CollectionUtils.isEmpty(advertiseResponseModel.getData().getImpressionList())) {
				advertiseContainer.setVisibility(View.VISIBLE);
				
				// 展示数据
				List<AdCommercialImpressionModel> list = advertiseResponseModel.getData().getImpressionList();
				advertiseContainer.setData(list);
				advertiseContainer.setOnImageClickListener(new AdCommercialListContainer.ImageClickListener() {
					@Override
					public void onImageClick(AdCommercialImpressionModel model) {
						// A click sends both the home tracking event, keyed by impression id, and
						// the ad click tracking for the model.
						HomeTrackUtils.trackTopAdClick(model.getImpressionId());
						AdTrackingManager.trackClicks(model);
					}
				});
				advertiseContainer.setOnImageShowListener(new AdCommercialListContainer.ImageShowListener() {

					@Override
					public void onImageShow(int frameIndex, AdCommercialImpressionModel model) {
						// An impression is reported each time the container signals that a frame
						// is shown.
						AdTrackingManager.trackImpressions(model);
					}
				});
			} else {
				advertiseContainer.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 获取发现与卡券等界面数据模型
	 */
	@Override
	protected AbstractHomeListModel loadModel(int type, int page, Map map) {
		// Fetches the requested page and type of coupons using the base's findParams, which
		// initParams fills.
		return HomeDataApi.fetchCoupons(findParams, page, type);
	}
	
	@Override
	protected void showLoading(boolean show) {
		if (show) {
			TipsViewHelper.createTipsView(listView, TipsType.HOME_COUPON_LOADING);
		} else {
			TipsViewHelper.removeTips(listView, new TipsType[]{TipsType.HOME_COUPON_LOADING});
		}
	}

	/**
	 * 获取空布局样式提示文案
	 */
	@Override
	protected int getEmptyTextResId() {
		return R.string.home_coupon_empty;
	}
	
	@Override
	protected List<CouponItemModel.Item> getListData() {
		// The cached list JSON is keyed by this class's full name; an absent or empty value yields
		// null.
		String listStr = PreferenceUtils.getString(getClass().getName(), null);
		if (!TextUtils.isEmpty(listStr)) {
			Gson gson = GsonProvider.getGson();
			// TypeToken keeps the generic element type, so Gson builds CouponItemModel.Item
			// elements.
			Type type = new TypeToken<List<CouponItemModel.Item>>() {
			}.getType();
			return (List<CouponItemModel.Item>) (!(gson instanceof Gson) ? gson.fromJson(listStr, type)
					: NBSGsonInstrumentation.fromJson(gson, listStr, type));
		}
		return null;
	}
	
	@Override
	protected void onTabSelected(int position) {
		// Tab positions 0, 1 and 2 are distance, sort and filter; each reports the current
		// selection, and any other position reports nothing.
		if (position == 0) {
			HomeTrackUtils.trackCouponListAreaClick(selectedDistance);
		} else if (position == 1) {
			HomeTrackUtils.trackCouponListSortClick(selectedSort);
		} else if (position == 2) {
			HomeTrackUtils.trackCouponListFilterClick(filterLabel);
		}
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
	
		// Exposure is tracked on every switch to visible, and the carousel auto-scrolls only while
		// the tab is visible.
		if (isVisibleToUser) {
			HomeTrackUtils.trackPromotionExposure();
			
            if (null != advertiseContainer) {
                advertiseContainer.scheduleAutoScroll();
            }
		}else{
            if (null != advertiseContainer) {
                advertiseContainer.cancelAutoScroll();
            }
		}
	}
}
