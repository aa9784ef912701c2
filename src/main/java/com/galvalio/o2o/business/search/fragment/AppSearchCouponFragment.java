/*
 * Search list fragment that shows results through AppSearchCouponListAdapter and gives
 * SERVICE_RESOURCE to the action bar as its search type. Argument parsing, paging, header binding
 * and the coupon float all come from AppSearchFragment.
 */
package com.galvalio.o2o.business.search.fragment;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.o2o.business.search.model.AppSearchDataModel;
import com.galvalio.o2o.business.search.mvc.adapter.AppSearchCouponListAdapter;
import com.galvalio.o2o.business.search.type.SearchType;

public class AppSearchCouponFragment extends AppSearchFragment<AppSearchDataModel> {
    @Override
    protected BaseListAdapter2<AppSearchDataModel> createAdapter() {
        return new AppSearchCouponListAdapter();
    }

    @Override
    protected SearchType getSearchType() {
        return SearchType.SERVICE_RESOURCE;
    }
}
