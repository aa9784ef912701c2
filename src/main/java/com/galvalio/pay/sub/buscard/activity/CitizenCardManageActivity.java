/*
 * Shows the citizen card list fragment under the city-card title; the activity only hosts it.
 */
package com.galvalio.pay.sub.buscard.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.pay.R;
import com.galvalio.pay.base.activity.FFPayBaseAsyncActivity;
import com.galvalio.pay.sub.buscard.fragment.CardManagerCitizenCardListFragment;

public class CitizenCardManageActivity extends FFPayBaseAsyncActivity {

    @Override
    protected String getPageTitle() {
        return getString(R.string.my_card_city_card);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is built with no arguments, so it gets no data from the intent.
        showFragment((CardManagerCitizenCardListFragment) Fragment.instantiate(this, CardManagerCitizenCardListFragment.class.getName()));
    }
}
