/*
 * Entry screen that loads the base data and, on success, hands it to CreditStageTryApi.launch to
 * open the next screen. Loading starts with a loading view. A null response shows a network error
 * toast, and a response without success status or without data shows the server's message. The
 * result is ignored once the fragment is no longer added.
 */
package com.galvalio.pay.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.pay.R;
import com.galvalio.pay.api.CreditStageTryApi;
import com.galvalio.pay.model.KuaiyiHuaBaseDataModel;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.listener.ResponseListener;

/**
 * 功能描述(快易花入口页)
 */

public class KuaiyiHuaEntryFragment extends AsyncLoadFragment {

    @Override
    protected void onInflated(View mainView, Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_kuaiyihua_entry;
    }

    @Override
    protected void onStartLoading() {
        showLoadingView();
        CreditStageTryApi.requestBaseData( new ResponseListener<KuaiyiHuaBaseDataModel>() {
            @Override
            public void onDataArrived(KuaiyiHuaBaseDataModel baseData) {
                // The request may finish after the fragment is removed, and returning here avoids
                // touching the views or a missing activity.
                if (!isAdded()) {
                    return;
                }
                dismissLoadingView();
                if (baseData == null) {
                    ToastUtils2.show(R.string.network_error);
                } else if (ResponseUtils.isSuccess(baseData.getStatus()) && baseData.getData() != null) {
                    KuaiyiHuaBaseDataModel.KuaiyiHuaBaseData data = baseData.getData();
                    // launch receives getActivity(), which is non-null here because the fragment
                    // was just checked to be added.
                    CreditStageTryApi.launch(getActivity(), data);
                } else {
                    ToastUtils2.show(baseData.getMessage());
                }
            }
        });
    }
}
