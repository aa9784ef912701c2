package com.galvalio.o2o.business.parking.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.activity.BaseTitleActivity;
import com.galvalio.o2o.business.parking.fragment.ParkingScanCodeResultFragment;
import com.mirero.sdk.zxing.CaptureActivity;
import com.mirero.sdk.zxing.CaptureActivityOfResult;

/**
 * Scans the code on a charging pile; the read code is then shown by
 * ParkingScanCodeResultFragment, which takes it from here.
 */
public class ParkingScanCodeChargeActivity extends BaseTitleActivity
        implements CaptureActivityOfResult, ParkingScanCodeResultFragment.ScanCodeProvider {

    private static final String STATE_SCAN_CODE = "scan_code";

    private String scanCode;

    public static Intent buildIntent(Context context) {
        Intent intent = new Intent(context, ParkingScanCodeChargeActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static void start(Context context) {
        context.startActivity(buildIntent(context));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            showCapture();
        } else {
            scanCode = savedInstanceState.getString(STATE_SCAN_CODE);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_SCAN_CODE, scanCode);
    }

    private void showCapture() {
        CaptureActivity captureFragment = new CaptureActivity();
        captureFragment.setCaptureActivityOfResult(this);
        showFragment(captureFragment);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // A capture page restored by the fragment manager reports here again.
        if (fragment instanceof CaptureActivity) {
            ((CaptureActivity) fragment).setCaptureActivityOfResult(this);
        }
    }

    @Override
    public void getScanCodeResult(String code, long time, String format) {
        if (isFinishing()) {
            return;
        }
        scanCode = code;
        showFragment(new ParkingScanCodeResultFragment());
    }

    @Override
    public String getScanCode() {
        return scanCode;
    }
}
