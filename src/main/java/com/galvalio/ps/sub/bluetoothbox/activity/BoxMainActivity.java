package com.galvalio.ps.sub.bluetoothbox.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.app.activity.GalvalioBaseActivity;
import com.galvalio.ps.sub.bluetoothbox.fragment.BoxMainFragment;

/**
 * Host of the Box main page (recharge, prepayment and nearby tabs). The extras go to
 * BoxMainFragment as its arguments; "FRAGMENT_TAG" names the tab to open.
 */
public class BoxMainActivity extends GalvalioBaseActivity {

    private BoxMainFragment mainFragment;

    /**
     * Extras for this activity: the device name for the recharge tab and the tag of the tab to
     * open ("recharge" or "prepayment"). deviceName may be null.
     */
    public static Bundle buildExtras(String deviceName, String fragmentTag) {
        Bundle bundle = new Bundle();
        bundle.putString("DEVICE_NAME", deviceName);
        bundle.putString("FRAGMENT_TAG", fragmentTag);
        return bundle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle args = intent != null ? intent.getExtras() : null;
        mainFragment = (BoxMainFragment) Fragment.instantiate(this, BoxMainFragment.class.getName(), args);
        showFragment(mainFragment);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A second launch selects the requested tab in the page already shown.
        if (mainFragment != null) {
            mainFragment.onNewIntent(intent);
        }
    }
}
