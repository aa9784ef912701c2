/*
 * Search list fragment that shows results through AppSearchStoreListAdapter and reports
 * STORE_RESOURCE as its search type. All loading, header and coupon behaviour comes from
 * AppSearchFragment.
 */
package com.galvalio.o2o.business.search.fragment;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.o2o.business.search.model.AppSearchDataModel;
import com.galvalio.o2o.business.search.mvc.adapter.AppSearchStoreListAdapter;
import com.galvalio.o2o.business.search.type.SearchType;

public class AppSearchStoreFragment extends AppSearchFragment<AppSearchDataModel> {

    @Override
    protected BaseListAdapter2<AppSearchDataModel> createAdapter() {
        return new AppSearchStoreListAdapter();
    }

    @Override
    protected SearchType getSearchType() {
        return SearchType.STORE_RESOURCE;
    }
}
