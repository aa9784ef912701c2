/*
 * Lists a plaza's coupons page by page with the base class's floor, sort and filter controls,
 * reading the plaza id and a tracking tag from the arguments. Each fetch copies the fragment's
 * current params into a fresh coupon request and asks PlazaApi for a one-based page. The response
 * is also pushed through the floor, sort and filter mappers on an Rx chain; once they run, the
 * filter controls are shown on the main thread if the base class allows it. The tracking call with
 * the tag is made every time the fragment resumes.
 */
package com.galvalio.o2o.business.plaza.fragment;

import android.os.Bundle;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.o2o.business.plaza.adapter.CouponsAdapter;
import com.galvalio.o2o.business.plaza.model.PlazaCouponsModel;
import com.galvalio.o2o.business.plaza.model.PlazaParamsModel;
import com.galvalio.o2o.business.plaza.utils.PlazaApi;
import com.galvalio.o2o.business.plaza.utils.PlazaDetailTracker;

import java.util.List;

/**
 * 广场优惠券列表Fragment.
 */
public class PlazaCouponsFragment extends AbstractListWithFilterFragment<PlazaCouponsModel.PlazaCouponsData.CouponsItem> {
    private String plazaId;
    private String sourceTag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            plazaId = arguments.getString("plaza_id");
            sourceTag = arguments.getString("");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to the screen makes the tracking call again.
        PlazaDetailTracker.trackListCouponSw(sourceTag);
    }

    @Override
    protected DataSource<PlazaCouponsModel.PlazaCouponsData.CouponsItem> createDataSource() {
        return new DataSource<PlazaCouponsModel.PlazaCouponsData.CouponsItem>() {
            @Override
            protected List<PlazaCouponsModel.PlazaCouponsData.CouponsItem> fetchPage(int pageSize, int page) {
                // A new params object per fetch; plazaId is set first, then update merges the
                // fragment's shared params into it.
                PlazaParamsModel params = new PlazaParamsModel("coupon");
                params.mPlazaId = plazaId;
                params.update(PlazaCouponsFragment.this.params);

                // page + 1 makes the request one-based: base page 0 becomes 1.
                PlazaCouponsModel response = PlazaApi.fetchCoupons(params, page + 1, pageSize);
                
                // Runs the mapper chain asynchronously; the list below is returned without waiting
                // for it.
                loadCoupons(response);
                
                // A null response returns null rather than an empty list.
                return response == null ? null : response.getData().getList();
            }
        };
    }

    @Override
    protected BaseListAdapter2<PlazaCouponsModel.PlazaCouponsData.CouponsItem> createAdapter() {
        return new CouponsAdapter();
    }


    private void loadCoupons(final PlazaCouponsModel response) {
        // Mappers run in the order floor, sort, filter on an io thread, and the result is handled
        // on the main thread.
        rx.Observable.just(response)
            .map(floorMapper)
            .map(sortMapper)
            .map(filterMapper)
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(rx.schedulers.Schedulers.io())
            .subscribe(new rx.functions.Action1() {
                @Override
                public void call(Object o) {
                    updateViews((PlazaCouponsModel) o);
                    
                }

                public void updateViews(PlazaCouponsModel response) {
                    if (updateFilterVisibility()) {
                        showFloorFilter();
                        showSortFilter();
                        showFilterPanel();
                    }
                };
            }, new rx.functions.Action1() {
                @Override
                public void call(Object throwable) {
                    handleError((Throwable)throwable);
                }

                // Any mapper error ends here and is ignored, so the filter views keep their
                // previous state.
                public void handleError(Throwable throwable) {
                };
            });
    }
    
}
