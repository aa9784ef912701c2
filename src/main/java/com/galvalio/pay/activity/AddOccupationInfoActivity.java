/*
 * Hosts the occupation-info form: onCreate instantiates AddOccupationInfoFragment with no
 * arguments and shows it, and both launch and start open the screen through createStartIntent.
 */
package com.galvalio.pay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.pay.R;
import com.galvalio.pay.fragment.AddOccupationInfoFragment;

public class AddOccupationInfoActivity extends GalvalioBaseAsyncActivity {
	
	private AddOccupationInfoFragment occupationFragment;
    
    @Override
    protected String getTitleText() {
        return getString(R.string.pocket_occupation_title);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        occupationFragment = (AddOccupationInfoFragment) Fragment.instantiate(this, AddOccupationInfoFragment.class.getName(), null);
        showFragment(occupationFragment);
    }

    public static void launch(Context context) {
        start(context);
    }

    public static void start(Context context) {
        context.startActivity(createStartIntent(context));
    }
    
    public static Intent createStartIntent(Context context) {
        Intent intent = new Intent(context, AddOccupationInfoActivity.class);
        // Starting an activity from a non-Activity context, such as the application context,
        // requires FLAG_ACTIVITY_NEW_TASK or startActivity throws; an Activity caller keeps the
        // new screen in its own task.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        
        return intent;
    }
}
