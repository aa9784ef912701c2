/*
 * Lists the stores of one plaza page by page, with floor, category and sort filters. onCreate
 * reads the plaza, category and referring-page arguments and seeds the inherited params with the
 * category id. For each page, fetchPage builds a "store" request from those params, hands the raw
 * response to bindStoreData, and returns the item list. bindStoreData runs the response through
 * the inherited mappers on the io scheduler, then shows the filters on the main thread when
 * updateFilterVisibility allows it.
 */
package com.galvalio.o2o.business.plaza.fragment;

import android.os.Bundle;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.track.TrackModule;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.o2o.business.plaza.adapter.PlazaFindStoreAdapter;
import com.galvalio.o2o.business.plaza.model.PlazaFindStoreModel;
import com.galvalio.o2o.business.plaza.model.PlazaParamsModel;
import com.galvalio.o2o.business.plaza.utils.PlazaApi;
import com.galvalio.o2o.business.plaza.utils.PlazaDetailTracker;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PlazaFindStoreFragment extends AbstractListWithFilterFragment<PlazaFindStoreModel.PlazaFindStoreData.FindStoreItem> {

    private String plazaId;
    private String categoryId;
    private String categoryName;
    private String prePage;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        Bundle arguments = this.getArguments();
        if (arguments != null) {
            plazaId = arguments.getString("plaza_id");
            categoryId = arguments.getString("category_id");
            categoryName = arguments.getString("category_name");
            prePage = arguments.getString("pre_page");
            // Seeding the shared filter params with the category id makes the first fetch already
            // filtered by it.
            params.mCategoryId = categoryId;
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Tracked on every resume, not once per creation, with the referring page.
        PlazaDetailTracker.trackStoreListSw(prePage);
    }

    @Override
    protected DataSource<PlazaFindStoreModel.PlazaFindStoreData.FindStoreItem> createDataSource() {
        return new DataSource<PlazaFindStoreModel.PlazaFindStoreData.FindStoreItem>() {
            @Override
            protected List<PlazaFindStoreModel.PlazaFindStoreData.FindStoreItem> fetchPage(int page, int pageIndex) {
                // A fresh model is built for every page, tagged "store" and given this plaza, then
                // updated from the shared filter params.
                PlazaParamsModel model = new PlazaParamsModel("store");
                model.mPlazaId = plazaId;
                model.update(params);
                PlazaFindStoreModel response = PlazaApi.fetchFindStore(model, pageIndex +1, page);
                // The filter binding is started before the page is returned and runs
                // asynchronously, so it does not delay the list.
                bindStoreData(response);
                return response == null ? null : response.getData().getList();
            }
        };
    }

    @Override
    protected BaseListAdapter2<PlazaFindStoreModel.PlazaFindStoreData.FindStoreItem> createAdapter() {
        return new PlazaFindStoreAdapter(prePage);
    }
    
    /**
     * Mappers run in the order category, sort, floor, filter; subscribeOn moves them to the io
     * scheduler and observeOn brings the result back to the main thread. A failure in any mapper
     * reaches the empty error handler and leaves the filter panel unchanged.
     */
    private void bindStoreData(PlazaFindStoreModel response) {
        Observable.just(response)
                .map(categoryMapper)
                .map(sortMapper)
                .map(floorMapper)
                .map(filterMapper)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object data) {
                        onStoreData((PlazaFindStoreModel) data);
                    }

                    public void onStoreData(PlazaFindStoreModel data) {
                        // The category name from the arguments is passed so the category filter
                        // can show the preselected category.
                        if(updateFilterVisibility()) {
	                        showFloorFilter();
	                        showCategoryFilter(categoryName);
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

	@Override
    public TrackModule getTrackModule() {
        return super.getTrackModule().setModuleName("MALL_PLAZADETAIL_CATER");
    }

}
