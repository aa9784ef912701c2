/*
 * Raw BaseListAdapter whose rows are MyTrialListItemView views from create(parent), each bound by
 * a new MyTrialListController. viewType is ignored, so every row gets the same pair.
 */
package com.galvalio.o2o.business.shopping.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.shopping.mvc.contorller.MyTrialListController;
import com.galvalio.o2o.business.shopping.mvc.view.MyTrialListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * 我的试用清单
 */
public class MyTrialListAdapter extends BaseListAdapter {

    @Override
    protected ViewProvider createViewProvider(ViewGroup parent, int viewType) {
        return MyTrialListItemView.create(parent);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        return new MyTrialListController();
    }
}
