/*
 * Raw, untyped BaseListAdapter whose rows are FreeTrialListItemView views, each bound by a new
 * FreeTrialListController. viewType is ignored, so every row uses the same view and binder pair.
 */
package com.galvalio.o2o.business.shopping.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.shopping.mvc.contorller.FreeTrialListController;
import com.galvalio.o2o.business.shopping.mvc.view.FreeTrialListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class FreeTrialListAdapter extends BaseListAdapter {
    @Override
    protected ViewProvider createViewProvider(ViewGroup parent, int viewType) {
        return FreeTrialListItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        return new FreeTrialListController();
    }
}
