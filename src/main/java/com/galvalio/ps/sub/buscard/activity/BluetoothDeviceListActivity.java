package com.galvalio.ps.sub.buscard.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.app.activity.GalvalioBaseActivity;

/**
 * Host of the bluetooth device pages: shows the fragment class named in its intent.
 */
public class BluetoothDeviceListActivity extends GalvalioBaseActivity {

    private static final String EXTRA_FRAGMENT_CLASS = "fragment_class";

    public static void launch(Context context, Class<? extends Fragment> fragmentClass) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, BluetoothDeviceListActivity.class);
        intent.putExtra(EXTRA_FRAGMENT_CLASS, fragmentClass.getName());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String fragmentClass = intent != null ? intent.getStringExtra(EXTRA_FRAGMENT_CLASS) : null;
        if (fragmentClass == null) {
            finish();
            return;
        }
        showFragment(Fragment.instantiate(this, fragmentClass, intent.getExtras()));
    }
}
