/*
 * Hosts a SampleSlidingFragment under a title bar reading "Sample", passing the launching intent's
 * extras on as the fragment's arguments.
 */
package com.galvalio.sample.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.activity.BaseTitleActivity;
import com.galvalio.sample.fragment.SampleSlidingFragment;

public class SampleActivity extends BaseTitleActivity {

    @Override
    protected String getTitleText() {
        return "Sample";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getExtras() may return null, in which case the fragment is created without arguments.
        mFragment = (SampleSlidingFragment) Fragment.instantiate(this, SampleSlidingFragment.class.getName(), getIntent().getExtras());
        replaceFragment(mFragment);

    }

}
