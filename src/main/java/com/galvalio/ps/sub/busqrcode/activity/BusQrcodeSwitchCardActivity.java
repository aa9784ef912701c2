package com.galvalio.ps.sub.busqrcode.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.app.activity.GalvalioBaseActivity;
import com.galvalio.o2o.base.rx.BaseObserver;
import com.galvalio.ps.sub.busqrcode.fragment.BusQrcodeSwitchCardFragment;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeCardListModel;
import com.galvalio.ps.sub.busqrcode.recharge.BusQrcodeCardListRequest;
import com.mirero.base.utils.ToastUtils2;

import io.reactivex.annotations.NonNull;

/**
 * Card switch of the ride QR code: loads the user's QR code cards, then shows them in
 * BusQrcodeSwitchCardFragment ("card_data"). The current card comes in the extras.
 */
public class BusQrcodeSwitchCardActivity extends GalvalioBaseActivity {

    public static void launch(Context context, String cardType, String cardNo) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, BusQrcodeSwitchCardActivity.class);
        intent.putExtra("card_type", cardType);
        intent.putExtra("card_no", cardNo);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new BusQrcodeCardListRequest().buildObservable()
                .subscribe(new BaseObserver<BusQrcodeCardListModel>() {
                    @Override
                    public void onNext(@NonNull BusQrcodeCardListModel model) {
                        if (isFinishing()) {
                            return;
                        }
                        if (!model.isSuccess()) {
                            ToastUtils2.show(model.getMessage());
                            finish();
                            return;
                        }
                        Intent intent = getIntent();
                        Bundle args = intent != null && intent.getExtras() != null
                                ? new Bundle(intent.getExtras()) : new Bundle();
                        args.putSerializable("card_data", model);
                        showFragment(Fragment.instantiate(BusQrcodeSwitchCardActivity.this,
                                BusQrcodeSwitchCardFragment.class.getName(), args));
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (!isFinishing()) {
                            finish();
                        }
                    }
                });
    }
}
