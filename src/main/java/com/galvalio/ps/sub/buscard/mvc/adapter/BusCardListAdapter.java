/*
 * Feeds a list of bound card records into rows made of BusCardDefaultItemView, with each row
 * filled by a BusCardItemBinder that reports taps to the card listener passed to the constructor.
 * viewType is ignored, so every row uses the same view and binder type.
 */
package com.galvalio.ps.sub.buscard.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.ps.sub.buscard.model.BoundCitizenCardListModel;
import com.galvalio.ps.sub.buscard.mvc.binder.BusCardItemBinder;
import com.galvalio.ps.sub.buscard.mvc.view.BusCardDefaultItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * 
 * @title BusCardListAdapter
 *
 */
public class BusCardListAdapter extends BaseListAdapter<BoundCitizenCardListModel.Data> {

    private BusCardItemBinder.CardSelectListener binder;

    public BusCardListAdapter(BusCardItemBinder.CardSelectListener binder) {
        this.binder = binder;
    }
    @Override
    protected ViewProvider createViewHolder(ViewGroup parent, int viewType) {
        return BusCardDefaultItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        // Each call builds a new binder, and all of them share the one listener; a null listener
        // is kept, and taps then do nothing.
        return new BusCardItemBinder(binder);
    }


}
