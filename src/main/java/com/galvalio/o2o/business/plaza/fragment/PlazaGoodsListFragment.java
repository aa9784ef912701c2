/*
 * Lists a plaza's goods page by page, with floor and sort filters. onCreate reads the plaza and
 * city arguments and logs one view of the goods list for each creation. For each page, fetchPage
 * writes the plaza id into the shared filter params, requests that page, starts bindGoodsData, and
 * returns the item list. bindGoodsData maps the response on the io scheduler and, on the main
 * thread, shows the floor and sort filters when updateFilterVisibility allows it.
 */
package com.galvalio.o2o.business.plaza.fragment;

import android.os.Bundle;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.o2o.business.plaza.adapter.PlazaGoodsListAdapter;
import com.galvalio.o2o.business.plaza.model.PlazaGoodsDivisionModel;
import com.galvalio.o2o.business.plaza.utils.PlazaApi;
import com.galvalio.o2o.business.plaza.utils.PlazaDetailTracker;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PlazaGoodsListFragment extends AbstractListWithFilterFragment<PlazaGoodsDivisionModel.Data.Goods> {

    private String plazaId;
    private String cityId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            plazaId = arguments.getString("plaza_id");
            cityId = arguments.getString("city_id");
        }
        // Logged in onCreate, so it fires once per fragment creation, not on every resume as the
        // tracking in the store and flash-buy lists does.
        PlazaDetailTracker.logGoodsListSw();
    }

    @Override
    protected DataSource<PlazaGoodsDivisionModel.Data.Goods> createDataSource() {
        return new DataSource<PlazaGoodsDivisionModel.Data.Goods>() {
            @Override
            protected List<PlazaGoodsDivisionModel.Data.Goods> fetchPage(int page, int pageIndex) {
                // Here the shared params object itself receives the plaza id, rather than a fresh
                // model built for each page.
                params.mPlazaId = plazaId;
                // The third argument is pageIndex times page, for example pageIndex 2 with page 20
                // gives 40, not a one-based page number as in the store and flash-buy lists.
                PlazaGoodsDivisionModel response = PlazaApi.fetchGoodsDivision(params, cityId, pageIndex*page, page);
                bindGoodsData(response);
                return response == null ? null : response.getData().getList();
            }
        };
    }

    @Override
    protected BaseListAdapter2<PlazaGoodsDivisionModel.Data.Goods> createAdapter() {
        return new PlazaGoodsListAdapter();
    }

    /**
     * Mappers run in the order sort, floor, filter, off the main thread, and there is no category
     * step; errors reach an empty handler and leave the filters unchanged.
     */
    private void bindGoodsData(PlazaGoodsDivisionModel data) {
        Observable.just(data)
                .map(sortMapper)
                .map(floorMapper)
                .map(filterMapper)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object plazaGoodsDivisionModel) {
                        onGoodsData((PlazaGoodsDivisionModel) plazaGoodsDivisionModel);
                    }

                    public void onGoodsData(PlazaGoodsDivisionModel data) {
                        if(updateFilterVisibility()) {
	                        showFloorFilter();
							showSortFilter();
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
