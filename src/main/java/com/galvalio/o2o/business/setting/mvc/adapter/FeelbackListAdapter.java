/*
 * Supplies rows for a list of FeelbackModel items, each shown in an inflated FeelbackListItemView
 * and bound by a new FeelbackListItemRenderer. The position does not change which view or binder
 * is made.
 */
package com.galvalio.o2o.business.setting.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.setting.model.FeelbackModel;
import com.galvalio.o2o.business.setting.mvc.advice.FeelbackListItemRenderer;
import com.galvalio.o2o.business.setting.mvc.view.FeelbackListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class FeelbackListAdapter extends BaseListAdapter<FeelbackModel> {

    @Override
    protected BaseBinder createBinder(int position) {
        return new FeelbackListItemRenderer();
    }

    @Override
    public ViewProvider createView(ViewGroup parent, int position) {
        return FeelbackListItemView.inflate(parent);
    }

}
