package com.galvalio.o2o.business.smartlocker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.activity.BaseActivity;
import com.galvalio.o2o.business.smartlocker.fragment.GetScanCodeFragment;
import com.galvalio.o2o.business.smartlocker.fragment.GoToWrongFragment;
import com.galvalio.o2o.business.smartlocker.fragment.OpenSuccessForGetFragment;
import com.galvalio.o2o.business.smartlocker.listener.StatusListener;
import com.galvalio.o2o.business.smartlocker.model.LockerPushModel;
import com.galvalio.o2o.business.smartlocker.push.PushEventManager;
import com.mirero.base.utils.ToastUtils2;

/**
 * Shows the code to take a bag out with (GetScanCodeFragment). When the locker that scanned it
 * pushes that the box opened, the page says so (OpenSuccessForGetFragment); when the code was
 * scanned at a locker that is not the user's, the page shows where the user is and the user's own
 * locker (GoToWrongFragment).
 */
public class GetScanCodeActivity extends BaseActivity {

    public static void start(Context context, String cityId, String plazaId) {
        Intent intent = new Intent(context, GetScanCodeActivity.class);
        intent.putExtra("cityId", cityId);
        intent.putExtra("plazaId", plazaId);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private final StatusListener statusListener = new StatusListener() {
        @Override
        public void onStatus(final int status) {
            final LockerPushModel event = PushEventManager.getInstance().getLastEvent();
            if ((status == PushEventManager.STATUS_GET_OPENED || status == PushEventManager.STATUS_WRONG_LOCKER)
                    && event != null) {
                ToastUtils2.post(new Runnable() {
                    @Override
                    public void run() {
                        showResult(status, event);
                    }
                });
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragment(Fragment.instantiate(this, GetScanCodeFragment.class.getName(), getIntent().getExtras()));
        PushEventManager.getInstance().addStatusListener(statusListener);
    }

    @Override
    protected void onDestroy() {
        PushEventManager.getInstance().removeStatusListener(statusListener);
        super.onDestroy();
    }

    private void showResult(int status, LockerPushModel event) {
        if (isFinishing()) {
            return;
        }
        if (status == PushEventManager.STATUS_GET_OPENED) {
            showFragment(new OpenSuccessForGetFragment());
        } else {
            Bundle args = new Bundle();
            args.putString("currentPlace", event.getCurrentPlace());
            showFragment(Fragment.instantiate(this, GoToWrongFragment.class.getName(), args));
        }
    }
}
