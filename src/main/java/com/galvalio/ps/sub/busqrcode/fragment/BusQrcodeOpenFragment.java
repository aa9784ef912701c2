/*
 * Sends the open-card request as soon as loading starts, built from the argument bundle, and
 * reports the outcome. The content stays invisible while the request runs. On success it posts
 * true on the openCardResult event, opens the new card's detail screen and finishes. A failed
 * response or an error posts false and reveals the layout with the reason.
 */
package com.galvalio.ps.sub.busqrcode.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.base.rx.BaseObserver;
import com.galvalio.o2o.common.rxjava.RxLoadings;
import com.galvalio.ps.R;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.sub.busqrcode.manager.BusQrcodeRouter;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeBaseModel;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeEnrollCardModel;
import com.galvalio.ps.sub.busqrcode.recharge.BusQrcodeOpenCardRequest;

import io.reactivex.annotations.NonNull;

public class BusQrcodeOpenFragment extends FFBaseAsyncFragment {

    private TextView failReasonText;

    @Override
    protected void onStartLoading() {
        requestOpenCard();
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        setTitle(R.string.bus_qrcode);
        // Kept invisible so nothing shows during a successful open. Only showFailure makes it
        // visible.
        mContentView.setVisibility(View.INVISIBLE);
        failReasonText = (TextView) mContentView.findViewById(R.id.ffpay_fail_reason_text);
        mContentView.findViewById(R.id.btn_ok).setOnClickListener(new BusQrcodeOpenFragment$1(this));
    }

    private void requestOpenCard() {
        Bundle bundle = getArguments();
        // Without arguments no request is sent and the screen stays invisible.
        if(bundle == null){
            return;
        }
        String cardType = bundle.getString("card_type");
        String orderNo = bundle.getString("order_no");
        // A missing key gives a null value, which is passed to the request as is.
        String password = bundle.getString("extra_md5_password");

        new BusQrcodeOpenCardRequest()
                .setCardType(cardType)
                .setPin(password)
                .setOrderNo(orderNo)
                .buildObservable()
                .compose(RxLoadings.<BusQrcodeEnrollCardModel>handleLoading(this,getString(R.string.bus_qrcode_open_tips)))
                .compose(this.<BusQrcodeEnrollCardModel> bindToLifecycle())
                .subscribe(new BaseObserver<BusQrcodeEnrollCardModel>() {
                    @Override
                    public void onNext(@NonNull BusQrcodeEnrollCardModel enrollCardModel) {
                        // The result is posted before any navigation, so listeners are notified
                        // whichever branch follows.
                        notifyOpenResult(enrollCardModel.isSuccess());
                        if (enrollCardModel.isSuccess()) {
                            BusQrcodeBaseModel cardInfo = enrollCardModel.getData();
                            // Opens the new card's detail with a null third argument and an origin
                            // of 1. On success getData() must be non-null.
                            BusQrcodeRouter.launchCardDetailAt(getActivity(),cardInfo.getCardType(),cardInfo.getCardNo(),null, 1);
                            tryFinishActivity();
                        } else {
                            showFailure(enrollCardModel.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable error) {
                        notifyOpenResult(false);
                        // Errors reveal the failure view with no reason text, because
                        // setText(null) shows an empty string.
                        showFailure(null);
                    }
                });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.bus_qrcode_open_result;
    }

    private void showFailure(String reason) {
        mContentView.setVisibility(View.VISIBLE);
        failReasonText.setText(reason);
    }

    private void notifyOpenResult(final boolean result){
        ServiceProvider.getEventBus().openCardResult().post(result);
    }
}
