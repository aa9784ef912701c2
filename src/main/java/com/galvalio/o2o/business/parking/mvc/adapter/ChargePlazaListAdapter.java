/*
 * Adapter for ParkingPlazaListModel.data rows built on BaseMvcListAdapter. Each row pairs a
 * ParkingChargePlazaListItemView with a new ParkingChargePlazaListItemController.
 */
package com.galvalio.o2o.business.parking.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseMvcListAdapter;
import com.galvalio.o2o.business.parking.model.ParkingPlazaListModel;
import com.galvalio.o2o.business.parking.mvc.controller.ParkingChargePlazaListItemController;
import com.galvalio.o2o.business.parking.mvc.view.ParkingChargePlazaListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * 充电广场列表
 */

public class ChargePlazaListAdapter extends BaseMvcListAdapter<ParkingPlazaListModel.data> {

    @Override
    protected ViewProvider createViewHolder(ViewGroup parent, int viewType) {
        return ParkingChargePlazaListItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createController(int viewType) {
        // A new controller is made for each call and needs no constructor arguments, so this
        // adapter holds no state of its own.
        return new ParkingChargePlazaListItemController();
    }

}
