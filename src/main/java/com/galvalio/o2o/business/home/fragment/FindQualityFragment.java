/*
 * Lists goods of the "flashbuy" type through the home list base fragment. loadModel fetches goods
 * with that type forced on the shared findParams. processModel runs each returned model through
 * the distance and sort mappers off the main thread. It then builds the distance and sort tabs on
 * the main thread when filter data exists.
 */
package com.galvalio.o2o.business.home.fragment;

import android.util.Log;
import android.view.View;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.home.adapter.FindGoodsAdapter;
import com.galvalio.o2o.business.home.fragment.base.BaseHomeListFragment;
import com.galvalio.o2o.business.home.model.AbstractHomeListModel;
import com.galvalio.o2o.business.home.model.FindGoodsItemModel;
import com.galvalio.o2o.business.home.model.FindParamsModel;
import com.galvalio.o2o.business.home.utils.HomeDataApi;
import com.mirero.mvc.BaseModel;

import java.util.Map;

public class FindQualityFragment extends BaseHomeListFragment<FindGoodsItemModel.Item> {

    final String logTag = FindQualityFragment.class.getCanonicalName();

    @Override
    protected void processModel(AbstractHomeListModel model) {
        // The distance and sort mappers run on an io thread, and both callbacks run on the main
        // thread.
        rx.Observable.just(model).map(distanceMapper).map(sortMapper).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(rx.schedulers.Schedulers.io()).subscribe(new rx.functions.Action1() {
            @Override
            public void call(Object o) {
                handleResult((FindGoodsItemModel) o);
            }

            public void handleResult(FindGoodsItemModel findGoodsItemModel) {
                // With filter data present, the distance tab is built first, then the sort tab.
                if (hasFilterData()) {
                    setupDistanceTab();
                    setupSortTab();
                }
            }
        }, new rx.functions.Action1() {
            @Override
            public void call(Object o) {
                handleError((Throwable) o);
            }

            public void handleError(Throwable throwable) {
                // Logging is wrapped in its own catch, so a failure while logging cannot escape
                // the error callback.
                try {
                    if (throwable != null && throwable.getMessage() != null) {
                        Log.e(logTag, throwable.getMessage());
                    }
                } catch (Throwable ignored) {
                    //ignore
                }
            }
        });
    }

    @Override
    protected BaseListAdapter createAdapter() {
        return new FindGoodsAdapter();
    }

    @Override
    protected void initParams(FindParamsModel findParams) {

    }

    @Override
    protected int getHeaderLayoutRes() {
        return 0;
    }

    @Override
    protected void bindHeaderItem(View view, BaseModel headerModel) {

    }

    @Override
    protected void requestData() {

    }

    @Override
    protected AbstractHomeListModel<FindGoodsItemModel.Item> loadModel(int offset, int pageSize, Map params) {
        // Sets the "flashbuy" type on the shared findParams before every fetch, overwriting any
        // earlier value.
        findParams.mType = "flashbuy";
        FindGoodsItemModel result;
        // Asks for pageSize + 1 items from offset, for example 21 for a page size of 20. A null
        // result is returned as it is.
        result = HomeDataApi.fetchFindGoods(findParams, pageSize + 1, offset);
        if (result != null) {
            result.getList();
        }
        return result;
    }


    @Override
    protected String getTabName() {
        // Same "flashbuy" value as the type set in loadModel.
        return "flashbuy";
    }
}
