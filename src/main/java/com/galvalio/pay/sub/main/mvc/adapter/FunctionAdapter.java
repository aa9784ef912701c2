/*
 * Lists function entries in head item views, creating a fresh function binder for each presenter
 * it is asked for; that binder fills the title, icon and corner badge and handles the clicks.
 */
package com.galvalio.pay.sub.main.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.pay.sub.main.model.FfpayFunctionModel;
import com.galvalio.pay.sub.main.mvc.binder.FunctionBinder;
import com.galvalio.pay.sub.main.widget.FFpayHeadItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class FunctionAdapter extends BaseListAdapter<FfpayFunctionModel> {

    @Override
    protected ViewProvider createItemViewHolder(ViewGroup parent, int viewType) {
        return FFpayHeadItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createItemPresenter(int viewType) {
        return new FunctionBinder();
    }

}
