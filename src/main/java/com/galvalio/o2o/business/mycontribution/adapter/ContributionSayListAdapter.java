/*
 * Builds rows for the say list, each a ContributionSayListItemView filled by a new
 * ContributionSayListController; the type argument is ignored in both factories.
 */
package com.galvalio.o2o.business.mycontribution.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.mycontribution.controller.ContributionSayListController;
import com.galvalio.o2o.business.mycontribution.view.ContributionSayListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * Declared without a type argument, so item types are not checked by this adapter.
 */
public class ContributionSayListAdapter extends BaseListAdapter{

    @Override
    protected ViewProvider createView(ViewGroup parent, int type) {
        return ContributionSayListItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int type) {
        return new ContributionSayListController();
    }
}
