package com.galvalio.o2o.business.illegalpay.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.galvalio.o2o.R;
import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.illegalpay.model.CreateOrderDetailModel;
import com.galvalio.o2o.business.illegalpay.mvc.view.ConfirmOrderItemView;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * The fines of an order on the confirm page.
 */
public class CreateOrderDetailAdapter extends BaseListAdapter<CreateOrderDetailModel> {

    @Override
    protected ViewProvider createView(ViewGroup parent, int viewType) {
        return ConfirmOrderItemView.inflate(parent);
    }

    @Override
    protected void bindItem(BaseBinder binder, ViewProvider provider, CreateOrderDetailModel item) {
        ConfirmOrderItemView view = (ConfirmOrderItemView) provider;
        view.getTime().setText(item.getTime());
        view.getFinemoney().setText(ResourceUtils.getString(R.string.lllegal_money, item.getCount() + ""));
        view.getFee().setText(ResourceUtils.getString(R.string.lllegal_money, item.getPoundage() + ""));
        view.getMarking().setText(ResourceUtils.getString(R.string.lllegal_point, item.getDegree() + ""));
        view.getAddressContent().setText(item.getLocation());
        view.getOrderStatus().setVisibility(View.GONE);
    }
}
