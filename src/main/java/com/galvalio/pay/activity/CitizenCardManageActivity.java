/*
 * Hosts the citizen card list: onCreate shows a CardManagerCitizenCardListFragment with no
 * arguments, under the city card title string.
 */
package com.galvalio.pay.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.pay.R;
import com.galvalio.pay.fragment.CardManagerCitizenCardListFragment;

public class CitizenCardManageActivity extends GalvalioBaseAsyncActivity {

    @Override
    protected String getTitleText() {
        return getString(R.string.my_card_city_card);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragment((CardManagerCitizenCardListFragment)Fragment.instantiate(this, CardManagerCitizenCardListFragment.class.getName()));
    }

}
