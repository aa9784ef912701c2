/*
 * Supplies rows for a list of address entries, inflating an AddressListItemView per row and
 * pairing it with a new AddressListItemController that carries the adapter's select listener.
 */
package com.galvalio.o2o.business.trade.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.trade.model.AddressListModel;
import com.galvalio.o2o.business.trade.mvc.binder.AddressListItemController;
import com.galvalio.o2o.business.trade.mvc.view.AddressListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class AddressListAdapter extends BaseListAdapter<AddressListModel.DataBean> {

    /**
     * Copied into each controller when createBinder runs, so a listener set afterwards reaches
     * only controllers created later; null is passed through as is.
     */
    private AddressSelectListener listener;

    @Override
    protected ViewProvider createView(ViewGroup parent, int position) {
        return AddressListItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int position) {

        AddressListItemController controller = new AddressListItemController();
        controller.setItemListener(listener);
        return controller;
    }

    public void setListener(AddressSelectListener listener) {
        this.listener = listener;
    }

    public interface AddressSelectListener {

    }
}
