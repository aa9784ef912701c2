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
     * The screen side. submitQrcode sends a code together with its order id; startScan receives a
     * signing helper and extra text keyed by string.
     */
    interface BusQrcodeContractView extends Presenter<BusQrcodeContractPresenter> {
        void submitQrcode(String qrcode,String orderId );
        void startScan(QrCodeSignUtil signUtil, HashMap<String,String> extraTextMap);
    }

    interface BusQrcodeContractPresenter extends MvpView<BusQrcodeContractView> {
        void onQueryFailed(String errorTips);

        void onRefreshFailed(String toastMessage);
        void selectCard(int position);

        void applyQrcode(BusQrcodeApplyModel applyModel);

        void onApplyFailed(String errorMessage);

        void selectCardWithCode(int position,String qrcode);
        void refresh();

        /**
         * Callers must pass non-null data.
         */
        void loadQrcode(@NonNull BusQrcodeQueryCodeModel.Data queryCodeModel);
    }

}
