/*
 * Shows the list of citizen cards available to bind in BindCitizenCardListFragment; start opens it
 * for a result that returns to the calling fragment under requestCode.
 */
package com.galvalio.pay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.app.activity.GalvalioBaseTitleActivity;
import com.galvalio.pay.R;
import com.galvalio.pay.fragment.BindCitizenCardListFragment;

public class BindCitizenCardListActivity extends GalvalioBaseTitleActivity {
    @Override
    protected String getTitleText() {
        return getString(R.string.my_galvalio_to_bund_citizen_card);
    }

    public static void start(Fragment fragment, int requestCode) {
        final Intent intent = new Intent(fragment.getActivity(), BindCitizenCardListActivity.class);
        fragment.startActivityForResult(intent,requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is instantiated with no arguments, so it receives nothing from the launch
        // intent.
        final BindCitizenCardListFragment fragment = (BindCitizenCardListFragment) Fragment.instantiate(this, BindCitizenCardListFragment.class.getName());
        showFragment(fragment);
    }
}
