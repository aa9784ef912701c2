/*
 * Lets a caller open any BaseFragment in an otherwise blank host. start copies the caller's extras
 * into the intent and adds the fragment class under "fragment_class". onCreate reads that class
 * back, builds it with all extras as arguments and shows it. Both showFragment overloads store the
 * shown fragment in currentFragment, so the field follows later fragment switches as well.
 */
package com.galvalio.pay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;

public class FfPayBaseAsyncActivity extends GalvalioBaseAsyncActivity {

    public static void start(Bundle extras, Context context, Class<? extends BaseFragment> cls) {
        Intent intent = new Intent(context, FfPayBaseAsyncActivity.class);
        intent.putExtras(extras);
        // This is put after putExtras, so this key overrides any "fragment_class" entry in the
        // caller's extras.
        intent.putExtra("fragment_class", cls);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private Fragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // The cast is unchecked: whatever class start placed under this key gets
                // instantiated. If the key is missing, the host stays empty.
                Class<? extends Fragment> fragment = (Class<? extends Fragment>) bundle.getSerializable("fragment_class");
                if(fragment != null) {
                    currentFragment = Fragment.instantiate(this, fragment.getName(), bundle);
                    if(currentFragment != null) {
                        this.showFragment(currentFragment);
                    }
                }
            }
        }
    }

    @Override
    protected String getTitleText() {
        // A null title means this activity supplies no title text.
        return null;
    }

    @Override
    public void showFragment(Fragment fragment) {
        currentFragment = fragment;
        super.showFragment(fragment);
    }

    @Override
    public void showFragment(Fragment fragment, Bundle bundle, boolean replace) {
        currentFragment = fragment;
        super.showFragment(fragment, bundle, replace);
    }

}
