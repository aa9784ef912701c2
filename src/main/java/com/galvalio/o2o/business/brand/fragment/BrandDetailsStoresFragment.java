/*
 * Shows a paged list of one brand's stores. onCreate reads the brand id and title from the
 * fragment arguments and takes the last known coordinates once from the location manager. The
 * loader from createDataSource asks loadStores for each page, and loadStores sends those stored
 * values with the page number and size. The adapter receives the title and brand id, paging starts
 * at 1, and canChildScrollUp reports whether the inner list can still scroll up.
 */
package com.galvalio.o2o.business.brand.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.loader.DataLoader;
import com.galvalio.location.map.manager.LocationManager;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.o2o.R;
import com.galvalio.o2o.api.ApiClient;
import com.galvalio.o2o.business.brand.adapter.BrandDetailsStoresAdapter;
import com.galvalio.o2o.business.brand.model.BrandDetailsStoresDataItemModel;
import com.galvalio.o2o.business.brand.model.BrandDetailsStoresModel;
import com.galvalio.o2o.business.brand.request.BrandDetailsStoresRequest;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.HttpResponse;
import com.mirero.widget.draglayout.DragLayoutUtils;

import java.util.ArrayList;
import java.util.List;

public class BrandDetailsStoresFragment extends AsyncLoadListFragment<BrandDetailsStoresDataItemModel> {

    private String brandId;
    private String title;
    /**
     * Both stay 0 when there are no arguments or no last location, and the request then sends 0
     * for both.
     */
    private double longitude = 0;
    private double latitude = 0;

    @Override
    protected int getLayoutResId() {
        return R.layout.brand_details_stores_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            brandId = bundle.getString("intent_extra_brand_id", null);
            title = bundle.getString("intent_extra_title", null);
            // The location is read only here, so every later page request uses the coordinates
            // from when the fragment was created.
            GalvalioLocation location = LocationManager.getInstance().getLastLocation();
            if(location != null) {
                longitude = location.getLongitude();
                latitude = location.getLatitude();
            }
        }
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
    }

    @Override
    protected DataLoader<BrandDetailsStoresDataItemModel> createDataSource() {
        return new DataLoader<BrandDetailsStoresDataItemModel>() {

            @Override
            protected List<BrandDetailsStoresDataItemModel> loadData(int pageIndex, int pageSize) {
                // Stays null when there is no model or its status is not a success; a successful
                // response with no items gives an empty list instead.
                List<BrandDetailsStoresDataItemModel> result = null;

                BrandDetailsStoresModel model = loadStores(pageIndex, pageSize);
                if (model != null && ResponseUtils.isSuccess(model.getStatus())) {
                    result = model.getData();
                    if (CollectionUtils.isEmpty(result)) {
                        result = new ArrayList<BrandDetailsStoresDataItemModel>();
                    }
                }

                return result;
            }
        };
    }

    @Override
    protected BaseListAdapter<BrandDetailsStoresDataItemModel> createAdapter() {
        return new BrandDetailsStoresAdapter(title, brandId);
    }

    public BrandDetailsStoresModel loadStores(int page, int pageSize) {
        HttpResponse<BrandDetailsStoresModel> response = null;

        ApiClient.init();
        BrandDetailsStoresRequest request = new BrandDetailsStoresRequest();

        // The blocking execute() hands the response straight back to this method, and a null
        // response makes the method return null.
        response = request.setBrandId(brandId).setPageSize(pageSize).setPageNo(page).setLatitude(latitude).setLongitude(longitude).send().execute();

        return response == null ? null : response.getBody();
    }

    /**
     * 当前Fragment判断 child fragment 是否可以向上滚动
     *
     * @return 内嵌的ListView是否可以向上滚动
     */
    @Override
    public boolean canChildScrollUp() {
        ListView listView = getListView();
        // Returns false while there is no list view yet.
        return listView != null ? DragLayoutUtils.canScrollUp(listView) : false;
    }

    /**
     * Page numbering starts at 1, so the first request sends pageNo 1.
     */
    @Override
    protected int getFirstPageIndex() {
        return 1;
    }
}
