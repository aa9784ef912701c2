/*
 * Lists a brand's stores, paged and loaded in the background, with the user's last cached location
 * sent in each request. onCreate reads the brand id, the title and the cached coordinates once.
 * The data source then calls updateHasMore for each page, and that method builds a page-based
 * request and runs it off the main thread. A failed page returns null, while a successful empty
 * page returns an empty list, so the two outcomes can be told apart.
 */
package com.galvalio.brand.brand.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.brand.R;
import com.galvalio.brand.api.BrandApi;
import com.galvalio.brand.brand.adapter.BrandDetailsStoresAdapter;
import com.galvalio.brand.brand.model.BrandDetailsStoresDataItemModel;
import com.galvalio.brand.brand.model.BrandDetailsStoresModel;
import com.galvalio.brand.brand.request.BrandDetailsStoresRequest;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.HttpResponse;
import com.mirero.widget.draglayout.DragLayoutHelper;

import java.util.ArrayList;
import java.util.List;

public class BrandDetailsStoresFragment extends AsyncLoadListFragment<BrandDetailsStoresDataItemModel> {

    private String brandTitle;

    private String brandId;

    /**
     * Both coordinates stay 0 when there are no arguments or no cached location, and 0/0 is then
     * sent with every request.
     */
    private double longitude = 0D;
    private double latitude = 0D;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            brandId = bundle.getString("intent_extra_brand_id", null);
            brandTitle = bundle.getString("intent_extra_title", null);

            // The location is read only inside the argument check, so a fragment without arguments
            // never looks up a location.
            GalvalioLocation location = LocationManager2.getInstance().readCachedLocation();
            if (location != null) {
                longitude = location.getLongitude();
                latitude = location.getLatitude();
            }
        }
    }

    @Override
    protected void onInflated(View rootView, Bundle savedInstanceState) {
        super.onInflated(rootView, savedInstanceState);
    }

    @Override
    protected DataSource<BrandDetailsStoresDataItemModel> createDataSource() {
        return new DataSource<BrandDetailsStoresDataItemModel>() {

            @Override
            protected List<BrandDetailsStoresDataItemModel> fetchPage(int startPage, int pageIndex) {
                List<BrandDetailsStoresDataItemModel> resultData = null;
                BrandDetailsStoresModel model = updateHasMore(startPage, pageIndex);
                // Failure covers a null model, which may mean no response or no result, as well as
                // a non-success status. Only then is null returned.
                if (model == null || !ResponseUtils.isSuccess(model.getStatus())) {
                    resultData = null;
                } else {
                    List<BrandDetailsStoresDataItemModel> dataList = model.getData();
                    if (CollectionUtils.isEmpty(dataList)) {
                        // An empty but successful page gives an empty list rather than null.
                        resultData = new ArrayList<>();
                    } else {
                        resultData = dataList;
                    }

                }

                return resultData;
            }
        };
    }

    @Override
    protected BaseListAdapter2<BrandDetailsStoresDataItemModel> createAdapter() {
        // The adapter gets the title and id read in onCreate. Both are null if the fragment had no
        // arguments.
        return new BrandDetailsStoresAdapter(brandTitle, brandId);
    }

    public BrandDetailsStoresModel updateHasMore(int startPage, int pageIndex) {
        BrandApi.assertNotOnMainThread();

        BrandDetailsStoresRequest request = new BrandDetailsStoresRequest();

        // Unlike the goods request, this one sends the page number as given instead of an offset,
        // with the first argument as the limit. Latitude and longitude are the values fixed in
        // onCreate.
        request.setBrandId(brandId)
                .setPage(pageIndex)
                .setLimit(startPage)
                .setLatitude(latitude)
                .setLongitude(longitude);

        HttpResponse<BrandDetailsStoresModel> response = request.build().execute();
        if (response == null) {
            return null;
        }

        return response.getResult();
    }

    @Override
    public boolean isChildScrollable() {
        ListView listView = getListView();
        return null != listView ? DragLayoutHelper.canScroll(listView) : false;
    }

    @Override
    protected int getStartPage() {
        // Overrides the base class start page with 1, so the first request sends page 1.
        return 1;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.brand_details_stores_fragment;
    }
}
