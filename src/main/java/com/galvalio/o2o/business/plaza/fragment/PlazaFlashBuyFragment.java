/*
 * Lists flash-buy items for one plaza page by page, with floor and sort filters. onCreate reads
 * the plaza and referring-page arguments. For each page, fetchPage builds a "flashbuy" request
 * from the inherited filter params, passes the response and its one-based page number to
 * bindFlashBuyData, and returns the item list. bindFlashBuyData maps the response on the io
 * scheduler and, on the main thread, shows the filters and sets the shared restoreFilters flag
 * according to whether the first page came back empty.
 */
package com.galvalio.o2o.business.plaza.fragment;

import android.os.Bundle;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.o2o.business.plaza.adapter.PlazaFlashBuyAdapter;
import com.galvalio.o2o.business.plaza.model.PlazaFlashBuyModel;
import com.galvalio.o2o.business.plaza.model.PlazaParamsModel;
import com.galvalio.o2o.business.plaza.utils.PlazaApi;
import com.galvalio.o2o.business.plaza.utils.PlazaDetailTracker;
import com.mirero.base.utils.CollectionUtils;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * @description 分馆超级单品列表
 *
 */
public class PlazaFlashBuyFragment extends AbstractListWithFilterFragment<PlazaFlashBuyModel.PlazaFlashBuyData.FlashBuyItem> {

	private String plazaId;
    private String prePage;

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);

		Bundle arguments = this.getArguments();
		if (arguments != null) {
            plazaId = arguments.getString("plaza_id");
            prePage = arguments.getString("pre_page");
		}
	}
	
    @Override
    public void onResume() {
        super.onResume();
        // Tracked on every resume with the referring page.
        PlazaDetailTracker.trackSuperProductListOutSw(prePage);
    }

	@Override
	protected DataSource<PlazaFlashBuyModel.PlazaFlashBuyData.FlashBuyItem> createDataSource() {
		return new DataSource<PlazaFlashBuyModel.PlazaFlashBuyData.FlashBuyItem>() {
			@Override
			protected List<PlazaFlashBuyModel.PlazaFlashBuyData.FlashBuyItem> fetchPage(int page, int pageIndex) {
				// A fresh model is built for every page, tagged "flashbuy" and given this plaza,
				// then updated from the shared filter params.
				PlazaParamsModel model = new PlazaParamsModel("flashbuy");
				model.mPlazaId = plazaId;
				model.update(params);
				PlazaFlashBuyModel response = PlazaApi.fetchFlashBuy(model, pageIndex + 1, page);
				// The same one-based number used in the request is passed on, so the binder can
				// tell when it is handling the first page (index 0 becomes 1).
				bindFlashBuyData(response, pageIndex+1);
				return response == null ? null : response.getData().getList();
			}
		};
	}

	@Override
	protected BaseListAdapter2<PlazaFlashBuyModel.PlazaFlashBuyData.FlashBuyItem> createAdapter() {
		return new PlazaFlashBuyAdapter();
	}

    /**
     * Mappers run in the order floor, sort, filter, off the main thread; there is no category
     * mapper here, unlike the store list. Errors go to an empty handler.
     */
    private void bindFlashBuyData(PlazaFlashBuyModel response, final int pageIndex) {
        Observable.just(response)
                .map(floorMapper)
                .map(sortMapper)
                .map(filterMapper)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object data) {
                        onFlashBuyData((PlazaFlashBuyModel) data);
                    }

                    public void onFlashBuyData(PlazaFlashBuyModel data) {
                        if (updateFilterVisibility()) {
                            showFloorFilter();
                            showSortFilter();
                            // restoreFilters is a static field of the base class, shared by all
                            // its subclasses. It is set before showFilterPanel: page 1 with zero
                            // items gives true, while any non-empty page, or an empty page 2,
                            // gives false.
                            if (pageIndex == 1 && CollectionUtils.isEmpty(data.getData().getList())) {
                                AbstractListWithFilterFragment.restoreFilters = true;
                            }else {
                                AbstractListWithFilterFragment.restoreFilters = false;
                            }
                            showFilterPanel();
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object throwable) {
                        onError((Throwable) throwable);
                    }

                    public void onError(Throwable throwable) {

                    }
                });
    }

}
