package com.galvalio.o2o.business.feifanactivity.ui.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.feifanactivity.model.ActivityPlazaListItemModel;
import com.galvalio.o2o.business.feifanactivity.view.ActivityPlazaListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * The plazas an activity applies in: logo, name, address and distance.
 */
public class PlazaListAdapter extends BaseListAdapter<ActivityPlazaListItemModel> {

    @Override
    protected ViewProvider createView(ViewGroup parent, int viewType) {
        return ActivityPlazaListItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        return new BaseBinder<ActivityPlazaListItemView, ActivityPlazaListItemModel>() {
            @Override
            public void bind(ActivityPlazaListItemView view, ActivityPlazaListItemModel model) {
                if (model == null) {
                    return;
                }
                view.getImageLogo().loadImage(model.getPic());
                view.getTxtName().setText(model.getName());
                view.getTxtAddress().setText(model.getAddress());
                view.getTxtDistance().setText(model.getDistance());
            }
        };
    }
}
