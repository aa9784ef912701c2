/*
 * Shows a city picker for train tickets inside one fragment that receives the Intent extras as its
 * arguments. Callers choose both the request code and the title string resource when they start
 * it. getTitleText resolves that resource id, and falls back to the departure-city title when none
 * was passed.
 */
package com.galvalio.o2o.business.trainticket.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.trainticket.fragment.TrainTicketCityFragment;

public class TrainTicketCityActivity extends GalvalioBaseAsyncActivity {
    
    private TrainTicketCityFragment fragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (fragment == null){
            
            fragment = (TrainTicketCityFragment) TrainTicketCityFragment.instantiate(this,
                    TrainTicketCityFragment.class.getName(), getIntent().getExtras());
            mContentFragment = fragment;
            addContentFragment(fragment);
        }
    }

    /**
     * The title parameter is a string resource id, not text. It travels under "TITLE_ID", and the
     * caller's own requestCode lets one caller tell apart, for example, a departure pick from an
     * arrival pick.
     */
    public static void startForResult(Activity activity,int requestCode ,int title) {
        Intent intent = new Intent(activity, TrainTicketCityActivity.class);
        intent.putExtra("TITLE_ID", title);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected String getTitleText() {
        // Example: startForResult(a, code, R.string.train_select_depart_city) and a launch with no
        // "TITLE_ID" both show the departure-city title. An id that is not a valid string resource
        // makes getString throw.
        return this.getString(getIntent().getIntExtra("TITLE_ID", R.string.train_select_depart_city));
    }

}
