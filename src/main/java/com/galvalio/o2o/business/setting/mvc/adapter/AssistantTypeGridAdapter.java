/*
 * Supplies grid cells for AssistantTypeDataModel items. Each cell is an AssistantTypeGridItemView
 * inflated from the grid item layout and bound by a new AssistantTypeGridItemController. The int
 * argument, named type here, does not choose either one, so every cell looks and binds alike.
 */
package com.galvalio.o2o.business.setting.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.setting.model.AssistantTypeDataModel;
import com.galvalio.o2o.business.setting.mvc.advice.AssistantTypeGridItemController;
import com.galvalio.o2o.business.setting.mvc.view.AssistantTypeGridItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class AssistantTypeGridAdapter extends BaseListAdapter<AssistantTypeDataModel> {


    @Override
    protected ViewProvider createView(ViewGroup container, int type) {
        return AssistantTypeGridItemView.inflate(container);
    }

    @Override
    protected BaseBinder createBinder(int type) {
        return new AssistantTypeGridItemController();
    }

}
