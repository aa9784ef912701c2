/*
 * Declares the paired presenter and view for a bus card balance: the presenter's queryBalance
 * takes a card id, and the view can show a loading state and the resulting BusCard.
 */
package com.galvalio.ps.sub.buscard.contract;

import android.support.annotation.NonNull;

import com.galvalio.ps.base.mvp.MvpView;
import com.galvalio.ps.base.mvp.Presenter;
import com.galvalio.ps.framework.nfc.bean.BusCard;

/*
* use for bus recharge
* */
public interface BusCardRechargeContract {


    interface BusCardRechargePresenter extends Presenter<BusCardRechargeView> {
        void queryBalance(String cardId);
    }

    interface BusCardRechargeView extends MvpView<BusCardRechargePresenter> {
        void showBusCard(@NonNull BusCard busCard);

        void showLoading();
    }
}
