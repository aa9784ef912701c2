/*
 * Adapts a Fragment to FragmentManagerProvider by delegating to it; because provideFragmentManager
 * is not overridden, the result fragment is added to the manager the wrapped fragment belongs to,
 * not to its child manager.
 */
package com.galvalio.ps.common.rxjava.activityresult;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class FragmentAdapter implements FragmentManagerProvider {

    private Fragment fragment;

    public static FragmentAdapter of(@NonNull Fragment fragment) {
        return new FragmentAdapter(fragment);
    }

    private FragmentAdapter(@NonNull Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public FragmentManager getFragmentManager() {
        return fragment.getFragmentManager();
    }

    @Override
    public Context getContext() {
        return fragment.getContext();
    }
}
