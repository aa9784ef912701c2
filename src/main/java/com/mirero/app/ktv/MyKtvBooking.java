/*
 * Hosts the user's KTV booking list as a single fragment in the generic fragment stub layout, with
 * no arguments; buildIntent is how other screens, such as the booking confirmation, open it.
 */
package com.mirero.app.ktv;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.mirero.app.ktv.fragment.MyKtvBookingFragment;
import com.mirero.app.wanhui.R;
import com.mirero.uicomp.activity.FragmentGroupActivity;

public class MyKtvBooking extends FragmentGroupActivity {

    public MyKtvBooking() {
        super();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_stub);
    }

    @Override
    protected void initPrimaryFragment() {
        // Id 0 is ignored; the class lookup always returns the booking list fragment.
        switchPrimaryFragment(0);
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(
            int fragmentId) {
        return MyKtvBookingFragment.class;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int currentFragmentId) {
        return null;
    }

    @Override
    protected int getPrimaryFragmentStubId(int fragmentId) {
        return R.id.fragment_stub;
    }

    public static Intent buildIntent(Context context) {
        return new Intent(context, MyKtvBooking.class);
    }
}
