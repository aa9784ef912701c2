package com.galvalio.pay.mvc.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.pay.model.SimCardHistoryModel;
import com.galvalio.pay.sub.buscard.mvc.view.SimCardHistoryItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * SIM cards bound before: the card name (with its city in front when known), then the card
 * number and the bind time.
 */
public class SimCardHistoryAdapter extends BaseListAdapter<SimCardHistoryModel> {

    @Override
    protected ViewProvider createItemView(ViewGroup parent, int viewType) {
        return SimCardHistoryItemView.create(parent.getContext());
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        return new HistoryBinder();
    }

    static class HistoryBinder extends BaseBinder<SimCardHistoryItemView, SimCardHistoryModel> {
        @Override
        public void bind(SimCardHistoryItemView view, SimCardHistoryModel model) {
            if (model == null) {
                return;
            }
            String name = model.getName() == null ? "" : model.getName();
            if (!TextUtils.isEmpty(model.getCityName())) {
                name = model.getCityName() + " " + name;
            }
            view.getNameView().setText(name);
            String detail = model.getTcardNo();
            if (!TextUtils.isEmpty(model.getBindTime())) {
                detail = detail + "  " + model.getBindTime();
            }
            view.getDetailView().setText(detail);
        }
    }
}
