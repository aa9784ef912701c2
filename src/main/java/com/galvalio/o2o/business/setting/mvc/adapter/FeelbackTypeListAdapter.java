/*
 * Supplies rows for first-level feedback types. Each FeelBack1LevelTypeModel is shown in an
 * inflated FeelbackTypeItemView and bound by a new FeelbackTypeRenderer, whatever its position.
 */
package com.galvalio.o2o.business.setting.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.setting.model.FeelBack1LevelTypeModel;
import com.galvalio.o2o.business.setting.mvc.advice.FeelbackTypeRenderer;
import com.galvalio.o2o.business.setting.mvc.view.FeelbackTypeItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class FeelbackTypeListAdapter extends BaseListAdapter<FeelBack1LevelTypeModel> {

    @Override
    protected BaseBinder createBinder(int position) {
        return new FeelbackTypeRenderer();
    }

    @Override
    public ViewProvider createView(ViewGroup parent, int position) {
        return FeelbackTypeItemView.inflate(parent);
    }

}
