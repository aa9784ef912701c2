/*
 * Loads the data for the plaza screen. Each public load method builds one request, fills in
 * paging, location or city values, attaches a callback and starts it with build().start(). Results
 * arrive later through DataCallback subclasses that cast the untyped data to the expected model
 * and pass it to the PlazaViewCallback given at construction. The flash-buy load goes through
 * ModelCallbackAdapter, which checks the response with isFailed and turns a failure into a null
 * result. The presenter holds no state besides the view, so the loads can run in any order or at
 * the same time.
 */
package com.galvalio.o2o.business.plaza.presenter;

import android.text.TextUtils;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.business.home.model.FindGoodsItemModel;
import com.galvalio.o2o.business.home.model.FindParamsModel;
import com.galvalio.o2o.business.home.model.StoreSquareModel;
import com.galvalio.o2o.business.plaza.model.BrandModel;
import com.galvalio.o2o.business.plaza.model.PlazaNewsModel;
import com.galvalio.o2o.business.plaza.model.PlazaToSignModel;
import com.galvalio.o2o.business.plaza.request.BrandRequest;
import com.galvalio.o2o.business.plaza.request.FindGoodsRequest;
import com.galvalio.o2o.business.plaza.request.LocationSeekRequest;
import com.galvalio.o2o.business.plaza.request.PlazaNewsRequest;
import com.galvalio.o2o.business.plaza.request.PlazaToSignRequest;
import com.galvalio.o2o.business.plaza.view.PlazaViewCallback;
import com.mirero.base.http.BaseErrorCode;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;

/**
 * 广场数据加载
 * 
 */
public class PlazaPresenter {

	/**
	 * The only receiver of every result and state change; it is set once in the constructor and
	 * never replaced.
	 */
	private PlazaViewCallback view;

	public PlazaPresenter(PlazaViewCallback view) {
		this.view = view;
	}

	/**
	 * Requests goods of find type "flashbuy" for one page, and delivers them through
	 * ModelCallbackAdapter rather than a bare DataCallback.
	 */
	public void loadFlashBuyGoods(int page, int size, String longitude, String latitude, String cityId) {
		FindGoodsRequest request = new FindGoodsRequest();
		request.setLatitude(longitude);
		request.setLongitude(latitude);
		request.setCityId(cityId);

		FindParamsModel findParam = new FindParamsModel();
		findParam.mType = "flashbuy";

		ModelCallbackAdapter<FindGoodsItemModel> callback = new ModelCallbackAdapter<FindGoodsItemModel>(
				new ModelCallback<FindGoodsItemModel>() {

					@Override
					public void onResult(FindGoodsItemModel result) {
						// On a failed request the adapter calls onResult(null), so
						// onFindGoodsLoaded must accept a null model.
						view.onLoadFailed();
						view.onFindGoodsLoaded(result);
					}
				});
		// applyFindParams returns the request, which lets paging, callback and timeout be set in
		// one chain before build().
		request.applyFindParams(findParam).setPage(page).setSize(size)
				.setDataCallback(callback).setTimeout(30000);
		request.build().start();
	}

	public void loadStoreSquare(int page, int size, String longitude, String latitude, String cityId) {
		LocationSeekRequest request = new LocationSeekRequest();
		request.setPage(page).setSize(size);
		request.setLatitude(longitude);
		request.setLongitude(latitude);
		request.setCityId(cityId);
		request.setDataCallback(new DataCallback() {

			@Override
			public void onDataCallback(Object data) {
				// The cast throws ClassCastException if the request delivers any type other than
				// StoreSquareModel.
				handleStoreSquare((StoreSquareModel) data);
			}

			public void handleStoreSquare(StoreSquareModel data) {
				// 处理数据的方法
				view.onLoadFailed();
				// With null data the view gets only onLoadFailed and no onStoreSquareLoaded call.
				if (data != null) {
					view.onStoreSquareLoaded(data);
				}

			}
		});

		request.build().start();
	}

	/**
	 * Unlike the other loads, the news model goes to the view without a null check.
	 */
	public void loadPlazaNews(String cityId) {
		PlazaNewsRequest request = new PlazaNewsRequest();
		request.setCityId(cityId);
		request.setDataCallback(new DataCallback() {

			@Override
			public void onDataCallback(Object data) {
				handleNews((PlazaNewsModel) data);
			}

			public void handleNews(PlazaNewsModel news) {
				view.onLoadFailed();
				view.onNewsLoaded(news);
			}
		});

		request.build().start();
	}

	public void loadBrands(String lantitude, String longtitude, String cityId) {
		BrandRequest request = new BrandRequest();
		request.setLatitude(lantitude);
		request.setLongitude(longtitude);
		request.setCityId(cityId);
		request.setDataCallback(new DataCallback() {

			@Override
			public void onDataCallback(Object data) {
				handleBrand((BrandModel) data);
			}

			public void handleBrand(BrandModel data) {
				view.onLoadFailed();
				// Both the model and its inner data must be present. Otherwise the view gets
				// onLoadStarted instead of onBrandLoaded.
				if (data != null && data.getData() != null) {
					view.onBrandLoaded(data.getData());

				} else {
					view.onLoadStarted();
				}

			}

			// Only IoNetworkError adds an onLoadStarted call. Every other error code leads to
			// onLoadFailed alone.
			@Override
			public void onFailCallback(BaseErrorCode errorCode) {
				view.onLoadFailed();
				if(errorCode == BaseErrorCode.IoNetworkError) {
					view.onLoadStarted();
				}
			}

		});

		request.build().start();
	}

	/**
	 * Treats a missing response, or one whose status ResponseUtils.isSuccess rejects, as failed.
	 */
	private boolean isFailed(BaseErrorModel m) {
		return m == null || !ResponseUtils.isSuccess(m.getStatus());
	}

	public void loadPlazaToSign(String cityId) {
		PlazaToSignRequest request = new PlazaToSignRequest();
		// TextUtils.isEmpty is true for both null and "", so either one falls back to the city
		// that PlazaManager currently holds.
		request.setCommonId(TextUtils.isEmpty(cityId) ? PlazaManager.getInstance().getCurrentCityId() : cityId);
		request.setType("1");
		request.setDataCallback(new DataCallback() {

			@Override
			public void onDataCallback(Object data) {
				handleToSign((PlazaToSignModel) data);
			}

			public void handleToSign(PlazaToSignModel data) {
				view.onLoadFailed();
				if (data != null && data.getData() != null) {
					view.onToSignLoaded(data.getData());
				}
			}

		});

		request.build().start();
	}

	/**
	 * Typed single-method result hook that ModelCallbackAdapter calls with a successful model or
	 * with null.
	 */
	interface ModelCallback<T extends BaseErrorModel> {
		void onResult(T result);
	}

	/**
	 * Bridges the untyped DataCallback to a typed ModelCallback. Because T erases to
	 * BaseErrorModel, a response of another class throws ClassCastException in the casts below.
	 */
	class ModelCallbackAdapter<T extends BaseErrorModel> extends DataCallback {

		ModelCallback callback = null;

		/**
		 * Returns true when isFailed rejects the response, passing the failure verdict back to
		 * DataCallback.
		 */
		@Override
		public boolean noNeedDataDeal(Object arg0) {
			return checkFailed((T) arg0);
		}

		@Override
		public void onDataCallback(Object result) {
			dispatch((T) result);
		}

		public ModelCallbackAdapter(ModelCallback callback) {
			this.callback = callback;
		}

		/**
		 * A null callback makes delivery a no-op instead of throwing.
		 */
		public void dispatch(T result) {
			if (callback != null) {
				callback.onResult(result);
			}
		}

		public boolean checkFailed(T m) {
			return isFailed(m);
		}

		/**
		 * Failures are sent as null through the same onResult path, so one handler covers success
		 * and error.
		 */
		@Override
		public void onFailCallback(BaseErrorCode baseErrorCode) {
			if (callback != null) {
				callback.onResult(null);
			}
		}
	}
}
