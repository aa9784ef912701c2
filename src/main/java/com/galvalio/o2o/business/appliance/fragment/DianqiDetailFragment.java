/*
 * Shows an appliance detail page as a pull-to-refresh list with a banner header, a floating
 * celebration entrance and a scroll-to-top button. loadData starts two independent requests: the
 * detail request, whose cached and network results both go to handleDetailResponse, and the banner
 * request, whose result goes to showAdvertise. A successful network detail result replaces the
 * list and then starts the flash-buy request, whose goods are appended to the items the adapter
 * holds when it answers. City and plaza ids come from the fragment arguments, falling back to the
 * plaza manager's current values. The detail and flash-buy callbacks return early once
 * getActivity() is null.
 */
package com.galvalio.o2o.business.appliance.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.galvalio.basecore.AppPrefs;
import com.galvalio.basecore.util.ViewUtils;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.advertise.model.AdCommercialImpressionModel;
import com.galvalio.o2o.business.advertise.model.AdCommercialResponseModel;
import com.galvalio.o2o.business.advertise.request.BannerAllocationRequest;
import com.galvalio.o2o.business.advertise.stats.AdTrackingManager;
import com.galvalio.o2o.business.advertise.view.AdCommercialListContainer;
import com.galvalio.o2o.business.appliance.adapter.ViewTypeAdapter;
import com.galvalio.o2o.business.appliance.fragment.base.BaseFragment;
import com.galvalio.o2o.business.appliance.helper.ListAssembler;
import com.galvalio.o2o.business.appliance.model.DianqiDetailResponseModel;
import com.galvalio.o2o.business.appliance.model.FlashBuyListResponseModel;
import com.galvalio.o2o.business.appliance.model.base.ViewTypeItemModel;
import com.galvalio.o2o.business.appliance.request.DianqiDetailRequest;
import com.galvalio.o2o.business.appliance.request.FlashBuyListRequest;
import com.galvalio.o2o.business.baihuo.view.InitView;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.sales.type.EntranceType;
import com.galvalio.o2o.ffcommon.view.floatingview.DragImageView;
import com.galvalio.o2ocommon.ffservice.s.HomeService;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.RefreshableListView;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.http.BaseErrorCode;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.List;

public class DianqiDetailFragment extends BaseFragment {
	private RefreshableListView listView;
	private ImageButton fab;
	private ViewTypeAdapter adapter;
	private DragImageView floatingImage;

	/**
	 * Switches between the list and an empty state, and retries through the method it is handed by
	 * name.
	 */
	private InitView initView;

	/**
	 * Banner header at the top of the list; it stays collapsed and GONE until showAdvertise gets a
	 * non-empty impression list.
	 */
	private AdCommercialListContainer adContainer;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_dianqi_detail, container, false);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		listView = (RefreshableListView) view.findViewById(R.id.list);
		listView.getRefreshableView().setDividerHeight(0);
		listView.getRefreshableView().setSelector(android.R.color.transparent);

		// 广告区
		adContainer = AdCommercialListContainer.inflateFromContext(view.getContext(), R.layout.advertise_commercial_list_container);
		adContainer.getViewPager().setBackgroundResource(R.drawable.ad_default_img_bg_16_9);

		RelativeLayout advertiseContianer = (RelativeLayout) adContainer.findViewById(R.id.advertise_layout);
		RelativeLayout.LayoutParams advertiseContianerParam = (RelativeLayout.LayoutParams) advertiseContianer.getLayoutParams();
		// The banner height follows the screen width. On a 1080-pixel-wide screen, 1080 * 0.365625
		// = 394.875, and the int cast cuts this to 394.
		advertiseContianerParam.height = (int) (ScreenUtils.getScreenWidth(AppContextHolder.getContext()) * 0.365625);
		advertiseContianer.setLayoutParams(advertiseContianerParam);

		// 广告数据返回前用负边距把广告区藏起来
		adContainer.setPadding(0, -advertiseContianerParam.height, 0, 0);
		adContainer.setVisibility(View.GONE);

		// The header is added before setAdapter; on older Android versions ListView rejects a
		// header added after an adapter is set.
		listView.getRefreshableView().addHeaderView(adContainer);
		adapter = new ViewTypeAdapter(getActivity());
		listView.setAdapter(adapter);

		listView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				loadDianqiDetail();
			}
		});
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// The button shows as soon as the top row leaves the screen and hides again when
				// position 0 is back at the top.
				updateFabVisibility(firstVisibleItem > 0);
			}
		});

		initView = (InitView) view.findViewById(R.id.init_view);
		initView.setContentView(listView);
		// The retry target is passed as the string "loadDianqiDetail", so it has to stay in step
		// with that method's name.
		initView.setClickHandler(this, "loadDianqiDetail");

		initFloatingView();

		fab = (ImageButton) view.findViewById(R.id.plaza_list_fab);
		fab.setOnClickListener(new ScrollToTopClickListener(this));
	}

	/**
	 * Called on every scroll callback. The isShown checks change visibility only when it differs
	 * from the requested state. fab is assigned after the scroll listener is registered, so the
	 * null check covers scroll events that come before that.
	 */
	private void updateFabVisibility(boolean isShow) {
		if (fab != null) {
			if (isShow && !fab.isShown()) {
				fab.setVisibility(View.VISIBLE);
			} else if (!isShow && fab.isShown()) {
				fab.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Neither request waits for the other, so the list and the banner can fill in either order.
	 */
	@Override
	protected void loadData() {
		loadDianqiDetail();
		loadAdvertise();
	}

	/**
	 * Reached from ScrollToTopClickListener, which can call it because it is in the same package.
	 */
	protected void scrollToTop() {
		ViewUtils.scrollToTop(listView.getRefreshableView());
	}

	/**
	 * The image is shown only when the entrance is enabled in prefs and the home provider reports
	 * the CELEBRATION entrance type. In every other case it is hidden, and onDestroy hides it
	 * again.
	 */
	private void initFloatingView() {
		floatingImage = new DragImageView(getActivity());
		int entranceType = HomeService.getHomeService().getHomeProvider().getEntranceType(true);
		if (AppPrefs.isEntranceEnabled() && entranceType == EntranceType.CELEBRATION.getType()) {
			floatingImage.setImageResource(R.drawable.icon_celebrate_entrance);
			floatingImage.setClickListener(new CelebrateClickListener(this));
			floatingImage.show();
		} else {
			floatingImage.hide();
		}
	}

	/**
	 * Also runs on pull-to-refresh and on the init view's retry. Both callbacks go to
	 * handleDetailResponse, and the isCache flag tells cached data from network data.
	 */
	private void loadDianqiDetail() {
		DianqiDetailRequest request = new DianqiDetailRequest();
		request.setCityId(getCityId())
				.setPlazaId(getPlazaId())
				.setCacheCallback(new DataCallback<DianqiDetailResponseModel>() {
					@Override
					public void onDataCallback(DianqiDetailResponseModel model) {
						handleDetailResponse(model, true);
					}
				})
				.setDataCallback(new DataCallback<DianqiDetailResponseModel>() {
					@Override
					public void onDataCallback(DianqiDetailResponseModel model) {
						handleDetailResponse(model, false);
					}
				});
		request.build().start();
	}

	/**
	 * Cached data fills the list only while the adapter is empty, so it never overwrites items
	 * already shown. Its status is not checked, and a null cached model changes nothing. A network
	 * result replaces the list only on success, and only then starts loadFlashBuy. A null or
	 * failed network result calls showEmpty, even if cached items are already on screen.
	 */
	private void handleDetailResponse(DianqiDetailResponseModel model, boolean isCache) {
		if (getActivity() == null) {
			return;
		}
		// Ends the refresh indicator for every result, cached or network, successful or not.
		listView.onRefreshComplete();
		if (isCache) {
			if (model != null) {
				initView.showContent();
				List<ViewTypeItemModel> inputList = ListAssembler.buildDianqiItems(model.getData());
				if (CollectionUtils.isEmpty(adapter.getItems())) {
					adapter.setItems(inputList);
				}
			}
		} else if (model != null && ResponseUtils.isSuccess(model.getStatus())) {
			initView.showContent();
			List<ViewTypeItemModel> inputList = ListAssembler.buildDianqiItems(model.getData());
			adapter.setItems(inputList);
			loadFlashBuy();
		} else {
			initView.showEmpty();
		}
	}

	/**
	 * Asks for five new-user goods plus the flash-buy goods for the same city and plaza. New-user
	 * goods are appended first, then flash-buy goods.
	 */
	private void loadFlashBuy() {
		FlashBuyListRequest request = new FlashBuyListRequest();
		request.setPageSizeNewUser(5)
				.setCityId(getCityId())
				.setPlazaId(getPlazaId())
				.withDataCallback(new DataCallback<FlashBuyListResponseModel>() {
					@Override
					public void onDataCallback(FlashBuyListResponseModel model) {
						if (getActivity() == null) {
							return;
						}
						if (model != null && ResponseUtils.isSuccess(model.getStatus())) {
							// adapter.getItems() is read when the response arrives, not when the
							// request starts, so the goods are appended to whatever list is
							// showing at that moment.
							List<ViewTypeItemModel> resultList = ListAssembler.appendNewUser(adapter.getItems(), model.getNewUserGoods());
							resultList = ListAssembler.appendFlashBuy(resultList, model.getFlashGoods(), getPlazaId(), getCityId());
							adapter.setItems(resultList);
						}
					}
				});
		request.build().start();
	}

	/**
	 * A missing or empty "cityId" argument (null or "") falls back to PlazaManager's current city
	 * id. The id is resolved again on every call, so later requests without the argument follow
	 * changes to the current city.
	 */
	private String getCityId() {
		Bundle argument = getArguments();
		String cityId = null;
		if (argument != null) {
			cityId = argument.getString("cityId");
		}
		cityId = TextUtils.isEmpty(cityId) ? PlazaManager.getInstance().getCurrentCityId() : cityId;
		return cityId;

	}

	/**
	 * Uses the same fallback rule as getCityId, with the "plazaId" argument and PlazaManager's
	 * current plaza id.
	 */
	private String getPlazaId() {
		Bundle argument = getArguments();
		String plazaId = null;
		if (argument != null) {
			plazaId = argument.getString("plazaId");
		}
		plazaId = TextUtils.isEmpty(plazaId) ? PlazaManager.getInstance().getCurrentPlazaId() : plazaId;
		return plazaId;
	}

	/**
	 * Wraps the callback in ModelCallbackAdapter, which reports responses as not needing handling
	 * when the fragment is detached, the response is null or its status is not success. On failure
	 * it passes null to showAdvertise.
	 */
	private void loadAdvertise() {
		ModelCallbackAdapter<AdCommercialResponseModel> callbackAdapter = new ModelCallbackAdapter<AdCommercialResponseModel>(new ModelCallback<AdCommercialResponseModel>() {
			@Override
			public void onResult(AdCommercialResponseModel model) {
				showAdvertise(model);
			}
		});
		BannerAllocationRequest advertiseRequest = new BannerAllocationRequest();
		// The same resource alias is sent again with each click-tracking event in showAdvertise.
		advertiseRequest.setResourceAlias("F0884F868AAC07ED6E13E6A4E083EDDE").setPlazaId(getPlazaId())
				.setCallback(callbackAdapter);
		advertiseRequest.build().start();
	}

	// 显示banner广告
	private void showAdvertise(AdCommercialResponseModel response) {
		if (null == response || null == response.getData()) {
			adContainer.setVisibility(View.GONE);
			return;
		}
		if (CollectionUtils.isEmpty(response.getData().getImpressionList())) {
			adContainer.setVisibility(View.GONE);
		} else {
			adContainer.setVisibility(View.VISIBLE);
			adContainer.setPadding(0, 0, 0, 0);
			List<AdCommercialImpressionModel> advertiseList = response.getData().getImpressionList();
			adContainer.setData(advertiseList);
			adContainer.setOnImageClickListener(new AdCommercialListContainer.ImageClickListener() {
				@Override
				public void onImageClick(AdCommercialImpressionModel viewHolder) {
					// Each image click records the resource alias, impression id and frame index,
					// then reports the click for that impression.
					HomeTrackUtils.trackShoppingSmarketActivityAreaExposure("F0884F868AAC07ED6E13E6A4E083EDDE", viewHolder.getImpressionId(), viewHolder.getFrameIndex());
					AdTrackingManager.trackClicks(viewHolder);
				}
			});
			adContainer.setOnImageShowListener(new AdCommercialListContainer.ImageShowListener() {
				@Override
				public void onImageShow(int position, AdCommercialImpressionModel viewHolder) {
					// Reports an impression each time the container says an image was shown.
					AdTrackingManager.trackImpressions(viewHolder);
				}
			});
		}
	}


	/**
	 * Receives the response on success, or null when the request fails.
	 */
	interface ModelCallback<T extends BaseErrorModel> {
		void onResult(T response);
	}

	/**
	 * Adapts DataCallback to ModelCallback so that the listener sees data and failures through the
	 * single onResult method. Failures arrive as null.
	 */
	class ModelCallbackAdapter<T extends BaseErrorModel> extends DataCallback<T> {

		ModelCallback callback = null;

		public ModelCallbackAdapter(ModelCallback callback) {
			this.callback = callback;
		}

		/**
		 * Returns true for a detached fragment, a null response or a status that is not success,
		 * by going through shouldDiscard to isResponseFailed.
		 */
		@Override
		public boolean noNeedDataDeal(T response) {
			return shouldDiscard(response);
		}

		@Override
		public void onDataCallback(T response) {
			notifyModel(response);
		}

		public void notifyModel(T response) {
			if (callback != null) {
				callback.onResult(response);
			}
		}

		@Override
		public void onFailCallback(BaseErrorCode errorCode) {
			if (callback != null) {
				callback.onResult(null);
			}
		}

		public boolean shouldDiscard(T response) {
			return isResponseFailed(response);
		}
	}

	/**
	 * isAdded() is checked first, so a detached fragment counts as failed before the response is
	 * even looked at.
	 */
	private boolean isResponseFailed(BaseErrorModel response) {
		return !isAdded() || null == response || !ResponseUtils.isSuccess(response.getStatus());
	}

	/**
	 * The floating image is built from the activity rather than from this fragment's layout, so it
	 * is hidden here before the base class is torn down.
	 */
	@Override
	public void onDestroy() {
		if (floatingImage != null) {
			floatingImage.hide();
		}
		super.onDestroy();
	}
}
