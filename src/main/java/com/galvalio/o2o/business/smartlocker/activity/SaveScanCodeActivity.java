package com.galvalio.o2o.business.smartlocker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.activity.BaseActivity;
import com.galvalio.o2o.business.smartlocker.fragment.OpenSuccessForSaveFragment;
import com.galvalio.o2o.business.smartlocker.fragment.SaveScanCodeFragment;
import com.galvalio.o2o.business.smartlocker.listener.StatusListener;
import com.galvalio.o2o.business.smartlocker.model.LockerPushModel;
import com.galvalio.o2o.business.smartlocker.push.PushEventManager;
import com.mirero.base.utils.ToastUtils2;

/**
 * Shows the code to save a bag with (SaveScanCodeFragment); when a locker that scanned it pushes
 * that a box opened, the page shows the box's place and number (OpenSuccessForSaveFragment).
 */
public class SaveScanCodeActivity extends BaseActivity {

    public static void start(Context context, String plazaId) {
        Intent intent = new Intent(context, SaveScanCodeActivity.class);
        intent.putExtra("plazaId", plazaId);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private final StatusListener statusListener = new StatusListener() {
        @Override
        public void onStatus(int status) {
            final LockerPushModel event = PushEventManager.getInstance().getLastEvent();
            if (status == PushEventManager.STATUS_SAVE_OPENED && event != null) {
                ToastUtils2.post(new Runnable() {
                    @Override
                    public void run() {
                        showOpened(event);
                    }
                });
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragment(Fragment.instantiate(this, SaveScanCodeFragment.class.getName(), getIntent().getExtras()));
        PushEventManager.getInstance().addStatusListener(statusListener);
    }

    @Override
    protected void onDestroy() {
        PushEventManager.getInstance().removeStatusListener(statusListener);
        super.onDestroy();
    }

    private void showOpened(LockerPushModel event) {
        if (isFinishing()) {
            return;
        }
        Bundle args = new Bundle();
        args.putString("floor", event.getFloor());
        args.putString("placeName", event.getPlaceName());
        args.putString("cabinetNo", event.getCabinetNo());
        showFragment(Fragment.instantiate(this, OpenSuccessForSaveFragment.class.getName(), args));
    }
}
