package com.galvalio.ps.sub.onlinerecharge.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.ps.sub.onlinerecharge.model.OnlineRechargeCardTypeInfo;
import com.galvalio.ps.sub.onlinerecharge.mvc.controller.OnlineShCardController;
import com.galvalio.ps.sub.onlinerecharge.mvc.view.OnlineShCardItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * The user's bound online cards, one OnlineShCardItemView a row.
 */
public class OnlineShCardAdapter extends BaseListAdapter<OnlineRechargeCardTypeInfo> {

    private final OnlineShCardController.ShCardSelectListener listener;

    public OnlineShCardAdapter(OnlineShCardController.ShCardSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected ViewProvider createViewHolder(ViewGroup parent, int viewType) {
        return OnlineShCardItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        return new OnlineShCardController(listener);
    }
}
