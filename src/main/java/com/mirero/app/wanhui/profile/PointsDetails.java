/*
 * Activity that fills its fragment stub with a single points-details fragment and gives it no
 * arguments. buildIntent is the way to open it.
 */
package com.mirero.app.wanhui.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.fragment.PointsDetailsFragment;
import com.mirero.uicomp.activity.FragmentGroupActivity;

public class PointsDetails extends FragmentGroupActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_stub);
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int index) {
        return PointsDetailsFragment.class;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int fragmentId) {
        return null;
    }

    @Override
    protected int getPrimaryFragmentStubId(int fragmentId) {
        return R.id.fragment_stub;
    }

    @Override
    protected void initPrimaryFragment() {
        // Index 0 is passed only because a value is required, since getPrimaryFragmentClass
        // returns the same fragment for every index.
        switchPrimaryFragment(0);
    }

    public static Intent buildIntent(Context context) {
        return new Intent(context, PointsDetails.class);
    }
}
