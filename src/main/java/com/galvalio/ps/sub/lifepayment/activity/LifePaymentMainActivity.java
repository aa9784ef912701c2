package com.galvalio.ps.sub.lifepayment.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.app.activity.GalvalioBaseActivity;
import com.galvalio.o2o.base.rx.BaseObserver;
import com.galvalio.ps.sub.lifepayment.fragment.LifePaymentMainFragment;
import com.galvalio.ps.sub.lifepayment.model.WithholdSwitchModel;
import com.galvalio.ps.sub.lifepayment.request.WithholdSwitchRequest;

import io.reactivex.annotations.NonNull;

/**
 * 生活缴费首页. On every start it asks the server whether automatic withholding (自动扣款) is
 * switched on; the pages read the answer through isWithholdEnabled/isWithholdSupported.
 */
public class LifePaymentMainActivity extends GalvalioBaseActivity {

    /** The server's withholding switch; off until an answer arrives. */
    private static volatile boolean withholdSwitchOn;

    public static void launch(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, LifePaymentMainActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Whether the withholding entry is offered (the server switch). */
    public static boolean isWithholdEnabled() {
        return withholdSwitchOn;
    }

    /** Whether withholding can be opened for a bill; the same server switch. */
    public static boolean isWithholdSupported() {
        return withholdSwitchOn;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragment(Fragment.instantiate(this, LifePaymentMainFragment.class.getName()));
        loadWithholdSwitch();
    }

    private void loadWithholdSwitch() {
        new WithholdSwitchRequest().buildObservable()
                .subscribe(new BaseObserver<WithholdSwitchModel>() {
                    @Override
                    public void onNext(@NonNull WithholdSwitchModel model) {
                        if (model.isSuccess() && model.getData() != null) {
                            withholdSwitchOn = model.getData().onOff;
                        }
                    }
                });
    }
}
