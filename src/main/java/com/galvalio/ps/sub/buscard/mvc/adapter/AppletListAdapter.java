/*
 * Feeds a list of bound card records into rows made of TSMAppletItemView, with each row filled by
 * an AppletItemBinder that reports taps to the listener passed to the constructor. viewType is
 * ignored, so every row gets the same view and binder type.
 */
package com.galvalio.ps.sub.buscard.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.ps.sub.buscard.model.BoundCitizenCardListModel;
import com.galvalio.ps.sub.buscard.mvc.binder.AppletItemBinder;
import com.galvalio.ps.sub.buscard.mvc.view.TSMAppletItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * @title AppletListAdapter
 *
 */
public class AppletListAdapter extends BaseListAdapter<BoundCitizenCardListModel.Data> {

    private AppletItemBinder.AppletSelectListener binder;

    public AppletListAdapter(AppletItemBinder.AppletSelectListener binder) {
        this.binder = binder;
    }

    @Override
    protected ViewProvider createViewHolder(ViewGroup parent, int viewType) {
        return TSMAppletItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        // Each call builds a new binder, and all of them share the one listener; a null listener
        // is kept, and taps then do nothing.
        return new AppletItemBinder(binder);
    }

}
