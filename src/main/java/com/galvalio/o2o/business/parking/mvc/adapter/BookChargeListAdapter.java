/*
 * Adapter for ParkingPlazaListModel.data rows built on BaseMvcListAdapter. Each row gets a view
 * from ParkingBookChargeListItemView and a new ParkingBookChargeListItemController that is given
 * the fragment passed to the constructor.
 */
package com.galvalio.o2o.business.parking.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseMvcListAdapter;
import com.galvalio.o2o.business.parking.base.fragment.ParkBaseFragment;
import com.galvalio.o2o.business.parking.model.ParkingPlazaListModel;
import com.galvalio.o2o.business.parking.mvc.controller.ParkingBookChargeListItemController;
import com.galvalio.o2o.business.parking.mvc.view.ParkingBookChargeListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

import java.util.List;

/**
 * 预约充电列表适配器
 */

public class BookChargeListAdapter extends BaseMvcListAdapter<ParkingPlazaListModel.data> {

    /**
     * Handed to every controller this adapter creates. It is held for the adapter's whole
     * lifetime.
     */
    private ParkBaseFragment fragment;

    public BookChargeListAdapter(ParkBaseFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Shows plazaList in place of the plazas shown before.
     */
    public void setPlazaList(List<ParkingPlazaListModel.data> plazaList) {
        // setData belongs to BaseMvcListAdapter. This method only gives it a name tied to the
        // plaza model.
        setData(plazaList);
    }

    @Override
    protected ViewProvider createViewHolder(ViewGroup parent, int viewType) {
        return ParkingBookChargeListItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createController(int viewType) {
        // With a null fragment this returns null, so the row gets no controller from this method.
        return fragment == null ? null : new ParkingBookChargeListItemController(fragment);
    }

}
