/*
 * Lists flash-sale goods near an optional location, using the paging and header machinery of
 * BaseHomeListFragment. The city and coordinates read in onCreate are applied to the header
 * request and to list loads only when all three are present. requestData fetches three items
 * sorted by ascending stock into a horizontal header strip, which stays hidden unless at least
 * three come back. processModel runs the inherited distance and sort mappers off the main thread
 * and then builds the filter tabs.
 */
package com.galvalio.o2o.business.home.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.adapter.GouwuPopularBuyHeaderAdapter;
import com.galvalio.o2o.business.home.adapter.PopularBuyAdapter;
import com.galvalio.o2o.business.home.fragment.base.BaseHomeListFragment;
import com.galvalio.o2o.business.home.model.AbstractHomeListModel;
import com.galvalio.o2o.business.home.model.FindGoodsItemModel;
import com.galvalio.o2o.business.home.model.FindParamsModel;
import com.galvalio.o2o.business.home.request.FindGoodsItemRequest;
import com.galvalio.o2o.business.home.utils.HomeDataApi;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.mirero.mvc.BaseModel;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 人气抢购
 */

public class GouwuPopularBuyFragment extends BaseHomeListFragment<FindGoodsItemModel.Item> {

    private String cityId;
    private String longitude;
    private String latitude;
    private String title;

    final String TAG = FindQualityFragment.class.getCanonicalName();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            // No defaults are given here, so any missing key stays null, and then requestData and
            // loadModel both leave the location out.
            cityId = bundle.getString("cityId");
            longitude = bundle.getString("longitude");
            latitude = bundle.getString("latitude");
            title = bundle.getString("title");
        }
    }


    @Override
    protected void processModel(AbstractHomeListModel model) {
        // The mappers run on an io thread because of subscribeOn, and the tab setup runs on the
        // main thread because of observeOn. Tabs are built only when hasFilterData reports data.
        rx.Observable.just(model)
                .map(distanceMapper)
                .map(sortMapper)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new Action1<AbstractHomeListModel>() {
                    @Override
                    public void call(AbstractHomeListModel model) {
                        if (hasFilterData()) {
                            setupDistanceTab();
                            setupSortTab();
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Only a non-null message is logged; anything thrown while logging is
                        // swallowed so the error handler itself does not throw.
                        try {
                            if (throwable != null
                                    && throwable.getMessage() != null) {
                                Log.e(TAG, throwable.getMessage());
                            }
                        } catch (Throwable ex) {
                            // ignore exception;
                        }
                    }
                });
    }

    @Override
    protected BaseListAdapter createAdapter() {
        return new PopularBuyAdapter();
    }

    @Override
    protected void initParams(FindParamsModel paramsModel) {

    }

    @Override
    protected int getHeaderLayoutRes() {
        return R.layout.layout_gouwu_popular_buy_header;
    }

    @Override
    protected void bindHeaderItem(View view, BaseModel model) {
        // The header is hidden for anything other than a FindGoodsItemModel, for a null list, or
        // for fewer than three items; requestData asks for exactly three.
        if (!(model instanceof FindGoodsItemModel)) {
            view.setVisibility(View.GONE);
            return;
        }
        FindGoodsItemModel findGoodsModel = (FindGoodsItemModel) model;
        if (null == findGoodsModel.getList() || findGoodsModel.getList().size() < 3) {
            view.setVisibility(View.GONE);
            return;
        }
        // mIndex is 1-based: list positions 0, 1 and 2 get 1, 2 and 3.
        for (int i = 1; i <= findGoodsModel.getList().size(); i++) {
            findGoodsModel.getList().get(i-1).mIndex = i;
        }
        view.setVisibility(View.VISIBLE);
        RecyclerView rv = (RecyclerView) view.findViewById(R.id.rv_gouwu_popular_buy_header);
        // A new horizontal adapter is created on every bind.
        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        GouwuPopularBuyHeaderAdapter mAdapter = new GouwuPopularBuyHeaderAdapter();
        rv.setAdapter(mAdapter);
        mAdapter.setData(findGoodsModel.getList());
    }

    @Override
    protected void requestData() {
        FindParamsModel paramsModel = new FindParamsModel();
        // Header query: flashbuy items with stock, top distance 10000, sorted by stock ascending,
        // first page of size 3.
        paramsModel.mType = "flashbuy";
        paramsModel.mSortField = "stock";
        paramsModel.mSortType = "asc";
        paramsModel.mTopDistance = "10000";
        paramsModel.mIsHavingStock = "1";

        FindGoodsItemRequest request = new FindGoodsItemRequest();
        // The location is set only when all three values are present; otherwise the request is
        // sent without them.
        if(null != latitude && null != longitude && null != cityId){
            request.setCityId(cityId);
            request.setLongitude(longitude);
            request.setLatitude(latitude);
        }
        request.setFindParams(paramsModel).setPage(1).setSize(3);
        request.setDataCallback(new DataCallback<FindGoodsItemModel>() {
            @Override
            public void onDataCallback(FindGoodsItemModel response) {
                // headerView comes from the base class; a response that is not a
                // FindGoodsItemModel with at least three items hides it in bindHeaderItem.
                bindHeaderItem(headerView, response);
            }
        }).build().start();
    }

    @Override
    protected AbstractHomeListModel<FindGoodsItemModel.Item> loadModel(int page, int start, Map otherParams) {
        // Sets the type on the inherited findParams, so every page load asks for flashbuy.
        findParams.mType = "flashbuy";
        FindGoodsItemModel findGoodsItemModel = null;
        // The filtered fetch needs all three location values. Both fetches receive start + 1 and
        // page, so a start of 0 is sent as 1.
        if(null != latitude && null != longitude && null != cityId){
            findGoodsItemModel = HomeDataApi.fetchFindGoodsFiltered(findParams, start + 1, page,  latitude, longitude, cityId);
        }else {
            findGoodsItemModel = HomeDataApi.fetchFindGoods(findParams, start + 1, page);
        }

        if (findGoodsItemModel != null) {
            findGoodsItemModel.getList();
        }
        // May be null if the fetch returns nothing.
        return findGoodsItemModel;
    }

    @Override
    protected String getTabName() {
        return "flashbuy";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The exposure event is sent each time the view is created, after the base class has built
        // it.
        HomeTrackUtils.trackFlashSaleListExposure();
        return view;
    }
}
