package com.galvalio.ps.sub.busqrcode.mvp.contract;

import android.support.annotation.NonNull;

import com.galvalio.ps.base.mvp.MvpView;
import com.galvalio.ps.base.mvp.Presenter;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeApplyModel;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeQueryCodeModel;
import com.quanetro.qrcode.sdk.dispatch.QrCodeSignUtil;

import java.util.HashMap;

public interface BusQrcodeContract {

    /**
     * The presenter side (BusQrcodePresenter2). submitQrcode queries the code of a card (card type,
     * card number); startScan asks the QR code SDK for a code with the signed card and the request
     * headers.
     */
    interface BusQrcodeContractView extends Presenter<BusQrcodeContractPresenter> {
        void submitQrcode(String qrcode,String orderId );
        void startScan(QrCodeSignUtil signUtil, HashMap<String,String> extraTextMap);
    }

    /**
     * The page side (BusQrcodeCodeFragment), told about the code query and the SDK code.
     */
    interface BusQrcodeContractPresenter extends MvpView<BusQrcodeContractView> {
        /**
         * Callers must pass non-null data.
         */
        void onQueryCodeSuccess(@NonNull BusQrcodeQueryCodeModel.Data queryCodeModel);

        void onQueryCodeError(String errorTips);

        void onCardNoChanged(String cardNo);

        void showToast(int resId);

        void onApplyCard(BusQrcodeApplyModel applyModel);

        void refresh();

        /** Content of the code made by the QR code SDK. */
        void onQrCodeContent(String content);

        void onRequestError(int code, String message);
    }

}
