/*
 * Search list fragment that shows results through AppSearchServiceListAdapter and reports
 * SERVICE_RESOURCE as its search type. All loading, header and coupon behaviour comes from
 * AppSearchFragment.
 */
package com.galvalio.o2o.business.search.fragment;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.o2o.business.search.model.AppSearchDataModel;
import com.galvalio.o2o.business.search.mvc.adapter.AppSearchServiceListAdapter;
import com.galvalio.o2o.business.search.type.SearchType;

public class AppSearchServiceFragment extends AppSearchFragment<AppSearchDataModel> {
    @Override
    protected BaseListAdapter2<AppSearchDataModel> createAdapter() {
        return new AppSearchServiceListAdapter();
    }

    @Override
    protected SearchType getSearchType() {
        return SearchType.SERVICE_RESOURCE;
    }
}
