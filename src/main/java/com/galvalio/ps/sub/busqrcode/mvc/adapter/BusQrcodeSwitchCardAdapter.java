/*
 * Shows BusQrcodeCardInfoModel.Data entries in rows, pairing each row's
 * BusQrcodeSwitchCardItemView with a CardItem controller that the MvcListAdapter base binds.
 */
package com.galvalio.ps.sub.busqrcode.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.MvcListAdapter;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeCardInfoModel;
import com.galvalio.ps.sub.busqrcode.mvc.adapter2.CardItem;
import com.galvalio.ps.sub.busqrcode.mvc.view.BusQrcodeSwitchCardItemView;
import com.mirero.mvc.MvcController;
import com.mirero.mvc.MvcView;

public class BusQrcodeSwitchCardAdapter extends MvcListAdapter<BusQrcodeCardInfoModel.Data> {

    @Override
    protected MvcView createItemView(ViewGroup parent, int viewType) {
        return BusQrcodeSwitchCardItemView.create(parent);
    }

    @Override
    protected MvcController createItemController(int viewType) {
        // A fresh controller per call, so rows share no controller state.
        return new CardItem();
    }
}
