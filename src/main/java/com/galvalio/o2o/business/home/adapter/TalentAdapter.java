/*
 * List adapter for talent items. The type from the constructor is set on each newly inflated
 * TalentItemView rather than on the controller, and each row gets a new TalentController to bind
 * one TalentItem.
 */
package com.galvalio.o2o.business.home.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.home.controller.TalentController;
import com.galvalio.o2o.business.home.model.TalentItem;
import com.galvalio.o2o.business.home.view.TalentItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class TalentAdapter extends BaseListAdapter<TalentItem> {

    private int type;

    public TalentAdapter(int type) {
        this.type = type;
    }

    @Override
    protected ViewProvider createView(ViewGroup parent, int viewType) {
        // createView runs only when a new view is needed, so the type is applied once per view and
        // recycled views keep it.
        TalentItemView view = TalentItemView.inflate(parent);
        view.setType(type);
        return view;
    }

    @Override
    protected BaseBinder<?, TalentItem> createController(int viewType) {
        return new TalentController();
    }
}
