/*
 * Lists the stores where a goods item is sold, queried by identifiers that onAttach reads from the
 * host activity's intent. On the first page, fetchPage prepends one placeholder StoreList, plus a
 * second when goods detail is shown, and sets the adapter's list type and store summary. Every
 * page updates the adapter's title count with the reported total. A null response or null data
 * yields an empty list rather than null.
 */
package com.galvalio.o2o.business.shopping.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.o2o.app.GalvalioApplication;
import com.galvalio.o2o.business.shopping.entity.GoodsStoreResponseModel;
import com.galvalio.o2o.business.shopping.entity.StoreList;
import com.galvalio.o2o.business.shopping.helper.ShoppingApi;
import com.galvalio.o2o.business.shopping.mvc.adapter.GoodsStoreListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看商品在哪售
 * 
 *
 */
public class GoodsStoreListFragment extends AsyncLoadListFragment<StoreList> {

    private GoodsStoreListAdapter storeAdapter;
    /**
     * Filled from intent extras in onAttach, and null for any extra the intent lacks.
     */
    private String sn,goodsId,brandId,plazaId,cityId;
    /**
     * Starts true, but onAttach overwrites it with the extra whenever an intent exists, and that
     * extra defaults to false.
     */
    private boolean showGoodsDetail = true;

    public GoodsStoreListFragment() {
        storeAdapter = new GoodsStoreListAdapter();
    }

    @Override
    protected DataSource createDataSource() {
        return new DataSource<StoreList>() {
            @Override
            protected List<StoreList> fetchPage(int pageSize, int startIndex) {
                GoodsStoreResponseModel response = ShoppingApi.fetchGoodsStore(sn, brandId, goodsId, plazaId, cityId, startIndex, pageSize);
                if (null != response && null != response.getData()) {
                    // A new list, so placeholders can be inserted without changing the response's
                    // own list.
                    List<StoreList> data = new ArrayList<StoreList>();
                    data.addAll(response.getData().getStoreList());
                    // Placeholders take the top rows of the first page only. With detail shown and
                    // 10 stores, page one holds 12 rows, rows 0 and 1 being placeholders.
                    if(startIndex == 0){
                        data.add(0, new StoreList());
                        if(showGoodsDetail){
                            data.add(1, new StoreList());
                            storeAdapter.setListType(GoodsStoreListAdapter.ListType.GOODS);
                        }else{
                            storeAdapter.setListType(GoodsStoreListAdapter.ListType.STORE);
                        }
                        storeAdapter.setStoreSummary(response.getData().getStoreSummary());
                    }
                    storeAdapter.setTitleCount(response.getData().getTotalCount());
                    return data;
                } else {
                    return new ArrayList<StoreList>();
                }
            }
        };
    }
    

    @Override
    protected BaseListAdapter2 createAdapter() {
        return storeAdapter;
    }
    

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if(activity.getIntent() != null){
            sn = activity.getIntent().getStringExtra("sn");
            goodsId = activity.getIntent().getStringExtra("goodsid");
            brandId = activity.getIntent().getStringExtra("brandid");
            plazaId = activity.getIntent().getStringExtra("plazaId");
            cityId = activity.getIntent().getStringExtra("cityId");
            showGoodsDetail = activity.getIntent().getBooleanExtra("isshowgoodsdetail", false);
        }
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        // Removes row dividers from the store list.
        getListView().setDivider(null);
        GalvalioApplication.getImageManager().prepare();
    }

}
