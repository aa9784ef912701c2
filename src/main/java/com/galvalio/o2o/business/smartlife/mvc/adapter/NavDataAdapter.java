package com.galvalio.o2o.business.smartlife.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.smartlife.model.SmartLifeNavData;
import com.galvalio.o2o.business.smartlife.mvc.controller.NavImageItemBinder;
import com.galvalio.o2o.business.smartlife.view.NavImageItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * 智慧生活导航图标的适配器
 */
public class NavDataAdapter extends BaseListAdapter<SmartLifeNavData> {

    @Override
    protected ViewProvider createView(ViewGroup parent, int viewType) {
        return new NavImageItemView(parent.getContext());
    }

    @Override
    protected BaseBinder createController(int viewType) {
        return new NavImageItemBinder();
    }
}
