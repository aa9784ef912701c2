/*
 * Generic fragment host. onCreate reads a Fragment class from the "fragment_class" extra, builds
 * it with the whole extras bundle as arguments and shows it. Both showFragment overloads record
 * the shown fragment in currentFragment. If there are no extras, or no such class, nothing is
 * shown and the screen stays empty.
 */
package com.galvalio.pay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.app.activity.GalvalioBaseTitleActivity;

/**
 * Base activity that shows the fragment class passed in the "fragment_class" extra.
 */
public class FfPayBaseActivity extends GalvalioBaseTitleActivity {

    private Fragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                Class<? extends Fragment> fragment = (Class<? extends Fragment>) bundle.getSerializable("fragment_class");
                if(fragment != null) {
                    // The fragment receives every extra as its arguments, including fragment_class
                    // itself.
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
