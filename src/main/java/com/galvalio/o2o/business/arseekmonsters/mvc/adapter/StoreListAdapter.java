/*
 * Shows ARSMStoreListItemModel items as StoreListItemView rows. A StoreListBinder fills each row,
 * and createViewProvider inflates the row into the parent it is given.
 */
package com.galvalio.o2o.business.arseekmonsters.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.arseekmonsters.model.ARSMStoreListItemModel;
import com.galvalio.o2o.business.arseekmonsters.mvc.binder.StoreListBinder;
import com.galvalio.o2o.business.arseekmonsters.mvc.view.StoreListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class StoreListAdapter extends BaseListAdapter<ARSMStoreListItemModel> {
    @Override
    protected BaseBinder createBinder(int position) {
        // Position is unused; every row gets a fresh, stateless binder.
        return new StoreListBinder();
    }

    @Override
    protected ViewProvider createViewProvider(ViewGroup parent, int viewType) {
        return StoreListItemView.inflate(parent);
    }
}
