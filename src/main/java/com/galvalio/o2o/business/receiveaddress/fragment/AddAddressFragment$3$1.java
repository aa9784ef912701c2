/*
 * Handles the response to the save-address request. On status 200 it serializes the fragment's
 * address to JSON, returns it to the calling activity under "receive_address_info" with result
 * code 3321, and finishes that activity. Any other status shows a failure toast with the status
 * appended. The loading view that submitAddress showed is dismissed first in either case.
 */
package com.galvalio.o2o.business.receiveaddress.fragment;

import android.content.Intent;

import com.galvalio.o2o.business.receiveaddress.entity.ReceiveAddress;
import com.galvalio.o2o.business.receiveaddress.entity.ResponseData;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

@NBSInstrumented
class AddAddressFragment$3$1 extends DataCallback {

    final AddAddressFragment$3 listener;

    AddAddressFragment$3$1(AddAddressFragment$3 listener) {
        this.listener = listener;
    }

    @Override
    public void onDataCallback(Object responseData) {
        // Casts the raw callback data, so anything other than a ResponseData throws
        // ClassCastException here.
        onResponse((ResponseData)responseData);
    }

    public void onResponse(ResponseData responseData) {
        listener.fragment.dismissLoadingView();
        // Only status 200 counts as a saved address; every other value takes the toast branch.
        if(responseData.getStatus() == 200) {
            listener.fragment.dismissLoadingView();
            Intent intent = new Intent();
            Gson gson = GsonProvider.getGson();
            ReceiveAddress receiveAddress = listener.fragment.address;
            // The extra carries the address as submitAddress last filled it, including any region
            // set by setRegion.
            intent.putExtra("receive_address_info", !(gson instanceof Gson) ? gson.toJson(receiveAddress) : NBSGsonInstrumentation.toJson(gson, receiveAddress));
            listener.fragment.getActivity().setResult(3321, intent);
            listener.fragment.getActivity().finish();
            return;
        } else {
            // The fixed message is followed directly by the numeric status, so a status of 500
            // makes the toast end in 500.
            ToastUtils2.show((new StringBuilder()).append("\u5730\u5740\u4FDD\u5B58\u5931\u8D25\uFF01").append(responseData.getStatus()).toString());
            return;
        }
    }
}
