/*
 * Declares what a status view provider needs from its host: context and activity, the card data
 * whose status selects the provider, callbacks for closing, refreshing, loading indicators and
 * recharge, and the card number, type, time ranges and offline flag.
 */
package com.galvalio.ps.sub.busqrcode.provider;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import com.galvalio.ps.sub.busqrcode.model.BusQrcodeQueryCodeModel;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeTimeRange;

import java.util.List;

public interface ICardStatusViewProviderParam {

    @NonNull
    Context getContext();

    FragmentActivity getActivity();

    BusQrcodeQueryCodeModel.Data getCardData();

    CardStatusAction getCardAction();

    void close();

    int getCardType();

    void refresh();

    void showLoading();

    void hideLoading();

    void onRecharge();

    List<BusQrcodeTimeRange> getItems();

    String getCardNo();

    boolean isOffline();
}
