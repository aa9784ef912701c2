/*
 * Lets an ActivityHost also expose the Fragment it is.
 */
package com.galvalio.ps.common.rxjava.activityresult;

import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.activity.host.ActivityHost;

public interface FragmentHolder extends ActivityHost {

    Fragment getFragment();

}
