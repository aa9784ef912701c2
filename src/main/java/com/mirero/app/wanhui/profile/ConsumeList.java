/*
 * Hosts the consume list fragment in the fragment_stub layout. The activity takes no intent
 * extras, so the fragment gets no arguments, and initPrimaryFragment shows fragment id 0 through
 * the base class's stub and class hooks.
 */
package com.mirero.app.wanhui.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.profile.fragment.ConsumeListFragment;
import com.mirero.uicomp.activity.FragmentGroupActivity;

public class ConsumeList extends FragmentGroupActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_stub);
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int fragemntId) {
        return ConsumeListFragment.class;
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
        // The value 0 has no special meaning here, since every id maps to the same class and
        // container.
        switchPrimaryFragment(0);
    }

    public static Intent buildIntent(Context context) {
        return new Intent(context, ConsumeList.class);
    }
}
