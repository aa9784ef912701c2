/*
 * Reads the card data of a bound bus card and passes it to CardReadListener. If the card's device
 * isn't connected, startReading creates a BusCardConnectPresenter with this presenter as its
 * listener, and reading waits for onDeviceReady. A card once read is kept in card, so later calls
 * while connected check it again without reading. handleCard stops at a dialog for a locked card
 * or, for one specific AID, a card error message; only a card passing both checks reaches
 * onCardLoaded.
 */
package com.galvalio.ps.sub.buscard.manager;

import android.text.TextUtils;

import com.galvalio.o2o.base.activity.lifecycle.FragmentHost;
import com.galvalio.o2o.base.rx.SimpleObserver;
import com.galvalio.o2o.common.rxjava.RxLoadings;
import com.galvalio.ps.R;
import com.galvalio.ps.common.rxjava.RxTransformers;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.common.util.CitizenCardDialogs;
import com.galvalio.ps.framework.nfc.bean.BusCard;
import com.galvalio.ps.sub.buscard.model.BoundCitizenCardListModel;
import com.galvalio.ps.sub.buscard.util.BusCardRechargeHelper;
import com.galvalio.ps.sub.tsmwrapper.TsmDeviceInfoModel;
import com.galvalio.ps.sub.tsmwrapper.TsmManager;
import com.mirero.base.utils.ToastUtils2;

import io.reactivex.annotations.NonNull;

public class BusCardReadPresenter extends BusCardBasePresenter implements BusCardConnectPresenter.ConnectResultListener {
    private CardReadListener listener;
    private BoundCitizenCardListModel.Data cardData;
    private BusCard card;

    public BusCardReadPresenter(FragmentHost host, CardReadListener listener) {
        super(host);
        this.listener = listener;
    }

    public void startReading(BoundCitizenCardListModel.Data cardData) {
        this.cardData = cardData;
        if (!TsmManager.getInstance().isConnectedTo(this.cardData.getDeviceName())) {
            BusCardConnectPresenter connectPresenter = new BusCardConnectPresenter(activity, BusCardReadPresenter.this);
            // This loading view is closed by hideLoading in onPairFailed or onPairTimeout.
            showLoadingWithMessage(getString(R.string.try_bluetooth_connect));
            connectPresenter.startConnect(this.cardData.getDeviceName());
        } else {
            if (card == null) {
                readCard();
            } else {
                handleCard(card);
            }
        }
    }

    /**
     * 读取卡内信息
     */
    private void readCard() {
        String msg = getString(R.string.bluetooth_card_reading);
        // unwrapResult yields the BusCard, handleLoading shows the reading message and
        // bindToLifecycle ties the read to the activity; any error only shows a toast.
        ServiceProvider.getBusCardService().readCardInfo(cardData.getAid())
                .compose(RxTransformers.<BusCard>unwrapResult())
                .compose(RxLoadings.<BusCard>handleLoading(activity, msg))
                .compose(activity.<BusCard>bindToLifecycle())
                .subscribe(new SimpleObserver<BusCard>() {
                    @Override
                    public void onNext(@NonNull BusCard busCard) {
                        // Cached before handling so that a later startReading can reuse it.
                        card = busCard;
                        handleCard(busCard);
                    }

                    @Override
                    public void onError(@NonNull Throwable ex) {
                        ToastUtils2.showToastRes(R.string.bluetooth_card_read_fail);
                    }
                });
    }

    /**
     * 校验公交卡信息
     */
    private void handleCard(@NonNull BusCard card) {
        if (card.isLock()) {
            CitizenCardDialogs.showDialog(getActivity(), R.string.bluetooth_card_is_lock, false);
        } else {
            // The extra error check applies only to this one AID; all other cards skip it.
            if ("9156000014010001".equals(cardData.getAid())) {
                String cardErrMessage = BusCardRechargeHelper.getCardErrorMessage(card);
                if (!TextUtils.isEmpty(cardErrMessage)) {
                    CitizenCardDialogs.showMessageDialog(getActivity(), cardErrMessage, false);
                    return;
                }
            }
            if (listener != null) {
                listener.onCardLoaded(card);
            }
        }
    }

    @Override
    public void onPairSuccess() {
    }

    @Override
    public void onDeviceReady(TsmDeviceInfoModel device) {
        // 设备准备好了，开读
        readCard();
    }

    @Override
    public void onPairFailed() {
        hideLoading();
        ToastUtils2.showToastRes(R.string.bluetooth_connect_timeout);
    }

    @Override
    public void onPairTimeout() {
        hideLoading();
        ToastUtils2.showToastRes(R.string.bluetooth_connect_fail);
    }

    public interface CardReadListener {
        void onCardLoaded(BusCard card);
    }
}
