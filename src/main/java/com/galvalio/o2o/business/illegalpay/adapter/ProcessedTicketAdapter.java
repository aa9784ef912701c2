package com.galvalio.o2o.business.illegalpay.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.galvalio.o2o.R;
import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.illegalpay.model.ProcessedTicketResultModel;
import com.galvalio.o2o.business.illegalpay.mvc.view.ConfirmOrderItemView;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * The processed fines of a car, each with its order's state; a row opens the fine's detail.
 */
public class ProcessedTicketAdapter extends BaseListAdapter<ProcessedTicketResultModel.ProcessedTicketDataModel> {

    @Override
    protected ViewProvider createView(ViewGroup parent, int viewType) {
        return ConfirmOrderItemView.inflate(parent);
    }

    @Override
    protected void bindItem(BaseBinder binder, ViewProvider provider, final ProcessedTicketResultModel.ProcessedTicketDataModel item) {
        ConfirmOrderItemView view = (ConfirmOrderItemView) provider;
        view.getTime().setText(item.getOccurTime());
        view.getFinemoney().setText(ResourceUtils.getString(R.string.lllegal_money, item.getFine()));
        view.getFee().setText(ResourceUtils.getString(R.string.lllegal_money, item.getPoundage()));
        view.getMarking().setText(ResourceUtils.getString(R.string.lllegal_point, item.getDegree()));
        view.getAddressContent().setText(item.getLocation());
        view.getOrderStatus().setText(statusText(item.getPreorderstatus()));
        view.getLlGoDetail().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IllegalDetailsLauncher.openProcessed(v.getContext(), item);
            }
        });
    }

    /** The order states as the detail page names them. */
    private static int statusText(String status) {
        if ("Payed".equals(status)) {
            return R.string.illegal_payed;
        } else if ("Drawbacked".equals(status)) {
            return R.string.illegal_drawbacked;
        } else if ("Finished".equals(status)) {
            return R.string.illegal_finished;
        }
        return R.string.illegal_proceccing;
    }
}
