package com.galvalio.ps.common.rxjava.activityresult;

import android.content.Context;
import android.support.v4.app.FragmentManager;

/**
 * 提供用于承载结果Fragment的FragmentManager
 */
public interface FragmentManagerProvider {
    /**
     * This manager owns the shared result fragment, so every call made through the same manager
     * shares it and its request codes.
     */
    FragmentManager getFragmentManager();

    /**
     * The manager to hold the result fragment; the host's own manager unless overridden (e.g. a
     * fragment giving its child manager).
     */
    default FragmentManager provideFragmentManager() {
        return getFragmentManager();
    }

    Context getContext();
}
