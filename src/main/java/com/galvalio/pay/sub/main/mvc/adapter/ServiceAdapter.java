/*
 * Lists service entries in grid item views, creating a new service binder for each presenter it is
 * asked for.
 */
package com.galvalio.pay.sub.main.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.pay.sub.main.model.FfpayServiceModel;
import com.galvalio.pay.sub.main.mvc.binder.LifeServiceController;
import com.galvalio.pay.sub.main.widget.FFGridItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class ServiceAdapter extends BaseListAdapter<FfpayServiceModel> {

    @Override
    protected ViewProvider createItemViewHolder(ViewGroup parent, int viewType) {
        return FFGridItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createItemPresenter(int viewType) {
        return new LifeServiceController();
    }

}
