/*
 * Shows one category's brand discount list. The category ID comes in through the Bundle built by
 * newArguments and is read after inflation. It is then sent with each page request that the
 * DataSource makes through ApiRequestHelper. Before the list reaches BrandDiscountListItemAdapter,
 * each item's plaza and store IDs are copied into its nested activity models.
 */
package com.galvalio.o2o.business.safari.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.basecore.base.adapter.BaseMvcAdapter;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.o2o.business.safari.model.BrandDiscountListDataModel;
import com.galvalio.o2o.business.safari.model.BrandDiscountListItemModel;
import com.galvalio.o2o.business.safari.model.BrandDiscountModel;
import com.galvalio.o2o.business.safari.mvc.adapter.BrandDiscountListItemAdapter;
import com.galvalio.o2o.http.ApiRequestHelper;
import com.mirero.base.utils.CollectionUtils;

import java.util.List;

/**
 * 品牌折扣列表Fragment
 */

public class BrandDiscountListFragment extends AsyncLoadListFragment<BrandDiscountListItemModel>
{

    /**
     * Stays null when the fragment has no arguments; fetchPage sends whatever value it holds at
     * that moment.
     */
    private String categoryId;// 品牌折扣分类ID

    @Override
    protected void onInflated(View view, Bundle savedInstanceState) {
        super.onInflated(view, savedInstanceState);

        // Runs after the base inflation so that categoryId is set from the arguments.
        readArguments();
    }


    @Override
    protected DataSource<BrandDiscountListItemModel> createDataSource() {
        return new DataSource<BrandDiscountListItemModel>() {
            @Override
            protected List<BrandDiscountListItemModel> fetchPage(int size, int page) {
                // fetchPage receives (size, page), but the helper takes them in the order (page,
                // size).
                BrandDiscountListDataModel brandDiscountListModel = ApiRequestHelper.fetchBrandDiscounts(page, size, categoryId);
                List<BrandDiscountListItemModel> data = null;
                // A null response or a response without data makes this page return null rather
                // than a list.
                if (brandDiscountListModel != null && brandDiscountListModel.getData() != null) {
                    data = brandDiscountListModel.getData().getList();
                    populateStoreInfo(data);
                }
                return data;
            }
        };
    }

    /**
     * Changes the fetched models in place. This lets each activity model carry its parent item's
     * plaza and store IDs. A null or empty list does nothing.
     */
    private void populateStoreInfo(List<BrandDiscountListItemModel> data) {
        if (CollectionUtils.isEmpty(data)) {
            return;
        }
        for (BrandDiscountListItemModel item : data) {
            // An item with a null or empty activity list has nothing to copy into, so it is
            // skipped.
            if (CollectionUtils.isEmpty(item.getActivity())) {
                continue;
            }
            for (BrandDiscountModel brandDiscountModel : item.getActivity()) {
                brandDiscountModel.setPlazaId(item.getPlazaId());
                brandDiscountModel.setStoreId(item.getStoreId());
            }
        }
    }

    @Override
    protected BaseMvcAdapter<BrandDiscountListItemModel> createAdapter() {
        return new BrandDiscountListItemAdapter();
    }

    public static Bundle newArguments(String categoryId) {
        Bundle args = new Bundle();
        // This key has to match the one that readArguments reads.
        args.putString("category_id", categoryId);
        return args;
    }

    private void readArguments() {
        if (getArguments() != null) {
            categoryId = getArguments().getString("category_id");
        }
    }
}
