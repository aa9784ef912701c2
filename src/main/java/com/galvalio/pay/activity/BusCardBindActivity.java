/*
 * Hosts BusCardBindFragment for binding a bus card, passes it the card type and image URL from the
 * launch extras, and gives the fragment full control of the back key.
 */
package com.galvalio.pay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.pay.R;
import com.galvalio.pay.fragment.BusCardBindFragment;

public class BusCardBindActivity extends GalvalioBaseAsyncActivity {
    @Override
    protected String getTitleText() {
        return getString(R.string.bind_buscard_title);
    }

    public static void start(Fragment fragment, String cardType, String cardImageUrl, int requestCode) {
        final Intent intent = new Intent(fragment.getActivity(), BusCardBindActivity.class);
        intent.putExtra("cardType", cardType);
        intent.putExtra("cardImageUrl", cardImageUrl);
        // SINGLE_TOP reuses this activity when it is already on top of the task instead of
        // stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        fragment.startActivityForResult(intent, requestCode);
    }

    private void showBindFragment() {
        // currentFragment is a field of the base class, and onBackPressed relies on it holding
        // this fragment.
        currentFragment = (BusCardBindFragment) Fragment.instantiate(this, BusCardBindFragment.class.getName(), getIntent().getExtras());
        showFragment(currentFragment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showBindFragment();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so the screen closes only if handleBack closes it;
        // while the fragment is not added, back does nothing.
        if (currentFragment != null && currentFragment.isAdded()) {
            ((BusCardBindFragment)currentFragment).handleBack();
        }
    }

}
