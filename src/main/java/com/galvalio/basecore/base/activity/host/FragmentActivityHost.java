/*
 * Narrows ActivityHost to a support FragmentActivity with its fragment manager, and also takes on
 * the SlidingHost contract.
 */
package com.galvalio.basecore.base.activity.host;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.mirero.sliding.host.SlidingHost;

public interface FragmentActivityHost extends ActivityHost, SlidingHost {

    FragmentActivity getActivity();

    FragmentManager getSupportFragmentManager();
}
