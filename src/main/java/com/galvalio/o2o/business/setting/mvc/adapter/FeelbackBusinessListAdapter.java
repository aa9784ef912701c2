/*
 * Supplies rows for FeelbackBusinessModel items. createView inflates a
 * FeelbackBusinessListItemView under the given parent, and createBinder returns a new
 * FeelbackBusinessRenderer that the base list adapter uses to bind each model to its row.
 */
package com.galvalio.o2o.business.setting.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.setting.model.FeelbackBusinessModel;
import com.galvalio.o2o.business.setting.mvc.advice.FeelbackBusinessRenderer;
import com.galvalio.o2o.business.setting.mvc.view.FeelbackBusinessListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class FeelbackBusinessListAdapter extends BaseListAdapter<FeelbackBusinessModel> {

    @Override
    protected BaseBinder createBinder(int position) {
        return new FeelbackBusinessRenderer();
    }

    @Override
    public ViewProvider createView(ViewGroup parent, int position) {
        return FeelbackBusinessListItemView.inflate(parent);
    }

}
