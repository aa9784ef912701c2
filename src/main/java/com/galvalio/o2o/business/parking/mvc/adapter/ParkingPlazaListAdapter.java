/*
 * Fills the plaza list. Every row is inflated through ParkingPlazaListItemView and bound by a new
 * PlazaListItemController, with viewType ignored, so all rows share one layout and one controller
 * kind.
 */
package com.galvalio.o2o.business.parking.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseMvcAdapter;
import com.galvalio.o2o.business.parking.model.ParkingPlazaListModel;
import com.galvalio.o2o.business.parking.mvc.controller.PlazaListItemController;
import com.galvalio.o2o.business.parking.mvc.view.ParkingPlazaListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class ParkingPlazaListAdapter extends BaseMvcAdapter<ParkingPlazaListModel.data> {

    @Override
    protected ViewProvider createViewHolder(ViewGroup parent, int viewType) {
        return ParkingPlazaListItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createItemViewHolder(int viewType) {
        return new PlazaListItemController();
    }

}
