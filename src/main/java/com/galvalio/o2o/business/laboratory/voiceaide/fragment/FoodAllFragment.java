/*
 * Food store list screen built on the shared home list base class, which it supplies with a store
 * adapter, fixed query parameters, a page loader starting at page 1 and a result post-processor.
 * If the fragment arguments carry both a "category" and a "categoryId", that category filter is
 * applied after inflation. Each loaded page goes through distance, category, sort and filter
 * mappers on an io thread. Back on the main thread, the four filter tabs are rebuilt only when
 * filter data is present.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.o2o.business.home.fragment.base.BaseHomeListFragment;
import com.galvalio.o2o.business.home.model.AbstractHomeListModel;
import com.galvalio.o2o.business.home.model.FindParamsModel;
import com.galvalio.o2o.business.home.type.StoreType;
import com.galvalio.o2o.business.home.type.TabType;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.adapter.FoodStoreShoppingAdapter;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.FoodStoreShoppingModel;
import com.galvalio.o2o.business.laboratory.voiceaide.utils.FoodFindType;
import com.galvalio.o2o.business.laboratory.voiceaide.utils.FoodImageViewType;
import com.galvalio.o2o.business.laboratory.voiceaide.utils.FoodStoreApi;
import com.mirero.mvc.BaseModel;

import java.util.Map;

import rx.functions.Action1;

/**
 *
 * 模块：美食
 */
public class FoodAllFragment extends BaseHomeListFragment<FoodStoreShoppingModel.Item>{
    /**
     * Both are read from the fragment arguments in onInflated and stay null when the arguments are
     * absent or lack the key.
     */
    private String category;
    private String categoryId;
    private final String tag = this.getClass().getSimpleName();

    /**
     * The callback body is empty, and loadModel removes this listener from the shared
     * LocationManager2 instance before each fetch.
     */
    LocationManager2.LocationListener2 locationListener = new LocationManager2.LocationListener2() {
        @Override
        public void onLocationChanged(GalvalioLocation galvalioLocation) {
        }
    };

    @Override
    protected BaseListAdapter<FoodStoreShoppingModel.Item> createAdapter() {
        return new FoodStoreShoppingAdapter();
    }

    @Override
    protected int getHeaderLayoutRes() {
        // Zero is not a valid layout resource id, so no header layout is supplied, which leaves
        // bindHeaderItem with nothing to bind.
        return 0;
    }

    @Override
    protected void bindHeaderItem(View headerView, BaseModel model) {

    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        Bundle bundle =getArguments();
        if(bundle!=null){
            category = bundle.getString("category");
            categoryId = bundle.getString("categoryId");
            // The filter is applied only when both values are non-empty, so a category name
            // without an id, or an id without a name, is ignored.
            if(!TextUtils.isEmpty(category) && !TextUtils.isEmpty(categoryId)){
                applyCategoryFilter(categoryId, category);
            }
        }
    }

    @Override
    protected void requestData() {
    }

    @Override
    protected void initParams(FindParamsModel params) {
        // These values are fixed for every request, and the category id is always the literal
        // "10000" here, regardless of the categoryId argument.
        params.storeType = StoreType.DELICIOUS_FOOD;
        params.tabType = TabType.STORE;

        params.icon = FoodImageViewType.FOOD.getValue();
        params.mType = FoodFindType.STORE.getValue();
        params.mCategoryId = "10000";

    }

    @Override
    protected AbstractHomeListModel loadModel(int page, int pageSize, Map params) {
        unregisterLocationListener();
        // The fetch reads the findParams field that initParams filled, not the params map
        // argument, and passes pageSize before page.
        return FoodStoreApi.fetchFoodStores(findParams, pageSize, page);
    }

    private void unregisterLocationListener(){
        LocationManager2.getInstance().removeListener(locationListener);
    }

    @Override
    protected int getStartPage() {
        // Paging is 1-based, so the first page request asks for page 1, not 0.
        return 1;
    }

    @Override
    protected void processModel(AbstractHomeListModel rawModel) {
        // subscribeOn applies to the whole chain, so all four mappers run on an io thread, each
        // receiving the previous mapper's output, while observeOn delivers the result to the main
        // thread, where the tab views can be touched.
        rx.Observable.just(rawModel).map(distanceMapper).map(categoryMapper).map(sortMapper).map(filterMapper)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new Action1<AbstractHomeListModel>() {
                    @Override
                    public void call(AbstractHomeListModel model) {
                        // The tabs are rebuilt in a fixed order (distance, category, sort,
                        // filter), and only when hasFilterData reports data; otherwise the
                        // existing tabs are left unchanged.
                        if(hasFilterData()){
                            setupDistanceTab();
                            setupCategoryTab();
                            setupSortTab();
                            setupFilterTab();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors from any mapper end here and are only logged, a null message is
                        // skipped, and any failure inside the logging itself is swallowed.
                        try{
                            if(throwable!=null&&throwable.getMessage()!=null){
                                Log.e(tag, throwable.getMessage());
                            }
                        }catch(Throwable e){
                        }
                    }
                });
    }

    @Override
    protected String getTabName() {
        // The list identifies itself to the base class with the tab name "foods".
        return "foods";
    }
}
