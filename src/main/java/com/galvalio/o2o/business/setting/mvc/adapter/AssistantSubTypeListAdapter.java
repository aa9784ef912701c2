/*
 * Supplies rows for a list of AssistantSubTypeDataModel items. createView inflates an
 * AssistantSubTypeListItemView and createBinder returns a new AssistantSubTypeController, which
 * the base list adapter pairs with each row to bind its model.
 */
package com.galvalio.o2o.business.setting.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.setting.model.AssistantSubTypeDataModel;
import com.galvalio.o2o.business.setting.mvc.advice.AssistantSubTypeController;
import com.galvalio.o2o.business.setting.mvc.view.AssistantSubTypeListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class AssistantSubTypeListAdapter extends BaseListAdapter<AssistantSubTypeDataModel> {

    @Override
    protected ViewProvider createView(ViewGroup container, int position) {
        return AssistantSubTypeListItemView.inflate(container);
    }

    @Override
    protected BaseBinder createBinder(int position) {
        return new AssistantSubTypeController();
    }

}
