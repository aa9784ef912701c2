package com.galvalio.ps.sub.onlinerecharge.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.ps.sub.onlinerecharge.model.OnlineRechargeCardTypeInfo;
import com.galvalio.ps.sub.onlinerecharge.mvc.controller.OnlineCardTypeController;
import com.galvalio.ps.sub.onlinerecharge.mvc.view.OnlineCardTypeItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * The card types that can be bound for online recharge, one OnlineCardTypeItemView a row.
 */
public class OnlineCardTypeAdapter extends BaseListAdapter<OnlineRechargeCardTypeInfo> {

    private final OnlineCardTypeController.CardSelectListener listener;

    public OnlineCardTypeAdapter(OnlineCardTypeController.CardSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected ViewProvider createViewHolder(ViewGroup parent, int viewType) {
        return OnlineCardTypeItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        return new OnlineCardTypeController(listener);
    }
}
