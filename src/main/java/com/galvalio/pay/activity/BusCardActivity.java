/*
 * Shows the user's city card list in CitizenCardListFragment. start does not open the screen
 * itself; it hands the Intent to GalvalioAccountManager.launchAfterLogin.
 */
package com.galvalio.pay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.pay.R;
import com.galvalio.pay.fragment.CitizenCardListFragment;

public class BusCardActivity extends GalvalioBaseAsyncActivity {

    @Override
    protected String getTitleText() {
        return getString(R.string.my_card_city_card);
    }

    public static void start(Context context) {
        final Intent intent = new Intent(context, BusCardActivity.class);
        // Without an Activity context the Intent needs FLAG_ACTIVITY_NEW_TASK, which Android
        // requires when an activity is started from outside an activity.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        GalvalioAccountManager.getInstance().launchAfterLogin(context, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CitizenCardListFragment fragment = (CitizenCardListFragment) Fragment.instantiate(this, CitizenCardListFragment.class.getName());
        showFragment(fragment);
    }
}
