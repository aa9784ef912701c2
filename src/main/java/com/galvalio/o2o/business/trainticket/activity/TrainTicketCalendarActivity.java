/*
 * Shows the departure-date calendar for train tickets inside one fragment. The Intent extras,
 * including the currently chosen date under "SelectDate", are passed to the fragment as its
 * arguments. start launches the screen with request code 103 so the calling activity can receive
 * the picked date in onActivityResult.
 */
package com.galvalio.o2o.business.trainticket.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.trainticket.fragment.TrainTicketCalendarFragment;
import com.mirero.base.utils.ResourceUtils;

public class TrainTicketCalendarActivity extends GalvalioBaseAsyncActivity {

    TrainTicketCalendarFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (fragment == null){
            // The fragment reads "SelectDate" from these arguments, so the key set in start must
            // match what it expects.
            fragment = (TrainTicketCalendarFragment) TrainTicketCalendarFragment.instantiate(this,
                    TrainTicketCalendarFragment.class.getName(), getIntent().getExtras());
            mContentFragment = fragment;
            addContentFragment(fragment);
        }

    }
    
    public static void start(Activity activity, String trainDate){
        Intent intent = new Intent(activity, TrainTicketCalendarActivity.class);
        intent.putExtra("SelectDate", trainDate);
        // The request code is fixed at 103; callers match it in onActivityResult.
        activity.startActivityForResult(intent, 103);
    }
    
    @Override
    protected String getTitleText() {
        return ResourceUtils.getString(R.string.string_train_depart_date);
    }

}
