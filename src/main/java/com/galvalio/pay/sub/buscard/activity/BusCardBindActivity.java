/*
 * Hosts BusCardBindFragment for a caller fragment that waits for a result. The card type and image
 * URL given to start become the fragment's arguments, and pressing back is handed to that
 * fragment.
 */
package com.galvalio.pay.sub.buscard.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.pay.R;
import com.galvalio.pay.base.activity.FFPayBaseAsyncActivity;
import com.galvalio.pay.sub.buscard.fragment.BusCardBindFragment;

public class BusCardBindActivity extends FFPayBaseAsyncActivity {
    
    @Override
    protected String getPageTitle() {
        return getString(R.string.bind_buscard_title);
    }
    
    public static void start(Fragment context, String cardType, String cardImageUrl, int reqCode) {
        Intent intent = new Intent(context.getActivity(), BusCardBindActivity.class);
        intent.putExtra("cardType", cardType);
        intent.putExtra("cardImageUrl", cardImageUrl);
        // With SINGLE_TOP, a start while this activity is already on top reuses it instead of
        // stacking a copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivityForResult(intent, reqCode);
    }
    
    private void showBindFragment() {
        // The intent extras ("cardType", "cardImageUrl") become the fragment's arguments. The
        // result is stored in mainFragment, which onBackPressed checks.
        mainFragment = (BusCardBindFragment) Fragment.instantiate(this, BusCardBindFragment.class.getName() , getIntent().getExtras());
        showFragment(mainFragment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showBindFragment();
    }
    
    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back only does what the fragment's handleBack
        // does, and nothing happens if the fragment is not added.
        if(mainFragment != null && mainFragment.isAdded()) {
            ((BusCardBindFragment)mainFragment).handleBack();
        }
    }

}
