/*
 * Starts the activity itself once the result fragment is ready.
 */
package com.galvalio.ps.common.rxjava.activityresult;

public interface ResultLauncher {
    void onReady(FragmentHolder fragmentHolder);
}
