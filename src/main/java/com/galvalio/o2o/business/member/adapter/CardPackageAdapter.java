/*
 * List adapter for the card package. Each row view is inflated against the parent by
 * CardPackageItemView, and a new CardPackageItemController binds a CardPackageListItemModel into
 * it. Both factory methods ignore viewType, so every row shares one layout and one kind of binder.
 */
package com.galvalio.o2o.business.member.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.member.model.CardPackageListItemModel;
import com.galvalio.o2o.business.member.mvc.controller.CardPackageItemController;
import com.galvalio.o2o.business.member.view.CardPackageItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class CardPackageAdapter extends BaseListAdapter<CardPackageListItemModel> {

    @Override
    protected ViewProvider createViewProvider(ViewGroup parent, int viewType) {
        return CardPackageItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        return new CardPackageItemController();
    }
}
