/*
 * List adapter for applied-plaza rows. Each row view is inflated against the parent by
 * CardAppliedPlazaListItemView, and a new CardAppliedPlazaListItemController binds a
 * CardAppliedPlazaDataModel into it. Both factory methods ignore viewType, so every row shares one
 * layout and one kind of binder.
 */
package com.galvalio.o2o.business.member.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.member.model.CardAppliedPlazaDataModel;
import com.galvalio.o2o.business.member.mvc.controller.CardAppliedPlazaListItemController;
import com.galvalio.o2o.business.member.mvc.view.CardAppliedPlazaListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class CardAppliedPlazaAdapter extends BaseListAdapter<CardAppliedPlazaDataModel> {

    @Override
    protected ViewProvider createViewProvider(ViewGroup parent, int viewType) {
        return CardAppliedPlazaListItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        return new CardAppliedPlazaListItemController();
    }

}
