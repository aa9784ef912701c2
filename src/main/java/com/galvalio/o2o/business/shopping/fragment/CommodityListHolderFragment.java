package com.galvalio.o2o.business.shopping.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.home.fragment.base.NormalListFragment;
import com.galvalio.o2o.business.shopping.ShoppingType;
import com.galvalio.o2o.business.shopping.helper.ShoppingApi;
import com.galvalio.o2o.business.shopping.model.CommodityDataModel;
import com.galvalio.o2o.business.shopping.model.CommodityDataRemoteModel;
import com.galvalio.o2o.business.shopping.model.CommodityProductListModel;
import com.galvalio.o2o.business.shopping.model.CommodityStoreModel;
import com.galvalio.o2o.business.shopping.mvc.adapter.CommodityProductListAdapter;
import com.mirero.base.utils.ToastUtils2;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 商品列表: the goods of one store (CommodityListActivity's "storeId") in its city and plaza
 * ("brandCityId", "brandPlazaId"), page by page. With "isShowStoreInfo" the store's name and floor
 * from the first page are shown above the list.
 */
public class CommodityListHolderFragment extends NormalListFragment<CommodityProductListModel> {

    private String storeId;
    private String cityId;
    private String plazaId;
    private boolean showStoreInfo;
    private TextView storeInfoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            storeId = args.getString("storeId");
            cityId = args.getString("brandCityId");
            plazaId = args.getString("brandPlazaId");
            showStoreInfo = args.getBoolean("isShowStoreInfo", false);
        }
    }

    /**
     * Runs off the main thread. page is zero-based, so page 2 of 20 starts at offset 40.
     */
    @Override
    protected List<CommodityProductListModel> loadStores(int pageSize, int page) {
        CommodityDataRemoteModel response = ShoppingApi.fetchCommodityData(ShoppingType.TYPE_STORE_GOODS.getType(),
                storeId, cityId, plazaId, page * pageSize, pageSize);
        if (response == null || response.getData() == null) {
            return null;
        }
        CommodityDataModel data = response.getData();
        if (page == getStartPage() && showStoreInfo && data.getStoreInfo() != null) {
            ToastUtils2.post(new StoreInfoTask(this, data.getStoreInfo()));
        }
        return data.getItems();
    }

    @Override
    protected BaseListAdapter<CommodityProductListModel> createAdapter() {
        return new CommodityProductListAdapter();
    }

    @Override
    protected void addHeaderViews(LinearLayout layout) {
        storeInfoView = new TextView(layout.getContext());
        storeInfoView.setVisibility(View.GONE);
        int padding = Math.round(12 * layout.getResources().getDisplayMetrics().density);
        storeInfoView.setPadding(padding, padding, padding, padding);
        layout.addView(storeInfoView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    void showStoreInfo(CommodityStoreModel storeInfo) {
        if (storeInfoView == null || !isAdded()) {
            return;
        }
        String name = storeInfo.getBrandStoreName();
        if (TextUtils.isEmpty(name)) {
            storeInfoView.setVisibility(View.GONE);
            return;
        }
        String floor = storeInfo.getStoreFloor();
        storeInfoView.setText(TextUtils.isEmpty(floor) ? name : name + " " + floor);
        storeInfoView.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the store info on the main thread; a closed page gets nothing.
     */
    static class StoreInfoTask implements Runnable {
        private final WeakReference<CommodityListHolderFragment> fragmentRef;
        private final CommodityStoreModel storeInfo;

        StoreInfoTask(CommodityListHolderFragment fragment, CommodityStoreModel storeInfo) {
            this.fragmentRef = new WeakReference<CommodityListHolderFragment>(fragment);
            this.storeInfo = storeInfo;
        }

        @Override
        public void run() {
            CommodityListHolderFragment fragment = fragmentRef.get();
            if (fragment != null) {
                fragment.showStoreInfo(storeInfo);
            }
        }
    }
}
